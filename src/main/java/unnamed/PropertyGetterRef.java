package unnamed;

/**
 * The getter of a property where reflection can give one (KProperty.Getter, nullable).
 */
public interface PropertyGetterRef extends PropertyGetter {
}
