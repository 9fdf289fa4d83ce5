/*
 * SeekBar created with the seekBarStyle theme attribute, whose tick mark drawable is handled by a
 * TickMarkSeekBarHelper. The helper reads its attributes at construction. This class keeps the
 * tick mark's state and animations in step with the view and draws the marks after the bar.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SeekBar;

import brisarix.android.rss.reader.R;

public final class TintedSeekBar extends SeekBar {

    public final TickMarkSeekBarHelper tintHelper;

    public TintedSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs, R.attr.seekBarStyle);
        ThemeInitializer.initialize(this, getContext());
        tintHelper = new TickMarkSeekBarHelper(this);
        tintHelper.loadFromAttributes(attrs, R.attr.seekBarStyle);
    }

    @Override
    public final void drawableStateChanged() {
        super.drawableStateChanged();
        TickMarkSeekBarHelper tintHelper = this.tintHelper;
        View view = tintHelper.view;
        Drawable tickMark = tintHelper.tickMark;
        // Invalidates only when setState reports that the tick mark's appearance changed.
        if (tickMark != null && tickMark.isStateful() && tickMark.setState(view.getDrawableState())) {
            view.invalidateDrawable(tickMark);
        }
    }

    @Override
    public final void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();
        Drawable tickMark = tintHelper.tickMark;
        if (tickMark != null) {
            // Ends any running state animation on the tick mark, as the superclass does for its
            // own drawables.
            tickMark.jumpToCurrentState();
        }
    }

    @Override
    public final void onDraw(Canvas c) {
        synchronized (this) {
            super.onDraw(c);
            // Drawn after super.onDraw, so the tick marks paint on top of what SeekBar drew.
            tintHelper.drawTickMarks(c);
        }
    }
}
