package unnamed;

/**
 * A function or property as a value (kotlin.reflect.KCallable): what a callable reference
 * reflects, which without kotlin-reflect is the reference itself.
 */
public interface KCallable {
}
