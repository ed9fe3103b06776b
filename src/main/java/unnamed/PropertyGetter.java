package unnamed;

/**
 * The getter of a property (kotlin.reflect.KProperty.Getter).
 */
public interface PropertyGetter extends QueryableSource {
}
