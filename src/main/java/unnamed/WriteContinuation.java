/*
 * Holds the state of one suspended FileWriteJob.write call: the two output streams, the resume
 * result and the label.
 */
package unnamed;

import java.io.FileOutputStream;

public final class WriteContinuation extends ContinuationImpl2 {
    public final FileWriteJob job;
    public FileOutputStream backup;
    public FileOutputStream output;
    public Object result;
    public int label;

    public WriteContinuation(FileWriteJob job, ContinuationImpl2 continuationImpl2) {
        super(continuationImpl2);
        this.job = job;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Stores the resume value and sets the top bit of label before re-entering write with this
        // object as its continuation.
        this.label |= Integer.MIN_VALUE;
        return this.job.write(null, this);
    }
}
