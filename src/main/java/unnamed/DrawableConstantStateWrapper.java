/*
 * A Drawable.ConstantState whose behavior depends on kind. For kind 0, each newDrawable asks the
 * delegate ConstantState for a drawable, places it inside a new WrapperDrawable, and sets the
 * wrapper's callback on it. Kind 0 also forwards changing configurations and theme support to the
 * delegate. For kind 1, the no-argument newDrawable returns the stored ConstantDrawable itself.
 * For other kinds, it builds a StateDrawable from this state.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class DrawableConstantStateWrapper extends Drawable.ConstantState {

    public final int kind;
    public final Object delegate;

    /**
     * The delegate must match the kind: a ConstantState for 0 and a ConstantDrawable for 1.
     * Otherwise the casts throw ClassCastException.
     */
    public DrawableConstantStateWrapper(Object obj, int i) {
        this.kind = i;
        this.delegate = obj;
    }

    @Override
    public final Drawable newDrawable() {
        int i = this.kind;
        Object obj = this.delegate;
        switch (i) {
            case 0:
                WrapperDrawable wrapperDrawable = new WrapperDrawable(null);
                Drawable mutate = ((Drawable.ConstantState) obj).newDrawable();
                wrapperDrawable.drawable = mutate;
                // Setting the callback routes invalidations from the inner drawable to the
                // wrapper.
                mutate.setCallback(wrapperDrawable.callback);
                return wrapperDrawable;
            case 1:
                // Nothing is copied, so every call returns the same instance and all callers share
                // its state.
                return (ConstantDrawable) obj;
            default:
                return new StateDrawable(this);
        }
    }

    @Override
    public final int getChangingConfigurations() {
        int i = this.kind;
        switch (i) {
            case 0:
                return ((Drawable.ConstantState) this.delegate).getChangingConfigurations();
            case 1:
                // Every kind except 0 reports no changing configurations.
                return 0;
            default:
                return 0;
        }
    }

    @Override
    public boolean canApplyTheme() {
        int i = this.kind;
        switch (i) {
            case 0:
                return ((Drawable.ConstantState) this.delegate).canApplyTheme();
            default:
                return super.canApplyTheme();
        }
    }

    @Override
    public Drawable newDrawable(Resources resources) {
        int i = this.kind;
        Object obj = this.delegate;
        switch (i) {
            case 0:
                WrapperDrawable wrapperDrawable = new WrapperDrawable(null);
                Drawable newDrawable = ((Drawable.ConstantState) obj).newDrawable(resources);
                wrapperDrawable.drawable = newDrawable;
                newDrawable.setCallback(wrapperDrawable.callback);
                return wrapperDrawable;
            // Only kind 2 builds a StateDrawable here. Kind 1 falls to super, which by platform
            // default calls the no-argument newDrawable.
            case 2:
                return new StateDrawable(this);
            default:
                return super.newDrawable(resources);
        }
    }

    @Override
    public Drawable newDrawable(Resources resources, Resources.Theme theme) {
        int i = this.kind;
        Object obj = this.delegate;
        switch (i) {
            case 0:
                WrapperDrawable wrapperDrawable = new WrapperDrawable(null);
                Drawable newDrawable = ((Drawable.ConstantState) obj).newDrawable(resources, theme);
                wrapperDrawable.drawable = newDrawable;
                newDrawable.setCallback(wrapperDrawable.callback);
                return wrapperDrawable;
            // Every kind except 0 defers to super, which by platform default drops the theme and
            // calls newDrawable(resources).
            default:
                return super.newDrawable(resources, theme);
        }
    }

    /**
     * Fixes kind at 1, so newDrawable returns this very ConstantDrawable.
     */
    public DrawableConstantStateWrapper(ConstantDrawable constantDrawable) {
        this.kind = 1;
        this.delegate = constantDrawable;
    }
}
