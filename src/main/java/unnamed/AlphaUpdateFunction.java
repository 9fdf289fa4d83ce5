/*
 * A function reference whose two-argument invoke does one of two jobs, chosen by kind. Kind 0
 * fades a ViewerView's background and overlay as a drag offset grows. Any other kind runs a
 * QueryFunction inside a Room transaction on the receiver database and returns whatever
 * withTransaction returns.
 */
package unnamed;

import android.view.View;

import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function2;

public final class AlphaUpdateFunction extends FunctionReferenceImpl implements Function2 {

    public final int kind;

    public AlphaUpdateFunction(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // The receiver bound at construction is cast according to kind: a ViewerView for kind 0
        // and a RoomDatabase otherwise.
        Object receiver = this.receiver;
        switch (this.kind) {
            case 0: {
                float offset = ((Number) first).floatValue();
                int range = ((Number) second).intValue();
                ViewerView layout = (ViewerView) receiver;
                // Alpha falls linearly in either direction and reaches 0 at an offset of four
                // times range; with range 100, an offset of 200 or -200 gives 1 - 200/400 = 0.5.
                float alpha = 1.0F - Math.abs(offset) * (1.0F / range / 4.0F);
                layout.backgroundView.setAlpha(alpha);
                View overlay = layout.overlayView;
                if (overlay != null) {
                    overlay.setAlpha(alpha);
                }

                return Unit.INSTANCE;
            }

            // Kind 1 and every other kind behave the same: both hand the operation to
            // Room's withTransaction on the receiver.
            case 1: {
                QueryFunction operation = (QueryFunction) first;
                Continuation continuation = (Continuation) second;
                return RoomDatabaseKt.withTransaction((RoomDatabase) receiver, operation, continuation);
            }

            default: {
                QueryFunction operation = (QueryFunction) first;
                Continuation continuation = (Continuation) second;
                return RoomDatabaseKt.withTransaction((RoomDatabase) receiver, operation, continuation);
            }
        }

    }
}
