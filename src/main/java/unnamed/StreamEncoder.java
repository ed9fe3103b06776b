/*
 * Writes values for kotlinx serialization by turning each Encoder and CompositeEncoder call into a
 * call on the visit methods (visitInt, visitString and the rest) that the concrete subclass
 * supplies. Element writes first pass through beginElement, which answers true for every index by
 * default, so a subclass can skip elements, or emit a key before the value, by overriding it.
 * Inline values stay on this same encoder, and collections open through beginStructure, which is
 * left to the subclass. Enums are written by name and null as visitEnd. The class keeps no state
 * of its own.
 */
package unnamed;

import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * Base of the tree's encoders (kotlinx serialization's AbstractEncoder): every element write first
 * announces the element with beginElement (which answers whether to write it) and then writes the
 * value through the matching visit method, which the concrete encoder implements.
 */
public abstract class StreamEncoder implements AnnotationValueVisitor, Encoder, CompositeEncoder {

    /** Announces element index of the descriptor; true when the value is to be written. */
    public boolean beginElement(TypeDescriptor descriptor, int index) {
        // By default every element is written; an override that answers false makes the element's
        // value vanish from the output with no other trace.
        return true;
    }

    /** The same announcement for a kotlinx descriptor. */
    public boolean beginElement(SerialDescriptor descriptor, int index) {
        return true;
    }

    /**
     * Only asks beginElement and writes nothing, so a caller that gets true must write the value
     * itself.
     */
    public final boolean encodeElement(TypeDescriptor descriptor, int index) {
        return beginElement(descriptor, index);
    }

    /** The encoder for an inline value of the given descriptor: this encoder itself. */
    public StreamEncoder encodeInline(TypeDescriptor descriptor) {
        return this;
    }

    /** Announces element index, then hands back the encoder that writes its inline value. */
    public final StreamEncoder element(TypeDescriptor descriptor, int index) {
        // The announcement comes first so that a subclass writing keys puts the key before the
        // value; the element's own type then chooses the inline encoder, which with the default
        // encodeInline is this encoder.
        beginElement(descriptor, index);
        return encodeInline(descriptor.getElementType(index));
    }

    public final void encodeLongElement(TypeDescriptor descriptor, int index, long value) {
        // The long reaches visitLong only when beginElement answers true.
        if (beginElement(descriptor, index)) {
            visitLong(value);
        }
    }

    /**
     * The writeX methods, like the encodeX ones below, bypass beginElement, so they suit bare
     * values or an element that has already been announced.
     */
    public final void writeBoolean(boolean value) {
        visitBoolean(value);
    }

    public final void writeByte(byte value) {
        visitByte(value);
    }

    public final void writeChar(char value) {
        visitChar(value);
    }

    public final void writeShort(short value) {
        visitShort(value);
    }

    public final void writeInt(int value) {
        visitInt(value);
    }

    public final void writeLong(long value) {
        visitLong(value);
    }

    public final void writeFloat(float value) {
        visitFloat(value);
    }

    public final void writeDouble(double value) {
        visitDouble(value);
    }

    // --- kotlinx Encoder ---------------------------------------------------------------------

    @Override
    public void encodeNull() {
        // Null has no value of its own here: it is written as visitEnd, and the subclass decides
        // what that emits.
        visitEnd();
    }

    @Override
    public final void encodeBoolean(boolean value) {
        visitBoolean(value);
    }

    @Override
    public final void encodeByte(byte value) {
        visitByte(value);
    }

    @Override
    public final void encodeShort(short value) {
        visitShort(value);
    }

    @Override
    public final void encodeChar(char value) {
        visitChar(value);
    }

    @Override
    public final void encodeInt(int value) {
        visitInt(value);
    }

    @Override
    public final void encodeLong(long value) {
        visitLong(value);
    }

    @Override
    public final void encodeFloat(float value) {
        visitFloat(value);
    }

    @Override
    public final void encodeDouble(double value) {
        visitDouble(value);
    }

    @Override
    public final void encodeString(String value) {
        visitString(value);
    }

    @Override
    public void encodeEnum(SerialDescriptor enumDescriptor, int index) {
        // For an enum whose elements are RED and GREEN, index 1 writes "GREEN" through
        // visitString, so reordering the entries leaves the output unchanged while renaming one
        // changes it.
        visitString(enumDescriptor.getElementName(index));
    }

    @Override
    public Encoder encodeInline(SerialDescriptor descriptor) {
        // An inline value class is written by this encoder as its underlying value, with no
        // wrapper around it.
        return this;
    }

    @Override
    public CompositeEncoder beginCollection(SerialDescriptor descriptor, int collectionSize) {
        // The collection size is not passed on; a collection opens like any other structure.
        return beginStructure(descriptor);
    }

    @Override
    public <T> void encodeSerializableValue(SerializationStrategy<? super T> serializer, T value) {
        // The serializer calls back into this encoder's encodeX and beginStructure methods, so
        // nested values reach the same visitor.
        serializer.serialize(this, value);
    }

    @Override
    public <T> void encodeNullableSerializableValue(SerializationStrategy<? super T> serializer, T value) {
        // A null value goes to encodeNull and never reaches the serializer.
        if (value == null) {
            encodeNull();
        } else {
            serializer.serialize(this, value);
        }
    }

    /**
     * No marker is written ahead of a non-null nullable value.
     */
    @Override
    public void encodeNotNullMark() {
    }

    // --- kotlinx CompositeEncoder --------------------------------------------------------------

    @Override
    public void endStructure(SerialDescriptor descriptor) {
    }

    @Override
    public boolean shouldEncodeElementDefault(SerialDescriptor descriptor, int index) {
        // Elements still at their default values are written too, so each element goes through
        // beginElement.
        return true;
    }

    @Override
    public final void encodeBooleanElement(SerialDescriptor descriptor, int index, boolean value) {
        if (beginElement(descriptor, index)) visitBoolean(value);
    }

    @Override
    public final void encodeByteElement(SerialDescriptor descriptor, int index, byte value) {
        if (beginElement(descriptor, index)) visitByte(value);
    }

    @Override
    public final void encodeShortElement(SerialDescriptor descriptor, int index, short value) {
        if (beginElement(descriptor, index)) visitShort(value);
    }

    @Override
    public final void encodeCharElement(SerialDescriptor descriptor, int index, char value) {
        if (beginElement(descriptor, index)) visitChar(value);
    }

    @Override
    public final void encodeIntElement(SerialDescriptor descriptor, int index, int value) {
        if (beginElement(descriptor, index)) visitInt(value);
    }

    @Override
    public final void encodeLongElement(SerialDescriptor descriptor, int index, long value) {
        if (beginElement(descriptor, index)) visitLong(value);
    }

    @Override
    public final void encodeFloatElement(SerialDescriptor descriptor, int index, float value) {
        if (beginElement(descriptor, index)) visitFloat(value);
    }

    @Override
    public final void encodeDoubleElement(SerialDescriptor descriptor, int index, double value) {
        if (beginElement(descriptor, index)) visitDouble(value);
    }

    @Override
    public final void encodeStringElement(SerialDescriptor descriptor, int index, String value) {
        if (beginElement(descriptor, index)) visitString(value);
    }

    @Override
    public final Encoder encodeInlineElement(SerialDescriptor descriptor, int index) {
        beginElement(descriptor, index);
        // The element is announced first, then the inline encoder for that element's own
        // descriptor is handed back for the caller to write through.
        return encodeInline(descriptor.getElementDescriptor(index));
    }

    @Override
    public <T> void encodeSerializableElement(SerialDescriptor descriptor, int index, SerializationStrategy<? super T> serializer, T value) {
        // A nested value is serialized only when its element is announced with true.
        if (beginElement(descriptor, index)) encodeSerializableValue(serializer, value);
    }

    @Override
    public <T> void encodeNullableSerializableElement(SerialDescriptor descriptor, int index, SerializationStrategy<? super T> serializer, T value) {
        // Even a null element needs beginElement to answer true before encodeNull runs.
        if (beginElement(descriptor, index)) encodeNullableSerializableValue(serializer, value);
    }
}
