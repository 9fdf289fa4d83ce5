/*
 * Deferred call on a ViewerView: kind 0 returns ViewerView.resolve(owner), and any other kind
 * resets the owner and returns Unit.
 */
package unnamed;

import kotlin.Unit;

public final class OwnerCall extends LambdaBase implements Producer {
    public final int kind;
    public final ViewerView owner;

    public OwnerCall(ViewerView owner, int kind) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        ViewerView owner = this.owner;

        if (this.kind != 0) {
            owner.reset();
            return Unit.INSTANCE;
        }else {
            return ViewerView.resolve(owner);
        }
    }
}
