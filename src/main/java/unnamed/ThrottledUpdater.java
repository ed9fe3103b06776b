/*
 * Keeps the last seen time, value and packed pair for a throttled update path and reports whether
 * new input differs. The callback constructor sets a one-second minimum interval, Long.MAX_VALUE
 * starting marks and a main-looper Handler whose messages go to a timeout handler bound to this
 * object.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReference;

public final class ThrottledUpdater {
    public final Object owner;
    public Object handler;
    public long minIntervalMs;
    public long lastTimeMs;
    public long lastValue;
    public long lastPacked;
    public Serializable pendingValues;

    public ThrottledUpdater(MethodCallback callback) {
        Looper looper = Looper.getMainLooper();
        minIntervalMs = 1000L;
        lastTimeMs = Long.MAX_VALUE;
        lastValue = 1L;
        lastPacked = Long.MAX_VALUE;
        owner = callback;
        handler = new Handler(looper, new TimeoutMessageHandler(this));
        pendingValues = new AtomicReference<>(TimeMark.MAX);
    }

    public void updateIfDue(RectCallback interpolator, long timeMs, long nowMs, float[] valueArray, long unsafeTimeMs) {
        long lastUpdateMs = interpolator.lastInvokedMs;
        // Dispatch happens only when unsafeTimeMs is after the interpolator's last run, or when
        // Long.MIN_VALUE marks it as never run; the new time is stored before dispatching.
        if (!(unsafeTimeMs - lastUpdateMs > 0 || lastUpdateMs == Long.MIN_VALUE)) {
            return;
        }
        interpolator.lastInvokedMs = unsafeTimeMs;
        interpolator.dispatch(interpolator.topLeft, interpolator.bottomRight, timeMs, nowMs, valueArray);
    }

    /**
     * Returns true if any tracked value differs from its stored copy, storing each new one; a
     * non-null array always counts as a change, even with identical contents.
     */
    public boolean updateValues(long timeMs, long valueMs, float[] newTimeMs, int newValueMs, int nowMs) {
        boolean b = false;
        if (!PackedIntPair.equalPacked(valueMs, lastTimeMs)) {
            lastTimeMs = valueMs;
            b = true;
        }
        if (!PackedIntPair.equalPacked(timeMs, lastValue)) {
            lastValue = timeMs;
            b = true;
        }
        if (newTimeMs != null) {
            pendingValues = newTimeMs;
            b = true;
        }
        // Both ints packed into one long: high half first, low half second
        long packed = ((long) newValueMs << 32) | (nowMs & 0xFFFFFFFFL);
        // Masking keeps a negative nowMs out of the high half, so newValueMs 1 and nowMs -1 pack
        // to 0x00000001FFFFFFFF.
        if (packed != lastPacked) {
            lastPacked = packed;
            b = true;
        }
        return b;
    }

    /**
     * Uses a map as owner, an interval of -1 and zero marks, and leaves handler and pendingValues
     * null.
     */
    public ThrottledUpdater() {
        owner = new androidx.collection.MutableIntObjectMap();
        minIntervalMs = -1L;
        lastTimeMs = 0L;
        lastValue = 0L;
    }
}
