/*
 * Picks the span count at layout time, once the list width is known. It is recomputed only in the
 * first layout after the column width changes, so until then the grid keeps its earlier column
 * count.
 */
package brisarix.android.rss.reader.views;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** Grid layout manager that fits as many columns of the given width as the list's width allows. */
public class AutoFitGridLayoutManager extends GridLayoutManager {

    private int columnWidth;
    /**
     * True at start, so the first layout with a known width computes the span count.
     */
    private boolean columnWidthChanged = true;

    public AutoFitGridLayoutManager(Context context, int columnWidth) {
        super(context, 1);
        setColumnWidth(columnWidth);
    }

    public void setColumnWidth(int newColumnWidth) {
        // Zero, negative and unchanged widths are ignored and keep the current span count.
        if (newColumnWidth > 0 && newColumnWidth != columnWidth) {
            columnWidth = newColumnWidth;
            columnWidthChanged = true;
        }
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        int width = getWidth();
        // Before measurement the width is 0, so the computation waits and the flag stays set.
        if (columnWidthChanged && columnWidth > 0 && width > 0) {
            int totalSpace = width - getPaddingRight() - getPaddingLeft();
            // Example: width 1080 with 16 padding on each side leaves 1048; a column width of 300
            // gives 3 columns. A width narrower than one column gives 0, raised to 1.
            setSpanCount(Math.max(1, totalSpace / columnWidth));
            columnWidthChanged = false;
        }
        super.onLayoutChildren(recycler, state);
    }
}
