/*
 * Binder stub for the sign-in callbacks interface that hands each incoming Status to the wrapped
 * callback. The mode fixed at construction selects the one status transaction it serves: mode 0
 * serves code 102 and mode 1 serves code 103, while the other of the two codes throws
 * UnsupportedOperationException. Each handled code reads its parcelables and checks the end of the
 * parcel before acting.
 */
package unnamed;

import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public final class SignInCallbacksStub extends BinderStub3 implements IInterface {
    public final int mode;
    /**
     * Typed as SignInCallback but used through BasePendingResult, whose e method receives the
     * status.
     */
    public final SignInCallback callback;

    public SignInCallbacksStub(SignInCallback callback, int i) {
      super("com.google.android.gms.auth.api.signin.internal.ISignInCallbacks", 1);
      this.mode = i;
      this.callback = callback;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) {
      BasePendingResult callback = this.callback;
      int mode = this.mode;
        switch (code) {
            case 101:
                {
                    GoogleSignInAccount account = (GoogleSignInAccount) ParcelHelper.readParcelable(data, GoogleSignInAccount.CREATOR);
                    Status status = (Status) ParcelHelper.readParcelable(data, Status.CREATOR);
                    ParcelHelper.enforceEnd(data);
                    // Code 101 reads its account and status, then reports itself as unknown and
                    // returns false instead of calling back.
                    ExceptionUtils.reportUnknown();
                    return false;
                }
            case 102:
                {
                    Status status = (Status) ParcelHelper.readParcelable(data, Status.CREATOR);
                    ParcelHelper.enforceEnd(data);
                    switch (mode) {
                        case 0:
                            callback.e(status);
                            // Writes the no-exception reply header that the calling side reads
                            // before treating the transaction as successful.
                            reply.writeNoException();
                            return true;
                        default:
                            throw new UnsupportedOperationException();
                    }
                }
            case 103:
                {
                    Status status = (Status) ParcelHelper.readParcelable(data, Status.CREATOR);
                    ParcelHelper.enforceEnd(data);
                    switch (mode) {
                        case 1:
                            callback.e(status);
                            reply.writeNoException();
                            return true;
                        default:
                            throw new UnsupportedOperationException();
                    }
                }
            default:
                // Returning false marks any other code as not handled.
                return false;
        }
    }
}
