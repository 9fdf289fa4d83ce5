/*
 * Provides a LinearLayoutManager that smooth-scrolls to a requested position and reports the size
 * of its owner's header view. The layout direction is the orientation passed in, and the same
 * value decides whether width or height is reported.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class HeaderLayoutManager extends LinearLayoutManager {
	public final HeaderHolder owner;
	public final int orientation;

	public HeaderLayoutManager(
		HeaderHolder owner,
		int orientation,
		int reverseLayout
	) {
		super(orientation);
		this.owner = owner;
		this.orientation = orientation;
	}

	@Override
	public final void scrollToPosition(RecyclerView recyclerView, int position) {
		// Rather than jumping, the manager animates to the position through an ItemSmoothScroller
		// aimed at it.
		ItemSmoothScroller linearSmoothScroller = new ItemSmoothScroller(recyclerView.getContext());
		linearSmoothScroller.targetPosition = position;
		startSmoothScroll(linearSmoothScroller);
	}

	@Override
	public final void measureHeaderSize(RecyclerState state, int[] sizes) {
		HeaderHolder holder = this.owner;
		View headerView = holder.headerView;
		// Orientation 0 is horizontal, so the header width fills both entries; otherwise the
		// height does. For example, a horizontal header 120 px wide gives {120, 120}. sizes must
		// hold at least two entries.
		if (this.orientation == 0) {
			sizes[0] = headerView.getWidth();
			sizes[1] = holder.headerView.getWidth();
			return;
		}
		sizes[0] = headerView.getHeight();
		sizes[1] = holder.headerView.getHeight();
	}
}
