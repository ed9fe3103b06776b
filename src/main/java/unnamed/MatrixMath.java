package unnamed;

/**
 * Maps packed points through a 4x4 matrix of 16 floats in Compose's Matrix layout (element
 * (row, column) at row * 4 + column; translation in elements 12 to 14), as Compose's Matrix.map
 * does for an Offset.
 */
public final class MatrixMath {
    private MatrixMath() {
    }

    /**
     * The point (x in the high 32 bits, y in the low 32, both float bits) mapped through the
     * matrix with the perspective divide; a w that gives no finite divisor maps to 0.
     */
    public static long mapPoint(float[] matrix, long point) {
        float x = Float.intBitsToFloat((int) (point >> 32));
        float y = Float.intBitsToFloat((int) (point & 0xffffffffL));
        float w = matrix[3] * x + matrix[7] * y + matrix[15];
        float inverseW = 1.0f / w;
        float scale = Float.isInfinite(inverseW) || Float.isNaN(inverseW) ? 0.0f : inverseW;
        float mappedX = scale * (matrix[0] * x + matrix[4] * y + matrix[12]);
        float mappedY = scale * (matrix[1] * x + matrix[5] * y + matrix[13]);
        return ((long) Float.floatToRawIntBits(mappedX) << 32) | (Float.floatToRawIntBits(mappedY) & 0xffffffffL);
    }
}
