package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * Makes byte strings from text.
 */
public abstract class ByteStrings {
    public static ByteString encodeUtf8(String text) {
        return new ByteString(text.getBytes(StandardCharsets.UTF_8));
    }
}
