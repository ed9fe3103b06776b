package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * A kotlinx primitive serializer (kotlin.Char, kotlin.Float, kotlin.Short, ...) seen as the tree's
 * ElementSerializer, so the primitive-array serializers can be built over it: decoding goes
 * straight to it, encoding goes through the tree's encoders (which are kotlinx encoders too), and
 * its descriptor is the tree's primitive descriptor of the same name and kind.
 */
public final class PrimitiveSerializerElement implements ElementSerializer {
    public final KSerializer serializer;
    public final PrimitiveTypeDescriptor descriptor;

    public PrimitiveSerializerElement(KSerializer serializer) {
        this.serializer = serializer;
        SerialDescriptor original = serializer.getDescriptor();
        this.descriptor = new PrimitiveTypeDescriptor(original.getSerialName(), kindOf(original.getKind()), original.isInline());
    }

    /** The tree's shared primitive kind for a kotlinx primitive kind, in kotlinx's order. */
    static AppContainer kindOf(SerialKind kind) {
        if (kind == PrimitiveKind.BOOLEAN.INSTANCE) return ProgressBarRangeInfo.variantB;
        if (kind == PrimitiveKind.BYTE.INSTANCE) return ProgressBarRangeInfo.variantC;
        if (kind == PrimitiveKind.CHAR.INSTANCE) return ProgressBarRangeInfo.variantD;
        if (kind == PrimitiveKind.SHORT.INSTANCE) return ProgressBarRangeInfo.variantE;
        if (kind == PrimitiveKind.INT.INSTANCE) return ProgressBarRangeInfo.variantF;
        if (kind == PrimitiveKind.LONG.INSTANCE) return ProgressBarRangeInfo.variantG;
        if (kind == PrimitiveKind.FLOAT.INSTANCE) return ProgressBarRangeInfo.variantH;
        if (kind == PrimitiveKind.DOUBLE.INSTANCE) return ProgressBarRangeInfo.variantI;
        if (kind == PrimitiveKind.STRING.INSTANCE) return ProgressBarRangeInfo.variantJ;
        throw new IllegalArgumentException("Not a primitive kind: " + kind);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        return this.serializer.deserialize(decoder);
    }

    @Override
    public final void serialize(AnnotationValueVisitor encoder, Object value) {
        this.serializer.serialize((Encoder) encoder, value);
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        return this.descriptor;
    }
}
