package unnamed;

/**
 * Where compiled Kotlin code finds the reflection factory (kotlin.jvm.internal.Reflection).
 */
public final class ReflectionSupport {
    public static final ReflectionFactory instance = ClassRefs.factory;

    private ReflectionSupport() {
    }
}
