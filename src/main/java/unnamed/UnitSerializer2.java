/*
 * Serializes a value with no content as an empty structure and reads one back as
 * UnitValue.INSTANCE. Its own descriptor is created lazily on the first getDescriptor call.
 */
package unnamed;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.SerializationException;

public final class UnitSerializer2 implements ElementSerializer {
    public final LazyValue2 lazyDescriptor;
    /**
     * The same descriptor in kotlinx form (kotlinx UnitSerializer's: "kotlin.Unit", an object),
     * which the kotlinx decoders the structure is read from take.
     */
    public final kotlinx.serialization.descriptors.SerialDescriptor serialDescriptor = kotlinx.serialization.internal.UnitSerializer.INSTANCE.getDescriptor();

    public UnitSerializer2() {
        StateFactory initializer = new StateFactory(this, 14);
        this.lazyDescriptor = AnalyticsHolder.lazy(ThreadSafetyMode.PUBLICATION, initializer);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        TypeDescriptor descriptor = getDescriptor();
        CompositeDecoder reader = decoder.beginStructure(this.serialDescriptor);
        // An empty structure yields -1 (kotlinx's decode-done) at once; any real element index
        // means the input isn't empty, so for example index 0 throws "Unexpected index" with 0
        // appended.
        int index = reader.decodeElementIndex(this.serialDescriptor);
        if (index == -1) {
            reader.endStructure(this.serialDescriptor);
            return UnitValue.INSTANCE;
        }
        throw new SerializationException(StringConcat.appendInt(index, "Unexpected index "));
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        return (TypeDescriptor) this.lazyDescriptor.getValue();
    }

    @Override
    public final void serialize(AnnotationValueVisitor encoder, Object value) {
        // Rejects a null value, then opens and closes a structure with nothing written in between.
        value.getClass();
        ((WriteStreamImpl) encoder.visitAnnotation(getDescriptor())).endStructure(getDescriptor());
    }
}
