package unnamed;

/**
 * A delegate that a property reads and writes its value through (kotlin.properties.ReadWriteProperty).
 */
public interface ReadWriteDelegate {
    Object getValue(Object thisRef, Object property);

    void setValue(Object thisRef, Object property, Object value);
}
