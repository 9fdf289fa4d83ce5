/*
 * Backs the recently read strip's cards with a paging adapter. RowDiff tells the adapter which
 * rows changed between PagingData updates. onCreateViewHolder inflates an item_top_story card and
 * hands it the shared click listener. onBindViewHolder passes the row to the holder. The holder's
 * onValueSelected fills the title, read time and picture from the row's article, and its onClick
 * sends the bound row back to the listener.
 */
package brisarix.android.rss.reader.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.model.ArticleEntity;
import unnamed.ArticleWithFeed;
import unnamed.BindingViewHolder;
import unnamed.DataBindingUtil;
import unnamed.DateFormatter;
import unnamed.ItemClickListener;
import unnamed.topStoryBinding;

/**
 * Rows of the home screen's recently read section: one item_top_story card per article (picture,
 * title, "Read ..." time). A click goes to clickListener with the ArticleWithFeed row.
 */
public final class RecentlyReadAdapter extends PagingDataAdapter<Object, RecyclerView.ViewHolder> {
    public final ItemClickListener clickListener;

    public RecentlyReadAdapter(ItemClickListener clickListener) {
        // RowDiff compares rows by article id and shown fields, so a new page only rebinds cards
        // whose article or text changed.
        super(new RowDiff());
        this.clickListener = clickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        topStoryBinding binding = (topStoryBinding) DataBindingUtil.inflate(R.layout.item_top_story,
                LayoutInflater.from(parent.getContext()), parent);
        RowHolder holder = new RowHolder(binding);
        // Each holder gets the same listener, which its onClick uses to report the bound row.
        holder.selectionListener = clickListener;
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A placeholder (page not loaded yet) shows as an empty card.
        ((RowHolder) holder).bindItem(getItem(position));
    }

    /** A card of item_top_story showing one recently read article. */
    static final class RowHolder extends BindingViewHolder {
        final topStoryBinding binding;

        RowHolder(topStoryBinding binding) {
            super(binding.root, true);
            this.binding = binding;
        }

        @Override
        public void onValueSelected(Object item) {
            // A row that is not an ArticleWithFeed, or one without an article, clears the card so
            // a recycled view keeps no old title or picture.
            ArticleEntity article = item instanceof ArticleWithFeed ? ((ArticleWithFeed) item).article : null;
            if (article == null) {
                binding.setTexts(null, null);
                binding.setImage(null);
                return;
            }
            // The card's own context resolves the string resources and the relative time format.
            Context context = binding.root.getContext();
            // Same text as Article.getReadOnTimeStamp: "Read <relative time>", or the place holder
            // when the article carries no read time.
            String readOn = article.readTimeStamp != null && article.readTimeStamp != 0
                    ? String.format(context.getString(R.string.read_recently),
                            DateFormatter.formatRelative(context, article.readTimeStamp))
                    : context.getString(R.string.read_recently_placeholder);
            // A read time of 0 counts as missing, just like null, so such a row shows the
            // placeholder text instead of a time.
            binding.setTexts(article.title, readOn);
            binding.setImage(article.imageUrl);
        }

        @Override
        public void onClick(View view) {
            // A click on a card with no bound row, or with no listener set, is ignored.
            if (selectionListener != null && boundItem != null) {
                selectionListener.onItemClick(getBindingAdapterPosition(), view, boundItem);
            }
        }
    }

    /** Same row when the article ids match; same content when the read time and title match too. */
    static final class RowDiff extends DiffUtil.ItemCallback<Object> {
        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            // The casts require every compared item to be an ArticleWithFeed.
            ArticleEntity oldArticle = ((ArticleWithFeed) oldItem).article;
            ArticleEntity newArticle = ((ArticleWithFeed) newItem).article;
            if (oldArticle == null || newArticle == null) {
                // Two rows without an article match each other; a row with an article never
                // matches one without.
                return oldArticle == newArticle;
            }
            return Objects.equals(oldArticle.id, newArticle.id);
        }

        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            ArticleEntity oldArticle = ((ArticleWithFeed) oldItem).article;
            ArticleEntity newArticle = ((ArticleWithFeed) newItem).article;
            if (oldArticle == null || newArticle == null) {
                return oldArticle == newArticle;
            }
            // The picture URL is compared as well, so a changed image also rebinds the card.
            return Objects.equals(oldArticle.readTimeStamp, newArticle.readTimeStamp)
                    && Objects.equals(oldArticle.title, newArticle.title)
                    && Objects.equals(oldArticle.imageUrl, newArticle.imageUrl);
        }
    }
}
