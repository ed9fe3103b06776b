/*
 * Handles one extra field of a ZIP entry, called with its header id and data size. For the zip64
 * extra (id 1) it replaces each 32-bit size or offset that holds the all-ones marker with the next
 * little-endian 64-bit value from the source. The fields are read in a fixed order: uncompressed
 * size, compressed size, then local header offset. Other ids are left alone, and the shared
 * zip64State flag lets only one zip64 extra through across the calls that share it.
 */
package unnamed;

import okio.BufferedSource;

public final class Zip64ExtraHandler extends FunctionBase2 implements BinaryFunction {

    public final BufferedSource source;
    public final PreloadConfig localHeaderOffset;
    public final PreloadConfig uncompressedSize;
    public final BooleanRef zip64State;
    public final PreloadConfig compressedSize;
    public final long extraLength;

    public Zip64ExtraHandler(BooleanRef booleanRef, long extraLength, PreloadConfig config, BufferedSource zipSource, PreloadConfig config2, PreloadConfig config3) {
        super(2);
        this.zip64State = booleanRef;
        this.extraLength = extraLength;
        this.uncompressedSize = config;
        this.source = zipSource;
        this.compressedSize = config2;
        this.localHeaderOffset = config3;
    }

    public final Object invoke(Object obj, Object obj2) {
        int intValue = ((Number) obj).intValue();
        long longValue = ((Number) obj2).longValue();
        if (intValue == 1) {
            if (this.zip64State.value) {
                DebugLog.reportError("bad zip: zip64 extra repeated");
                return null;
            }
            this.zip64State.value = true;


            // extraLength is the smallest size accepted; a shorter field is reported before any
            // byte is read.
            if (longValue < this.extraLength) {
                DebugLog.reportError("bad zip: zip64 extra too short");
                return null;
            }
            PreloadConfig config = this.uncompressedSize;
            long uncompressed = config.value;
            BufferedSource zipSource = this.source;
            // Only fields that hold the marker take a value from the stream, so the number of
            // longs read depends on how many markers are present.
            config.value = uncompressed == 4294967295L ? readLongLe(zipSource) : uncompressed;
            PreloadConfig config2 = this.compressedSize;
            long compressed = config2.value;
            config2.value = compressed == 4294967295L ? readLongLe(zipSource) : compressed;

            PreloadConfig config3 = this.localHeaderOffset;
            BufferedSource zipSource2 = this.source;
            long offset = config3.value == 4294967295L ? readLongLe(zipSource2) : config3.value;

            this.localHeaderOffset.value = offset;
        }

        return UnitValue.INSTANCE;
    }

    /**
     * The source's next little-endian long; its IOException goes on unchanged to whoever reads
     * the archive (Java's invoke cannot declare it).
     */
    private static long readLongLe(BufferedSource source) {
        try {
            return source.readLongLe();
        } catch (java.io.IOException e) {
            throw Zip64ExtraHandler.<RuntimeException>sneakyThrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the checked IOException is thrown unchanged; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
