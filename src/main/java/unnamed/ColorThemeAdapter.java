/*
 * Builds each grid cell in code: a 56 dp tall frame with a centred 40 dp view whose background is
 * an oval in the theme's colour. selectedId decides which circle gets the ring. Item ids are theme
 * ids. refresh rebinds every cell so that a changed selectedId shows.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * The theme dialog's grid of colour themes (ThemeItem): each one a filled circle, the selected one
 * ringed. A click reports (position, view, item) to listener.
 */
public final class ColorThemeAdapter extends BaseListAdapter {
    /**
     * Theme id of the ringed circle, compared with each ThemeItem.themeId when a cell is bound. It
     * is 0 when no app theme is set.
     */
    public int selectedId;
    public ItemClickListener listener;

    public ColorThemeAdapter(Context context, List items) {
        super(context, items);
        // the colour theme in use starts selected
        this.selectedId = ReaderSettings.appTheme != null ? ReaderSettings.appTheme.colorThemeId : 0;
    }

    /**
     * Changing selectedId alone leaves the screen as it was until this rebinds all cells.
     */
    public final void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        float density = context.getResources().getDisplayMetrics().density;
        FrameLayout cell = new FrameLayout(context);
        cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (56 * density)));
        View circle = new View(context);
        int size = (int) (40 * density);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size);
        params.gravity = android.view.Gravity.CENTER;
        cell.addView(circle, params);
        return new ThemeHolder(cell, circle);
    }

    @Override
    public final void bindItem(Object item, RecyclerView.ViewHolder holder) {
        ThemeItem theme = (ThemeItem) item;
        ThemeHolder themeHolder = (ThemeHolder) holder;
        float density = context.getResources().getDisplayMetrics().density;
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(theme.color);
        if (theme.themeId == selectedId) {
            // The ring is 3 dp wide (for example 9 px at density 3.0) in the theme's primary text
            // colour. Every bind makes a fresh drawable, so a recycled cell that is no longer
            // selected loses its old ring.
            circle.setStroke((int) (3 * density), ReaderSettings.appTheme.primaryTextColor);
        }
        themeHolder.circle.setBackground(circle);
        themeHolder.itemView.setOnClickListener(v -> {
            // The position is read at click time, not at bind time, so the item reported matches
            // the cell's current place. NO_POSITION, as for a cell being removed, is ignored.
            int position = themeHolder.getBindingAdapterPosition();
            if (listener != null && position != RecyclerView.NO_POSITION) {
                listener.onItemClick(position, v, getItem(position));
            }
        });
    }

    @Override
    public final long getItemIdOf(Object item) {
        return ((ThemeItem) item).themeId;
    }

    public static final class ThemeHolder extends RecyclerView.ViewHolder {
        public final View circle;

        public ThemeHolder(View itemView, View circle) {
            super(itemView);
            this.circle = circle;
        }
    }
}
