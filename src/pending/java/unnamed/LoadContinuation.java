/*
 * Carries the suspended state of SourceLoader.load: result, label, value and stream persist
 * between resumes, and invokeSuspend sets the top bit of label before re-entering load with
 * itself.
 */
package unnamed;

import java.io.FileInputStream;

public final class LoadContinuation extends ContinuationImpl2 {
    public Object value;
    public int label;
    public final SourceLoader owner;
    public Object result;
    public FileInputStream stream;

    public LoadContinuation(SourceLoader owner, ContinuationImpl2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label = this.label | 0x80000000;
        return SourceLoader.load(owner, this);
    }
}
