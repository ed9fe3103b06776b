/*
 * Serializes boolean arrays element by element through the serialization library's composite
 * encoder and decoder. Decoding wraps the starting array in a growable buffer and appends each
 * decoded boolean at the buffer's current size. Encoding writes the first size elements in index
 * order, marking each element's index before writing its value.
 */
package unnamed;

import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.CompositeDecoder;

public final class BooleanArrayCodec extends ArraySerializer {
   public static final BooleanArrayCodec INSTANCE = new BooleanArrayCodec(BooleanValueSerializer.INSTANCE);

   @Override
   public final Object empty() {
      return new boolean[0];
   }

   @Override
   public final int collectionSize(Object objs) {
      boolean[] array = (boolean[])objs;
      return array.length;
   }

   @Override
   public final Object toBuilder(Object objs) {
      boolean[] array = (boolean[])objs;
      BooleanArrayBuffer buffer = new BooleanArrayBuffer();
      buffer.bits = array;
      buffer.size = array.length;
      // The buffer starts as the given array itself, with size equal to its length, so decoded
      // values are appended after any existing ones; a capacity of 10 is then requested.
      buffer.ensureCapacity(10);
      return buffer;
   }

   @Override
   public final void readElement(CompositeDecoder reader, int index, Object objs) {
      BooleanArrayBuffer buffer = (BooleanArrayBuffer)objs;
      boolean value = reader.decodeBooleanElement(this.serialDescriptor, index);
      // Growing before the store keeps size inside the bits array; the post-increment then writes
      // at the old size and advances it.
      Counter.growIfNeeded(buffer);
      buffer.bits[buffer.size++] = value;
   }

   @Override
   public final void writeContent(CompositeEncoder writer, Object objs, int size) {
      boolean[] array = (boolean[])objs;

      for(int i = 0; i < size; ++i) {
         boolean value = array[i];
         // The cast ties encoding to this encoder type; any other encoder fails with a
         // ClassCastException.
         WriteStreamImpl impl = (WriteStreamImpl)writer;
         impl.markElement(this.descriptor, i);
         impl.writeBoolean(value);
      }

   }

   public BooleanArrayCodec(ElementSerializer serializer) {
      super(serializer);
   }
}
