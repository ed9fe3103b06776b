package unnamed;

/**
 * Serializer for a byte value, described as kotlin.Byte.
 */
public final class ByteSerializer implements cg2 {
    public static final ByteSerializer INSTANCE = new ByteSerializer();
    public static final lw3 descriptor;

    @Override
    public lu4 getDescriptor() {
        return descriptor;
    }

    @Override
    public Object deserialize(fw0 decoder) {
        return decoder.y();
    }

    @Override
    public void serialize(v91 encoder, Object value) {
        // The value must be a Number. Wider values are truncated to a byte, so 300 becomes 44.
        encoder.i(((java.lang.Number)value).byteValue());
    }

    static {
        descriptor = new lw3("kotlin.Byte", jw3.c);
    }
}
