/*
 * Continuation that only records how it was resumed: resumeWith clears delegate and keeps the
 * value in result, and its context is always empty.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Job;

public final class ContinuationHolder implements Continuation2 {
    public Continuation2 delegate;
    public Object result;
    public Job job;

    @Override
    public final CoroutineContext getContext(){
        return EmptyContext.INSTANCE;
    }

    @Override
    public final void resumeWith(Object obj){
        delegate = null;
        result = obj ;
    }
}
