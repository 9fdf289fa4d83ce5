/*
 * Part of FlowLayoutManager (com.xiaofeng.flowlayoutmanager, not served), which the first commit
 * holds only in part (LayoutListener, FlowLayoutScroller): what the layout measured. areaWidth is
 * the width the rows wrap at; LayoutListener sets it after a layout and clears cache (which the
 * stand-in keeps nothing in), and invalidate has the items laid out again.
 */
package unnamed;

import android.util.SparseArray;

import androidx.recyclerview.widget.RecyclerView;

public final class LayoutState2 {
    public final RecyclerView.LayoutManager manager;
    public int areaWidth;
    public final SparseArray<Integer> cache = new SparseArray<>();

    public LayoutState2(RecyclerView.LayoutManager manager) {
        this.manager = manager;
    }

    public void invalidate() {
        manager.requestLayout();
    }
}
