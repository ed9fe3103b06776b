package unnamed;

import java.util.Iterator;

/**
 * An iterator as a sequence (Iterator.asSequence()); kind is the compiled code's number for this
 * form of adapter. The sequence hands out the one iterator it was made from.
 */
public final class SequenceAdapter implements ItemSequence {
    public final Iterator source;
    public final int kind;

    public SequenceAdapter(Iterator source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public final Iterator iterator() {
        return this.source;
    }
}
