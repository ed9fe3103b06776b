package unnamed;

/**
 * A task whose work runs at once inside start(), so it has finished when start() returns; a
 * composite runs one at the head of its pool without waiting for the next turn of its thread.
 */
public abstract class SynchronousTask extends Task4 {
    public abstract void doRun();

    @Override
    public final void doStart() {
        doRun();
        done();
    }
}
