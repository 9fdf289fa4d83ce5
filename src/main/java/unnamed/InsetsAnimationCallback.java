/*
 * Adapts the platform WindowInsetsAnimation callbacks to an InsetsAnimationListener. Each platform
 * animation is mapped once to an InsetsAnimationCompat in animationMap, so onPrepare, onStart,
 * onProgress and onEnd hand the listener the same state object, and onEnd drops the entry.
 * onProgress refills one reused list and passes the listener an unmodifiable view of it, with
 * insets and bounds converted between the platform and wrapper types on the way in and out.
 */
package unnamed;

import android.os.Build;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public final class InsetsAnimationCallback extends WindowInsetsAnimation.Callback {
    /**
     * Unmodifiable view over trackedAnimations, created once, so it reflects each refill without a
     * new list.
     */
    public List animationList;
    public ArrayList trackedAnimations;
    /**
     * Keyed by platform animation; an entry lives from its first callback until onEnd.
     */
    public final HashMap animationMap = new HashMap();
    public final InsetsAnimationListener callbackHandler;

    public InsetsAnimationCallback(InsetsAnimationListener insetsAnimationListener) {
        // 0 is the platform's DISPATCH_MODE_STOP, so the animation is not dispatched further to
        // child views.
        super(0);
        this.callbackHandler = insetsAnimationListener;
    }

    public final InsetsAnimationCompat getAnimationState(WindowInsetsAnimation windowInsetsAnimation) {
        HashMap animationMap = this.animationMap;
        InsetsAnimationCompat animationState = (InsetsAnimationCompat) animationMap.get(windowInsetsAnimation);
        // Created lazily on first sight; on API 30 and higher its implementation is replaced by
        // one backed by the platform animation.
        if (animationState == null) {
            animationState = new InsetsAnimationCompat(0, null, 0L);
            if (Build.VERSION.SDK_INT >= 30) {
                animationState.mImpl = new InsetsApi30(windowInsetsAnimation);
            }
            animationMap.put(windowInsetsAnimation, animationState);
        }
        return animationState;
    }

    @Override
    public final void onEnd(WindowInsetsAnimation windowInsetsAnimation) {
        this.callbackHandler.onEnd(getAnimationState(windowInsetsAnimation));
        // Removed only after the listener call, so onEnd still receives the existing state rather
        // than a freshly created one.
        this.animationMap.remove(windowInsetsAnimation);
    }

    @Override
    public final void onPrepare(WindowInsetsAnimation windowInsetsAnimation) {
        this.callbackHandler.onPrepare(getAnimationState(windowInsetsAnimation));
    }

    @Override
    public final WindowInsets onProgress(WindowInsets windowInsets, List list) {
        ArrayList arrayList = this.trackedAnimations;
        if (arrayList == null) {
            // The first call allocates the list and its view; later calls clear and refill it so
            // the view held by the listener stays valid.
            ArrayList newList = new ArrayList(list.size());
            this.trackedAnimations = newList;
            this.animationList = Collections.unmodifiableList(newList);
        } else {
            arrayList.clear();
        }
        // Walks from last to first, so the tracked list is in reverse platform order: [A, B]
        // becomes [B, A].
        for (int size = list.size() - 1; size >= 0; size--) {
            WindowInsetsAnimation animation = InsetsHelper.castToAnimation(list.get(size));
            InsetsAnimationCompat animationState = getAnimationState(animation);
            // The current fraction is copied from the platform animation before the listener sees
            // it.
            animationState.mImpl.setFraction(InsetsHelper.getFraction(animation));
            this.trackedAnimations.add(animationState);
        }
        return this.callbackHandler.onProgress(WindowInsetsWrapper.wrap(null, windowInsets), this.animationList).toWindowInsets();
    }

    @Override
    public final WindowInsetsAnimation.Bounds onStart(WindowInsetsAnimation windowInsetsAnimation, WindowInsetsAnimation.Bounds bounds) {
        InsetsAnimationCompat animationState = getAnimationState(windowInsetsAnimation);
        // The listener returns a holder whose first and second insets become the two arguments of
        // createBounds, in that order.
        MultiRoleHolder newInsetsBounds = new MultiRoleHolder(bounds);
        MultiRoleHolder onStart = this.callbackHandler.onStart(animationState, newInsetsBounds);
        InsetsHelper.noop();
        return InsetsHelper.createBounds(((InsetsCompat) onStart.first).toInsets(), ((InsetsCompat) onStart.second).toInsets());
    }
}
