/*
 * Resolves the animation for one side of a fragment transition once and caches it. loadAnimation
 * picks a resource id from the fragment's animationInfo by the enter flag and by whether the
 * operation's state is 2. When no id is set it falls back to the transition style. It then loads
 * the id either as a view Animation or as an Animator and wraps it in a MultiRoleHolder. The
 * result, null included, is stored with the resolved flag, so later calls return it without
 * touching the fragment again.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.content.Context;
import android.content.res.Resources;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import brisarix.android.rss.reader.R;

public final class FragmentAnimationLoader extends BaseFragment4 {

    /**
     * True selects the enter or pop-enter id, false the exit or pop-exit id.
     */
    public final boolean enter;

    /**
     * Set together with cachedAnimation at the end of loadAnimation. Both stay unset if loading
     * throws, so the next call tries again.
     */
    public boolean resolved;
    public MultiRoleHolder cachedAnimation;

    public FragmentAnimationLoader(FragmentState fragmentState, CancelHandler hostState, boolean enter) {
        super(fragmentState, hostState);
        this.enter = enter;
    }

    public final MultiRoleHolder loadAnimation(final Context context) {
        if (resolved) {
            return cachedAnimation;
        }
        final FragmentHolder fragment = ((FragmentState) operation).fragment;
        // State 2 counts as a pop, which selects the pop animations. A null animationInfo gives id
        // 0 and style 0, so nothing is loaded and null is cached.
        final boolean isPop = ((FragmentState) operation).state == 2;
        TransitionSettings transition = fragment.animationInfo;
        int transitionStyle = transition == null ? 0 : transition.nextTransition;
        int animId = 0;
        if (enter) {
            if (isPop) {
                animId = transition == null ? 0 : transition.popEnterAnim;
            } else {
                animId = transition == null ? 0 : transition.enterAnim;
            }
        } else {
            if (isPop) {
                animId = transition == null ? 0 : transition.popExitAnim;
            } else {
                animId = transition == null ? 0 : transition.exitAnim;
            }
        }
        // Clearing happens after the id is read, so the choice above still sees the ids that were
        // set. It runs only on the first call.
        fragment.setAnimations(0, 0, 0, 0);
        if (fragment.view != null && fragment.view.getTag(R.id.visible_removing_fragment_view_tag) != null) {
            fragment.view.setTag(R.id.visible_removing_fragment_view_tag, null);
        }

        MultiRoleHolder holder = null;
        load:
        if (fragment.view == null || fragment.view.getLayoutTransition() == null) {
            // An explicit id always wins over the transition style.
            if (animId == 0 && transitionStyle != 0) {
                final int n = transitionStyle;
                int n2 = 0;
                // Styles 4097, 8194 and 4099 map to the app's animator resources. Styles 8197 and
                // 4100 read the platform activity animation attributes from the theme. An entering
                // fragment picks the enter resource, otherwise the exit one.
                switch (n) {
                    default: {
                        // -1 is not 0, so it still goes on to the loading step below.
                        animId = -1;
                        break;
                    }
                    case 4097: {
                        if (enter) {
                            animId = R.animator.fragment_open_enter;
                        } else {
                            animId = R.animator.fragment_open_exit;
                        }
                        break;
                    }
                    case 8194: {
                        if (enter) {
                            animId = R.animator.fragment_close_enter;
                        } else {
                            animId = R.animator.fragment_close_exit;
                        }
                        break;
                    }
                    case 8197: {
                        if (enter) {
                            animId = AnimResolver.resolveAnimationAttr(context, android.R.attr.activityCloseEnterAnimation);
                        } else {
                            animId = AnimResolver.resolveAnimationAttr(context, android.R.attr.activityCloseExitAnimation);
                        }
                        break;
                    }
                    case 4099: {
                        if (enter) {
                            n2 = R.animator.fragment_fade_enter;
                        } else {
                            n2 = R.animator.fragment_fade_exit;
                        }
                        animId = n2;
                        break;
                    }
                    case 4100: {
                        if (enter) {
                            animId = AnimResolver.resolveAnimationAttr(context, android.R.attr.activityOpenEnterAnimation);
                            break;
                        }
                        animId = AnimResolver.resolveAnimationAttr(context, android.R.attr.activityOpenExitAnimation);
                        break;
                    }
                }
            }
            if (animId != 0) {
                final Resources resources = context.getResources();
                final String resourceTypeName = resources.getResourceTypeName(animId);
                // An "anim" resource is tried as a view Animation first. A missing resource is
                // rethrown, while any other RuntimeException falls through to the Animator
                // attempt. A null Animation leaves the labeled block with holder still null.
                final boolean b = "anim".equals(resourceTypeName);
                if (b) {
                    try {
                        final Animation animation = AnimationUtils.loadAnimation(context, animId);
                        if (animation != null) {
                            holder = new MultiRoleHolder(animation, 12);
                        }
                        break load;
                    } catch (Resources.NotFoundException resourceNotFound) {
                        throw resourceNotFound;
                    } catch (RuntimeException ignored) {
                        // fall back to loading it as an animator
                    }
                }
                try {
                    final Animator animator = AnimatorInflater.loadAnimator(context, animId);
                    if (animator != null) {
                        holder = new MultiRoleHolder(animator);
                    }
                } catch (RuntimeException ex) {
                    // If the Animator attempt also fails on an "anim" resource, both ways have
                    // failed and the error propagates. For any other type, such as "animator", the
                    // id gets one more try as an Animation.
                    if (b) {
                        throw ex;
                    }
                    final Animation animation = AnimationUtils.loadAnimation(context, animId);
                    if (animation != null) {
                        holder = new MultiRoleHolder(animation, 12);
                    }
                }
            }
        }

        cachedAnimation = holder;
        resolved = true;
        return holder;
    }
}
