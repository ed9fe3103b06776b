/*
 * 128-bit identifier stored as two longs. Equality and hashing use both halves, ordering treats
 * them as unsigned with the most significant half first, and toString gives the 36-character
 * hyphenated hex form.
 */
package unnamed;

import java.io.Serializable;

public final class Uuid implements Comparable, Serializable {
   public static final Uuid NIL = new Uuid(0L, 0L);
   public final long leastSigBits;
   public final long mostSigBits;

   public Uuid(long mostSigBits, long leastSigBits) {
      this.mostSigBits = mostSigBits;
      this.leastSigBits = leastSigBits;
   }

   @Override
   public final int compareTo(Object object) {
      Uuid other = (Uuid)object;
      other.getClass();
      long mine = this.mostSigBits;
      long theirs = other.mostSigBits;
      if (mine != theirs) {
         // XOR with MIN_VALUE flips the sign bit so a signed compare gives unsigned order. For
         // example, -1 (all bits set) maps to MAX_VALUE and sorts after 1.
         return Long.compare(mine ^ Long.MIN_VALUE, Long.MIN_VALUE ^ theirs);
      } else {
         mine = this.leastSigBits;
         theirs = other.leastSigBits;
         return Long.compare(mine ^ Long.MIN_VALUE, theirs ^ Long.MIN_VALUE);
      }
   }

   @Override
   public final boolean equals(Object object) {
      if (this == object) {
         return true;
      } else if (!(object instanceof Uuid)) {
         return false;
      } else {
         Uuid other = (Uuid)object;
         if (this.mostSigBits == other.mostSigBits && this.leastSigBits == other.leastSigBits) {
            return true;
         } else {
            return false;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Both halves are XORed together, then the upper 32 bits are folded into the lower ones.
      long bits = this.mostSigBits ^ this.leastSigBits;
      return (int)(bits ^ bits >>> 32);
   }

   @Override
   public final String toString() {
      // 36 bytes hold 32 hex digits plus 4 hyphens (ASCII 45) at indexes 8, 13, 18 and 23. Each
      // byte range is written as two hex digits per byte, giving groups of 8, 4, 4, 4 and 12
      // characters.
      byte[] bytes = new byte[36];
      kotlin.uuid.UuidKt.formatBytesIntoCommonImpl(this.mostSigBits, bytes, 0, 0, 4);
      bytes[8] = 45;
      kotlin.uuid.UuidKt.formatBytesIntoCommonImpl(this.mostSigBits, bytes, 9, 4, 6);
      bytes[13] = 45;
      kotlin.uuid.UuidKt.formatBytesIntoCommonImpl(this.mostSigBits, bytes, 14, 6, 8);
      bytes[18] = 45;
      kotlin.uuid.UuidKt.formatBytesIntoCommonImpl(this.leastSigBits, bytes, 19, 0, 2);
      bytes[23] = 45;
      kotlin.uuid.UuidKt.formatBytesIntoCommonImpl(this.leastSigBits, bytes, 24, 2, 8);
      return StringUtil.toAsciiString(bytes);
   }
}
