/*
 * Saved state for a suspended StreamWriter.writeChunk call. Resuming stores the result, sets the
 * highest bit of label, and calls writeChunk again with this object, which holds the stream and
 * position.
 */
package unnamed;

import java.io.FileOutputStream;
import java.io.IOException;

public final class ContinuationWrapper2 extends ContinuationImpl2 {
    public FileOutputStream stream;
    public long position;
    public Object result;
    public int label;
    public final StreamWriter owner;

    public ContinuationWrapper2(StreamWriter owner, ContinuationImpl2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override 
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.owner.writeChunk(null, this);
    }
}
