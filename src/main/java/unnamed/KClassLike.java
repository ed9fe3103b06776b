package unnamed;

/**
 * A class as Kotlin names it (kotlin.reflect.KClass, without Kotlin reflection): the Java class
 * and its Kotlin qualified and simple names.
 */
public interface KClassLike {
    Class getJClass();

    /**
     * The Kotlin qualified name; null for a local or anonymous class.
     */
    String getQualifiedName();

    /**
     * The Kotlin simple name; null for an anonymous class.
     */
    String getSimpleName();
}
