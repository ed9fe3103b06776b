/*
 * A handle for one entry in a subscription ring buffer. dispose() locks the buffer and clears the
 * entry's slot only if the slot still holds this handle. It then lets the buffer drop its head.
 */
package unnamed;

public final class SubscriptionDisposable implements Disposable2 {
    public final SubscriptionBuffer buffer;
    public final long index;
    public final Object slid;
    public final Continuation2 release;

    public SubscriptionDisposable(SubscriptionBuffer buffer, long index, Object slid, Continuation2 release) {
        this.buffer = buffer;
        this.index = index;
        this.slid = slid;
        this.release = release;
    }

    @Override
    public void dispose() {
        SubscriptionBuffer buf = this.buffer;
        synchronized (buf) {
            // Entries below the buffer's first index have already left it, so nothing is done for
            // them.
            if (this.index >= buf.getFirstIndex()) {
                Object[] slots = buf.slots;
                // getClass() throws NullPointerException if the slots array is null.
                slots.getClass();
                long idx = this.index;
                // Clears the slot only while it still holds this entry.
                if (slots[((int) idx) & slots.length - 1] == this) {
                    Object[] s = buf.slots;
                    CommenterJsonMapper.setSlot(s, idx, CommenterJsonMapper.EMPTY);
                    // The head is dropped only after the slot is cleared, so the buffer sees this
                    // entry as gone.
                    buf.dropHead();
                }
            }
        }
    }
}
