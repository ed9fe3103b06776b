package unnamed;

/**
 * A task that does no work of its own: it stays running from start() until its owner calls done()
 * (or cancels it), so a composite task waits on some outside event through it.
 */
public class ManualTask extends Task4 {

    @Override
    public void doStart() {
    }
}
