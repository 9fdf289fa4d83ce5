/*
 * Posted work for a RecyclerView that, depending on kind, either starts the item animator's queued
 * animations or processes pending adapter updates. In the animation path, removals start at once.
 * Moves and changes start after the removal duration when any removals were queued. Additions wait
 * for the removals plus the longer of the moves and changes. Each queued batch is copied into a
 * list the animator keeps, and the queue is cleared before the batch runs.
 */
package unnamed;

import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.WeakHashMap;

public final class RecyclerUpdateTask implements Runnable {
    public final int kind;
    public final RecyclerView recyclerView;

    public RecyclerUpdateTask(RecyclerView recyclerView, int kind) {
        this.kind = kind;
        this.recyclerView = recyclerView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Any non-zero kind runs the animation path; kind 0 goes to the layout check below.
        if (this.kind != 0) {
            RecyclerView recyclerView = this.recyclerView;
            AnimationHost animationHost = recyclerView.mItemAnimator;
            if (animationHost != null) {
                // Works only with a TranslateItemAnimator; any other animator type makes this cast
                // throw ClassCastException.
                TranslateItemAnimator animator = (TranslateItemAnimator) animationHost;
                long removeDuration = animator.removeDuration;
                boolean removalsPending = !animator.pendingRemovals.isEmpty();
                boolean movesPending = !animator.pendingMoves.isEmpty();
                boolean changesPending = !animator.pendingChanges.isEmpty();
                boolean additionsPending = !animator.addAnimations.isEmpty();
                if (removalsPending || movesPending || additionsPending || changesPending) {
                    // Removals start without delay, each fading its view to alpha 0 over
                    // removeDuration.
                    int removalCount = animator.pendingRemovals.size();
                    for (int index = 0; index < removalCount; index++) {
                        ItemViewHolder holder = (ItemViewHolder) animator.pendingRemovals.get(index);
                        View view = holder.itemView;
                        ViewPropertyAnimator animation = view.animate();
                        animator.removeAnimations.add(holder);
                        animation.setDuration(removeDuration).alpha(0.0f).setListener(new RemoveAnimationListener(animator, holder, animation, view)).start();
                    }
                    animator.pendingRemovals.clear();
                    if (movesPending) {
                        ArrayList<ArticleBounds> moves = new ArrayList<>();
                        // The batch is copied and the pending queue cleared, so items queued later
                        // form a new batch instead of joining this one.
                        moves.addAll(animator.pendingMoves);
                        animator.movesLists.add(moves);
                        animator.pendingMoves.clear();
                        PendingAnimationsRunner mover = new PendingAnimationsRunner(animator, moves, 0);
                        if (removalsPending) {
                            // Taking element 0 is valid because movesPending means the copied list
                            // is non-empty. The delayed runnable is posted on that item's view.
                            View moveView = moves.get(0).holder.itemView;
                            WeakHashMap viewMap = ViewCompatCache.viewMap;
                            moveView.postOnAnimationDelayed(mover, removeDuration);
                        } else {
                            mover.run();
                        }
                    }
                    if (changesPending) {
                        ArrayList<ChangeInfo> changeList = new ArrayList<>();
                        changeList.addAll(animator.pendingChanges);
                        animator.changesLists.add(changeList);
                        animator.pendingChanges.clear();
                        AnimationRunnable changer = new AnimationRunnable(animator, changeList, 6, false);
                        if (removalsPending) {
                            View changeView = changeList.get(0).holder.itemView;
                            WeakHashMap viewMap = ViewCompatCache.viewMap;
                            changeView.postOnAnimationDelayed(changer, removeDuration);
                        } else {
                            changer.run();
                        }
                    }
                    if (additionsPending) {
                        ArrayList<ItemViewHolder> additions = new ArrayList<>();
                        additions.addAll(animator.addAnimations);
                        animator.additionsLists.add(additions);
                        animator.addAnimations.clear();
                        PendingAnimationsRunner adder = new PendingAnimationsRunner(animator, additions, 1);
                        if (removalsPending || movesPending || changesPending) {
                            // Example: with removeDuration 120, moveDuration 250 and
                            // changeDuration 200 and all three pending, the delay is 120 +
                            // max(250, 200) = 370 ms. With only changes pending it is 0 + 200 =
                            // 200 ms.
                            long totalDelay = (removalsPending ? removeDuration : 0) + Math.max(movesPending ? animator.moveDuration : 0, changesPending ? animator.changeDuration : 0);
                            View rootView = additions.get(0).itemView;
                            WeakHashMap viewMap = ViewCompatCache.viewMap;
                            rootView.postOnAnimationDelayed(adder, totalDelay);
                        } else {
                            adder.run();
                        }
                    }
                }
            }
            // Cleared on every path through this branch, including when no animator is set or
            // nothing is pending.
            recyclerView.mPostedAnimatorRunner = false;
            return;
        }
        RecyclerView recyclerView = this.recyclerView;
        // Does nothing before the first layout completes or while a layout is already requested.
        if (recyclerView.mFirstLayoutComplete && !recyclerView.isLayoutRequested()) {
            if (!recyclerView.mIsAttached) {
                // A detached view only requests a layout instead of consuming the updates now.
                recyclerView.requestLayout();
            } else if (recyclerView.G) {
                recyclerView.mLayoutWasDefered = true;
            } else {
                recyclerView.consumePendingUpdateOperations();
            }
        }
    }
}
