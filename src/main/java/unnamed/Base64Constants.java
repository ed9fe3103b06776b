/*
 * Holds the standard base64 alphabet as US-ASCII bytes, one byte per value 0 to 63.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * The base64 alphabet (RFC 4648).
 */
public final class Base64Constants {
    public static final byte[] encodeTable = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".getBytes(StandardCharsets.US_ASCII);
}
