package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import brisarix.android.rss.reader.R;

public final class ViewAnimationListener implements Animation.AnimationListener {
    public final int type;
    public final ViewGroup viewContainer;

    public ViewAnimationListener(ViewGroup viewGroup, int i) {
        this.type = i;
        this.viewContainer = viewGroup;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        switch (this.type) {
            case 0:
                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) this.viewContainer;
                if (swipeRefreshLayout.m) {
                    swipeRefreshLayout.J.setAlpha(255);
                    swipeRefreshLayout.J.start();
                    BaseRefreshListener baseRefreshListener;
                    if (swipeRefreshLayout.O && (baseRefreshListener = swipeRefreshLayout.l) != null) {
                        baseRefreshListener.onRefresh();
                    }
                    swipeRefreshLayout.x = swipeRefreshLayout.D.getTop();
                } else {
                    swipeRefreshLayout.m();
                }
                return;
            case 1:
                SwipeRefreshLayout swipeRefreshLayout2 = (SwipeRefreshLayout) this.viewContainer;
                RefreshAnimation refreshAnimation = new RefreshAnimation(swipeRefreshLayout2, 1);
                swipeRefreshLayout2.L = refreshAnimation;
                refreshAnimation.setDuration(150);
                AnimatedImageView animatedImageView = swipeRefreshLayout2.D;
                animatedImageView.animationListener = null;
                animatedImageView.clearAnimation();
                swipeRefreshLayout2.D.startAnimation(swipeRefreshLayout2.L);
                return;
            default:
                animation.getClass();
                AlertDialogLayout alertDialogLayout = (AlertDialogLayout) this.viewContainer;
                alertDialogLayout.clearAnimation();
                alertDialogLayout.setVisibility(8);
                alertDialogLayout.postDelayed(new AlertHideRunnable(alertDialogLayout, 0), 100L);
                return;
        }
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
        switch (this.type) {
            case 0:
                return;
            case 1:
                return;
            default:
                animation.getClass();
                return;
        }
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
        switch (this.type) {
            case 0:
                return;
            case 1:
                return;
            default:
                animation.getClass();
                AlertDialogLayout alertDialogLayout = (AlertDialogLayout) this.viewContainer;
                View viewById = (LinearLayout) alertDialogLayout.findCachedViewById(R.id.llAlertBackground);
                if (viewById != null) {
                    viewById.setOnClickListener(null);
                }
                View viewById2 = (LinearLayout) alertDialogLayout.findCachedViewById(R.id.llAlertBackground);
                if (viewById2 != null) {
                    viewById2.setClickable(false);
                    return;
                }
                return;
        }
    }
}
