/*
 * Work-manager style constraint controller for work that needs the network. It applies to a work
 * spec when the spec requests a NetworkRequest or any network type other than NOT_REQUIRED.
 * resolve returns a flow that is built from a suspend block over the constraints. The synchronous
 * accepts check is not meant to run for matching specs.
 */
package unnamed;

import android.net.ConnectivityManager;
import kotlinx.coroutines.channels.BufferOverflow;

public final class NetworkRequestController implements ItemResolver {
    public final ConnectivityManager connectivityManager;

    public NetworkRequestController(ConnectivityManager connectivityManager) {
        this.connectivityManager = connectivityManager;
    }

    @Override
    public final boolean accepts(WorkSpecEntry workSpec) {
        // Specs without a network constraint are simply not constrained by this controller.
        if (!matches(workSpec)) {
            return false;
        } else {
            // Matching specs hit this helper, which is named for throwing an
            // IllegalStateException. The return statement after it only satisfies the compiler.
            ThrowHelper2.throwIllegalStateWithMessage("isCurrentlyConstrained() must never be called onNetworkRequestConstraintController. isCurrentlyConstrained() is called only on older platforms where NetworkRequest isn't supported");
            return false;
        }
    }

    @Override
    public final ConcurrentFlowIterator resolve(ConstraintSet constraints) {
        // The block captures the constraints and this controller. Its behaviour is chosen by the
        // mode value 13.
        SuspendBlock block = new SuspendBlock(constraints, this, null, 13);
        BufferOverflow overflow = BufferOverflow.SUSPEND;
        EmptyContext context = EmptyContext.instance;
        return new ConcurrentFlowIterator(block, context, -2, overflow);
    }

    @Override
    public final boolean matches(WorkSpecEntry workSpec) {
        // Throws a NullPointerException on a null spec before any field is read.
        workSpec.getClass();
        return workSpec.constraints.requiredNetworkRequest() != null
                || workSpec.constraints.requiredNetworkType != NetworkType2.NOT_REQUIRED;
    }
}
