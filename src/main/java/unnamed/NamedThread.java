/*
 * A thread with two uses, fixed by the constructor. Given a Runnable, it runs that task; given
 * only a name, it loops over a shared timeout queue.
 */
package unnamed;

import android.os.Process;

import java.util.concurrent.locks.Lock;

public final class NamedThread extends Thread {
    public final int mode;

    public NamedThread(String name, Runnable runnable) {
        super(runnable, name);
        this.mode = 1;
    }

    public NamedThread(String name) {
        super(name);
        this.mode = 0;
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public final void run() {
        // Mode 0 watches queued timeouts; any other mode runs the given task at low priority
        switch (this.mode) {
            case 0:
                while (true) {
                    // An interrupt is swallowed here and the loop simply waits again.
                    try {
                        // awaitTimeout is called under QueuedTimeout's shared lock, which guards
                        // the queue and its head.
                        Lock lock = QueuedTimeout.access$getLock$cp();
                        lock.lock();
                        QueuedTimeout timedOutNode;
                        try {
                            timedOutNode = TimeoutQueue.awaitTimeout();
                            // Getting the head node back ends this watcher: head is cleared and
                            // the thread returns.
                            if (timedOutNode == QueuedTimeout.access$getHead$cp()) {
                                QueuedTimeout.access$setHead$cp(null);
                                return;
                            }
                        } finally {
                            lock.unlock();
                        }
                        // timedOut runs after the unlock, so its work never holds the queue lock;
                        // a null result just loops again.
                        if (timedOutNode != null) {
                            timedOutNode.timedOut();
                        }
                    } catch (InterruptedException ignored) {
                    }
                }
            default:
                // 10 is Android's background thread priority.
                Process.setThreadPriority(10);
                super.run();
                return;
        }
    }
}
