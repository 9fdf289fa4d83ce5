/*
 * Abstract Binder base that also presents itself as both ServiceInterface and IInterface, with a
 * version constant fixed at zero.
 */
package unnamed;

import android.os.Binder;
import android.os.IInterface;

public abstract class BinderStub2 extends Binder implements ServiceInterface, IInterface {

    public static final int STUB_VERSION;

    static {
        STUB_VERSION = 0;
    }
}
