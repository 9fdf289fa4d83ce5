/*
 * Feeds a RecyclerView list in one of two fixed modes chosen by the constructor: account rows
 * (viewType 0) or favourite feed rows (viewType 1). The mode, not the RecyclerView's own item view
 * type, decides how ids are derived, which layout is inflated and how a row is bound. Listeners
 * flow from the public fields into the inherited selectionListener and decorator when the adapter
 * is attached, and from there into each holder as it is created, so both must be set before
 * holders exist. Feed rows get their icon from the image URL or, lacking one, a generated letter
 * icon.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.model.AccountWithUser;
import brisarix.android.rss.reader.model.Feed;

public final class AccountFeedAdapter extends BaseListAdapter {
    /**
     * Given to account rows as showActions when they are created and to feed rows on each bind;
     * the feed constructor leaves it false, and refresh() redraws rows after it changes.
     */
    public boolean showFavorites;
    public final int viewType;
    /** Row click and long-press listeners of the favourite feeds rows, handed to the rows when attached. */
    public ItemClickListener clickListener;
    public ItemClickHandler longClickListener;

    @Override
    public final void onAttachedToRecyclerView(androidx.recyclerview.widget.RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // A null listener leaves the inherited field as it was; holders created before this call
        // keep the values they copied.
        if (clickListener != null) {
            selectionListener = clickListener;
        }
        if (longClickListener != null) {
            decorator = longClickListener;
        }
    }

    public final void setHasStableIds() {
        setHasStableIds(true);
    }

    /** Redraws every row, e.g. after the edit mode changed. */
    public final void refresh() {
        notifyDataSetChanged();
    }

    public AccountFeedAdapter(Context context, ArrayList<AccountWithUser> accounts, boolean showFavorites) {
        super(context, accounts);
        this.viewType = 0;
        this.showFavorites = showFavorites;
    }

    public AccountFeedAdapter(Context context, List<Feed> feeds) {
        super(context, feeds);
        this.viewType = 1;
    }

    @Override
    public final long getItemIdOf(Object item) {
        switch (this.viewType) {
            case 0:
                return ((AccountWithUser) item).getItemId();
            default:
                // Feeds with equal urls get the same id, and distinct urls can still collide,
                // since String.hashCode is only 32 bits widened to long.
                return ((Feed) item).url.hashCode();
        }
    }

    @Override
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int itemViewType) {
        androidx.recyclerview.widget.RecyclerView.ViewHolder holder;
        // Switches on the adapter's mode; the itemViewType argument is ignored.
        switch (this.viewType) {
            case 0: {
                AccountItemBinding2 accountItemBinding = (AccountItemBinding2) BindingInflater.inflate(R.layout.item_account, LayoutInflater.from(this.context), viewGroup);
                boolean reloadPending = ReaderSettings.reloadPending;
                boolean showActions = this.showFavorites;
                AccountViewHolder accountHolder = new AccountViewHolder(accountItemBinding.root, true);
                accountHolder.binding = accountItemBinding;
                accountItemBinding.actionButton.setOnClickListener(accountHolder);
                accountItemBinding.showActions = showActions;
                synchronized (accountItemBinding) {
                    // Marking bit 1 dirty and rebinding pushes showActions into the views now,
                    // before any item is bound.
                    accountItemBinding.dirtyFlags |= 1;
                }
                accountItemBinding.markChanged();
                accountItemBinding.rebind();
                // Copied once here, so later changes to the adapter's listeners do not reach
                // existing holders.
                accountHolder.selectionListener = this.selectionListener;
                accountHolder.decorator = this.decorator;
                holder = accountHolder;
                break;
            }
            default: {
                FavoriteChannelItemBinding channelBinding = (FavoriteChannelItemBinding) BindingInflater.inflate(R.layout.item_favorite_channel, LayoutInflater.from(this.context), viewGroup);
                boolean reloadPending = ReaderSettings.reloadPending;
                FavoriteChannelViewHolder channelHolder = new FavoriteChannelViewHolder(channelBinding);
                channelHolder.selectionListener = this.selectionListener;
                channelHolder.decorator = this.decorator;
                holder = channelHolder;
                break;
            }
        }
        return holder;
    }

    @Override
    public final void bindItem(Object item, androidx.recyclerview.widget.RecyclerView.ViewHolder holder) {
        switch (this.viewType) {
            case 0:
                AccountWithUser accountWithUser = (AccountWithUser) item;
                AccountViewHolder accountHolder = (AccountViewHolder) holder;
                accountHolder.bind(accountWithUser);
                break;
            default:
                Feed feed = (Feed) item;
                FavoriteChannelViewHolder channelHolder = (FavoriteChannelViewHolder) holder;
                boolean showActions = this.showFavorites;
                channelHolder.feed = feed;
                FavoriteChannelItemBinding binding = channelHolder.binding;
                binding.feed = feed;
                // Bit 1 covers the feed, bit 2 showActions; each change is flagged under the
                // binding's lock and rebound before the next.
                synchronized (binding) {
                    binding.dirtyFlags |= 1;
                }
                binding.markChanged();
                binding.rebind();
                FavoriteChannelItemBinding binding2 = channelHolder.binding;
                binding2.showActions = showActions;
                synchronized (binding2) {
                    binding2.dirtyFlags |= 2;
                }
                binding2.markChanged();
                binding2.rebind();
                String imageUrl = feed.imageUrl;
                // A null or empty url falls through to the letter icon; with a url, Glide loads it
                // center-cropped and the method ends.
                if (imageUrl != null && !imageUrl.isEmpty()) {
                    com.bumptech.glide.Glide.with(channelHolder.binding.iconView).load(feed.imageUrl).centerCrop().into(channelHolder.binding.iconView);
                    return;
                }
                // No image: show a letter icon colored from the feed url
                int color = ColorPicker.palette.pick(feed.url);
                // The builder gets the bold font and the url-derived color, then builds from the
                // theme's tinted background and the feed's first character.
                LetterIconBuilder letterIconBuilder = LetterIconDrawable.createDefaultBuilder();
                letterIconBuilder.typeface = FontCache.getBoldFont();
                letterIconBuilder.color = color;
                String firstChar = feed.getFirstChar();
                LetterIconDrawable letterIcon = letterIconBuilder.build(ReaderSettings.appTheme.getTintedBackground(), firstChar);
                channelHolder.binding.iconView.setImageDrawable(letterIcon);
                return;
        }
    }
}
