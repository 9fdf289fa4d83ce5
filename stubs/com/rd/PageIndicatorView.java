/*
 * Stand-in for com.rd.PageIndicatorView (a third-party widget no registry serves): a row of dots,
 * the selected page's dot drawn in the selected colour. Only what the app uses; its saved state is
 * the first commit's part of the widget (WidgetSavedState).
 */
package com.rd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import unnamed.WidgetSavedState;

public class PageIndicatorView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int count = 3;
    private int selection;
    private int selectedColor = Color.WHITE;
    private int unselectedColor = Color.GRAY;

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCount(int count) {
        this.count = Math.max(0, count);
        invalidate();
    }

    public int getCount() {
        return count;
    }

    public void setSelection(int selection) {
        this.selection = selection;
        invalidate();
    }

    public int getSelection() {
        return selection;
    }

    public void setSelectedColor(int color) {
        selectedColor = color;
        invalidate();
    }

    public void setUnselectedColor(int color) {
        unselectedColor = color;
        invalidate();
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        WidgetSavedState state = new WidgetSavedState(super.onSaveInstanceState());
        state.selectedIndex = selection;
        state.scrollOffset = selection;
        state.itemCount = count;
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable saved) {
        if (!(saved instanceof WidgetSavedState)) {
            super.onRestoreInstanceState(saved);
            return;
        }
        WidgetSavedState state = (WidgetSavedState) saved;
        super.onRestoreInstanceState(state.getSuperState());
        count = state.itemCount;
        selection = state.selectedIndex;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (count == 0) {
            return;
        }
        float radius = 3f * getResources().getDisplayMetrics().density;
        float step = radius * 4f;
        float startX = (getWidth() - step * (count - 1)) / 2f;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == selection ? selectedColor : unselectedColor);
            canvas.drawCircle(startX + i * step, y, radius, paint);
        }
    }
}
