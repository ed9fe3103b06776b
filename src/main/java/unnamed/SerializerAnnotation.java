package unnamed;

/**
 * Marks the serializer class that the serialization plugin generated for a @Serializable class;
 * code is not to use it directly.
 */
public @interface SerializerAnnotation {
}
