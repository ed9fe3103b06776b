/*
 * Holds one byte array, stored exactly as the constructor receives it.
 */
package unnamed;

public final class ByteArrayHolder {
   public final byte[] bytes;

   public ByteArrayHolder(byte[] bArr) {
      this.bytes = bArr;
   }
}
