/*
 * Holds one shared instance whose methods are all native, so each call goes through JNI. Three
 * methods implement FlagSimulation. The GL buffer uploads, in float and short variants, and
 * onTextureLoad exist only on this class.
 */
package rs.lib.android;

import unnamed.FlagSimulation;

public final class RsAndroidNative implements FlagSimulation {
    public static final RsAndroidNative INSTANCE = new RsAndroidNative();

    @Override
    public native boolean checkConsistency(long j);

    @Override
    public native void flagSimulate(float f, float f2, float[] fArr, float[] fArr2, float[] fArr3, float[] fArr4, float[] farr5, float[] fArr6, int[] iArr);

    @Override
    public native void flagUpdateVertices(float f, float f2, float[] fArr, float[] fArr2, short[] sArr);

    public final native void glBufferDataF(int target, long position, float[] floats, int usage);

    public final native void glBufferDataS(int target, long position, short[] shorts, int usage);

    public native void onTextureLoad(int i, int width, int height, int texturePtr);
}
