/*
 * Shows one checkable row per OPML feed and tracks which rows are checked. selectedItems maps each
 * checked feed's url to the feed. prepareSelection, toggleSelection, selectAll and deselectAll
 * change that map and then redraw every row. onBindViewHolder reads the map to set each check. Row
 * clicks only go to itemClickListener; the adapter never toggles a row itself.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.List;

/**
 * The feeds read from an OPML file (ExportOptions: label = feed url, fileName = title), each with a
 * check mark. selectedItems holds the checked feeds by url; multiSelect false keeps one at most.
 */
public class OpmlAdapter extends RecyclerView.Adapter<OpmlAdapter.Holder> {

    public final Context context;
    /**
     * Every element must be an ExportOptions, because each method casts it to one.
     */
    public final List items;
    public ItemClickListener itemClickListener;
    /** Shows the check mark on each row. */
    public boolean showIndicator;
    public boolean multiSelect = true;
    /**
     * The map is keyed by url, so two rows with the same url count as one: checking either row
     * checks both.
     */
    public HashMap selectedItems = new HashMap();

    public OpmlAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }

    /** Starts with every feed of the file checked. */
    public final void prepareSelection() {
        // A new map is made rather than clearing the old one, so a reference taken earlier keeps
        // its entries.
        selectedItems = new HashMap();
        // With multiSelect false, no feed starts checked.
        if (multiSelect) {
            for (Object item : items) {
                ExportOptions feed = (ExportOptions) item;
                selectedItems.put(feed.label, feed);
            }
        }
        notifyDataSetChanged();
    }

    public final void toggleSelection(ExportOptions feed) {
        // For example, with multiSelect false and A checked, toggling B clears A and checks B.
        // Toggling B again unchecks it and leaves nothing checked.
        if (selectedItems.containsKey(feed.label)) {
            selectedItems.remove(feed.label);
        } else {
            if (!multiSelect) {
                selectedItems.clear();
            }
            selectedItems.put(feed.label, feed);
        }
        notifyDataSetChanged();
    }

    public final void selectAll() {
        // In single-select mode this does nothing, so at most one feed can be checked.
        if (!multiSelect) {
            return;
        }
        for (Object item : items) {
            ExportOptions feed = (ExportOptions) item;
            selectedItems.put(feed.label, feed);
        }
        notifyDataSetChanged();
    }

    public final void deselectAll() {
        selectedItems.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_multiple_choice, parent, false);
        return new Holder((CheckedTextView) view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ExportOptions feed = (ExportOptions) items.get(position);
        // The title falls back to the url when fileName is null or empty, and the category is
        // added in parentheses, as in "News (Tech)".
        String title = feed.fileName != null && !feed.fileName.isEmpty() ? feed.fileName : feed.label;
        holder.text.setText(feed.outputPath != null ? title + " (" + feed.outputPath + ")" : title);
        holder.text.setChecked(selectedItems.containsKey(feed.label));
        holder.text.setCheckMarkDrawable(showIndicator ? holder.checkMark : null);
        holder.text.setOnClickListener(v -> {
            // The position is read when the row is clicked, not when it is bound, so a moved row
            // reports its current index. A row being removed reports NO_POSITION and is skipped.
            int at = holder.getBindingAdapterPosition();
            if (at != RecyclerView.NO_POSITION && itemClickListener != null) {
                itemClickListener.onItemClick(at, v, items.get(at));
            }
        });
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final CheckedTextView text;
        public final android.graphics.drawable.Drawable checkMark;

        public Holder(CheckedTextView text) {
            super(text);
            this.text = text;
            // This keeps the check mark the inflated row came with, so showIndicator can hide it
            // and later show it again.
            this.checkMark = text.getCheckMarkDrawable();
        }
    }
}
