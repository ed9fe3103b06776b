package unnamed;

import java.util.Arrays;

public final class ByteArrayBuilder extends Counter {
   public byte[] buffer;
   public int size;

   @Override
   public final Object getValue() {
      // Only the first size bytes are copied; spare capacity is left out.
      byte[] bytes = Arrays.copyOf(this.buffer, this.size);
      return new PlaceholderBytes(bytes);
   }

   // Grows the buffer to at least the given capacity, doubling it when that is larger.
   @Override
   public final void setIndex(int capacity) {
      byte[] buffer = this.buffer;
      if (buffer.length < capacity) {
         // Doubling keeps growth amortised; asking for 10 with a 4-byte buffer gives 10, and
         // asking for 5 gives 8.
         int doubled = buffer.length * 2;
         this.buffer = Arrays.copyOf(buffer, capacity < doubled ? doubled : capacity);
      }
   }

   @Override
   public final int getIndex() {
      return this.size;
   }
}
