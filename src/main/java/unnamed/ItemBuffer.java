/*
 * Keeps parallel fixed-capacity arrays of items and listener slots with a count, tied to a
 * coroutine context.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class ItemBuffer {
    public final CoroutineContext owner;
    public final AbstractTransitionListener[] slots;
    public int count;
    public final Object[] items;

    public ItemBuffer(int capacity, CoroutineContext owner) {
        this.owner = owner;
        this.items = new Object[capacity];
        this.slots = new AbstractTransitionListener[capacity];
    }
}
