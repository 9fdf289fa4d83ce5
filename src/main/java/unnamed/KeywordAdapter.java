package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import brisarix.android.rss.reader.R;

/**
 * Keyword chips of a feed's keyword filter (item_chip rows). mode is the feed's keyword filter:
 * 0 blocked keywords (red text), 1 allowed keywords (green text). A click on a chip hands the
 * keyword to clickListener, which removes it.
 */
public final class KeywordAdapter extends BaseListAdapter {
    public int mode;
    public ItemClickListener clickListener;

    public KeywordAdapter(Context context, List keywords, int mode) {
        super(context, keywords);
        this.mode = mode;
    }

    public final void setHasStableIds() {
        setHasStableIds(true);
    }

    public final void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        KeywordHolder holder = new KeywordHolder((ChipBinding) BindingInflater.inflate(R.layout.item_chip, LayoutInflater.from(context), parent));
        holder.selectionListener = clickListener;
        return holder;
    }

    @Override
    public final void bindItem(Object item, RecyclerView.ViewHolder holder) {
        KeywordHolder keywordHolder = (KeywordHolder) holder;
        keywordHolder.bindItem(item);
        keywordHolder.binding.chipText.setText((String) item);
        keywordHolder.binding.chipText.setTextColor(mode == 1 ? ReaderSettings.appTheme.primaryGreenColor : ReaderSettings.appTheme.primaryRedColor);
    }

    @Override
    public final long getItemIdOf(Object item) {
        return ((String) item).hashCode();
    }

    /** One keyword chip; a click reports the keyword. */
    public static final class KeywordHolder extends BindingViewHolder {
        public final ChipBinding binding;

        public KeywordHolder(ChipBinding binding) {
            super(binding.getRoot(), true);
            this.binding = binding;
        }

        @Override
        public final void onClick(View view) {
            if (selectionListener != null && boundItem != null) {
                selectionListener.onItemClick(getBindingAdapterPosition(), view, boundItem);
            }
        }
    }
}
