/*
 * An ImageView that passes its own animation start and end callbacks to an optional public
 * listener, along with the view's current animation. It also recolors a ShapeDrawable background
 * in place and remembers that color.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.view.animation.Animation;
import android.widget.ImageView;

public final class AnimatedImageView extends ImageView {

    public Animation.AnimationListener animationListener;
    public int shapeColor;

    public AnimatedImageView(Context context) {
        super(context);
    }

    /**
     * Super runs first, then the listener, if one is set, gets whatever getAnimation returns at
     * that moment.
     */
    @Override
    public final void onAnimationEnd() {
        super.onAnimationEnd();
        if (this.animationListener != null) {
            this.animationListener.onAnimationEnd(getAnimation());
        }
    }

    @Override
    public final void onAnimationStart() {
        super.onAnimationStart();
        if (this.animationListener != null) {
            this.animationListener.onAnimationStart(getAnimation());
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Only a ShapeDrawable background is recolored and recorded in shapeColor; any other
     * background, including none, leaves both unchanged because super is never called.
     */
    @Override
    public final void setBackgroundColor(int color) {
        if (getBackground() instanceof ShapeDrawable) {
            ((ShapeDrawable) getBackground()).getPaint().setColor(color);
            shapeColor = color;
        }
    }
}
