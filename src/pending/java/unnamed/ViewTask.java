/*
 * Runnable whose kind chooses one of three jobs on a ComposeOwnerView: drain the pending task
 * deque, send a scheduled hover exit, or refresh the root's layers (kind 2 and any other value).
 */
package unnamed;

import android.os.Trace;
import android.view.MotionEvent;

public final class ViewTask implements Runnable {
    public final int kind;

    public final ComposeOwnerView owner;

    public ViewTask(ComposeOwnerView v, int i) {
        kind = i;
        owner = v;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                ComposeOwnerView v = owner;
                TaskDeque tasks = v.pendingTasks;
                Trace.beginSection("AndroidOwner:outOfFrameExecutor");
                try {
                    // Pops from the end until the deque is empty, so tasks run last-in first-out
                    // and tasks added while draining run in the same pass; the trace section
                    // closes even if a task throws.
                    while (!tasks.isEmpty()) {
                        ((NoArgAction)tasks.removeLast()).invoke();
                    }
                } finally {
                    Trace.endSection();
                }
                return;
            }

            case 1: {
                ComposeOwnerView v = owner;
                // Clears the scheduled flag first; the stored event must still be
                // ACTION_HOVER_EXIT (masked action 10), or the state error is raised.
                v.hoverExitScheduled = false;

                MotionEvent event = v.hoverEvent;
                event.getClass();

                if (event.getActionMasked() == 10) {
                    v.sendHoverExit(event);
                } else {
                    ThrowHelpers.throwIllegalState("The ACTION_HOVER_EXIT event was not cleared.");
                    return;
                }
                return;
            }

            case 2:
                ComposeOwnerView.refreshLayers(owner.getRoot());
                return;

            default:
                ComposeOwnerView.refreshLayers(owner.getRoot());
                return;
        }
    }
}
