package unnamed;

import java.util.Arrays;

import kotlinx.serialization.SerializationException;
import kotlinx.serialization.encoding.Decoder;

/**
 * The serializer of an enum class that has no generated serializer (kotlinx's EnumSerializer):
 * a value is written as its index among the enum's constants (the encoder writes that element's
 * name) and read back by it. The descriptor is built on first use (DispatchingThunk kind 13), its
 * elements named after the constants in declaration order. FlowBuilder.findSerializer makes one
 * for an enum class with neither a serializer binding nor a runtime marker.
 */
public final class EnumDescriptorSource implements ElementSerializer {
    public final Enum[] values;
    public final LazyValue descriptor;
    /**
     * The same enum descriptor in kotlinx form (kotlinx EnumSerializer's own: the serial name, the
     * constants' names in declaration order), which the kotlinx decoders the value is read from take.
     */
    public final kotlinx.serialization.descriptors.SerialDescriptor serialDescriptor;

    public EnumDescriptorSource(String serialName, Enum[] values) {
        this.values = values;
        this.descriptor = new LazyValue(new DispatchingThunk(13, this, serialName));
        this.serialDescriptor = new kotlinx.serialization.internal.EnumSerializer(serialName, values).getDescriptor();
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        return (TypeDescriptor) this.descriptor.getValue();
    }

    @Override
    public final void serialize(AnnotationValueVisitor encoder, Object value) {
        int index = -1;
        for (int i = 0; i < this.values.length; i++) {
            if (this.values[i] == value) {
                index = i;
                break;
            }
        }
        if (index == -1) {
            throw new SerializationException(value + " is not a valid enum " + getDescriptor().getName() + ", must be one of " + Arrays.toString(this.values));
        }
        encoder.visitIntElement(getDescriptor(), index);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        int index = decoder.decodeEnum(this.serialDescriptor);
        if (index < 0 || index >= this.values.length) {
            throw new SerializationException(index + " is not among valid " + getDescriptor().getName() + " enum values, values size is " + this.values.length);
        }
        return this.values[index];
    }
}
