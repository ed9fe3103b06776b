package unnamed;

/**
 * A property as reflection sees it (kotlin.reflect.KProperty): what a property reference reflects,
 * which without kotlin-reflect is the reference itself.
 */
public interface PropertyReflection extends ReflectedCallable, KCallable {
}
