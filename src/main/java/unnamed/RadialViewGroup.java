/*
 * A ConstraintLayout base that inflates material_radial_view_group into itself and reads one pixel
 * dimension from its styled attributes. It paints itself with a white DrawableWrapper shaped by
 * RelativeCornerSize 0.5. Adding or removing a child queues updateRunnable on the view's handler,
 * while inflation calls updateDisplay directly, and subclasses supply updateDisplay.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import brisarix.android.rss.reader.R;

public abstract class RadialViewGroup extends ConstraintLayout {

    public final DrawableWrapper backgroundDrawable;
    public int dimensionPixelSize;

    public final DispatchRunnable updateRunnable;

    public RadialViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs, R.attr.materialClockStyle);
        LayoutInflater.from(context).inflate(R.layout.material_radial_view_group, this);

        backgroundDrawable = new DrawableWrapper();
        RelativeCornerSize cornerSize = new RelativeCornerSize(0.5f);
        backgroundDrawable.setShapeAppearanceModel(backgroundDrawable.drawableState.shapeAppearanceModel.withCornerSize(cornerSize));
        backgroundDrawable.setFillColor(ColorStateList.valueOf(Color.WHITE));
        setBackground(backgroundDrawable);

        TypedArray attributes =
                context.obtainStyledAttributes(
                        attrs,
                        StyleableIds.RADIAL_VIEW_GROUP,
                        R.attr.materialClockStyle,
                        0);

        // Index 0 of StyleableIds.RADIAL_VIEW_GROUP, read in pixels. It is 0 when the attribute is
        // unset.
        dimensionPixelSize = attributes.getDimensionPixelSize(0, 0);

        updateRunnable = new DispatchRunnable(this, 9);

        // Recycled only after the value is read, since the TypedArray must not be used once
        // recycled.
        attributes.recycle();
    }

    @Override
    public final void addView(View view, int index, ViewGroup.LayoutParams params) {
        super.addView(view, index, params);
        // A child without an id (-1 is View.NO_ID) gets a generated one, which ConstraintLayout
        // constraints need in order to refer to it.
        if (view.getId() == -1) {
            view.setId(View.generateViewId());
        }
        // getHandler returns null while the view is detached, so nothing is queued then. Removing
        // before posting keeps at most one pending copy, so several adds before it runs trigger a
        // single run.
        Handler handler = this.getHandler();
        if (handler != null) {
            DispatchRunnable runnable = this.updateRunnable;
            handler.removeCallbacks(runnable);
            handler.post(runnable);
        }

    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        this.updateDisplay();
    }

    @Override
    public final void onViewRemoved(View view) {
        super.onViewRemoved(view);
        Handler handler = this.getHandler();
        if (handler != null) {
            DispatchRunnable runnable = this.updateRunnable;
            handler.removeCallbacks(runnable);
            handler.post(runnable);
        }

    }

    @Override
    public final void setBackgroundColor(int color) {
        // Recolors the existing drawable instead of replacing the background, so the shape set in
        // the constructor is kept.
        this.backgroundDrawable.setFillColor(ColorStateList.valueOf(color));
    }

    public abstract void updateDisplay();
}
