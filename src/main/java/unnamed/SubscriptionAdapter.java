package unnamed;

import android.content.Context;

import java.util.List;

/**
 * The feed list of the widget configuration (SubscriptionSelectFragment): ExportFeedAdapter's
 * checkable rows, where a tap selects the feed. selectable shows the check marks; singleSelect
 * keeps at most one feed checked.
 */
public class SubscriptionAdapter extends ExportFeedAdapter {
    public boolean selectable;
    public boolean singleSelect;

    public SubscriptionAdapter(Context context, List items) {
        super(context, items);
    }

    /** Shows the rows again (after a change of the list or of the selection options). */
    public final void reload() {
        selectionMode = selectable;
        refresh();
    }

    /** Checks feed (unchecks it when it was checked); with singleSelect the others are unchecked first. */
    public final void select(FeedSettings feed) {
        selectionMode = selectable;
        if (singleSelect && !selectedMap.containsKey(feed.getId())) {
            selectedMap.clear();
        }
        toggleSelection(feed);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        selectionMode = selectable;
        super.onBindViewHolder(holder, position);
    }
}
