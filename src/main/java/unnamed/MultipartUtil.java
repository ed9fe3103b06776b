/*
 * Helpers for writing multipart bodies: line break and dash markers encoded in the default
 * charset, quoting of header values, and a hand-written UTF-8 encoder with a length function that
 * matches it. utf8Length gives exactly the number of bytes writeUtf8 writes for the same string,
 * so a length can be declared before the bytes are streamed.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;

public abstract class MultipartUtil {
    public static final byte[] CRLF;
    public static final byte[] TWO_DASHES;

    static {
        Charset charset = TextCharsets.DEFAULT;
        byte[] crlf = "\r\n".getBytes(charset);
        CRLF = crlf;

        byte[] dashes = "--".getBytes(charset);
        TWO_DASHES = dashes;
    }

    public static final void appendQuoted(StringBuilder sb, String str) {
        sb.append('"');
        int i = 0;
        while (true) {
            // If the scan finds no quote, backslash or carriage return, the string is appended
            // unchanged.
            if (i >= str.length()) {
                sb.append(str);
                break;
            }
            char ch = str.charAt(i);
            if (ch != '\"' && ch != '\\' && ch != '\r') {
                i++;
                continue;
            }

            // Escape quotes, backslashes and carriage returns
            for (int j = 0; j < str.length(); j++) {
                char escaped = str.charAt(j);
                if (escaped == '\"' || escaped == '\\' || escaped == '\r') {
                    sb.append('\\');
                }
                sb.append(escaped);
            }
            break;
        }
        sb.append('"');
    }

    public static final int utf8Length(String str) {
        int counter = 0;
        for (int i = 0; i < str.length(); i++) {
            char ch = str.charAt(i);
            // Counts per UTF-16 char, so a surrogate pair counts 3 + 3 = 6, the same as writeUtf8
            // produces for it.
            counter += ch <= '\u007f' ? 1 : (ch <= '\u07ff' ? 2 : 3);
        }
        return counter;
    }

    public static final void writeUtf8(OutputStream os, String str) throws IOException {
        int length = str.length();
        for (int i = 0; i < length; i++) {
            char ch = str.charAt(i);
            if (ch <= '\u007f') {
                os.write(ch);
            } else if (ch <= '\u07ff') {
                // Two-byte form, e.g. é (0xE9) is written as 0xC3 0xA9.
                os.write((ch >> 6) | 0xC0);
                os.write((ch & 0x3F) | 0x80);
            } else {
                // Chars from 0x800 up, surrogate halves included, are each written in the
                // three-byte form.
                os.write((ch >> 12) | 0xE0);
                os.write(((ch >> 6) & 0x3F) | 0x80);
                os.write((ch & 0x3F) | 0x80);
            }
        }
    }
}
