/*
 * Defines static field a, which is an rs5 built with 1 when xr5.e and xr5.d hold and hb.a() is
 * false, and with 0 otherwise. Method a counts UTF-8 bytes: 1 for ASCII, 2 below 2048, 3 for other
 * chars and 4 for a surrogate pair. It throws UnpairedSurrogateException for a lone surrogate and
 * IllegalArgumentException when the total overflows an int.
 */
package unnamed;

/**
 * Computes the UTF-8 encoded length of strings.
 */
public abstract class ts5 {
    public static final yy3 a = xr5.e && xr5.d && !hb.a() ? new rs5(1) : new rs5(0);

    public static int a(String text) {
        int length = text.length();
        int extra = 0;
        int index = 0;

        // Skip the leading ASCII run
        while (index < length && text.charAt(index) < 128) {
            ++index;
        }

        // Every char is counted once up front, so the loops below add only the extra bytes.
        int utf8Length = length;
        while (index < length) {
            char c = text.charAt(index);
            if (c < 2048) {
                // The expression is 1 for chars 128 to 2047 and 0 for ASCII; for 'é' (233), 127 -
                // 233 is negative, so the sign bit gives 1.
                utf8Length += 127 - c >>> 31;
                ++index;
                continue;
            }

            // From the first char of 2048 or more, this loop counts every remaining char.
            int fullLength = text.length();
            for (; index < fullLength; ++index) {
                char c1 = text.charAt(index);
                if (c1 < 2048) {
                    extra += 127 - c1 >>> 31;
                } else {
                    extra += 2;
                    if (55296 <= c1 && c1 <= 57343) {
                        // A code point below 65536 here means the surrogate is unpaired; a valid
                        // pair skips its low half, and its two chars count 4 bytes.
                        if (Character.codePointAt(text, index) < 65536) {
                            throw new UnpairedSurrogateException(index, fullLength);
                        }

                        ++index;
                    }
                }
            }

            utf8Length += extra;
            break;
        }

        // A total that wrapped past the int range comes out smaller than length, and adding 2^32
        // to it in the message gives the true byte count.
        if (utf8Length < length) {
            throw new IllegalArgumentException("UTF-8 length does not fit in int: " + ((long) utf8Length + 4294967296L));
        }

        return utf8Length;
    }
}
