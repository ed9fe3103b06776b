package unnamed;

import rs.lib.android.RsAndroidNative;

/**
 * Hands out the engine's JNI bridge; the native library itself is loaded at application start.
 */
public final class NativeImageLoader {
    private NativeImageLoader() {
    }

    public static RsAndroidNative getInstance() {
        return RsAndroidNative.INSTANCE;
    }

    /** The bridge that the native physics runs through, under the name the actors check it by. */
    public static RsAndroidNative getPhysics() {
        return getInstance();
    }
}
