/*
 * Drives a ChoreographerDispatcher from both a vsync frame callback and a handler Runnable, and
 * each entry point first drains the dispatcher's queue. doFrame clears the scheduled flag under
 * the dispatcher lock and swaps the current and next task lists, then runs the frame callbacks
 * outside the lock. run withdraws the pending frame callback when no frame tasks are waiting. The
 * shared lock, flag and two lists belong to the dispatcher.
 */
package unnamed;

import android.view.Choreographer;

import java.util.ArrayList;

public final class FrameCallbackDispatcher implements Choreographer.FrameCallback, Runnable {

    public final ChoreographerDispatcher host;

    public FrameCallbackDispatcher(ChoreographerDispatcher dispatcher) {
        host = dispatcher;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {


        // The frame has arrived, so the fallback that posted this object as a Runnable is no
        // longer needed.
        host.handler.removeCallbacks(this);


        host.drainQueue();

        ChoreographerDispatcher dispatcher = host;


        ArrayList currentTasks;

        synchronized (dispatcher.lock) {


            // The flag is already cleared, so another pass has handled this frame and there is
            // nothing to run.
            if (!dispatcher.frameCallbackScheduled) {

                return;
            }

            dispatcher.frameCallbackScheduled = false;

            // swap the lists so callbacks posted while these run go to the next frame
            currentTasks = dispatcher.currentTasks;

            dispatcher.currentTasks = dispatcher.nextTasks;
            dispatcher.nextTasks = currentTasks;
        }


        // The callbacks run without holding the lock, so they can post new frame tasks without
        // blocking, and those tasks land in the other list.
        int index = 0;
        int size = currentTasks.size();

        while (index < size) {


            Object task = currentTasks.get(index);

            Choreographer.FrameCallback callback;
            // Each queued task must be a Choreographer.FrameCallback, or the cast fails.
            callback = (Choreographer.FrameCallback) task;
            callback.doFrame(frameTimeNanos);

            index += 1;
        }


        // After the swap this list is the dispatcher's next list, so it has to be empty before it
        // is used again.
        currentTasks.clear();


    }

    @Override
    public final void run() {

        host.drainQueue();
        ChoreographerDispatcher dispatcher = host;

        synchronized (dispatcher.lock) {

            // The frame callback is withdrawn only when no frame tasks are queued. Otherwise
            // doFrame still has work and must run.
            if (dispatcher.currentTasks.isEmpty()) {

                Choreographer choreographer = dispatcher.choreographer;
                choreographer.removeFrameCallback(this);

                dispatcher.frameCallbackScheduled = false;
            }
        }

    }
}
