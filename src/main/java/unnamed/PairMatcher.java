/*
 * Base for tests on an element paired with a DOM node. dispatch sends HtmlElement nodes to
 * matchesPair, sends LeafNode nodes to matchesLeaf only when a subclass makes acceptsLeaf return
 * true, and returns false for every other node. The default priority is 5.
 */
package unnamed;

public abstract class PairMatcher {
    public int getPriority() {
        return 5;
    }

    public final boolean dispatch(HtmlElement htmlElement, DomNode domNode) {
        if (domNode instanceof HtmlElement) {
            return matchesPair(htmlElement, (HtmlElement) domNode);
        }
        if ((domNode instanceof LeafNode) && acceptsLeaf()) {
            return matchesLeaf(htmlElement, (LeafNode) domNode);
        }
        return false;
    }

    public abstract boolean matchesPair(HtmlElement htmlElement, HtmlElement htmlElement2);

    public boolean acceptsLeaf() {
        return false;
    }

    public boolean matchesLeaf(HtmlElement htmlElement, LeafNode leafNode) {
        return false;
    }

    public void onReset() {
    }
}
