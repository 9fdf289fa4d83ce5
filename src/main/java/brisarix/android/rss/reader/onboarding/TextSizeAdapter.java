/*
 * Shows the four text sizes as item_grouping_option rows and keeps the chosen index in
 * selectedSize. A row click moves the selection and refreshes only the old and new rows; the
 * owning activity reads selectedSize when the user goes on.
 */
package brisarix.android.rss.reader.onboarding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import brisarix.android.rss.reader.R;

/**
 * The reader's text sizes (0 smaller … 3 extra large) as a single-choice list (item_grouping_option
 * rows: the size's name and a radio button); a click selects the size.
 */
public class TextSizeAdapter extends RecyclerView.Adapter<TextSizeAdapter.SizeViewHolder> {
    static final int[] LABELS = {R.string.smaller, R.string.standard, R.string.large, R.string.extra_large};

    /** The selected size (an index of LABELS). */
    public int selectedSize;

    public TextSizeAdapter(int selectedSize) {
        // Clamps to 0..3: -1 becomes 0 and 9 becomes 3, so LABELS[selectedSize] stays a valid
        // index.
        this.selectedSize = Math.max(0, Math.min(LABELS.length - 1, selectedSize));
    }

    @Override
    public SizeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grouping_option, parent, false);
        return new SizeViewHolder(row);
    }

    @Override
    public void onBindViewHolder(SizeViewHolder holder, int position) {
        holder.title.setText(LABELS[position]);
        holder.radio.setChecked(position == selectedSize);
        holder.itemView.setOnClickListener(v -> {
            // The position is read at click time rather than captured at bind, since rows can be
            // rebound; NO_POSITION means the row is leaving the list.
            int clicked = holder.getBindingAdapterPosition();
            if (clicked != RecyclerView.NO_POSITION && clicked != selectedSize) {
                int previous = selectedSize;
                selectedSize = clicked;
                // Rebinding both rows unchecks one radio and checks the other, e.g. moving from 1
                // to 3 redraws rows 1 and 3.
                notifyItemChanged(previous);
                notifyItemChanged(clicked);
            }
        });
    }

    @Override
    public int getItemCount() {
        return LABELS.length;
    }

    public static final class SizeViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final RadioButton radio;

        SizeViewHolder(View row) {
            super(row);
            title = row.findViewById(R.id.title);
            radio = row.findViewById(R.id.radio);
            // The shared row layout has a subtitle that text sizes do not use, so it is hidden.
            row.findViewById(R.id.subtitle).setVisibility(View.GONE);
        }
    }
}
