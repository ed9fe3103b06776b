package unnamed;

import java.util.Arrays;

public abstract class HexEncoder {
    public static String toHexString(String str) {
        StringBuilder sb = new StringBuilder();
        byte[] bytes = str.getBytes(CharsetHolder.charset);
        int length = bytes.length;
        // Each byte becomes two lower-case hex digits, padded with a leading zero when needed,
        // so the output can be split back into bytes.
        for (int i = 0; i < length; i++) {
            sb.append(String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(bytes[i])}, 1)));
        }
        return sb.toString();
    }
}
