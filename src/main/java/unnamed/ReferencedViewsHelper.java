/*
 * A ConstraintLayout helper view that passes its own visibility and elevation on to the views
 * whose ids it references. Two layout attributes enable this, one for each property. On attach it
 * walks the first viewCount ids in mIds, finds each view in the parent and applies the settings.
 * updatePreLayout, setElevation and setVisibility each rerun updateReferencedViews on a
 * ConstraintLayout parent, and subclasses supply measureLayout.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class ReferencedViewsHelper extends HelperView {

    public ReferencedViewsHelper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void updatePreLayout(ConstraintLayout container) {
        updateReferencedViews(container);
    }

    public boolean applyVisibility, applyElevation;

    @Override
    public void loadAttributes(AttributeSet attrs) {
        super.loadAttributes(attrs);
        // Without attributes both flags stay false, and onAttachedToWindow then does nothing.
        if (attrs == null)
            return;
        final Context ctx = getContext();
        final TypedArray style = ctx.obtainStyledAttributes(
                attrs, AttributesIds.layoutAttributes);
        for (int i = 0, max = style.getIndexCount(); i < max; ++i)
            // Attribute indices that enable copying visibility / elevation to the referenced views.
            switch (style.getIndex(i)) {
                case 6:
                    applyVisibility = true;
                    break;

                case 22:
                    applyElevation = true;
                    break;
            }
        // TypedArray instances must be recycled after use; the flags have already been read by
        // this point.
        style.recycle();
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!applyVisibility && !applyElevation)
            return;
        final ViewParent p = getParent();
        // Outside a ConstraintLayout there is no parent to look ids up in, so nothing is applied.
        if (!(p instanceof ConstraintLayout))
            return;
        final ConstraintLayout parent = (ConstraintLayout) p;
        final int visibility = getVisibility();
        final float elevation = getElevation();
        for (int i = 0, max = viewCount, id; i < max; ++i) {
            id = mIds[i];
            // Ids with no matching view are skipped.
            final View target = parent.k.get(id);
            if (target != null) {
                if (applyVisibility)
                    target.setVisibility(visibility);
                // Elevation is added to the target's existing translationZ rather than replacing
                // it. A zero or negative elevation is ignored, so an elevation of 4 on a target
                // already at 2 gives 6.
                if (applyElevation && elevation > 0)
                    target.setTranslationZ(target.getTranslationZ() + elevation);
            }
        }
    }

    @Override
    public void setElevation(float elevation) {
        super.setElevation(elevation);
        final ViewParent p = getParent();
        // The super call runs first, so updateReferencedViews sees the new elevation.
        if (p != null && p instanceof ConstraintLayout)
            updateReferencedViews((ConstraintLayout) p);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        final ViewParent p = getParent();
        if (p != null && p instanceof ConstraintLayout)
            updateReferencedViews((ConstraintLayout) p);
    }

    public abstract void measureLayout(ConstraintLayoutDependency layout, int widthMeasureSpec, int heightMeasureSpec);
}
