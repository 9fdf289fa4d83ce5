/*
 * Stand-in for com.xiaofeng.flowlayoutmanager.FlowLayoutManager (a third-party layout manager no
 * registry serves): lays the items out left to right and wraps to a new line when a line is full;
 * scrolls vertically. Only what the app uses; the first commit's LayoutListener sets the wrap
 * width (layoutState) once the list is first laid out, and its FlowLayoutScroller (kind 0) reads
 * the lines through the library's members (recyclerRef, flowLayoutOptions, getChildAdapterPosition,
 * getMaxHeightLayoutPositionInLine, layoutStartPoint, calcChildLayoutRect, advanceInSameLine); the
 * layout itself places each item through the last three.
 */
package com.xiaofeng.flowlayoutmanager;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import unnamed.LayoutListener;
import unnamed.LayoutState2;

public class FlowLayoutManager extends RecyclerView.LayoutManager {

    /** Where the items of a line sit. */
    public enum Alignment {
        LEFT, RIGHT
    }

    /** Where a line's items sit, and how many items a line may hold (0: no limit). */
    public static final class LayoutOptions {
        public Alignment alignment = Alignment.LEFT;
        public int itemsPerLine = 0;
    }

    /** One pass over the items: its options and how many items the current line holds so far. */
    public static final class LayoutContext {
        public final LayoutOptions options;
        public int count;

        private LayoutContext(LayoutOptions options) {
            this.options = options;
        }

        public static LayoutContext fromLayoutOptions(LayoutOptions options) {
            return new LayoutContext(options);
        }
    }

    /** The recycler of the last layout pass. */
    public RecyclerView.Recycler recyclerRef;
    /** The layout options. */
    public final LayoutOptions flowLayoutOptions = new LayoutOptions();
    private int scrollOffset;
    private int contentHeight;
    /** The wrap width, as LayoutListener measured it after the list's first layout. */
    public final LayoutState2 layoutState = new LayoutState2(this);
    /** Where the width the rows may fill comes from. */
    public final FlowLayoutManager layoutHelper = this;
    /** The pending LayoutListener, registered when the list is attached. */
    public ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;

    public FlowLayoutManager() {
        setAutoMeasureEnabled(true);
    }

    public FlowLayoutManager setAlignment(Alignment alignment) {
        flowLayoutOptions.alignment = alignment;
        requestLayout();
        return this;
    }

    /** At most this many items per line; 0 means no limit. */
    public FlowLayoutManager maxItemsPerLine(int count) {
        flowLayoutOptions.itemsPerLine = count;
        requestLayout();
        return this;
    }

    /** The width the items of a line may fill: the list's width less its padding. */
    public int getAreaWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    /** The width a line wraps at: LayoutListener's once it has measured, else the area's. */
    private int lineWidth() {
        return layoutState.areaWidth > 0 ? layoutState.areaWidth : getAreaWidth();
    }

    /** The adapter position of child index. */
    public int getChildAdapterPosition(int index) {
        return getPosition(getChildAt(index));
    }

    /** The index of the lowest child on the line of child index: the one whose bottom ends the line. */
    public int getMaxHeightLayoutPositionInLine(int index) {
        int top = lineTop(getChildAt(index));
        int lowest = index;
        for (int i = index - 1; i >= 0 && lineTop(getChildAt(i)) == top; i--) {
            if (getDecoratedBottom(getChildAt(i)) > getDecoratedBottom(getChildAt(lowest))) {
                lowest = i;
            }
        }
        return lowest;
    }

    /** The top of child's line: its decorated top less its top margin. */
    private int lineTop(View child) {
        return getDecoratedTop(child) - ((RecyclerView.LayoutParams) child.getLayoutParams()).topMargin;
    }

    /** Where the first line starts: the top left inside the padding. */
    public Point layoutStartPoint() {
        return new Point(getPaddingLeft(), getPaddingTop());
    }

    /**
     * Measures child and puts into bounds where it goes (margins included) after the items of the
     * line at top (lineHeight high so far) that end at x: there, or at the start of the next line
     * when the line holds items and the child would pass the wrap width or the line holds its
     * options' items per line. Returns whether the child starts the next line.
     */
    public boolean calcChildLayoutRect(View child, int x, int top, int lineHeight, LayoutContext context, Rect bounds) {
        measureChildWithMargins(child, 0, 0);
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        int w = getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
        int h = getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
        int start = layoutStartPoint().x;
        int itemsPerLine = context.options.itemsPerLine;
        boolean full = itemsPerLine > 0 && context.count >= itemsPerLine;
        boolean lineHasItems = x > start || context.count > 0;
        if (lineHasItems && (x + w > start + lineWidth() || full)) {
            bounds.set(start, top + lineHeight, start + w, top + lineHeight + h);
            return true;
        }
        bounds.set(x, top, x + w, top + h);
        return false;
    }

    /** Where the next item of a line starts after one placed at x in bounds (lines fill left to right). */
    public static int advanceInSameLine(int x, Rect bounds, LayoutContext context) {
        return x + bounds.width();
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        globalLayoutListener = new LayoutListener(this, view);
        view.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        recyclerRef = recycler;
        detachAndScrapAttachedViews(recycler);
        int itemCount = state.getItemCount();
        Point start = layoutStartPoint();
        int right = start.x + lineWidth();
        int x = start.x;
        int y = start.y - scrollOffset;
        int lineHeight = 0;
        int lineStart = 0;
        int top = y;
        LayoutContext context = LayoutContext.fromLayoutOptions(flowLayoutOptions);
        Rect bounds = new Rect();
        for (int i = 0; i < itemCount; i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            if (calcChildLayoutRect(child, x, y, lineHeight, context, bounds)) {
                alignLine(lineStart, i, right - x);
                y = bounds.top;
                lineHeight = 0;
                context.count = 0;
                lineStart = i;
            }
            layoutDecoratedWithMargins(child, bounds.left, bounds.top, bounds.right, bounds.bottom);
            x = advanceInSameLine(bounds.left, bounds, context);
            lineHeight = Math.max(lineHeight, bounds.height());
            context.count++;
        }
        if (context.count > 0) {
            alignLine(lineStart, itemCount, right - x);
        }
        contentHeight = y + lineHeight - top + getPaddingBottom();
    }

    private void alignLine(int from, int to, int freeSpace) {
        if (flowLayoutOptions.alignment != Alignment.RIGHT || freeSpace <= 0) {
            return;
        }
        for (int i = from; i < to; i++) {
            View child = getChildAt(i);
            if (child != null) {
                child.offsetLeftAndRight(freeSpace);
            }
        }
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int visible = getHeight() - getPaddingTop() - getPaddingBottom();
        int maxOffset = Math.max(0, contentHeight - visible - getPaddingTop());
        int target = Math.max(0, Math.min(maxOffset, scrollOffset + dy));
        int consumed = target - scrollOffset;
        scrollOffset = target;
        offsetChildrenVertical(-consumed);
        return consumed;
    }
}
