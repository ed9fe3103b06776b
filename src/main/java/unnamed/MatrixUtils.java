package unnamed;

/**
 * 4x4 matrix arithmetic on Compose's Matrix layout (16 floats, element (row, column) at
 * row * 4 + column).
 */
public final class MatrixUtils {
    private MatrixUtils() {
    }

    /** a = a * b (Compose's Matrix.timesAssign): each element the dot of a's row and b's column. */
    public static void multiply(float[] a, float[] b) {
        float[] result = new float[16];
        for (int row = 0; row < 4; row++) {
            for (int column = 0; column < 4; column++) {
                result[row * 4 + column] = a[row * 4] * b[column]
                        + a[row * 4 + 1] * b[4 + column]
                        + a[row * 4 + 2] * b[8 + column]
                        + a[row * 4 + 3] * b[12 + column];
            }
        }
        System.arraycopy(result, 0, a, 0, 16);
    }
}
