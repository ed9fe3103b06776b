/*
 * Reference-counted holder for one full wake lock, kept in static fields. Each release lowers
 * holdCount, and only the release that brings it to zero releases the lock and clears the field.
 * The application is read once from RsSystemContext when the class loads.
 */
package unnamed;

import android.os.PowerManager;

import rs.core.MpLoggerKt;

import yo.host.YoWindowApplication;

public final class FullWakeLockHolder {
    public static final FullWakeLockHolder INSTANCE = new FullWakeLockHolder();

    public static PowerManager.WakeLock wakeLock;
    public static int holdCount;
    public static final YoWindowApplication app;

    static {
        // An uninitialized context only logs an error and leaves app null, so class loading does
        // not fail.
        RsSystemContext sc = RsSystemContext.instance;
        if (sc != null) {
            app = (YoWindowApplication) sc.application;
        } else {
            Log3.error("RsSystemContext is not initialized. Call RsSystemContext.initialize(Context) in main Activity.onCreate()");
            app = null;
        }
    }

    public static boolean isHeld() {
        return wakeLock != null;
    }

    public static void releaseWakeLock() {
        // The thread check runs first; holdCount itself is read and written with no locking.
        Threads.checkThread();
        int holdCount = FullWakeLockHolder.holdCount;
        // A release with a zero count only logs, so extra calls never drive the count negative.
        if (holdCount == 0) {
            MpLoggerKt.p("FullWakeLockHolder", "releaseWakeLock. NOT held");
            return;
        }
        holdCount -= 1;
        FullWakeLockHolder.holdCount = holdCount;
        if (holdCount > 0) {
            CommonUtils.logWithIndex(holdCount, "releaseWakeLock: still held. Counter=", "FullWakeLockHolder");
            return;
        }
        MpLoggerKt.p("FullWakeLockHolder", "releaseWakeLock: releasing");
        PowerManager.WakeLock heldLock = wakeLock;
        // Reaching zero with no lock object ends in illegalState.
        if (heldLock != null) {
            heldLock.release();
            wakeLock = null;
            return;
        }
        ThrowHelpers.illegalState("Required value was null.");
    }
}
