/*
 * Writes byte, short, int and long values as unsigned decimal text, through writeJsonString when
 * quoted is set and through writeString otherwise.
 */
package unnamed;

public final class UnsignedNumberWriter extends TaggedTask {
  public final boolean quoted;

  public UnsignedNumberWriter(PooledBuffer target, boolean quoted) {
    super(target, 1);
    this.quoted = quoted;
  }

  @Override
  public final void writeByte(byte value) {
    // Masking drops sign extension: byte -1 becomes 255.
    int unsigned = value & 0xFF;
    if (this.quoted) writeJsonString(String.valueOf(unsigned));
    else writeString(String.valueOf(unsigned));
  }

  @Override
  public final void writeShort(short value) {
    // short -1 becomes 65535.
    int unsigned = value & 0xFFFF;
    if (this.quoted) writeJsonString(String.valueOf(unsigned));
    else writeString(String.valueOf(unsigned));
  }

  @Override
  public final void writeInt(int value) {
    // The long mask keeps all 32 bits: int -1 becomes 4294967295.
    long unsigned = (long) value & 0xFFFFFFFFL;
    if (this.quoted) writeJsonString(Long.toString(unsigned, 10));
    else writeString(Long.toString(unsigned, 10));
  }

  @Override
  public final void writeLong(long value) {
    if (this.quoted) {
      String str;
      // Zero and positive values already print correctly as signed; only negatives need the
      // unsigned conversion.
      if (value == 0L) {
        str = "0";
      } else if (value > 0L) {
        str = Long.toString(value, 10);
      } else {
        // 64 chars is more than the 20 digits of any unsigned long.
        char[] buf = new char[64];
        int charPos = buf.length;
        // Divide by 10 without signedness.
        long quotient = value >>> 1;
        // For value -1, the shift gives 9223372036854775807, dividing by 5 gives
        // 1844674407370955161, times 10 wraps to -6, so rem is -1 - -6 = 5, the last digit.
        long rem = value - (quotient / 5L) * 10L;
        buf[--charPos] = Character.forDigit((int) rem, 10);
        // This is the full unsigned value divided by 10, which fits in a positive long, so the
        // loop prints the remaining digits right to left.
        long quotient2 = quotient / 5L;
        while (quotient2 > 0L) {
          buf[--charPos] = Character.forDigit((int) (quotient2 % 10L), 10);
          quotient2 /= 10L;
        }

        str = new String(buf, charPos, buf.length - charPos);
      }

      this.writeJsonString(str);
    } else {
      String str;
      if (value == 0L) {
        str = "0";
      } else if (value > 0L) {
        str = Long.toString(value, 10);
      } else {
        char[] buf = new char[64];
        int charPos = buf.length;
        // Divide by 10 without signedness.
        long quotient = value >>> 1;
        // Same unsigned split into the last digit and the rest as in the quoted branch.
        long rem = value - (quotient / 5L) * 10L;
        buf[--charPos] = Character.forDigit((int) rem, 10);
        long quotient2 = quotient / 5L;
        while (quotient2 > 0L) {
          buf[--charPos] = Character.forDigit((int) (quotient2 % 10L), 10);
          quotient2 /= 10L;
        }

        str = new String(buf, charPos, buf.length - charPos);
      }

      this.writeString(str);
    }
  }
}
