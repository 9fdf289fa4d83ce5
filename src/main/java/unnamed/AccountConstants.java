/*
 * Defines a single static Account named "shared" of type "mobstore".
 */
package unnamed;

import android.accounts.Account;

public abstract class AccountConstants {
    public static final Account SHARED_ACCOUNT = new Account("shared", "mobstore");
}
