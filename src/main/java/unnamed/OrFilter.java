/*
 * Combines element matchers so that a pair or leaf matches when any child matcher accepts it.
 * Children are checked in sortedChildren order, and checking stops at the first match.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public final class OrFilter extends CompositeListItem {
    public OrFilter(final PairMatcher... matchers) {
        super();
        final List<PairMatcher> evaluators = Arrays.asList(matchers);
        // The choice between wrapping the matchers in one AndCriteria and adding them one by one
        // uses the child count from before anything is added here.
        if (this.childCount > 1) {
            this.children.add(new AndCriteria(evaluators));
        } else {
            this.children.addAll(evaluators);
        }
        this.rebuild();
    }

    @Override
    public boolean matchesPair(final HtmlElement htmlElement, final HtmlElement htmlElement2) {
        // With no children the loop never runs, so the result is false.
        for (int i = 0; i < this.childCount; ++i) {
            if (((PairMatcher) this.sortedChildren.get(i)).matchesPair(htmlElement, htmlElement2)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean matchesLeaf(final HtmlElement htmlElement, final LeafNode leafNode) {
        for (int i = 0; i < this.childCount; ++i) {
            if (((PairMatcher) this.sortedChildren.get(i)).matchesLeaf(htmlElement, leafNode)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String toString() {
        return WhitespaceUtils.j(this.children, ", ");
    }
}
