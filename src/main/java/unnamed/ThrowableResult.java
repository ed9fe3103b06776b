/*
 * Carries a throwable and passes Integer.MAX_VALUE to the IndexHolder2 constructor.
 */
package unnamed;

public final class ThrowableResult extends IndexHolder2 {
    public final Throwable throwable;

    public ThrowableResult(Throwable throwable) {
        super(Integer.MAX_VALUE);
        this.throwable = throwable;
    }
}
