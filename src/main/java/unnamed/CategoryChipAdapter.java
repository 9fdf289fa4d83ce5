/*
 * Adapter for selectable chips in which the head chips given at construction are put in front of
 * every list later passed to setItems. The selected chip is matched by stable id and drawn with
 * the selected text colour and background, while other chips use the primary text colour and
 * normal background. Item ids come from the chip type for fake chips and from the stable id
 * otherwise.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import brisarix.android.rss.reader.R;

public final class CategoryChipAdapter extends BaseListAdapter
{
    /**
     * A copy of the constructor's items, used as the fixed front part of each list passed to
     * setItems.
     */
    public final ArrayList headItems;
    public SelectableChip selectedChip;

    public CategoryChipAdapter(Context context, ArrayList items) {
        super(context, items);
        headItems = new ArrayList();
        headItems.addAll(items);
    }

    public final void refresh() {
        notifyDataSetChanged();
    }

    public final void setSelectedChip(SelectableChip selectedChip) {
        // Redraws every item, so the old and the new selected chip both change style.
        this.selectedChip = selectedChip;
        refresh();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ChipViewHolder holder = new ChipViewHolder((ChipBinding) BindingInflater.inflate(R.layout.item_chip, LayoutInflater.from(context), parent));
        // Each new holder reports clicks to the adapter's selectionListener.
        holder.clickListener = selectionListener;
        return holder;
    }

    @Override
    public final void bindItem(Object item, RecyclerView.ViewHolder holder) {
        SelectableChip chip = (SelectableChip) item;
        ChipViewHolder viewHolder = (ChipViewHolder) holder;
        ChipBinding itemChipBinding = viewHolder.binding;
        viewHolder.bind(chip);
        // Compares stable ids rather than instances, so another object for the same chip still
        // shows as selected; with no selection every chip gets the normal style.
        if (selectedChip != null && selectedChip.getStableId() == chip.getStableId()) {
            itemChipBinding.chipText.setTextColor(ReaderSettings.appTheme.selectedBackgroundColor);
            itemChipBinding.chipText.setBackgroundResource(R.drawable.cat_chip_selected_bg);
        } else {
            itemChipBinding.chipText.setTextColor(ReaderSettings.appTheme.primaryTextColor);
            itemChipBinding.chipText.setBackgroundResource(R.drawable.cat_chip_bg);
        }
    }

    @Override
    public final long getItemIdOf(Object item) {
        SelectableChip chip = (SelectableChip)item;
        if (chip.isFakeChip()) {
            return chip.getChipType();
        }
        return chip.getStableId();
    }

    @Override
    public final void setItems(List items) {
        // Head items first, for example head [All] and items [News, Tech] give [All, News, Tech].
        ArrayList updatedList = new ArrayList();
        updatedList.addAll(headItems);
        updatedList.addAll(items);
        super.setItems(updatedList);
    }
}
