/*
 * Stand-in for com.addisonelliott.segmentedbutton.SegmentedButton (a third-party widget no
 * registry serves): one segment of a SegmentedButtonGroup, shown as a text label whose typeface
 * changes when it is selected. Only what the app uses.
 */
package com.addisonelliott.segmentedbutton;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

public class SegmentedButton extends AppCompatTextView {

    private Typeface textTypeface;
    private Typeface selectedTextTypeface;

    public SegmentedButton(Context context) {
        this(context, null);
    }

    public SegmentedButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        textTypeface = getTypeface();
    }

    public void setTextTypeface(Typeface typeface) {
        textTypeface = typeface;
        applyTypeface();
    }

    public void setSelectedTextTypeface(Typeface typeface) {
        selectedTextTypeface = typeface;
        applyTypeface();
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        applyTypeface();
    }

    private void applyTypeface() {
        Typeface typeface = isSelected() && selectedTextTypeface != null ? selectedTextTypeface : textTypeface;
        if (typeface != null) {
            setTypeface(typeface);
        }
    }
}
