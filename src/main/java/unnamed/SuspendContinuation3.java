/*
 * Holds the suspended state of TileRepository.awaitDownloads. On resume, invokeSuspend stores the
 * result, sets label's top bit and calls awaitDownloads again with itself as the continuation.
 */
package unnamed;

public final class SuspendContinuation3 extends ContinuationImpl2 {
    public Invocation savedState;
    public Object result;
    public int label;
    public final TileRepository repository;

    public SuspendContinuation3(TileRepository repository, ContinuationImpl2 completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flag the call as a resumption
        label |= 0x80000000;
        return repository.awaitDownloads(null, this);
    }
}
