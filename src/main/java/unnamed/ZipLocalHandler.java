package unnamed;

import okio.BufferedSource;

/**
 * Called once per extra field of a zip local file header with (header id, data size). Only id
 * 0x5455 (extended timestamp) is read: a flags byte, then the last modified, last accessed and
 * created times (seconds, each present when its flag bit 1, 2 or 4 is set), kept in milliseconds.
 */
public final class ZipLocalHandler extends FunctionBase2 implements TwoArgFunction {
    public final BufferedSource source;
    public final Holder lastModifiedAt;
    public final Holder lastAccessedAt;
    public final Holder createdAt;

    public ZipLocalHandler(BufferedSource source, Holder lastModifiedAt, Holder lastAccessedAt, Holder createdAt) {
        super(2);
        this.source = source;
        this.lastModifiedAt = lastModifiedAt;
        this.lastAccessedAt = lastAccessedAt;
        this.createdAt = createdAt;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int headerId = ((Number) obj).intValue();
        long dataSize = ((Number) obj2).longValue();
        if (headerId == 0x5455) {
            try {
                if (dataSize < 1L) {
                    throw new java.io.IOException("bad zip: extended timestamp extra too short");
                }
                int flags = this.source.readByte() & 0xff;
                boolean hasLastModified = (flags & 1) == 1;
                boolean hasLastAccessed = (flags & 2) == 2;
                boolean hasCreated = (flags & 4) == 4;
                long requiredSize = 1L + (hasLastModified ? 4L : 0L) + (hasLastAccessed ? 4L : 0L) + (hasCreated ? 4L : 0L);
                if (dataSize < requiredSize) {
                    throw new java.io.IOException("bad zip: extended timestamp extra too short");
                }
                if (hasLastModified) {
                    this.lastModifiedAt.value = this.source.readIntLe() * 1000L;
                }
                if (hasLastAccessed) {
                    this.lastAccessedAt.value = this.source.readIntLe() * 1000L;
                }
                if (hasCreated) {
                    this.createdAt.value = this.source.readIntLe() * 1000L;
                }
            } catch (java.io.IOException e) {
                throw ZipLocalHandler.<RuntimeException>sneakyThrow(e);
            }
        }
        return UnitValue.INSTANCE;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
