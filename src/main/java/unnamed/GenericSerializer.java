package unnamed;

/**
 * A serializer of a class with elements: childSerializers gives one serializer per element, in
 * element order, and typeParametersSerializers one per type parameter of the class.
 */
public interface GenericSerializer extends ElementSerializer {
    ElementSerializer[] childSerializers();

    ElementSerializer[] typeParametersSerializers();
}
