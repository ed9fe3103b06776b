package unnamed;

/**
 * A callable that a reference names (kotlin.reflect.KCallable without reflection): its name.
 */
public interface ReflectedCallable {
   String getName();
}
