/*
 * A zero-argument function reference to System.currentTimeMillis that can be passed wherever a
 * NoArgAction is expected.
 */
package unnamed;

public final class CurrentTimeSupplier extends ClassFunctionReference implements NoArgAction {
    /**
     * Shared instance with arity 0, the JVM descriptor "()J" (no arguments, long result) and flags
     * 0.
     */
    public static final CurrentTimeSupplier INSTANCE =
            new CurrentTimeSupplier(0, System.class, "currentTimeMillis", "currentTimeMillis()J", 0);
    
    public CurrentTimeSupplier(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
    
    @Override
    public final Object invoke() {
        // The long result is boxed to an Object by invoke's return type.
        return System.currentTimeMillis();
    }
}
