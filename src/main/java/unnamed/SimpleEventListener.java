/*
 * Passes its constructor arguments straight to HtmlElement; only the two overrides below differ
 * from the superclass.
 */
package unnamed;

/**
 * An element whose resolve steps do nothing.
 */
public final class SimpleEventListener extends HtmlElement {
    public SimpleEventListener(Attribute parentInfo, String id, NodeParent parent) {
        super(parentInfo, id, parent);
    }

    @Override
    public final void resolve(FeedHelper helper, EncodingOptions arg) {
    }

    @Override
    public final void complete(FeedHelper helper, EncodingOptions arg) {
    }
}
