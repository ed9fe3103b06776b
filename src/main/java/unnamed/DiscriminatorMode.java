package unnamed;

/**
 * Where a JSON class discriminator is written (kotlinx.serialization's ClassDiscriminatorMode):
 * never, in every JSON object, or only for polymorphic values (the default).
 */
public enum DiscriminatorMode {
    NONE,
    ALL_JSON_OBJECTS,
    POLYMORPHIC
}
