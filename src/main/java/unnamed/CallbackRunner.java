/*
 * A deferred action bound to a PurchaseResult: mode 1 calls dispatch and every other mode calls
 * update. Each returns Unit so the action fits Producer.
 */
package unnamed;

import kotlin.Unit;

public final class CallbackRunner extends LambdaBase implements Producer {
    public CallbackRunner(PurchaseResult purchaseResult, int mode) {
        super(0);
        this.mode = mode;
        this.owner = purchaseResult;
    }

    @Override // unnamed.Producer
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                this.owner.update();
                return Unit.INSTANCE;
            case 1:
                this.owner.dispatch();
                return Unit.INSTANCE;
            // Mode 0 and any unlisted mode behave the same.
            default:
                this.owner.update();
                return Unit.INSTANCE;
        }
    }

    public final int mode;
    public final PurchaseResult owner;
}
