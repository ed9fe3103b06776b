/*
 * RecyclerView item animator whose animate calls only queue work: each resets the holder through
 * resetAnimation, sets the view's starting translation or alpha, and adds it to a pending list
 * unless there is nothing to animate. runPendingAnimations then starts removals directly and hands
 * copied batches of moves, changes and additions to PendingAnimationRunner, delayed so they follow
 * the removals. endAnimation and endAnimations snap views to their final translation and alpha,
 * drop them from the lists, and report completion. isRunning checks every list, so the set counts
 * as finished only when all are empty.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.view.View;

import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Animates item moves by translation and item changes by a cross-fade. Requests are queued in the
 * pending lists and tracked through the batch lists and running lists. Every holder leaving any
 * list is passed to dispatchAnimationFinished.
 */
public class TranslateFadeItemAnimator extends SimpleItemAnimator {
    /**
     * Shared by every instance; filled on the first resetAnimation call and set on each view's
     * property animator from then on.
     */
    public static TimeInterpolator sInterpolator;
    /**
     * Holders queued by animateRemove; runPendingAnimations starts their fades and clears the
     * list.
     */
    public final ArrayList<RecyclerView.ViewHolder> pendingRemovals;
    /**
     * Moves queued by animateMoveImpl: orientationHelper holds the holder, startOffset and
     * endOffset the start x and y, scrollOffset and lastOffset the target x and y.
     */
    public final ArrayList<ItemOffsets> pendingMoves;
    /**
     * Old and new holder pairs queued by animateChange, with their from and to positions.
     */
    public final ArrayList<PendingChange> pendingChanges;
    /**
     * Batches copied out of the pending lists by runPendingAnimations and handed to a runner;
     * endAnimation removes a batch once it is empty.
     */
    public final ArrayList<ArrayList<RecyclerView.ViewHolder>> additionsLists;
    public final ArrayList<ArrayList<ItemOffsets>> movesLists;
    public final ArrayList<ArrayList<PendingChange>> changesLists;
    /**
     * Holders whose view animation has started; endAnimations cancels their animators.
     */
    public final ArrayList<RecyclerView.ViewHolder> addAnimations;
    public final ArrayList<RecyclerView.ViewHolder> moveAnimations;
    public final ArrayList<RecyclerView.ViewHolder> removeAnimations;
    public final ArrayList<RecyclerView.ViewHolder> changeAnimations;
    public boolean changeAnimationsEnabled;
    /**
     * Holders queued by animateAdd, already set to alpha 0.
     */
    public final ArrayList<RecyclerView.ViewHolder> pendingAdditions;

    public TranslateFadeItemAnimator() {
        // These durations also set the delays in runPendingAnimations: an addition after a removal
        // and a move waits 120 + 250 = 370 ms.
        setAddDuration(120L);
        setRemoveDuration(120L);
        setMoveDuration(250L);
        setChangeDuration(250L);
        changeAnimationsEnabled = true;
        pendingAdditions = new ArrayList<>();
        pendingRemovals = new ArrayList<>();
        pendingMoves = new ArrayList<>();
        pendingChanges = new ArrayList<>();
        additionsLists = new ArrayList<>();
        movesLists = new ArrayList<>();
        changesLists = new ArrayList<>();
        removeAnimations = new ArrayList<>();
        moveAnimations = new ArrayList<>();
        addAnimations = new ArrayList<>();
        changeAnimations = new ArrayList<>();
    }

    /**
     * Cancels each listed holder's view property animator, back to front; no entry is removed
     * here.
     */
    public static void cancelAll(ArrayList<RecyclerView.ViewHolder> viewHolders) {
        for (int i = viewHolders.size() - 1; i >= 0; --i) {
            viewHolders.get(i).itemView.animate().cancel();
        }
    }

    /**
     * SimpleItemAnimator's bounds form picks the positions (an ignored new holder gets the old
     * bounds as its target, so no distance is covered) and calls this one.
     */
    @Override
    public final boolean animateChange(RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder newViewHolder, int fromLeft, int fromTop, int toLeft, int toTop) {
        // The same holder on both sides means no cross-fade, just a move.
        if (viewHolder == newViewHolder) {
            return animateMoveImpl(viewHolder, fromLeft, fromTop, toLeft, toTop);
        }
        // resetAnimation calls endAnimation, which can zero translation and set alpha to 1, so the current
        // values are read first and restored afterwards.
        float prevTranslationX = viewHolder.itemView.getTranslationX();
        float prevTranslationY = viewHolder.itemView.getTranslationY();
        float prevAlpha = viewHolder.itemView.getAlpha();
        resetAnimation(viewHolder);
        // Distance still to cover: e.g. from top 0 to 100 with the old view at translationY 30
        // gives deltaY 100 - 30 = 70.
        int deltaX = (int) ((float) (toLeft - fromLeft) - prevTranslationX);
        int deltaY = (int) ((float) (toTop - fromTop) - prevTranslationY);
        viewHolder.itemView.setTranslationX(prevTranslationX);
        viewHolder.itemView.setTranslationY(prevTranslationY);
        viewHolder.itemView.setAlpha(prevAlpha);
        resetAnimation(newViewHolder);
        // The new view is shifted back by the delta and made invisible, so it starts where the old
        // view is drawn: 100 - 70 = 30, the same as 0 + 30.
        newViewHolder.itemView.setTranslationX(-deltaX);
        newViewHolder.itemView.setTranslationY(-deltaY);
        newViewHolder.itemView.setAlpha(0f);
        PendingChange changeInfo = new PendingChange();
        changeInfo.oldHolder = viewHolder;
        changeInfo.newHolder = newViewHolder;
        changeInfo.fromX = fromLeft;
        changeInfo.fromY = fromTop;
        changeInfo.toX = toLeft;
        changeInfo.toY = toTop;
        // Only queued; returning true tells RecyclerView that runPendingAnimations must be called.
        pendingChanges.add(changeInfo);
        return true;
    }

    @Override
    public final void endAnimation(RecyclerView.ViewHolder wrappedViewHolder) {
        View view = wrappedViewHolder.itemView;
        // Stopped first so a running property animation can't overwrite the values reset below.
        view.animate().cancel();

        // Requests that never started: a move is ended by clearing its translation, and an
        // addition or removal by restoring alpha 1.
        for (int i = pendingMoves.size() - 1; i >= 0; --i) {
            ItemOffsets moveInfo = pendingMoves.get(i);
            if (moveInfo.orientationHelper == wrappedViewHolder) {
                view.setTranslationY(0f);
                view.setTranslationX(0f);
                dispatchAnimationFinished(wrappedViewHolder);
                pendingMoves.remove(i);
            }
        }
        // Ends the holder's side of each pending change and drops entries with neither side left.
        removeFromLists(pendingChanges, wrappedViewHolder);
        if (pendingAdditions.remove(wrappedViewHolder)) {
            view.setAlpha(1f);
            dispatchAnimationFinished(wrappedViewHolder);
        }
        if (pendingRemovals.remove(wrappedViewHolder)) {
            view.setAlpha(1f);
            dispatchAnimationFinished(wrappedViewHolder);
        }

        // Then the batches already handed to runners; an emptied batch is removed so isRunning no
        // longer counts it.
        for (int i = changesLists.size() - 1; i >= 0; --i) {
            ArrayList<PendingChange> changeList = changesLists.get(i);
            removeFromLists(changeList, wrappedViewHolder);
            if (changeList.isEmpty()) {
                changesLists.remove(i);
            }
        }
        // At most one move per batch is ended for the holder, since the inner loop breaks after
        // the first match.
        for (int i = movesLists.size() - 1; i >= 0; --i) {
            ArrayList<ItemOffsets> moveList = movesLists.get(i);
            for (int j = moveList.size() - 1; j >= 0; --j) {
                ItemOffsets moveInfo = moveList.get(j);
                if (moveInfo.orientationHelper == wrappedViewHolder) {
                    view.setTranslationY(0f);
                    view.setTranslationX(0f);
                    dispatchAnimationFinished(wrappedViewHolder);
                    moveList.remove(j);
                    if (moveList.isEmpty()) {
                        movesLists.remove(i);
                    }
                    break;
                }
            }
        }
        for (int i = additionsLists.size() - 1; i >= 0; --i) {
            ArrayList<RecyclerView.ViewHolder> additionList = additionsLists.get(i);
            if (additionList.remove(wrappedViewHolder)) {
                view.setAlpha(1f);
                dispatchAnimationFinished(wrappedViewHolder);
                if (additionList.isEmpty()) {
                    additionsLists.remove(i);
                }
            }
        }
        // Holders that were animating are just dropped here; their view animator was cancelled at
        // the top.
        addAnimations.remove(wrappedViewHolder);
        removeAnimations.remove(wrappedViewHolder);
        changeAnimations.remove(wrappedViewHolder);
        moveAnimations.remove(wrappedViewHolder);
        // Reports the whole set finished if no list holds anything after this call.
        dispatchFinishedWhenDone();
    }

    @Override
    public final void endAnimations() {
        // Pending requests end in place: moves snap to their laid-out position with zero
        // translation, and additions and removals go back to alpha 1.
        for (int i = pendingMoves.size() - 1; i >= 0; --i) {
            ItemOffsets moveInfo = pendingMoves.get(i);
            View view = moveInfo.orientationHelper.itemView;
            view.setTranslationY(0f);
            view.setTranslationX(0f);
            dispatchAnimationFinished(moveInfo.orientationHelper);
            pendingMoves.remove(i);
        }
        for (int i = pendingAdditions.size() - 1; i >= 0; --i) {
            RecyclerView.ViewHolder item = pendingAdditions.get(i);
            item.itemView.setAlpha(1f);
            dispatchAnimationFinished(item);
            pendingAdditions.remove(i);
        }
        for (int i = pendingRemovals.size() - 1; i >= 0; --i) {
            RecyclerView.ViewHolder item = pendingRemovals.get(i);
            item.itemView.setAlpha(1f);
            dispatchAnimationFinished(item);
            pendingRemovals.remove(i);
        }
        // Both sides of each pending change are ended, then the list is cleared in one step.
        for (int i = pendingChanges.size() - 1; i >= 0; --i) {
            PendingChange changeInfo = pendingChanges.get(i);
            if (changeInfo.oldHolder != null) {
                endChangeAnimation(changeInfo, changeInfo.oldHolder);
            }
            if (changeInfo.newHolder != null) {
                endChangeAnimation(changeInfo, changeInfo.newHolder);
            }
        }
        pendingChanges.clear();
        // With every list empty nothing is running, so no finished report is sent.
        if (!isRunning()) {
            return;
        }
        // Batched moves and additions are ended back to front; an inner list is taken out of its
        // outer list once empty.
        for (int listCount = movesLists.size() - 1; listCount >= 0; --listCount) {
            ArrayList<ItemOffsets> list = movesLists.get(listCount);
            for (int i = list.size() - 1; i >= 0; --i) {
                ItemOffsets moveInfo = list.get(i);
                View view = moveInfo.orientationHelper.itemView;
                view.setTranslationY(0f);
                view.setTranslationX(0f);
                dispatchAnimationFinished(moveInfo.orientationHelper);
                list.remove(i);
                if (list.isEmpty()) {
                    movesLists.remove(list);
                }
            }
        }
        for (int listCount = additionsLists.size() - 1; listCount >= 0; --listCount) {
            ArrayList<RecyclerView.ViewHolder> list = additionsLists.get(listCount);
            for (int i = list.size() - 1; i >= 0; --i) {
                RecyclerView.ViewHolder item = list.get(i);
                item.itemView.setAlpha(1f);
                dispatchAnimationFinished(item);
                list.remove(i);
                if (list.isEmpty()) {
                    additionsLists.remove(list);
                }
            }
        }
        // Each batched change has both its sides ended.
        for (int listCount = changesLists.size() - 1; listCount >= 0; --listCount) {
            ArrayList<PendingChange> list = changesLists.get(listCount);
            for (int i = list.size() - 1; i >= 0; --i) {
                PendingChange changeInfo = list.get(i);
                if (changeInfo.oldHolder != null) {
                    endChangeAnimation(changeInfo, changeInfo.oldHolder);
                }
                if (changeInfo.newHolder != null) {
                    endChangeAnimation(changeInfo, changeInfo.newHolder);
                }
                if (list.isEmpty()) {
                    changesLists.remove(list);
                }
            }
        }
        // Cancels every started animator and reports the set finished.
        cancelAll(addAnimations);
        cancelAll(moveAnimations);
        cancelAll(removeAnimations);
        cancelAll(changeAnimations);
        dispatchAnimationsFinished();
    }

    @Override
    public final boolean isRunning() {
        // True while any list holds anything; an outer batch list counts even if its inner lists
        // are empty.
        return !pendingRemovals.isEmpty() ||
                !pendingChanges.isEmpty() ||
                !pendingMoves.isEmpty() ||
                !pendingAdditions.isEmpty() ||
                !moveAnimations.isEmpty() ||
                !addAnimations.isEmpty() ||
                !removeAnimations.isEmpty() ||
                !changeAnimations.isEmpty() ||
                !movesLists.isEmpty() ||
                !additionsLists.isEmpty() ||
                !changesLists.isEmpty();
    }

    public boolean animateMoveImpl(RecyclerView.ViewHolder viewHolder, int fromX, int fromY, int toX, int toY) {
        final View view = viewHolder.itemView;
        // The start is the drawn position, layout plus current translation, read before
        // resetAnimation can zero the translation.
        fromX += (int) viewHolder.itemView.getTranslationX();
        fromY += (int) viewHolder.itemView.getTranslationY();
        resetAnimation(viewHolder);
        final int deltaX = toX - fromX;
        final int deltaY = toY - fromY;
        // E.g. from (10, 40) with translation (0, -20) to (10, 20): the start becomes (10, 20) and
        // the delta is zero, so the holder finishes at once and nothing is queued.
        if (deltaX == 0 && deltaY == 0) {
            dispatchAnimationFinished(viewHolder);
            return false;
        }
        // The view is moved back to its start: from y 20 to 80 gives translationY -60, so it is
        // still drawn at its old place after layout.
        if (deltaX != 0) {
            view.setTranslationX(-deltaX);
        }
        if (deltaY != 0) {
            view.setTranslationY(-deltaY);
        }
        ItemOffsets moveInfo = new ItemOffsets();
        moveInfo.orientationHelper = viewHolder;
        moveInfo.startOffset = fromX;
        moveInfo.endOffset = fromY;
        moveInfo.scrollOffset = toX;
        moveInfo.lastOffset = toY;
        pendingMoves.add(moveInfo);
        return true;
    }

    /**
     * Acts only once isRunning reports nothing pending or running.
     */
    public final void dispatchFinishedWhenDone() {
        if (!isRunning()) {
            dispatchAnimationsFinished();
        }
    }

    public final void removeFromLists(ArrayList<PendingChange> list, RecyclerView.ViewHolder item) {
        // Walks back to front so a removal doesn't shift entries still to visit; an entry is
        // dropped only when both holders are cleared.
        for (int position = list.size() - 1; position >= 0; --position) {
            PendingChange info = list.get(position);
            if (endChangeAnimation(info, item) && info.oldHolder == null && info.newHolder == null) {
                list.remove(info);
            }
        }
    }

    public final boolean endChangeAnimation(PendingChange changeInfo, RecyclerView.ViewHolder item) {
        // The new side is checked first; a holder matching neither side leaves the entry untouched
        // and returns false.
        if (changeInfo.newHolder == item) {
            changeInfo.newHolder = null;
        } else if (changeInfo.oldHolder == item) {
            changeInfo.oldHolder = null;
        } else {
            return false;
        }

        // The cleared side's view ends visible at its laid-out position.
        item.itemView.setAlpha(1f);
        item.itemView.setTranslationX(0f);
        item.itemView.setTranslationY(0f);
        dispatchAnimationFinished(item);
        return true;
    }

    /**
     * Caches the default ValueAnimator interpolator in a static so all views share one instance.
     * endAnimation then ends anything already queued or running for the holder.
     */
    public final void resetAnimation(RecyclerView.ViewHolder viewHolder) {
        if (sInterpolator == null) {
            sInterpolator = new ValueAnimator().getInterpolator();
        }
        viewHolder.itemView.animate().setInterpolator(sInterpolator);
        endAnimation(viewHolder);
    }

    /**
     * Queues a removal (DefaultItemAnimator.animateRemove).
     */
    @Override
    public boolean animateRemove(RecyclerView.ViewHolder holder) {
        resetAnimation(holder);
        // The view keeps its alpha until runPendingAnimations starts the fade through
        // animateRemoveImpl.
        pendingRemovals.add(holder);
        return true;
    }

    /**
     * Queues an addition; the view starts transparent (DefaultItemAnimator.animateAdd).
     */
    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        resetAnimation(holder);
        holder.itemView.setAlpha(0f);
        pendingAdditions.add(holder);
        return true;
    }

    @Override
    public boolean animateMove(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        return animateMoveImpl(holder, fromX, fromY, toX, toY);
    }

    /**
     * Starts the queued animations (DefaultItemAnimator.runPendingAnimations): removals first, then
     * moves and changes once the removals are done, then additions after those.
     */
    @Override
    public void runPendingAnimations() {
        boolean removalsPending = !pendingRemovals.isEmpty();
        boolean movesPending = !pendingMoves.isEmpty();
        boolean changesPending = !pendingChanges.isEmpty();
        boolean additionsPending = !pendingAdditions.isEmpty();
        // Nothing queued: returns without creating any batch.
        if (!removalsPending && !movesPending && !additionsPending && !changesPending) {
            return;
        }
        // Removals start at once and are not batched.
        for (RecyclerView.ViewHolder holder : pendingRemovals) {
            animateRemoveImpl(holder);
        }
        pendingRemovals.clear();
        if (movesPending) {
            // The pending list is copied into a new batch and cleared, so requests made while this
            // batch runs start a fresh pending list.
            ArrayList<ItemOffsets> moves = new ArrayList<>(pendingMoves);
            movesLists.add(moves);
            pendingMoves.clear();
            // The last argument picks the runner's job for the batch: 0 here for moves, 1 for
            // changes, 2 for additions.
            Runnable mover = new PendingAnimationRunner(this, moves, 0);
            // After removals, moves wait one remove duration (120 ms as set in the constructor),
            // posted on the first move's view.
            if (removalsPending) {
                View view = moves.get(0).orientationHelper.itemView;
                androidx.core.view.ViewCompat.postOnAnimationDelayed(view, mover, getRemoveDuration());
            } else {
                mover.run();
            }
        }
        if (changesPending) {
            ArrayList<PendingChange> changes = new ArrayList<>(pendingChanges);
            changesLists.add(changes);
            pendingChanges.clear();
            Runnable changer = new PendingAnimationRunner(this, changes, 1);
            if (removalsPending) {
                // The first change's old holder must be non-null here, since its view posts the
                // delayed runnable.
                RecyclerView.ViewHolder holder = changes.get(0).oldHolder;
                androidx.core.view.ViewCompat.postOnAnimationDelayed(holder.itemView, changer, getRemoveDuration());
            } else {
                changer.run();
            }
        }
        if (additionsPending) {
            ArrayList<RecyclerView.ViewHolder> additions = new ArrayList<>(pendingAdditions);
            additionsLists.add(additions);
            pendingAdditions.clear();
            Runnable adder = new PendingAnimationRunner(this, additions, 2);
            if (removalsPending || movesPending || changesPending) {
                // E.g. removals, moves and changes all pending give 120 + max(250, 250) = 370 ms;
                // only moves pending give 0 + 250 = 250 ms.
                long removeDuration = removalsPending ? getRemoveDuration() : 0;
                long moveDuration = movesPending ? getMoveDuration() : 0;
                long changeDuration = changesPending ? getChangeDuration() : 0;
                long totalDelay = removeDuration + Math.max(moveDuration, changeDuration);
                View view = additions.get(0).itemView;
                androidx.core.view.ViewCompat.postOnAnimationDelayed(view, adder, totalDelay);
            } else {
                adder.run();
            }
        }
    }

    /**
     * Fades a removed item out (DefaultItemAnimator.animateRemoveImpl).
     */
    public final void animateRemoveImpl(RecyclerView.ViewHolder holder) {
        View view = holder.itemView;
        android.view.ViewPropertyAnimator animation = view.animate();
        // Listed before the fade starts so isRunning counts it; the listener is given this
        // animator, the holder, the property animator and the view.
        removeAnimations.add(holder);
        animation.setDuration(getRemoveDuration()).alpha(0f).setListener(new RecyclerAnimationListener(this, holder, animation, view)).start();
    }
}
