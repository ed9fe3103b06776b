package unnamed;

/**
 * Reads and writes one value type; getDescriptor returns the format both directions follow.
 */
public interface ElementSerializer {
    Object deserialize(ValueDecoder decoder);

    void serialize(ValueEncoder encoder, Object value);

    FormatDescriptor getDescriptor();
}
