/*
 * Two-argument suspend lambda that enables or disables the RescheduleReceiver component for the
 * stored context. invoke unboxes its Boolean argument into a fresh copy made by create, then runs
 * invokeSuspend on that copy. invokeSuspend rethrows a failed result and passes the flag to
 * ComponentEnabler.
 */
package unnamed;

import android.content.Context;

import androidx.work.impl.background.systemalarm.RescheduleReceiver;

public final class RescheduleReceiverSuspendLambda extends ArityLambda implements BinaryFunction {

    /**
     * Set by create from the Boolean argument; it stays false on the instance that invoke is
     * called on.
     */
    public boolean enabled;
    public final Context context;

    public RescheduleReceiverSuspendLambda(Context context, Continuation continuation) {
        super(2, continuation);
        this.context = context;
    }

    /**
     * @see androidx.work.impl.background.systemalarm.RescheduleReceiver
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        ResultUtils.throwOnFailure(obj);
        boolean enabled = this.enabled;
        ComponentEnabler.setComponentEnabled(this.context, RescheduleReceiver.class, enabled);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        RescheduleReceiverSuspendLambda rescheduleReceiverSuspendLambda = new RescheduleReceiverSuspendLambda(this.context, continuation);
        rescheduleReceiverSuspendLambda.enabled = ((Boolean) obj).booleanValue();
        return rescheduleReceiverSuspendLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Boolean) obj).booleanValue();
        // A null first argument fails with NullPointerException during unboxing, before any copy
        // is made.
        return ((RescheduleReceiverSuspendLambda) create((Boolean) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
