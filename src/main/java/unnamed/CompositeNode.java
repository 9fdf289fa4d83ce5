/*
 * Matcher that chains PairMatchers along a node's ancestors: the last child must match the given
 * node, the child before it that node's parent, and so on upward. Its priority is 2 plus the first
 * child's priority, and reset and toString run over all children.
 */
package unnamed;

import java.util.ArrayList;

public final class CompositeNode extends CachingFilter {
    public final ArrayList children = new ArrayList();
    public int size;

    public CompositeNode(PairMatcher pairMatcher) {
        super(pairMatcher);
        this.size = 2;
        this.children.add(pairMatcher);
        this.size = pairMatcher.getPriority() + this.size;
    }

    @Override
    public final int getPriority() {
        return this.size;
    }

    @Override
    public final void onReset() {
        // Resets every child before the base class reset.
        int count = this.children.size();
        for (int i = 0; i < count; i++) {
            ((PairMatcher) this.children.get(i)).onReset();
        }
        super.onReset();
    }

    @Override
    public final boolean matches(HtmlElement htmlElement, DomNode domNode) {
        // A node tested against the element itself never matches.
        if (domNode == htmlElement) {
            return false;
        }
        // Walks children from last to first, stepping one parent up each time; reaching a null
        // ancestor fails. Example: children [a, b] need b to match domNode and a to match
        // domNode's parent.
        for (int i = this.children.size() - 1; i >= 0; i--) {
            if (domNode == null || !((PairMatcher) this.children.get(i)).dispatch(htmlElement, domNode)) {
                return false;
            }
            domNode = domNode.parent();
        }
        return true;
    }

    @Override
    public final String toString() {
        return WhitespaceUtils.join(this.children, " > ");
    }
}
