/*
 * Serializes float arrays for kotlinx serialization. When writing, writeElements encodes the first
 * i floats, each with its index. When reading, toBuilder wraps an array in a growable
 * FloatArrayBuffer and readElement decodes one float per call and appends it. sizeOf and
 * emptyArray supply the element count and a zero-length starting array.
 */
package unnamed;

import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.CompositeDecoder;

public final class FloatArraySerializer extends ArraySerializer {
    /**
     * A shared serializer built over FloatSerializer.INSTANCE.
     */
    public static final FloatArraySerializer instance = new FloatArraySerializer(FloatSerializer.INSTANCE);

    public FloatArraySerializer(ElementSerializer elementSerializer) {
        super(elementSerializer);
    }

    public FloatArraySerializer(kotlinx.serialization.KSerializer elementSerializer) {
        super(elementSerializer);
    }

    @Override
    public final int sizeOf(Object obj) {
        float[] array = (float[]) obj;
        array.getClass();
        return array.length;
    }

    @Override
    public final void readElement(CompositeDecoder reader, int i, Object obj) {
        FloatArrayBuffer floatArrayBuffer = (FloatArrayBuffer) obj;
        floatArrayBuffer.getClass();
        float read = reader.decodeFloatElement(this.serialDescriptor, i);
        // Capacity is ensured before the write, so values[size] is in range. size is bumped after
        // its old value is taken, so elements land at 0, 1, 2 and onward in decode order.
        Counter.ensureCapacity(floatArrayBuffer);
        float[] values = floatArrayBuffer.values;
        int size = floatArrayBuffer.size;
        floatArrayBuffer.size = size + 1;
        values[size] = read;
    }

    @Override
    public final Object toBuilder(Object obj) {
        float[] array = (float[]) obj;
        array.getClass();
        FloatArrayBuffer floatArrayBuffer = new FloatArrayBuffer();
        // The buffer starts as the given array itself with size equal to its length, so decoded
        // values append after the existing ones. reserve(10) is then asked for room for 10.
        floatArrayBuffer.values = array;
        floatArrayBuffer.size = array.length;
        floatArrayBuffer.reserve(10);
        return floatArrayBuffer;
    }

    @Override
    public final Object emptyArray() {
        return new float[0];
    }

    @Override
    public final void writeElements(CompositeEncoder writeStream, Object obj, int i) {
        float[] array = (float[]) obj;
        writeStream.getClass();
        array.getClass();
        int i2 = 0;
        while (true) {
            // Writes indices 0 to i-1. For example, i = 3 writes array[0], array[1] and array[2].
            if (!(i2 < i)) {
                return;
            }
            int i3 = i2 + 1;
            float f = array[i2];
            // The encoder must be a WriteStreamImpl; any other CompositeEncoder fails this cast on
            // the first element.
            WriteStreamImpl writeStreamImpl = (WriteStreamImpl) writeStream;
            writeStreamImpl.beginElement(this.descriptor, i2);
            writeStreamImpl.writeFloat(f);
            i2 = i3;
        }
    }
}
