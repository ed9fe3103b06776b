/*
 * Holds a closed flag, a lock object and an item list, created either with the default capacity or
 * with a given one.
 */
package unnamed;

import java.util.ArrayList;

public final class TaskQueue {
    public boolean closed;
    public final Object lock;
    public final ArrayList items;

    public TaskQueue(ModeInvoker invoker, AndroidWindow window) {
        // getClass() throws NullPointerException when invoker is null; neither argument is stored.
        invoker.getClass();
        this.lock = new Object();
        this.items = new ArrayList();
    }

    public TaskQueue(int capacity) {
        this.lock = new Object();
        this.items = new ArrayList(capacity);
    }
}
