/*
 * Handles item animations for a list: adds, removes, moves and changes are recorded on the pending
 * lists while the views are given starting translation and alpha. Moves become ArticleBounds and
 * changes become ChangeInfo entries holding both holders and both positions. runPendingAnimations
 * then ends every recorded entry, pending or batched, by zeroing translation, restoring alpha and
 * dispatching finished for each holder. endAnimation clears one holder out of every list in the
 * same way, and prepareAnimation calls it, so starting a new animation on a holder first drops
 * anything recorded for it. hasPendingAnimations reports whether any of the eleven lists still
 * holds an entry.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.view.View;

import java.util.ArrayList;

public final class TranslateItemAnimator extends AnimationHost {
    /**
     * Shared by every instance and set lazily in prepareAnimation to the default interpolator of a
     * fresh ValueAnimator.
     */
    public static TimeInterpolator interpolator;
    /**
     * addAnimations, changeAnimations, moveAnimations and removeAnimations hold holders whose view
     * animations are running; cancelAll cancels them without removing them.
     */
    public ArrayList addAnimations;
    public ArrayList changeAnimations;
    /**
     * The pending lists collect entries recorded since the last runPendingAnimations: holders for
     * removals and additions, ArticleBounds for moves, ChangeInfo for changes.
     */
    public ArrayList pendingRemovals;
    public ArrayList pendingAdditions;
    public ArrayList pendingMoves;
    public ArrayList pendingChanges;
    /**
     * The additionsLists, changesLists and movesLists fields are lists of batches, each an inner
     * ArrayList; an empty batch is dropped from its outer list.
     */
    public ArrayList additionsLists;
    public ArrayList changesLists;
    public ArrayList movesLists;
    public ArrayList moveAnimations;
    public ArrayList removeAnimations;
    public boolean supportsChangeAnimations;

    /**
     * All eleven lists start empty and are never null, so hasPendingAnimations can call isEmpty on
     * each one without checks.
     */
    public TranslateItemAnimator() {
        this.pendingRemovals = new ArrayList();
        this.pendingAdditions = new ArrayList();
        this.pendingMoves = new ArrayList();
        this.pendingChanges = new ArrayList();
        this.additionsLists = new ArrayList();
        this.movesLists = new ArrayList();
        this.changesLists = new ArrayList();
        this.addAnimations = new ArrayList();
        this.moveAnimations = new ArrayList();
        this.removeAnimations = new ArrayList();
        this.changeAnimations = new ArrayList();
    }

    @Override
    public final boolean animateChange(AnimatedViewHolder oldHolder, AnimatedViewHolder newHolder, ItemHolderInfo preInfo, ItemHolderInfo postInfo) {
        int fromLeft = preInfo.left;
        int fromTop = preInfo.top;
        int top;
        int left;
        // An ignored new holder reuses the pre-layout position, which turns the change into a
        // zero-distance move.
        if (newHolder.isIgnored()) {
            left = preInfo.left;
            top = preInfo.top;
        } else {
            left = postInfo.left;
            top = postInfo.top;
        }

        // When the same holder is both old and new, the change is treated as a plain move.
        if (oldHolder == newHolder) {
            return this.animateMoveImpl(oldHolder, fromLeft, fromTop, left, top);
        }

        View view = oldHolder.itemView;
        // The old view's translation and alpha are read before prepareAnimation, because its
        // endAnimation call can reset them. They are put back afterwards so the old view stays
        // where it is on screen.
        float translationX = view.getTranslationX();
        float translationY = view.getTranslationY();
        float alpha = view.getAlpha();
        prepareAnimation(oldHolder);
        view.setTranslationX(translationX);
        view.setTranslationY(translationY);
        view.setAlpha(alpha);

        View newView = newHolder.itemView;
        prepareAnimation(newHolder);
        // Places the new view where the old one is drawn. Example: fromLeft 0, left 100 and an old
        // translationX of 10 give -(100 - 10) = -90, so the new view, laid out at 100, is drawn at
        // 10, the same place as the old one (0 + 10).
        newView.setTranslationX(-(int) ((float) (left - fromLeft) - translationX));
        newView.setTranslationY(-(int) ((float) (top - fromTop) - translationY));
        newView.setAlpha(0.0f);

        ArrayList pendingChanges = this.pendingChanges;
        ChangeInfo info = new ChangeInfo();
        info.oldHolder = oldHolder;
        info.newHolder = newHolder;
        info.fromLeft = fromLeft;
        info.fromTop = fromTop;
        info.toLeft = left;
        info.toTop = top;
        pendingChanges.add(info);
        return true;
    }

    @Override
    public final void endAnimation(AnimatedViewHolder holder) {
        ArrayList additionsLists = this.additionsLists;
        ArrayList movesLists = this.movesLists;
        ArrayList changesLists = this.changesLists;
        View view = holder.itemView;
        // Cancelling the view's property animation does not reset translation or alpha; the loops
        // below do that only for entries they find.
        view.animate().cancel();

        ArrayList pendingMoves = this.pendingMoves;
        // Each loop walks backwards so that removing index i does not shift entries still to be
        // visited.
        for (int i = pendingMoves.size() - 1; i >= 0; --i) {
            if (((ArticleBounds) pendingMoves.get(i)).source == holder) {
                view.setTranslationY(0.0f);
                view.setTranslationX(0.0f);
                dispatchAnimationFinished(holder);
                pendingMoves.remove(i);
            }
        }

        removeChangeFromList(this.pendingChanges, holder);
        if (this.pendingRemovals.remove(holder)) {
            view.setAlpha(1.0f);
            dispatchAnimationFinished(holder);
        }

        if (this.pendingAdditions.remove(holder)) {
            view.setAlpha(1.0f);
            dispatchAnimationFinished(holder);
        }

        // Change batches are cleaned one ChangeInfo at a time; a batch is dropped once nothing is
        // left in it.
        for (int index = changesLists.size() - 1; index >= 0; --index) {
            ArrayList changesList = (ArrayList) changesLists.get(index);
            removeChangeFromList(changesList, holder);
            if (changesList.isEmpty()) {
                changesLists.remove(index);
            }
        }

        for (int index = movesLists.size() - 1; index >= 0; --index) {
            ArrayList movesList = (ArrayList) movesLists.get(index);
            for (int position = movesList.size() - 1; position >= 0; --position) {
                // At most one move entry per batch is removed for this holder; the batch is
                // dropped if that leaves it empty.
                if (((ArticleBounds) movesList.get(position)).source == holder) {
                    view.setTranslationY(0.0f);
                    view.setTranslationX(0.0f);

                    dispatchAnimationFinished(holder);
                    movesList.remove(position);
                    if (!movesList.isEmpty()) {
                        break;
                    }
                    movesLists.remove(index);
                    break;
                }
            }
        }

        for (int index = additionsLists.size() - 1; index >= 0; --index) {
            ArrayList list = (ArrayList) additionsLists.get(index);
            if (list.remove(holder)) {
                view.setAlpha(1.0f);
                dispatchAnimationFinished(holder);
                if (list.isEmpty()) {
                    additionsLists.remove(index);
                }
            }
        }

        this.removeAnimations.remove(holder);
        this.addAnimations.remove(holder);
        this.changeAnimations.remove(holder);
        this.moveAnimations.remove(holder);
        // Runs last so it sees the lists after this holder has been removed from all of them.
        dispatchFinishedWhenDone();
    }

    @Override
    public final void runPendingAnimations() {
        int position;
        int i;

        ArrayList pendingChanges = this.pendingChanges;
        ArrayList changesLists = this.changesLists;
        ArrayList additionsList = this.additionsLists;
        ArrayList movesList = this.movesLists;
        ArrayList pendingAdditions = this.pendingAdditions;
        ArrayList pendingRemovals = this.pendingRemovals;
        ArrayList pendingMoves = this.pendingMoves;

        // finish all pending moves
        for (i = pendingMoves.size() - 1; i >= 0; --i) {
            ArticleBounds bounds = (ArticleBounds) pendingMoves.get(i);
            View view = bounds.source.itemView;
            view.setTranslationY(0.0f);
            view.setTranslationX(0.0f);
            dispatchAnimationFinished(bounds.source);
            pendingMoves.remove(i);
        }

        // finish all pending removes
        for (i = pendingRemovals.size() - 1; i >= 0; --i) {
            dispatchAnimationFinished((AnimatedViewHolder) pendingRemovals.get(i));
            pendingRemovals.remove(i);
        }

        // finish all pending additions
        for (i = pendingAdditions.size() - 1; i >= 0; --i) {
            AnimatedViewHolder holder = (AnimatedViewHolder) pendingAdditions.get(i);
            View view = holder.itemView;
            view.setAlpha(1.0f);
            dispatchAnimationFinished(holder);
            pendingAdditions.remove(i);
        }

        // finish all pending changes
        for (i = pendingChanges.size() - 1; i >= 0; --i) {
            ChangeInfo changeInfo = (ChangeInfo) pendingChanges.get(i);
            AnimatedViewHolder changedHolder = changeInfo.oldHolder;
            if (changedHolder != null) {
                endChangeAnimationIfNecessary(changeInfo, changedHolder);
            }

            changedHolder = changeInfo.newHolder;
            if (changedHolder != null) {
                endChangeAnimationIfNecessary(changeInfo, changedHolder);
            }
        }

        pendingChanges.clear();
        // Returns early when every list is already empty, so the batch loops and cancelAll run
        // only while something is left.
        if (!this.hasPendingAnimations()) {
            return;
        }

        for (i = movesList.size() - 1; i >= 0; --i) {
            ArticleBounds articleBounds;
            ArrayList list = (ArrayList) movesList.get(i);

            // finish all running moves
            for (position = list.size() - 1; position >= 0; --position) {
                articleBounds = (ArticleBounds) list.get(position);
                View view = articleBounds.source.itemView;
                view.setTranslationY(0.0f);
                view.setTranslationX(0.0f);
                dispatchAnimationFinished(articleBounds.source);
                list.remove(position);
                if (list.isEmpty()) {
                    // Removes the batch by identity once its last entry is gone.
                    movesList.remove(list);
                }
            }
        }

        for (i = additionsList.size() - 1; i >= 0; --i) {
            ArrayList list = (ArrayList) additionsList.get(i);

            // finish all running additions
            for (position = list.size() - 1; position >= 0; --position) {
                AnimatedViewHolder holder = (AnimatedViewHolder) list.get(position);
                holder.itemView.setAlpha(1.0f);
                dispatchAnimationFinished(holder);
                list.remove(position);
                if (list.isEmpty()) {
                    additionsList.remove(list);
                }
            }
        }

        for (i = changesLists.size() - 1; i >= 0; --i) {
            ArrayList list = (ArrayList) changesLists.get(i);
            position = list.size();
            for (position -= 1; position >= 0; --position) {
                ChangeInfo changeInfo = (ChangeInfo) list.get(position);
                AnimatedViewHolder changedHolder = changeInfo.oldHolder;
                if (changedHolder != null) {
                    this.endChangeAnimationIfNecessary(changeInfo, changedHolder);
                }

                changedHolder = changeInfo.newHolder;
                if (changedHolder != null) {
                    this.endChangeAnimationIfNecessary(changeInfo, changedHolder);
                }

                if (list.isEmpty()) {
                    changesLists.remove(list);
                }
            }
        }

        // Cancels the view animations of holders in the running lists but leaves the lists
        // themselves unchanged.
        cancelAll(this.removeAnimations);
        cancelAll(this.moveAnimations);
        cancelAll(this.addAnimations);
        cancelAll(this.changeAnimations);
        ArrayList pendingListeners = this.pendingListeners;
        if (pendingListeners.size() > 0) {
            throw ExceptionFactory.createException(0, pendingListeners);
        }
        pendingListeners.clear();
    }

    @Override
    public final boolean hasPendingAnimations() {
        return !this.addAnimations.isEmpty() || !this.changeAnimations.isEmpty() ||
                !this.moveAnimations.isEmpty() || !this.removeAnimations.isEmpty() ||
                !this.movesLists.isEmpty() || !this.additionsLists.isEmpty() ||
                !this.changesLists.isEmpty() || !this.pendingAdditions.isEmpty() ||
                !this.pendingMoves.isEmpty() || !this.pendingChanges.isEmpty() || !this.pendingRemovals.isEmpty();
    }

    public final boolean animateMoveImpl(AnimatedViewHolder holder, int fromX, int fromY, int toX, int toY) {
        View view = holder.itemView;
        // Adds the current translation so the move starts from where the view is drawn now. This
        // must happen before prepareAnimation, which may zero that translation.
        fromX += (int) view.getTranslationX();
        fromY += (int) holder.itemView.getTranslationY();
        this.prepareAnimation(holder);
        int deltaX = toX - fromX;
        int deltaY = toY - fromY;
        // Zero distance means nothing to animate, so the holder is reported finished at once and
        // false is returned.
        if (deltaX == 0 && deltaY == 0) {
            this.dispatchAnimationFinished(holder);
            return false;
        } else {
            if (deltaX != 0) {
                // Offsets the view back by the delta so that, although laid out at the target, it
                // still appears at the start. Example: fromX 0 with translation 20 and toX 100
                // give fromX 20 and deltaX 80, so translationX -80 puts it at 20 on screen.
                view.setTranslationX((float) -deltaX);
            }

            if (deltaY != 0) {
                view.setTranslationY((float) -deltaY);
            }

            ArrayList pendingMoves = this.pendingMoves;
            ArticleBounds bounds = new ArticleBounds();
            bounds.source = holder;
            bounds.left = fromX;
            bounds.top = fromY;
            bounds.right = toX;
            bounds.bottom = toY;
            pendingMoves.add(bounds);
            return true;
        }
    }

    /**
     * Called at the end of endAnimation and acts only once no list holds an entry.
     */
    public final void dispatchFinishedWhenDone() {
        if (!this.hasPendingAnimations()) {
            if (this.pendingListeners.size() > 0) {
                throw ExceptionFactory.createException(0, this.pendingListeners);
            } else {
                this.pendingListeners.clear();
            }
        }
    }

    /**
     * Clears the holder out of every ChangeInfo in the list; an entry is removed only after both
     * its old and new holder are null.
     */
    public final void removeChangeFromList(ArrayList list, AnimatedViewHolder holder) {
        for (int i = list.size() - 1; i >= 0; --i) {
            ChangeInfo changeInfo = (ChangeInfo) list.get(i);
            if (this.endChangeAnimationIfNecessary(changeInfo, holder) && changeInfo.oldHolder == null && changeInfo.newHolder == null) {
                list.remove(changeInfo);
            }
        }
    }

    /**
     * Returns false and leaves the view untouched when the holder is in neither slot. newHolder is
     * checked first, so only one slot is cleared per call.
     */
    public final boolean endChangeAnimationIfNecessary(ChangeInfo changeInfo, AnimatedViewHolder holder) {
        View translatedView;
        if (changeInfo.newHolder == holder) {
            changeInfo.newHolder = null;
        } else {
            if (changeInfo.oldHolder != holder) {
                return false;
            }

            changeInfo.oldHolder = null;
        }

        View fadedView = holder.itemView;
        translatedView = holder.itemView;
        // The finished view is left fully opaque and untranslated whichever side of the change it
        // was.
        fadedView.setAlpha(1.0f);
        translatedView.setTranslationX(0.0f);
        translatedView.setTranslationY(0.0f);
        this.dispatchAnimationFinished(holder);
        return true;
    }

    public final void prepareAnimation(AnimatedViewHolder holder) {
        if (interpolator == null) {
            interpolator = (new ValueAnimator()).getInterpolator();
        }

        // Sets the shared interpolator on the view's animator, then ends anything already recorded
        // for the holder so it never sits in two entries at once.
        holder.itemView.animate().setInterpolator(interpolator);
        this.endAnimation(holder);
    }

    public static void cancelAll(ArrayList holders) {
        // Walks backwards but only cancels; the holders stay in the list.
        for (int i = holders.size() - 1; i >= 0; --i) {
            ((AnimatedViewHolder) holders.get(i)).itemView.animate().cancel();
        }
    }

}
