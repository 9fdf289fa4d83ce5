/*
 * Creates and fills RecyclerView rows for one of eight row kinds, chosen once by the viewType
 * given at construction instead of per position, so all rows in one adapter share one holder
 * class. onCreateViewHolder inflates a layout through BindingInflater and hands each holder the
 * selectionListener and, for most kinds, the decorator inherited from BaseListAdapter. bindItem
 * and getItemIdOf switch on the same viewType and cast each item to the model class that kind
 * expects, so the item list must hold only that class. The list kept by the base class is exposed
 * through getItems for ItemListProvider.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.model.FeedlyFeedDetail;

public class CategoryAdapter extends BaseListAdapter implements ItemListProvider {
    /**
     * 0 bookmark, 1 category, 2 subscription, 3 Feedly feed, 4 article, 5 vertical feed, 6 top
     * story layouts; any other value gives topic rows.
     */
    public final int viewType;

    public CategoryAdapter(Context context, List items, int viewType) {
        super(context, items);
        this.viewType = viewType;
    }

    @Override
    public List getItems() {
        return this.items;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewIndex) {
        switch (this.viewType) {
            case 0: {
                // Bookmark, Feedly feed and top story rows inflate with the parent's context, the
                // others with the adapter's stored context.
                bookmarkBinding bookmarkItemBinding = (bookmarkBinding) BindingInflater.inflate(R.layout.item_bookmark, LayoutInflater.from(parent.getContext()), parent);
                BookmarkViewHolder bookmarkHolder = new BookmarkViewHolder(bookmarkItemBinding);
                bookmarkHolder.selectionListener = this.selectionListener;
                bookmarkHolder.decorator = this.decorator;
                return bookmarkHolder;
            }
            case 1: {
                SubscriptionItemBinding categoryItemBinding = (SubscriptionItemBinding) BindingInflater.inflate(R.layout.item_category, LayoutInflater.from(this.context), parent);
                boolean reloadPending = ReaderSettings.reloadPending;
                View root = categoryItemBinding.root;
                // Unlike the other holders, this one is built from the root view and gets its
                // binding assigned afterwards.
                CategoryViewHolder categoryHolder = new CategoryViewHolder(root, false);
                categoryHolder.binding = categoryItemBinding;
                categoryHolder.selectionListener = this.selectionListener;
                categoryHolder.decorator = this.decorator;
                return categoryHolder;
            }
            case 2: {
                FeedItemBinding subscriptionItemBinding = (FeedItemBinding) BindingInflater.inflate(R.layout.item_subscription, LayoutInflater.from(this.context), parent);
                ItemBinding itemBinding = new ItemBinding(subscriptionItemBinding);
                itemBinding.selectionListener = this.selectionListener;
                itemBinding.decorator = this.decorator;
                return itemBinding;
            }
            case 3: {
                feedlyFeedBinding feedlyFeedItemBinding = (feedlyFeedBinding) BindingInflater.inflate(R.layout.item_feedly_feed, LayoutInflater.from(parent.getContext()), parent);
                boolean reloadPending = ReaderSettings.reloadPending;
                FeedlyFeedViewHolder feedlyFeedHolder = new FeedlyFeedViewHolder(feedlyFeedItemBinding);
                feedlyFeedHolder.selectionListener = this.selectionListener;
                feedlyFeedHolder.decorator = this.decorator;
                return feedlyFeedHolder;
            }
            case 4: {
                // Article rows get only the selection listener; no decorator is set on them, and
                // the same goes for topic rows below.
                ArticleItemBinding syndEntryItemBinding = (ArticleItemBinding) BindingInflater.inflate(R.layout.item_synd_entry, LayoutInflater.from(this.context), parent);
                ArticleViewHolder articleViewHolder = new ArticleViewHolder(syndEntryItemBinding);
                articleViewHolder.selectionListener = this.selectionListener;
                return articleViewHolder;
            }
            case 5: {
                verticalFeedBinding verticalFeedItemBinding = (verticalFeedBinding) BindingInflater.inflate(R.layout.item_vertical_feed, LayoutInflater.from(this.context), parent);
                boolean reloadPending = ReaderSettings.reloadPending;
                verticalFeedHolder verticalFeedItemHolder = new verticalFeedHolder(verticalFeedItemBinding);
                verticalFeedItemHolder.selectionListener = this.selectionListener;
                verticalFeedItemHolder.decorator = this.decorator;
                return verticalFeedItemHolder;
            }
            case 6: {
                topStoryBinding topStoryItemBinding = (topStoryBinding) BindingInflater.inflate(R.layout.item_top_story, LayoutInflater.from(parent.getContext()), parent);
                boolean reloadPending = ReaderSettings.reloadPending;
                TopStoryViewHolder topStoryHolder = new TopStoryViewHolder(topStoryItemBinding);
                topStoryHolder.selectionListener = this.selectionListener;
                topStoryHolder.decorator = this.decorator;
                return topStoryHolder;
            }
            // Any viewType outside 0 to 6 lands here, so an unexpected value produces topic rows
            // rather than an error.
            default: {
                topicBinding topicItemBinding = (topicBinding) BindingInflater.inflate(R.layout.item_topic, LayoutInflater.from(this.context), parent);
                TopicViewHolder topicHolder = new TopicViewHolder(topicItemBinding);
                topicHolder.selectionListener = this.selectionListener;
                return topicHolder;
            }
        }
    }

    @Override
    public final void bindItem(Object obj, RecyclerView.ViewHolder itemViewHolder) {
        // Each branch casts the item and the holder to the pair that onCreateViewHolder built for
        // the same viewType; an item of the wrong class throws ClassCastException.
        switch (this.viewType) {
            case 0:
                ((BookmarkViewHolder) itemViewHolder).bindItem((ArticleItem) obj);
                return;
            case 1:
                ((CategoryViewHolder) itemViewHolder).bindItem((CategoryItem2) obj);
                return;
            case 2:
                FeedSettings feedSettings = (FeedSettings) obj;
                ((ItemBinding) itemViewHolder).setViewModel(feedSettings);
                return;
            case 3:
                ((FeedlyFeedViewHolder) itemViewHolder).bindItem((FeedlyFeedDetail) obj);
                return;
            case 4:
                ((ArticleViewHolder) itemViewHolder).bindItem((FeedArticle) obj);
                return;
            case 5:
                // Vertical feed rows are bound directly through the holder's generated binding
                // instead of a holder bind method.
                ListableFeed feedSummary = (ListableFeed) obj;
                verticalFeedHolder verticalfeedholder = (verticalFeedHolder) itemViewHolder;
                List list = this.items;
                if (list != null) {
                    list.indexOf(feedSummary);
                }
                getItemCount();
                // The item is stored both on the holder and on its binding before the binding is
                // marked dirty.
                verticalfeedholder.item = feedSummary;
                verticalFeedBinding binding = verticalfeedholder.binding;
                binding.item = feedSummary;
                // Bit 1 of the dirty flags is set under the binding's own lock, then pending
                // bindings run, a further rebind is requested and the bindings are flushed.
                synchronized (binding) {
                    binding.dirtyFlags |= 1L;
                }
                binding.executePendingBindings();
                binding.requestRebind();
                verticalfeedholder.binding.flushBindings();
                return;
            case 6:
                ((TopStoryViewHolder) itemViewHolder).bindItem((FeedArticleItem) obj);
                return;
            default:
                ((TopicViewHolder) itemViewHolder).bindItem((String) obj);
                return;
        }
    }

    @Override
    public final long getItemIdOf(Object obj) {
        // Bookmarks, subscriptions and vertical feeds use getStableId; categories, Feedly feeds
        // and articles all return 0, so rows of those kinds share one id.
        switch (this.viewType) {
            case 0:
                return ((ArticleItem) obj).getStableId();
            case 1:
                CategoryItem2 categoryItem2 = (CategoryItem2) obj;
                return 0;
            case 2:
                return ((FeedSettings) obj).getStableId();
            case 3:
                FeedlyFeedDetail feedlyFeedDetail = (FeedlyFeedDetail) obj;
                return 0;
            case 4:
                FeedArticle feedArticle = (FeedArticle) obj;
                return 0;
            case 5:
                return ((ListableFeed) obj).getStableId();
            case 6:
                // Top-story rows take the id of the wrapped article entity, not of the FeedArticleItem itself.
                return ((FeedArticleItem) obj).article.getItemId();
            default:
                // Topic ids are the string's hashCode widened to long, so two topics with the same
                // hash share an id; a null topic throws inside the try and yields -1.
                String str = (String) obj;
                try {
                    return str.hashCode();
                } catch (Exception e) {
                    e.printStackTrace();
                    return -1;
                }
        }
    }
}
