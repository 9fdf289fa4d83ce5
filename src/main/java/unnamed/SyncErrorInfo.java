/*
 * Immutable pair of a sync message and error code; the one-argument constructor sets the code to
 * Account.SYNC_ERROR_NONE.
 */
package unnamed;

import brisarix.android.rss.reader.model.Account;

public final class SyncErrorInfo {

    public final String message;
    public final int errorCode;

    public SyncErrorInfo(String message) {
        this.message = message;
        this.errorCode = Account.SYNC_ERROR_NONE;
    }

    public SyncErrorInfo(String message, int errorCode) {
        this.message = message;
        this.errorCode = errorCode;
    }
}
