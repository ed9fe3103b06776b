/*
 * Adapts long[] to the array serializer base. toBuilder wraps an existing array in a
 * LongArrayList, readElement appends each decoded long to that builder, and writeElements encodes
 * the first size entries in order. newEmptyArray supplies the zero-length starting array.
 */
package unnamed;

import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.CompositeDecoder;

public final class LongArrayAdapter extends ArraySerializer {
	public static final LongArrayAdapter INSTANCE = new LongArrayAdapter(LongElementSerializer.INSTANCE);

	@Override
	public final int getSize(Object obj) {
		long[] src = (long[])obj;
		return src.length;
	}
	@Override
	public final void readElement(CompositeDecoder reader, int idx, Object obj) {
		LongArrayList builder = (LongArrayList)obj;
		long value = reader.decodeLongElement(serialDescriptor, idx);
        Counter.advance(builder);
        long[] array = builder.values;
        // Writes the value at the current size and then advances size by one.
        array[builder.size++] = value;
	}
	
	@Override
	public final Object toBuilder(Object obj) {
		long[] src = (long[])obj;
		LongArrayList target = new LongArrayList();
        // The builder keeps the given array itself, with size equal to its length, so later reads
        // append after its existing entries.
        target.values = src;
        target.size = src.length;
        target.setIndex(10);
        return target;
	}
	
	@Override
	public final void writeElements(CompositeEncoder writer, Object obj, int size) {
		long[] src = (long[])obj;
		// Only the first size entries are written, so size must not exceed the array length.
		for(int i = 0; i < size; i++) {
			((StreamEncoder)writer).encodeLongElement(descriptor, i, src[i]);
		}
	}
	
	@Override
	public final Object newEmptyArray() {
		return new long[0];
	}

	public LongArrayAdapter(ElementSerializer elemAdapter) {
        super(elemAdapter);
    }
}
