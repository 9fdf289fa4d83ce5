package unnamed;

import java.util.List;

/** Receives the grouping options in their new order once the user has reordered them. */
public interface GroupingItemListener {
    void applyGroupingOptions(List options);
}
