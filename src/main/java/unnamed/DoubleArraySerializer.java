/*
 * Serializes double arrays for kotlinx.serialization by filling in the ArraySerializer hooks.
 * Decoding turns an array into a growable DoubleArrayBuilder and appends one decoded double per
 * element index. Encoding writes the first n doubles in index order through a StreamEncoder.
 */
package unnamed;

import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.CompositeDecoder;

public final class DoubleArraySerializer extends ArraySerializer {
    public static final DoubleArraySerializer INSTANCE = new DoubleArraySerializer(DoubleElementSerializer.instance);

    public DoubleArraySerializer(ElementSerializer elementSerializer) {
        super(elementSerializer);
    }

    @Override
    public final int sizeOf(Object obj) {
        return ((double[]) obj).length;
    }

    @Override
    public final void appendTo(CompositeDecoder decoder, int index, Object obj) {
        DoubleArrayBuilder builder = (DoubleArrayBuilder) obj;
        double value = decoder.decodeDoubleElement(this.serialDescriptor, index);
        Counter.advance(builder);
        double[] dArr = builder.buffer;
        // The old position is the write slot and is then bumped: position 3 stores the value at
        // index 3 and leaves 4.
        int i = builder.position;
        builder.position = i + 1;
        dArr[i] = value;
    }

    @Override
    public final Object toBuilder(Object obj) {
        double[] dArr = (double[]) obj;
        DoubleArrayBuilder builder = new DoubleArrayBuilder();
        builder.buffer = dArr;
        // Position starts after the existing elements, so decoded values are appended behind them.
        builder.position = dArr.length;
        builder.ensureCapacity(10);
        return builder;
    }

    @Override
    public final Object emptyArray() {
        return new double[0];
    }

    @Override
    public final void writeElements(CompositeEncoder encoder, Object obj, int i) {
        double[] dArr = (double[]) obj;
        int i2 = 0;
        while (i2 < i) {
            double d = dArr[i2];
            // Only StreamEncoder is accepted; any other CompositeEncoder fails this cast with
            // ClassCastException.
            StreamEncoder streamEncoder = (StreamEncoder) encoder;
            streamEncoder.beginElement(this.descriptor, i2);
            streamEncoder.writeDouble(d);
            i2++;
        }
    }
}
