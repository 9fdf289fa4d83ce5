/*
 * Stand-in for com.xiaofeng.flowlayoutmanager.FlowLayoutManager (a third-party layout manager no
 * registry serves): lays the items out left to right and wraps to a new line when a line is full;
 * scrolls vertically. Only what the app uses; the first commit's LayoutListener sets the wrap
 * width (layoutState) once the list is first laid out.
 */
package com.xiaofeng.flowlayoutmanager;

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

    private Alignment alignment = Alignment.LEFT;
    private int maxItemsPerLine = 0;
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
        this.alignment = alignment;
        requestLayout();
        return this;
    }

    /** At most this many items per line; 0 means no limit. */
    public FlowLayoutManager maxItemsPerLine(int count) {
        this.maxItemsPerLine = count;
        requestLayout();
        return this;
    }

    /** The width the items of a line may fill: the list's width less its padding. */
    public int getAreaWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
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
        detachAndScrapAttachedViews(recycler);
        int itemCount = state.getItemCount();
        int left = getPaddingLeft();
        int right = left + (layoutState.areaWidth > 0 ? layoutState.areaWidth : getAreaWidth());
        int x = left;
        int y = getPaddingTop() - scrollOffset;
        int lineHeight = 0;
        int inLine = 0;
        int lineStart = 0;
        int top = getPaddingTop() - scrollOffset;
        for (int i = 0; i < itemCount; i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int w = getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
            int h = getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
            boolean full = maxItemsPerLine > 0 && inLine >= maxItemsPerLine;
            if (inLine > 0 && (x + w > right || full)) {
                alignLine(lineStart, i, right - x);
                x = left;
                y += lineHeight;
                lineHeight = 0;
                inLine = 0;
                lineStart = i;
            }
            layoutDecoratedWithMargins(child, x, y, x + w, y + h);
            x += w;
            lineHeight = Math.max(lineHeight, h);
            inLine++;
        }
        if (inLine > 0) {
            alignLine(lineStart, itemCount, right - x);
        }
        contentHeight = y + lineHeight - top + getPaddingBottom();
    }

    private void alignLine(int from, int to, int freeSpace) {
        if (alignment != Alignment.RIGHT || freeSpace <= 0) {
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
