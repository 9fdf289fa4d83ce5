/*
 * Combines a list of PairMatcher children into one matcher whose priority is the sum of its
 * children's priorities. rebuild caches that sum, the child count and a copy of the children
 * sorted by priority, and sets hasChanged once any child accepts a leaf. Callers that change
 * children must call rebuild again, because these cached values are only refreshed there. onReset
 * is passed on to every child.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public abstract class CompositeListItem extends PairMatcher {

    public final ArrayList<PairMatcher> children = new ArrayList<>();

    public CompositeListItem() {
    }

    public CompositeListItem(List<PairMatcher> list) {
        this();
        this.children.addAll(list);
        rebuild();
    }

    public boolean hasChanged;

    public int itemCount = 0;

    public int childCount = 0;

    public final ArrayList<PairMatcher> sortedChildren = new ArrayList<>();

    @Override
    public final boolean acceptsLeaf() {
        return hasChanged;
    }

    @Override
    public final void onReset() {
        for (PairMatcher child : this.children) {
            child.onReset();
        }
    }

    @Override
    public final int getPriority() {
        return itemCount;
    }

    public final void rebuild() {
        this.childCount = this.children.size();
        this.itemCount = 0;
        for (PairMatcher child : this.children) {
            this.itemCount += child.getPriority();
        }
        this.sortedChildren.clear();
        this.sortedChildren.addAll(this.children);
        // List.sort is stable, so children with equal priority keep their list order; for example,
        // priorities 3, 1, 3 give 1, 3, 3.
        this.sortedChildren.sort(Comparator.comparingInt(PairMatcher::getPriority));
        for (PairMatcher child : this.children) {
            if (child.acceptsLeaf()) {
                this.hasChanged = true;
                break;
            }
        }
    }
}
