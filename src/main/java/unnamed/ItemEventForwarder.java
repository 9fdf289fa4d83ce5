/*
 * Item callback that passes each selected item event and its index unchanged to a completion
 * delegate.
 */
package unnamed;

public final class ItemEventForwarder implements ItemCallback {
    public final Completion delegate;

    public ItemEventForwarder(Completion itemEventConsumer) {
        this.delegate = itemEventConsumer;
    }

    @Override
    public final void onItemSelected(ItemEvent itemEvent, int index) {
        delegate.complete(itemEvent, index);
    }
}
