package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.views.RegularEditText;

/**
 * Binding of the fragment_discover layout: the search field with its clear button, the
 * subscribe-to-topic button and the included list (fragment_recycler_content). Variables:
 * searchMode (clear and subscribe buttons show while searching), subscribing (the subscribe button
 * is disabled meanwhile), loading (the list's progress shows), the item count (empty view), and
 * the topic query / subscribeViaDialog the subscribe click reads.
 */
public class DiscoverBinding extends ViewDataBinding {
    public final RecyclerProgressBinding listLayout;
    public final RegularEditText searchInput;
    public final ImageView clearSearchButton;
    public final FrameLayout subscribeTopicButton;
    public final ImageView subscribeIcon;

    public boolean searchMode;
    public boolean subscribing;
    public boolean loading;
    public boolean subscribeViaDialog;
    public boolean active;
    public String topicQuery;

    public DiscoverBinding(View root) {
        super(0, root, null);
        this.listLayout = (RecyclerProgressBinding) DataBindingUtil.bind(root.findViewById(R.id.list_layout), R.layout.fragment_recycler_content);
        this.searchInput = root.findViewById(R.id.search_input);
        this.clearSearchButton = root.findViewById(R.id.clear_search_query_button);
        this.subscribeTopicButton = root.findViewById(R.id.subscribe_topic_button);
        this.subscribeIcon = root.findViewById(R.id.subscribe_icon);
        if (listLayout != null) {
            listLayout.mContainingBinding = this;
        }
        root.setTag(null);
        setRootTag(root);
        setSearchMode(false);
    }

    public void setSearchMode(boolean searchMode) {
        this.searchMode = searchMode;
        int visibility = searchMode ? View.VISIBLE : View.GONE;
        clearSearchButton.setVisibility(visibility);
        subscribeTopicButton.setVisibility(visibility);
    }

    public void setSubscribing(boolean subscribing) {
        this.subscribing = subscribing;
        subscribeTopicButton.setEnabled(!subscribing);
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        if (listLayout != null && listLayout.progress != null) {
            listLayout.progress.setVisibility(loading ? View.VISIBLE : View.GONE);
        }
    }

    public void setItemCount(int count) {
        if (listLayout != null) {
            listLayout.setItemCount(count);
        }
    }

    /** Whether the searched topic is already subscribed (the subscribe button shows it activated). */
    public void setActive(boolean active) {
        this.active = active;
        subscribeTopicButton.setActivated(active);
    }

    /** The searched text shown as the topic the subscribe button offers (null: none). */
    public void setTitle(String topicQuery) {
        this.topicQuery = topicQuery;
    }

    /** Applies pending changes now. */
    public void refreshBindings() {
        executePendingBindings();
    }

    @Override
    public void executeBindings() {
        if (listLayout != null) {
            listLayout.executePendingBindings();
        }
    }

    @Override
    public boolean hasPendingBindings() {
        return listLayout != null && listLayout.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        if (listLayout != null) {
            listLayout.invalidateAll();
        }
    }
}
