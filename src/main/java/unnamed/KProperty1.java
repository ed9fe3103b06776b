package unnamed;

/**
 * A property of one receiver as a value (kotlin.reflect.KProperty1): what a property reference of
 * one receiver (PropertyReferenceBase) is, and the element type of the delegated-properties tables
 * that hold PropertyReference1Impl.
 */
public interface KProperty1 extends KProperty {
}
