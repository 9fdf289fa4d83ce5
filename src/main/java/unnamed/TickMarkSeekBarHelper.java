/*
 * Seek bar helper that reads the thumb, tick mark and tick mark tint from the seek bar style
 * attributes. It keeps the tick mark drawable tinted and in step with the bar, and draws it at
 * each step. loadFromAttributes fills the fields, applyTint reapplies the stored tint, and
 * drawTickMarks draws the result.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import brisarix.android.rss.reader.R;

public final class TickMarkSeekBarHelper extends CrashContext {

    public final TintedSeekBar seekBar;
    public Drawable tickMark;
    public ColorStateList tintList = null;
    public PorterDuff.Mode tintMode = null;
    public boolean hasTintList = false;
    public boolean hasTintMode = false;

    public TickMarkSeekBarHelper(TintedSeekBar seekBar) {
        super(seekBar);
        this.seekBar = seekBar;
    }

    @Override
    public final void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        super.loadFromAttributes(attrs, R.attr.seekBarStyle);
        TintedSeekBar bar = this.seekBar;
        Context context = bar.getContext();
        // Within this styleable array, index 0 is read as the thumb, 1 as the tick mark, 2 as the
        // tint list and 3 as the tint mode.
        int[] styleable = StyleableAttrs2.SEEK_BAR;
        ShapeSpec tintArray = ShapeSpec.obtain(R.attr.seekBarStyle, 0, context, attrs, styleable);
        TypedArray attributes = (TypedArray) tintArray.array;
        ViewCompatCache.saveAttributeData(bar, bar.getContext(), styleable, attrs, (TypedArray) tintArray.array,
                R.attr.seekBarStyle);
        Drawable thumb = tintArray.getDrawableIfKnown(0);
        if (thumb != null) {
            bar.setThumb(thumb);
        }

        Drawable newTickMark = tintArray.getDrawable(1);
        Drawable oldTickMark = this.tickMark;
        if (oldTickMark != null) {
            // The old drawable's callback is cleared so it can no longer invalidate the bar; the
            // new one gets the bar as its callback so its changes redraw the bar.
            oldTickMark.setCallback(null);
        }

        this.tickMark = newTickMark;
        if (newTickMark != null) {
            newTickMark.setCallback(bar);
            newTickMark.setLayoutDirection(bar.getLayoutDirection());
            if (newTickMark.isStateful()) {
                newTickMark.setState(bar.getDrawableState());
            }

            // This pass still uses the tint flags from any earlier load; the tint read below is
            // applied by the second call at the end.
            this.applyTint();
        }

        bar.invalidate();
        if (attributes.hasValue(3)) {
            PorterDuff.Mode mode = DrawableUtils.parseTintMode(attributes.getInt(3, -1), this.tintMode);
            this.tintMode = mode;
            this.hasTintMode = true;
        }

        if (attributes.hasValue(2)) {
            ColorStateList colors = tintArray.getColorStateList(2);
            this.tintList = colors;
            this.hasTintList = true;
        }

        tintArray.recycle();
        this.applyTint();
    }

    public final void applyTint() {
        Drawable current = this.tickMark;
        if (current != null) {
            if (this.hasTintList || this.hasTintMode) {
                // mutate gives the drawable its own state, so tinting it does not change other
                // drawables loaded from the same resource; with no tint set, the drawable stays
                // unmutated.
                Drawable mutated = this.tickMark = current.mutate();
                if (this.hasTintList) {
                    mutated.setTintList(this.tintList);
                }

                if (this.hasTintMode) {
                    this.tickMark.setTintMode(this.tintMode);
                }

                if (this.tickMark.isStateful()) {
                    this.tickMark.setState(this.seekBar.getDrawableState());
                }
            }
        }
    }

    public final void drawTickMarks(Canvas canvas) {
        if (this.tickMark != null) {
            TintedSeekBar bar = this.seekBar;
            int max = bar.getMax();
            int halfHeight = 1;
            // A max of 0 or 1 draws no marks.
            if (max > 1) {
                int width = this.tickMark.getIntrinsicWidth();
                int height = this.tickMark.getIntrinsicHeight();
                // A negative intrinsic size falls back to a half size of 1; a 24 by 24 mark gets
                // bounds from -12 to 12 around the origin.
                int halfWidth = width >= 0 ? width / 2 : 1;
                if (height >= 0) {
                    halfHeight = height / 2;
                }

                this.tickMark.setBounds(-halfWidth, -halfHeight, halfWidth, halfHeight);
                // max + 1 marks are spaced evenly over the padded width. For example, width 500,
                // paddings of 20 and max 4 give 460 / 4 = 115, so marks sit at x = 20, 135, 250,
                // 365 and 480, all at half the height.
                float spacing = (float) (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) / max;
                int saveCount = canvas.save();
                canvas.translate(bar.getPaddingLeft(), bar.getHeight() / 2);

                for (int i = 0; i <= max; i++) {
                    this.tickMark.draw(canvas);
                    canvas.translate(spacing, 0.0F);
                }

                canvas.restoreToCount(saveCount);
            }
        }
    }
}
