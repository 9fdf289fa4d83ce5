/*
 * Invokable holding a PurchaseResult, with behaviour picked by id, that ignores its argument and
 * returns UnitValue.INSTANCE. Both branches scan the purchases from the last element backwards for
 * the newest one whose active flag is set. Id 0 clears the result if something is already
 * selected, then stores the found purchase as selected, or null when none is active. Any other id
 * runs the same scan only while nothing is selected.
 */
package unnamed;

import java.util.ListIterator;

public final class SelectionLambda extends LambdaBase implements QueryFunction {
	
    public final int id;
	public final PurchaseResult purchaseResult;

    public SelectionLambda(PurchaseResult purchaseResult, int id) {
		super(1);
		this.id = id;
        this.purchaseResult = purchaseResult;
	}

    @Override
    public final Object invoke(Object argument) {
        Object item = null;
        switch (id) {
            case 0:
            {
				PurchaseList availablePurchases = this.purchaseResult.purchases;
				// Starting the iterator at getSize() places it past the end, so previous() walks
				// from the last element. With [active, active, inactive], the scan returns index
				// 1.
				ListIterator iterator = availablePurchases.listIterator(availablePurchases.getSize());
				while (iterator.hasPrevious()) {
					Object previous = iterator.previous();
					if (((Purchase) previous).active) {
						item = previous;
						break;
					}
				}
                Purchase purchase = (Purchase) item;
				// selected is assigned after clear(), so it holds this scan's result whatever
				// clear() resets.
				if (this.purchaseResult.selected != null) {
					this.purchaseResult.clear();
				}
				this.purchaseResult.selected = purchase;
                return UnitValue.INSTANCE;
            }
            default:
            {
                if (this.purchaseResult.selected == null) {
                    PurchaseList availablePurchases = this.purchaseResult.purchases;
                    ListIterator iterator = availablePurchases.listIterator(availablePurchases.getSize());
                    while (iterator.hasPrevious()) {
                        Object previous = iterator.previous();
                        if (((Purchase) previous).active) {
                            item = previous;
                            break;
                        }
                    }
                    Purchase purchase = (Purchase) item;
                    return UnitValue.INSTANCE;
                }
                return UnitValue.INSTANCE;
            }
        }
	}
}
