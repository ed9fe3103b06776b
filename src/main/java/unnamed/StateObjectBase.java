package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The base of the snapshot state objects (Compose's StateObjectImpl): a state object that also
 * remembers which kinds of reader have read it, as a bit mask - 1 a composition, 2 a snapshot
 * state observer, 4 a snapshot flow (Compose's ReaderKind masks). A bit once set stays set.
 */
public abstract class StateObjectBase implements FrameInput {
    private final AtomicInteger readerKind = new AtomicInteger(0);

    /** Records that a reader of the kind given by mask has read this object. */
    public final void recordReadIn(int mask) {
        while (true) {
            int oldValue = this.readerKind.get();
            if ((oldValue & mask) != 0) {
                return;
            }
            if (this.readerKind.compareAndSet(oldValue, oldValue | mask)) {
                return;
            }
        }
    }

    /** Whether a reader of the kind given by mask has read this object. */
    public final boolean isReadIn(int mask) {
        return (this.readerKind.get() & mask) != 0;
    }
}
