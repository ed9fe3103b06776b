/*
 * Holds a QuadRenderer created with argument 2, a cancellable callback and an enabled flag; pool
 * and sharedPool refer to the same instance.
 */
package unnamed;

public final class SharedPoolHolder {
    public final QuadRenderer pool;
    public final QuadRenderer sharedPool;
    public Cancellable callback;
    public boolean enabled;

    public SharedPoolHolder() {
        final QuadRenderer sharedPool = new QuadRenderer(2);
        this.pool =  sharedPool;
        this.sharedPool = this.pool;
    }
}
