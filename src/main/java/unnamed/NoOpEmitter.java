/*
 * A stateless ValueEmitter singleton whose emit ignores both arguments and returns
 * UnitValue.INSTANCE.
 */
package unnamed;

public final class NoOpEmitter implements ValueEmitter {
    @Override
    public final Object emit(Object value, Continuation2 continuation2) {
        return UnitValue.INSTANCE;
    }

    public static final NoOpEmitter INSTANCE = new NoOpEmitter();
}
