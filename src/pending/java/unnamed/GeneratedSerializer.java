package unnamed;

/**
 * also exposes serializers for its children and its type parameters
 */
public interface GeneratedSerializer extends KSerializer {
    KSerializer[] childSerializers();

    KSerializer[] typeParametersSerializers();
}
