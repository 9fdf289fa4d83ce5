/*
 * RecyclerView adapter shared by three lists, chosen by viewType: 0 shows grouping options wired
 * to a GroupingOptionsFragment, 1 shows headline sources handled by a HeadlinesSourcesFragment,
 * and any other value shows TTS rows whose play button reflects a PlaybackState held in listener.
 * viewType picks the layout and view holder in onCreateViewHolder, the model cast in bindItem and
 * the id source in getItemIdOf, so all three must agree. Items can be reordered through moveItem
 * when DatabaseUtils allows it.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import brisarix.android.rss.reader.R;

public final class RecyclerAdapter extends BaseListAdapter implements ItemMoveCallback {

    public final int viewType;
    /**
     * Holds whatever the current viewType expects: a GroupingOptionsFragment, a
     * HeadlinesSourcesFragment or a PlaybackState, which may be null; the second constructor
     * leaves it null.
     */
    public Object listener;

    public RecyclerAdapter(final Context context, final ArrayList dataItems, final GroupingOptionsFragment listener) {
        super(context, dataItems);
        this.viewType = 0;
        this.listener = listener;
    }

    public RecyclerAdapter(
            final Context context, final List dataItems, final int i) {
        super(context, dataItems);
        // Callers pass 1 for headline sources or any other value for TTS rows; listener stays null
        // until assigned.
        this.viewType = i;
    }

    /**
     * Hands the current item list back to the fragment; the cast assumes the listener set by the
     * first constructor.
     */
    @Override
    public void onItemsChanged() {

        ((GroupingOptionsFragment) this.listener).applyGroupingOptions(this.items);
    }

    /** Rows keep their ids (getItemIdOf), so moves animate. */
    public final void initialize() {
        setHasStableIds(true);
    }

    /** Redraws every row (e.g. after listener, the playback state of the TTS rows, changed). */
    public final void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public boolean moveItem(final int from, final int to) {
        // Collections.swap exchanges the two entries; a bad index or any other exception is
        // printed and reported as false, so the move is refused.
        try {
            // When reordering is not allowed, both the list and the view are left untouched.
            if (!DatabaseUtils.isReorderAllowed()) return false;
            Collections.swap(this.items, from, to);
            notifyItemMoved(from, to);
            return true;
        } catch (final Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(
            final ViewGroup viewGroup, final int type) {
        BindingViewHolder holder;
        // The type argument is ignored: every row of this adapter uses the layout picked by
        // viewType.
        switch (this.viewType) {

            case 0:
                final GroupingOptionBinding optionBinding = (GroupingOptionBinding) DataBindingUtil.inflate(R.layout.item_grouping_option,
                        LayoutInflater.from(this.context), viewGroup);
                holder = new CheckBoxItemViewHolder(optionBinding, new ClickAction(this, 27));
                holder.selectionListener = this.selectionListener;
                return holder;
            case 1:
                final HeadlineSourceBinding sourceBinding = (HeadlineSourceBinding) DataBindingUtil.inflate(R.layout.item_headline_source,
                        LayoutInflater.from(this.context), viewGroup);
                return new HeadlineSourceViewHolder(sourceBinding, (HeadlinesSourcesFragment) this.listener);
            default:
                final TtsEntityBinding entityBinding = (TtsEntityBinding) DataBindingUtil.inflate(
                        R.layout.item_tts_entity, LayoutInflater.from(viewGroup.getContext()), viewGroup);
                holder = new ClickableViewHolder(entityBinding);
                // The holder itself receives play button clicks.
                entityBinding.playButton.setOnClickListener(holder);
                holder.selectionListener = this.selectionListener;
                holder.decorator = this.decorator;
                return holder;
        }
    }

    @Override
    public final void bindItem(final Object model, final RecyclerView.ViewHolder holder) {
        switch (this.viewType) {

            case 0:
                final ArticleGroupOption option = (ArticleGroupOption) model;
                ((BindingViewHolder) holder).bind(option);
                break;
            case 1:
                final HeadlineSource source = (HeadlineSource) model;
                ((HeadlineSourceViewHolder) holder).bind(source);
                break;
            default:
                final SyncRecord record = (SyncRecord) model;
                final ClickableViewHolder viewHolder = (ClickableViewHolder) holder;
                final PlaybackState playbackState = (PlaybackState) this.listener;
                viewHolder.record = record;
                final TtsEntityBinding binding = (TtsEntityBinding) viewHolder.binding;
                // Setting the record and marking bit 1 dirty makes the row binding redraw with the
                // new record on its next pass.
                binding.record = record;
                synchronized (binding) {
                    binding.mDirtyFlags |= 1L;
                }
                binding.notifyChange();
                binding.requestRebind();
                // Only the row whose key equals the id of the article in playbackState is
                // highlighted: with article "a1" playing, row "a1" shows the pause icon with the
                // accent color and bold title, while every other row falls through to the play
                // icon and primary color.
                if (playbackState != null) {
                    final ArticleItem current = playbackState.article;
                    if (current != null && current.getId().equals(record.key)) {
                        final boolean playing = playbackState.isPlaying;
                        final TtsEntityBinding itemBinding = binding;
                        if (playing) {
                            itemBinding.playButton.setImageResource(R.drawable.round_pause_circle_outline_black_24);
                            binding.playButton.setTag(" app.example.musicplayer.PAUSE");
                        } else {
                            itemBinding.playButton.setImageResource(R.drawable.round_play_circle_outline_black_24);
                            binding.playButton.setTag(" app.example.musicplayer.PLAY");
                        }
                        binding.playButton.setColorFilter(ReaderSettings.appTheme.selectedAccentColor);
                        binding.titleText.setTextColor(ReaderSettings.appTheme.selectedAccentColor);
                        binding.titleText.setTypeface(FontCache.getBoldFont());
                        // break skips the reset below, which restores default styling on recycled
                        // holders.
                        break;
                    }
                }
                binding.playButton.setImageResource(R.drawable.round_play_circle_outline_black_24);
                binding.playButton.setTag(" app.example.musicplayer.PLAY");
                binding.playButton.setColorFilter(ReaderSettings.appTheme.primaryTextColor);
                binding.titleText.setTextColor(ReaderSettings.appTheme.primaryTextColor);
                binding.titleText.setTypeface(FontCache.getSelectedFont());
                break;
        }
    }

    @Override
    public final long getItemIdOf(final Object obj) {
        int itemId;
        switch (this.viewType) {
            case 0:
                itemId = ((ArticleGroupOption) obj).optionId;
                break;
            case 1:
                itemId = ((HeadlineSource) obj).id.hashCode();
                break;
            default:
                itemId = ((SyncRecord) obj).key.hashCode();
                break;
        }
        // The int is widened to long; keys with equal hash codes get equal ids.
        return itemId;
    }
}
