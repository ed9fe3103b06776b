/*
 * Starts one queued batch of item animations for a TranslateFadeItemAnimator: mode 0 runs moves,
 * mode 1 runs changes and any other mode runs additions. For each pending entry it adds the holder
 * to the animator's matching running list, then starts a ViewPropertyAnimator with that kind's
 * duration and a listener that receives the holder and the view. After the loop the batch list is
 * cleared and removed from the animator's list of batches of that kind, so a batch runs only once.
 */
package unnamed;

import android.view.View;
import android.view.ViewPropertyAnimator;

import java.util.ArrayList;

import androidx.recyclerview.widget.RecyclerView;

public final class PendingAnimationRunner implements Runnable {

    public final int mode;
    public final TranslateFadeItemAnimator animator;
    public final ArrayList pending;

    public PendingAnimationRunner(TranslateFadeItemAnimator animator, ArrayList pending, int mode) {
        this.mode = mode;
        this.animator = animator;
        this.pending = pending;
    }

    @Override
    public final void run() {
        TranslateFadeItemAnimator translateFadeItemAnimator = this.animator;
        ArrayList arrayList = this.pending;
        switch (this.mode) {
            case 0:
                for (Object item : arrayList) {
                    ItemOffsets moveInfo = (ItemOffsets) item;
                    RecyclerView.ViewHolder holder = moveInfo.orientationHelper;
                    int fromX = moveInfo.startOffset;
                    int fromY = moveInfo.endOffset;
                    // Deltas are end offsets minus start offsets; startOffset 100 and scrollOffset
                    // 140 give deltaX 40.
                    int deltaX = moveInfo.scrollOffset - fromX;
                    int deltaY = moveInfo.lastOffset - fromY;
                    translateFadeItemAnimator.getClass();
                    View view = holder.itemView;
                    // Only an axis with a nonzero delta gets a translation target of 0; an axis
                    // with zero delta keeps its current translation.
                    if (deltaX != 0) {
                        view.animate().translationX(0.0f);
                    }
                    if (deltaY != 0) {
                        view.animate().translationY(0.0f);
                    }
                    ViewPropertyAnimator animate = view.animate();
                    translateFadeItemAnimator.moveAnimations.add(holder);
                    // The listener receives both deltas and the animator, for use when the move
                    // ends.
                    animate.setDuration(translateFadeItemAnimator.getMoveDuration()).setListener(new MoveAnimatorListener(translateFadeItemAnimator, holder, deltaX, view, deltaY, animate)).start();
                }
                arrayList.clear();
                translateFadeItemAnimator.movesLists.remove(arrayList);
                return;
            case 1:
                for (Object item : arrayList) {
                    PendingChange changeInfo = (PendingChange) item;
                    ArrayList changeAnimations = translateFadeItemAnimator.changeAnimations;
                    RecyclerView.ViewHolder oldHolder = changeInfo.oldHolder;
                    // Either holder may be null, and each side is animated only when its view
                    // exists.
                    View oldView = oldHolder == null ? null : oldHolder.itemView;
                    RecyclerView.ViewHolder newHolder = changeInfo.newHolder;
                    View newView = newHolder != null ? newHolder.itemView : null;
                    if (oldView != null) {
                        ViewPropertyAnimator oldAnimator = oldView.animate().setDuration(translateFadeItemAnimator.getChangeDuration());
                        changeAnimations.add(changeInfo.oldHolder);
                        // The old view slides by the change offsets while fading to alpha 0; a
                        // change from (0, 0) to (20, -10) gives translation (20, -10).
                        oldAnimator.translationX(changeInfo.toX - changeInfo.fromX);
                        oldAnimator.translationY(changeInfo.toY - changeInfo.fromY);
                        oldAnimator.alpha(0.0f).setListener(new ViewHolderAnimListener(translateFadeItemAnimator, changeInfo, oldAnimator, oldView, 0)).start();
                    }
                    if (newView != null) {
                        ViewPropertyAnimator newAnimator = newView.animate();
                        changeAnimations.add(changeInfo.newHolder);
                        // The new view returns to zero translation and alpha 1 over the same
                        // change duration; the listener's last argument is 0 for the old view and
                        // 1 for the new one.
                        newAnimator.translationX(0.0f).translationY(0.0f).setDuration(translateFadeItemAnimator.getChangeDuration()).alpha(1.0f).setListener(new ViewHolderAnimListener(translateFadeItemAnimator, changeInfo, newAnimator, newView, 1)).start();
                    }
                }
                arrayList.clear();
                translateFadeItemAnimator.changesLists.remove(arrayList);
                return;
            default:
                for (Object item : arrayList) {
                    // Entries in this branch are ViewHolders, not offset or change records.
                    RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) item;
                    translateFadeItemAnimator.getClass();
                    View view = holder.itemView;
                    ViewPropertyAnimator animate = view.animate();
                    // Added items fade in to alpha 1 over addDuration and are tracked in
                    // addAnimations, which the add listener empties again.
                    translateFadeItemAnimator.addAnimations.add(holder);
                    animate.alpha(1.0f).setDuration(translateFadeItemAnimator.getAddDuration()).setListener(new RecyclerAnimationListener(translateFadeItemAnimator, holder, view, animate)).start();
                }
                // The list is cleared first, then removed from additionsLists, which holds this
                // same list object.
                arrayList.clear();
                translateFadeItemAnimator.additionsLists.remove(arrayList);
                return;
        }
    }
}
