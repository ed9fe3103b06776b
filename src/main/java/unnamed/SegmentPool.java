package unnamed;

/**
 * A small pool of unused 8192-byte segments, so that buffers do not allocate a new array for
 * each segment. Shared segments are never pooled.
 */
public abstract class SegmentPool {
    public static final int MAX_SIZE = 65536;
    public static LinkedByteBuffer next;
    public static int byteCount;

    public static synchronized LinkedByteBuffer take() {
        LinkedByteBuffer result = next;
        if (result == null) {
            return new LinkedByteBuffer();
        }
        next = result.next;
        result.next = null;
        byteCount -= 8192;
        return result;
    }

    public static void recycle(LinkedByteBuffer segment) {
        if (segment.next != null || segment.prev != null) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (segment.shared) {
            return;
        }
        synchronized (SegmentPool.class) {
            if (byteCount + 8192 > MAX_SIZE) {
                return;
            }
            byteCount += 8192;
            segment.next = next;
            segment.start = 0;
            segment.end = 0;
            next = segment;
        }
    }
}
