package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.views.MediumTextView;
import brisarix.android.rss.reader.views.RegularTextView;
import brisarix.android.rss.reader.views.RoundedImageView;

/**
 * Binding of an article row (item_synd_entry; the item_article_* list styles share its ids): the
 * clickable container, feed title, title, summary, date, thumbnail and divider. Variables and
 * their dirty bits: compact 1 (summary hidden), article 0x20 (and 1, as the list holder sets it),
 * selected 4, showPreviewImage 8, expanded 0x10 (summary not cut); 0x40 rebinds everything.
 */
public class ArticleItemBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final RegularTextView feedTitle;
    public final MediumTextView title;
    public final RegularTextView summary;
    public final RegularTextView date;
    public final RoundedImageView thumbnail;
    public final View divider;

    public Article article;
    public boolean selected;
    public boolean showPreviewImage = true;
    public boolean compact;
    public boolean expanded;
    public long dirtyFlags = -1L;

    public ArticleItemBinding(View root) {
        super(0, root, null);
        this.container = root.findViewById(R.id.container);
        this.feedTitle = root.findViewById(R.id.feed_title);
        this.title = root.findViewById(R.id.title);
        this.summary = root.findViewById(R.id.summary);
        this.date = root.findViewById(R.id.date);
        this.thumbnail = root.findViewById(R.id.thumbnail);
        this.divider = root.findViewById(R.id.divider);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        Article article = this.article;
        if ((flags & 0x61L) != 0L) {
            if (feedTitle != null) {
                BindingAdapters.setText(feedTitle, article != null ? article.getFeedTitle() : null);
            }
            if (title != null) {
                BindingAdapters.setText(title, article != null ? article.getTitle() : null);
            }
            if (summary != null) {
                BindingAdapters.setText(summary, article != null ? article.getFailSafeDescription() : null);
            }
            if (date != null) {
                BindingAdapters.setText(date, article != null ? article.getFormattedTimeStamp() : null);
            }
            if (title != null) {
                // Read articles are dimmed.
                title.setAlpha(article != null && article.isRead() ? 0.6f : 1f);
            }
        }
        if ((flags & 0x41L) != 0L && summary != null) {
            summary.setVisibility(compact ? View.GONE : View.VISIBLE);
        }
        if ((flags & 0x50L) != 0L && summary != null) {
            summary.setMaxLines(expanded ? Integer.MAX_VALUE : 3);
        }
        if ((flags & 0x44L) != 0L && container != null) {
            container.setSelected(selected);
        }
        if ((flags & 0x69L) != 0L && thumbnail != null) {
            String imageUrl = article != null ? article.getImageUrl() : null;
            if (showPreviewImage && imageUrl != null && !imageUrl.isEmpty()) {
                thumbnail.setVisibility(View.VISIBLE);
                Glide.with(thumbnail).load(imageUrl).placeholder(R.drawable.place_holder).centerCrop().into(thumbnail);
            } else {
                Glide.with(thumbnail).clear(thumbnail);
                thumbnail.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }
}
