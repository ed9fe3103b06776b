package unnamed;

/**
 * The native flag (cloth) simulation that RsAndroidNative implements over JNI: a consistency check
 * of a native object, a simulation step over the flag's point arrays, and the vertex update of its
 * mesh. (A scene-part name, written by core from its implementer's overrides.)
 */
public interface FlagSimulation {
    boolean checkConsistency(long j);

    void flagSimulate(float f, float f2, float[] fArr, float[] fArr2, float[] fArr3, float[] fArr4, float[] farr5, float[] fArr6, int[] iArr);

    void flagUpdateVertices(float f, float f2, float[] fArr, float[] fArr2, short[] sArr);
}
