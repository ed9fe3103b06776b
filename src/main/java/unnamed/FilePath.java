package unnamed;

import java.io.File;

/**
 * A file system path held as its UTF-8 bytes, with either '/' or '\' as separator. Paths sort by
 * their bytes.
 */
public final class FilePath implements Comparable<FilePath> {
    public static final String DIRECTORY_SEPARATOR = File.separator;

    public final ByteString bytes;

    public FilePath(ByteString bytes) {
        this.bytes = bytes;
    }

    /**
     * The drive letter of a Windows path such as "C:\a", or null.
     */
    public final Character volumeLetter() {
        if (ByteString.indexOf(this.bytes, PathUtil.SLASH) != -1 || this.bytes.size() < 2 || this.bytes.getByte(1) != ':') {
            return null;
        }
        char c = (char) this.bytes.getByte(0);
        if (!(('a' <= c && c <= 'z') || ('A' <= c && c <= 'Z'))) {
            return null;
        }
        return c;
    }

    /**
     * This path with child appended as a relative path (okio Path.div), not normalized.
     */
    public final FilePath resolve(String child) {
        return PathUtil.resolve(this, PathUtil.normalizePath(new Buffer2().writeUtf8(child), false), false);
    }

    /**
     * The last segment of this path (okio Path.name): what follows the last '/' (or, without one,
     * the last '\\'); empty for a bare volume such as "C:".
     */
    public final String name() {
        String path = this.bytes.utf8();
        int lastSlash = path.lastIndexOf('/');
        if (lastSlash == -1) {
            lastSlash = path.lastIndexOf('\\');
        }
        if (lastSlash != -1) {
            return path.substring(lastSlash + 1);
        }
        if (volumeLetter() != null && this.bytes.size() == 2) {
            return "";
        }
        return path;
    }

    /**
     * The path without its last segment, or null for a root, "." or a path ending in "..".
     */
    public final FilePath parent() {
        ByteString bytes = this.bytes;
        int size = bytes.size();
        if (bytes.equals(PathUtil.DOT) || bytes.equals(PathUtil.SLASH) || bytes.equals(PathUtil.BACKSLASH) || lastSegmentIsDotDot()) {
            return null;
        }
        int lastSlash = -1;
        for (int i = size - 1; i >= 0; i--) {
            byte b = bytes.getByte(i);
            if (b == '/' || b == '\\') {
                lastSlash = i;
                break;
            }
        }
        if (lastSlash == 2 && volumeLetter() != null) {
            return size == 3 ? null : prefix(3);
        }
        if (lastSlash == 1 && bytes.getByte(0) == '\\' && bytes.getByte(1) == '\\') {
            return null;
        }
        if (lastSlash == -1) {
            if (volumeLetter() != null) {
                return size == 2 ? null : prefix(2);
            }
            return new FilePath(PathUtil.DOT);
        }
        if (lastSlash == 0) {
            return prefix(1);
        }
        return prefix(lastSlash);
    }

    private boolean lastSegmentIsDotDot() {
        int size = this.bytes.size();
        if (size < 2 || this.bytes.getByte(size - 1) != '.' || this.bytes.getByte(size - 2) != '.') {
            return false;
        }
        if (size == 2) {
            return true;
        }
        byte b = this.bytes.getByte(size - 3);
        return b == '/' || b == '\\';
    }

    private FilePath prefix(int byteCount) {
        return new FilePath(ByteString.d(this.bytes.getOffset(), byteCount, this.bytes.internalArray()));
    }

    @Override
    public final int compareTo(FilePath other) {
        int size = Math.min(this.bytes.size(), other.bytes.size());
        for (int i = 0; i < size; i++) {
            int a = this.bytes.getByte(i) & 0xff;
            int b = other.bytes.getByte(i) & 0xff;
            if (a != b) {
                return a < b ? -1 : 1;
            }
        }
        return Integer.compare(this.bytes.size(), other.bytes.size());
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof FilePath && ((FilePath) other).bytes.equals(this.bytes);
    }

    @Override
    public final int hashCode() {
        return this.bytes.hashCode();
    }

    @Override
    public final String toString() {
        return this.bytes.utf8();
    }
}
