/*
 * Transition for an article view that runs the base transition, then pushes the article, the meta
 * and, in fade mode, the selected flag into its owning data binding and applies them at once. The
 * constructor picks the mode: a FadeState owner gives mode 0 and a SlideState owner gives mode 1,
 * and each path casts owner back to that type. For each field it ORs that field's dirty bit under
 * the binding's lock, then calls invalidateAll and requestRebind, and it ends with
 * executePendingBindings so the bound views are updated before onTransition returns.
 */
package unnamed;

import android.view.View;

public final class ViewStateTransition extends ViewStateBase {
    public final int mode;
    public final ViewDataBinding owner;

    public ViewStateTransition(FadeState fadeState, boolean enabled, boolean animated, ArticleMeta articleMeta) {
        super(fadeState.view, true, true, enabled, animated, articleMeta);
        this.mode = 0;
        this.owner = fadeState;
    }

    private final void applyState(Article article, boolean selected, boolean animated, View view, View targetView) {
        super.onTransition(article, selected, animated, view, targetView);
        // Fade bits: selected sets 2, article sets 8 and meta sets 4.
        FadeState fadeState = (FadeState) this.owner;
        fadeState.selected = selected;
        synchronized (fadeState) {
            fadeState.dirtyFlags |= 2;
        }
        fadeState.invalidateAll();
        fadeState.requestRebind();
        FadeState fadeState2 = (FadeState) this.owner;
        fadeState2.article = article;
        synchronized (fadeState2) {
            fadeState2.dirtyFlags |= 8;
        }
        fadeState2.invalidateAll();
        fadeState2.requestRebind();
        FadeState fadeState3 = (FadeState) this.owner;
        fadeState3.meta = this.meta;
        synchronized (fadeState3) {
            fadeState3.dirtyFlags |= 4;
        }
        fadeState3.invalidateAll();
        fadeState3.requestRebind();
        ((FadeState) this.owner).executePendingBindings();
    }

    @Override
    public final void onTransition(Article article, boolean selected, boolean animated, View view, View targetView) {
        switch (this.mode) {
            case 0:
                applyState(article, selected, animated, view, targetView);
                return;
            // Any mode other than 0 takes the slide path; only the two constructors set mode, to 0
            // or 1.
            default:
                super.onTransition(article, selected, animated, view, targetView);
                // Slide bits: article sets 2 and meta sets 1; this binding has no selected field.
                SlideState slideState = (SlideState) this.owner;
                slideState.article = article;
                synchronized (slideState) {
                    slideState.dirtyFlags |= 2;
                }
                slideState.invalidateAll();
                slideState.requestRebind();
                SlideState slideState2 = (SlideState) this.owner;
                slideState2.meta = this.meta;
                synchronized (slideState2) {
                    slideState2.dirtyFlags |= 1;
                }
                slideState2.invalidateAll();
                slideState2.requestRebind();
                ((SlideState) this.owner).executePendingBindings();
                return;
        }
    }

    public ViewStateTransition(SlideState slideState, boolean enabled, boolean animated, ArticleMeta articleMeta) {
        super(slideState.view, true, true, enabled, animated, articleMeta);
        this.mode = 1;
        this.owner = slideState;
    }
}
