package unnamed;

/**
 * Conversion of an android.graphics.Matrix (3x3) into Compose's 4x4 matrix layout (Compose's
 * Matrix.setFrom): scale, skew and translation keep their roles, the perspective terms go to the
 * last column, z is left untouched (scale z 1).
 */
public final class AndroidMatrixUtils {
    private AndroidMatrixUtils() {
    }

    public static void copyInto(float[] values, android.graphics.Matrix matrix) {
        matrix.getValues(values);
        float scaleX = values[0];
        float skewX = values[1];
        float translateX = values[2];
        float skewY = values[3];
        float scaleY = values[4];
        float translateY = values[5];
        float persp0 = values[6];
        float persp1 = values[7];
        float persp2 = values[8];
        values[0] = scaleX;
        values[1] = skewY;
        values[2] = 0.0f;
        values[3] = persp0;
        values[4] = skewX;
        values[5] = scaleY;
        values[6] = 0.0f;
        values[7] = persp1;
        values[8] = 0.0f;
        values[9] = 0.0f;
        values[10] = 1.0f;
        values[11] = 0.0f;
        values[12] = translateX;
        values[13] = translateY;
        values[14] = 0.0f;
        values[15] = persp2;
    }
}
