package unnamed;

/**
 * Stateless singleton for the "kotlin.Char" descriptor. serialize casts to Character, so any other
 * value throws ClassCastException.
 */
public final class CharSerializer implements ElementSerializer {
    public static final CharSerializer INSTANCE = new CharSerializer();
    public static final PrimitiveDescriptor descriptor = new PrimitiveDescriptor("kotlin.Char", ProgressBarRangeInfo.CHAR);

    @Override
    public final TypeDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        return decoder.decodeChar();
    }

    @Override
    public final void serialize(AnnotationValueVisitor encoder, Object value) {
        encoder.visitChar(((Character) value).charValue());
    }
}
