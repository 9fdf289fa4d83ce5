/*
 * Stand-in for com.addisonelliott.segmentedbutton.SegmentedButtonGroup (a third-party widget no
 * registry serves): a row of SegmentedButtons of which one is selected; a tap selects a segment and
 * tells the listener its position. Only what the app uses.
 */
package com.addisonelliott.segmentedbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class SegmentedButtonGroup extends LinearLayout {

    /** Told the new position when the user selects another segment. */
    public interface OnPositionChangedListener {
        void onPositionChanged(int position);
    }

    private OnPositionChangedListener onPositionChangedListener;
    private int position;

    public SegmentedButtonGroup(Context context) {
        this(context, null);
    }

    public SegmentedButtonGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        if (child instanceof SegmentedButton) {
            child.setOnClickListener(v -> {
                int clicked = indexOfSegment(v);
                if (clicked >= 0 && clicked != position) {
                    setSelectedSegment(clicked, true);
                    if (onPositionChangedListener != null) {
                        onPositionChangedListener.onPositionChanged(clicked);
                    }
                }
            });
            refreshSelection();
        }
    }

    private int indexOfSegment(View view) {
        int index = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof SegmentedButton) {
                if (child == view) {
                    return index;
                }
                index++;
            }
        }
        return -1;
    }

    public void setOnPositionChangedListener(OnPositionChangedListener listener) {
        onPositionChangedListener = listener;
    }

    public int getPosition() {
        return position;
    }

    /** Selects the segment at position (the animate flag only affects the real widget's look). */
    public void setSelectedSegment(int position, boolean animate) {
        this.position = position;
        refreshSelection();
    }

    private void refreshSelection() {
        int index = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof SegmentedButton) {
                child.setSelected(index == position);
                index++;
            }
        }
    }
}
