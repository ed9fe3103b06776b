package unnamed;

import kotlin.Triple;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;

/**
 * Serializer of a triple (kotlinx's TripleSerializer): a kotlin.Triple as a structure of the
 * elements "first", "second" and "third", each with its own serializer.
 */
public final class TripleSerializer implements ElementSerializer {
    public static final String[] NAMES = {"first", "second", "third"};
    public final ElementSerializer[] serializers;
    public final TypeDescriptor descriptor;
    /** The same descriptor in kotlinx form, which the kotlinx decoders take. */
    public final SerialDescriptor serialDescriptor;

    public TripleSerializer(ElementSerializer first, ElementSerializer second, ElementSerializer third) {
        this.serializers = new ElementSerializer[]{first, second, third};
        this.descriptor = EntrySerializer.treeDescriptor("kotlin.Triple", IntConstantKind.PRIMARY, NAMES, this.serializers);
        this.serialDescriptor = EntrySerializer.serialDescriptor("kotlin.Triple", true, NAMES, this.serializers);
    }

    @Override
    public TypeDescriptor getDescriptor() {
        return this.descriptor;
    }

    @Override
    public void serialize(AnnotationValueVisitor encoder, Object value) {
        Triple triple = (Triple) value;
        WriteStreamImpl composite = (WriteStreamImpl) encoder.visitAnnotation(this.descriptor);
        composite.encodeElement(this.descriptor, 0, this.serializers[0], triple.getFirst());
        composite.encodeElement(this.descriptor, 1, this.serializers[1], triple.getSecond());
        composite.encodeElement(this.descriptor, 2, this.serializers[2], triple.getThird());
        composite.endStructure(this.descriptor);
    }

    /** All three elements must be present, in any order. */
    @Override
    public Object deserialize(Decoder decoder) {
        Object[] values = EntrySerializer.readElements(decoder, this.serialDescriptor, this.serializers);
        return new Triple(values[0], values[1], values[2]);
    }
}
