/*
 * Resolves and normalizes file paths held as byte strings, and accepts both / and \ separators
 * along with Windows drive letters and UNC roots. resolve returns an absolute or drive-qualified
 * child unchanged. Otherwise it joins parent and child with a separator taken from the parent, the
 * child or the platform, and passes the bytes to normalizePath. normalizePath rebuilds the root
 * and then collects segments, dropping . and empty ones and, when asked, folding .. into its
 * parent.
 */
package unnamed;

import java.util.ArrayList;

public abstract class PathUtil {
    /**
     * The `/` character as a byte.
     */
    public static final ByteString SLASH;

    /**
     * The `\` character as a byte.
     */
    public static final ByteString BACKSLASH;

    /**
     * The `/` and `\` characters as bytes.
     */
    public static final ByteString ANY_SLASH;

    /**
     * The `.` character as a byte.
     */
    public static final ByteString DOT;

    /**
     * The `..` sequence as bytes.
     */
    public static final ByteString DOT_DOT;

    /**
     * Example: parent a/b and child ../c with normalize set are joined to a/b/../c and normalized
     * to a/c.
     */
    public static final FilePath resolve(FilePath path, FilePath child, boolean normalize) {
        child.getClass();
        // A child with a root or a volume letter replaces the parent entirely.
        if (rootLength(child) != -1) {
            return child;
        }
        if (child.volumeLetter() != null) {
            return child;
        }
        // The parent's separator wins over the child's; within one path, / is chosen before \ when
        // both appear.
        ByteString separator = getRootSeparator(path);
        if (separator == null) {
            separator = getRootSeparator(child);
            if (separator == null) {
                separator = stringToSeparator(FilePath.DIRECTORY_SEPARATOR);
            }
        }
        Buffer2 buffer = new Buffer2();
        buffer.write(path.bytes);
        // An empty parent adds no separator, so the child keeps its relative form.
        if (buffer.size > 0L) {
            buffer.write(separator);
        }
        buffer.write(child.bytes);
        return normalizePath(buffer, normalize);
    }

    public static final ByteString getRootSeparator(FilePath path) {
        return ByteString.indexOf(path.bytes, SLASH) != -1 ? SLASH : (ByteString.indexOf(path.bytes, BACKSLASH) != -1 ? BACKSLASH : null);
    }

    /**
     * Returns the length of the root prefix, or -1 for a relative or empty path.
     */
    public static final int rootLength(FilePath path) {
        ByteString bytes = path.bytes;
        if (bytes.size() == 0) {
            return -1;
        } else if (bytes.getByte(0) == 47) {
            return 1;
        } else if (bytes.getByte(0) == 92) {
            // Two leading backslashes start a UNC root that runs to the next backslash from index
            // 2, e.g. \\srv\x gives 5, or to the end when there is none; a path of exactly two
            // backslashes falls to the one-byte case.
            if (bytes.size() > 2 && bytes.getByte(1) == 92) {
                ByteString backslash = BACKSLASH;
                backslash.getClass();
                int uncRootEnd = bytes.indexOf(2, backslash.internalArray());
                return uncRootEnd == -1 ? bytes.size() : uncRootEnd;
            } else {
                return 1;
            }
        } else if (bytes.size() > 2 && bytes.getByte(1) == 58 && bytes.getByte(2) == 92) {
            char driveLetter = (char) bytes.getByte(0);
            if ('a' <= driveLetter) {
                if (driveLetter < '{') {
                    return 3;
                }
            }

            return 'A' <= driveLetter && driveLetter < '[' ? 3 : -1;
        } else {
            return -1;
        }
    }

    /**
     * Consumes source while building the result; normalize governs only .. folding, while . and
     * empty segments are always dropped.
     */
    public static final FilePath normalizePath(Buffer2 source, boolean normalize) {
        Buffer2 result = new Buffer2();
        ByteString separator = null;
        int leadingSlashes = 0;

        // Counts and strips leading separators, taking the separator style from the first one.
        while (true) {
            if (!source.startsWith(0L, SLASH)) {
                if (!source.startsWith(0L, BACKSLASH)) {
                    break;
                }
            }

            byte readByte = source.readByte();
            if (separator == null) {
                separator = byteToSeparator(readByte);
            }

            ++leadingSlashes;
        }

        // Two or more leading backslashes mark a UNC path, which keeps a doubled root; any other
        // leading run, e.g. //a with slashes, collapses to one separator.
        boolean windowsUncPath = leadingSlashes >= 2 && Checks.equalsNullSafe(separator, BACKSLASH);
        ByteString anySlash = ANY_SLASH;
        if (windowsUncPath) {
            separator.getClass();
            result.write(separator);
            result.write(separator);
        } else if (leadingSlashes > 0) {
            separator.getClass();
            result.write(separator);
        } else {
            // With no leading separator, the style comes from the first separator in the rest or
            // else from the platform.
            long slashIndex = source.indexOfElement(anySlash);
            if (separator == null) {
                if (slashIndex == -1L) {
                    separator = stringToSeparator(FilePath.DIRECTORY_SEPARATOR);
                } else {
                    separator = byteToSeparator(source.byteAt(slashIndex));
                }
            }

            // A drive prefix goes into the result only for backslash-style paths: three bytes such
            // as C:\ when the first separator sits right after the colon, otherwise two bytes such
            // as C:.
            if (Checks.equalsNullSafe(separator, BACKSLASH) && source.size >= 2L && source.byteAt(1L) == 58) {
                char driveLetter = (char) source.byteAt(0L);
                if (('a' <= driveLetter && driveLetter < '{') || ('A' <= driveLetter && driveLetter < '[')) {
                    if (slashIndex == 2L) {
                        result.write(source, 3L);
                    } else {
                        result.write(source, 2L);
                    }
                }
            }
        }

        // Any root written above counts as absolute for the .. rules below.
        boolean hasRoot = result.size > 0L;

        ArrayList segments = new ArrayList<>();
        ByteString dot;
        while (true) {
            boolean exhausted = source.exhausted();
            dot = DOT;
            if (exhausted) {
                break;
            }

            long slashIndex = source.indexOfElement(anySlash);
            ByteString segment;
            if (slashIndex == -1L) {
                segment = source.readByteString(source.size);
            } else {
                segment = source.readByteString(slashIndex);
                source.readByte();
            }

            ByteString dotDot = DOT_DOT;
            if (Checks.equalsNullSafe(segment, dotDot)) {
                // A .. directly under a root is dropped, so /.. normalizes to /.
                if (hasRoot && segments.isEmpty()) {
                    continue;
                }
                // With normalize, .. removes the previous segment unless the path is relative and
                // that segment is itself .. or absent, in which case .. is kept: ../../a stays as
                // is, while a/../b becomes b.
                if (normalize && (hasRoot || !segments.isEmpty() && !Checks.equalsNullSafe(CollectionUtils.last(segments), dotDot))) {
                    // In a UNC path the first segment is the server name, and .. never removes it.
                    if (windowsUncPath && segments.size() == 1) {
                        continue;
                    }
                    CollectionUtils3.removeLastOrNull(segments);
                    continue;
                }
                segments.add(segment);
                continue;
            }

            // Single dots and the empty segments from doubled separators are dropped, so a//./b
            // becomes a/b.
            if (!Checks.equalsNullSafe(segment, dot) && !Checks.equalsNullSafe(segment, ByteString.EMPTY)) {
                segments.add(segment);
            }
        }

        int size = segments.size();
        // All segments are joined with one separator style, so mixed input like a\b/c comes out as
        // a\b\c.
        for (int i = 0; i < size; i++) {
            if (i > 0) {
                result.write(separator);
            }

            result.write((ByteString) segments.get(i));
        }

        // An empty result, such as from a/.., becomes a single dot.
        if (result.size == 0L) {
            result.write(dot);
        }

        return new FilePath(result.readByteString(result.size));
    }

    /**
     * Any byte other than / or \ is passed to throwIllegalArgument with the byte in the message.
     */
    public static final ByteString byteToSeparator(byte separatorByte) {
        if (separatorByte == 47) {
            return SLASH;
        } else if (separatorByte == 92) {
            return BACKSLASH;
        } else {
            ThrowHelpers.throwIllegalArgument(StringHelpers.prefixed(separatorByte, "not a directory separator: "));
            return null;
        }
    }

    /**
     * Maps the platform separator string; any other string is passed to throwIllegalArgument.
     */
    public static final ByteString stringToSeparator(String separator) {
        if (Checks.equalsNullSafe(separator, "/")) {
            return SLASH;
        } else if (Checks.equalsNullSafe(separator, "\\")) {
            return BACKSLASH;
        } else {
            ThrowHelpers.throwIllegalArgument(StringConcat.concat2("not a directory separator: ", separator));
            return null;
        }
    }

    static {
        ByteString empty = ByteString.EMPTY;
        SLASH = ByteStrings.encodeUtf8("/");
        BACKSLASH = ByteStrings.encodeUtf8("\\");
        ANY_SLASH = ByteStrings.encodeUtf8("/\\");
        DOT = ByteStrings.encodeUtf8(".");
        DOT_DOT = ByteStrings.encodeUtf8("..");
    }
}
