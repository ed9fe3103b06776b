/*
 * Shared stateless PrefetchHandle whose run and cancel both do nothing.
 */
package unnamed;

public final class NoOpHandle implements PrefetchHandle {
    public static final NoOpHandle INSTANCE = new NoOpHandle();

    @Override
    public final void run() {
    }

    @Override
    public final void cancel() {
    }
}
