/*
 * Wraps a sequence so that it can be iterated a single time.
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

public final class OnceSequence implements ItemSequence {
    public final AtomicReference sequenceRef;

    public OnceSequence(ItemSequence sequence) {
        this.sequenceRef = new AtomicReference(sequence);
    }

    @Override
    public Iterator iterator() {
        // getAndSet(null) hands the wrapped sequence to exactly one caller. Every later or
        // concurrent call sees null and goes to throwIllegalState.
        ItemSequence sequence = (ItemSequence)this.sequenceRef.getAndSet((Object)null);
        if (sequence != null) {
            return sequence.iterator();
        } else {
            ThrowHelpers.throwIllegalState("This sequence can be consumed only once.");
            return null;
        }
    }
}
