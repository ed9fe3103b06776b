/*
 * File helpers that read a whole file as text, delete a file tree, resolve a child path against a
 * base file, and write a string to a stream in a given charset. Writing encodes short strings in
 * one call and streams long ones through fixed 8192-char buffers, so memory use stays bounded.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CodingErrorAction;

public abstract class FileUtils extends AnalyticsHolder {

    /**
     * Reads with CharsetHolder.DEFAULT. If reading throws, the reader is closed with the error
     * passed along and the error is rethrown; otherwise the reader is closed before the text is
     * returned.
     */
    public static String readText(File file) throws IOException {
        Charset charset = CharsetHolder.DEFAULT;
        charset.getClass();
        InputStreamReader inputStreamReader = new InputStreamReader(new FileInputStream(file), charset);
        String text;
        try {
            text = AngleMath.readAll(inputStreamReader);
        } catch (Throwable error) {
            try {
                throw error;
            } finally {
                CommonHelpers.closeFinally(inputStreamReader, error);
            }
        }
        inputStreamReader.close();
        return text;
    }

    public static boolean deleteRecursively(final File file) {
        final IterableSource source = new IterableSource(file);
        FileTreeIterator3 iterator = new FileTreeIterator3(source);
        boolean allDeleted = true;
        while (iterator.hasNext()) {
            File next = (File) iterator.next();
            // A file that is already gone counts as deleted. Once one delete fails, the result
            // stays false, but delete() is still called on every remaining file.
            if ((next.delete() || !next.exists()) && allDeleted) {
                continue;
            }
            allDeleted = false;
        }
        return allDeleted;
    }

    public static File resolveFile(File file, String child) {
        File relative = new File(child);
        String path = relative.getPath();
        path.getClass();
        char separator = File.separatorChar;
        int rootLength = 0;
        // rootLength counts the characters in the child's root prefix; zero means the child is
        // relative.
        int firstSeparator = SerialNames.indexOf(path, separator, 0, 4);
        if (firstSeparator == 0) {
            // Two leading separators start a UNC-style root that runs through the share name; with
            // backslash separators, \\h\s\x gives rootLength 6.
            if (path.length() > 1 && path.charAt(1) == separator) {
                int hostEnd = SerialNames.indexOf(path, separator, 2, 4);
                if (hostEnd >= 0) {
                    int shareEnd = SerialNames.indexOf(path, separator, hostEnd + 1, 4);
                    rootLength = shareEnd >= 0 ? shareEnd + 1 : path.length();
                } else {
                    rootLength = 1;
                }
            } else {
                rootLength = 1;
            }
        } else if (firstSeparator > 0 && path.charAt(firstSeparator - 1) == ':') {
            rootLength = firstSeparator + 1;
        } else if (firstSeparator == -1 && SerialNames.endsWith(path, ':')) {
            rootLength = path.length();
        }
        if (rootLength > 0) {
            // A child with a root ignores the base entirely.
            return relative;
        }
        String base = file.toString();
        base.getClass();
        // A separator is added only when the base lacks one: base /tmp and child a/b give
        // /tmp/a/b, and an empty base gives a/b.
        if (base.length() == 0 || SerialNames.endsWith(base, separator)) {
            return new File(new StringBuilder(base).append(relative).toString());
        }
        return new File(new StringBuilder(base).append(separator).append(relative).toString());
    }

    public static final void writeText(FileOutputStream fileOutputStream, String str, Charset charset) throws IOException {
        // Below 16384 chars, the whole string is encoded into one array by getBytes.
        if (str.length() < 16384) {
            byte[] bytes = str.getBytes(charset);
            bytes.getClass();
            fileOutputStream.write(bytes);
            return;
        }
        CharsetEncoder encoder = charset.newEncoder().onMalformedInput(CodingErrorAction.REPLACE).onUnmappableCharacter(CodingErrorAction.REPLACE);
        CharBuffer charBuffer = CharBuffer.allocate(8192);
        encoder.getClass();
        // The byte buffer holds 8192 chars at the encoder's worst case (3 bytes per char for
        // UTF-8), so one encode round cannot overflow it.
        ByteBuffer byteBuffer = ByteBuffer.allocate(8192 * ((int) ((float) Math.ceil((double) encoder.maxBytesPerChar()))));
        byteBuffer.getClass();
        int start = 0;
        // number of chars left over at the start of the char buffer from the previous round
        int offset = 0;
        while (start < str.length()) {
            int count = Math.min(8192 - offset, str.length() - start);
            int end = start + count;
            char[] chars = charBuffer.array();
            chars.getClass();
            str.getChars(start, end, chars, offset);
            ((Buffer) charBuffer).limit(offset + count);
            // endOfInput is true only for the last chunk. Any result other than underflow is
            // reported as an illegal state.
            if (!encoder.encode(charBuffer, byteBuffer, end == str.length()).isUnderflow()) {
                Checks.illegalState("Check failed.");
                break;
            }
            fileOutputStream.write(byteBuffer.array(), 0, byteBuffer.position());
            // A char left unconsumed, such as a high surrogate cut off from its pair at a chunk
            // boundary, is moved to index 0, and the next chunk is copied in after it.
            if (charBuffer.position() != charBuffer.limit()) {
                charBuffer.put(0, charBuffer.get());
                offset = 1;
            } else {
                offset = 0;
            }
            ((Buffer) charBuffer).clear();
            ((Buffer) byteBuffer).clear();
            start = end;
        }
    }
}
