/*
 * Converts colors between a three-component space and the space reached by a linear matrix, a
 * per-channel cube root and a second matrix. convertTo runs that forward path from x, y and z and
 * hands the result with alpha to packComponents. toZ and toXyPacked first clamp their inputs to
 * the ranges that getMin and getMax report, then undo the path with the inverse of the second
 * matrix, a cube and the inverse of the first. All four matrices are static and built once, when
 * the class loads.
 */
package unnamed;

public final class ColorMatrixSpace extends ColorSpaceKey {
    
    /**
     * The first matrix composes a fixed 3×3 with a Bradford chromatic adaptation between the two
     * given triples. Every matrix here is read column-major, so entries 0, 3 and 6 weight the
     * first output.
     */
    public static final float[] forwardMatrix = BitmapUtils.multiplyMatrices(new float[]{
        0.818933f, 0.032984544f, 0.0482003f,
        0.36186674f, 0.9293119f, 0.26436627f,
        -0.12885971f, 0.03614564f, 0.6338517f
    }, BitmapUtils.chromaticAdaptation(ChromaticAdaptation.BRADFORD.values, new float[]{0.964212f, 1.0f, 0.8251883f}, new float[]{0.95042855f, 1.0f, 1.0889004f}));
    
    public static final float[] backwardMatrix = {
        0.21045426f, 1.9779985f, 0.025904037f,
        0.7936178f, -2.4285922f, 0.78277177f,
        -0.004072047f, 0.4505937f, -0.80867577f
    };
    
    /**
     * The inverses must stay declared after the matrices they invert, because static fields
     * initialize in textual order.
     */
    public static final float[] forwardMatrixInverse = BitmapUtils.invertMatrix(forwardMatrix);
    
    public static final float[] backwardMatrixInverse = BitmapUtils.invertMatrix(backwardMatrix);
    
    public ColorMatrixSpace(String name, long id, int filter) {
        super(name, id, filter);
    }

    @Override
    public final float getMin(int component) {
        // Component 0 spans 0 to 1, and components 1 and 2 span -0.5 to 0.5. toZ and toXyPacked
        // clamp to these same bounds.
        return component == 0 ? 0.0F : -0.5F;
    }

    @Override
    public final float getMax(int component) {
        return component == 0 ? 1.0F : 0.5F;
    }

    @Override
    public final long convertTo(float x, float y, float z, float alpha, ColorSpaceKey target) {
        float l = forwardMatrix[0] * x + forwardMatrix[3] * y + forwardMatrix[6] * z;
        float m = forwardMatrix[1] * x + forwardMatrix[4] * y + forwardMatrix[7] * z;
        float s = forwardMatrix[2] * x + forwardMatrix[5] * y + forwardMatrix[8] * z;
        
        // Math.cbrt keeps the sign, so a negative intermediate gives a negative root rather than
        // NaN.
        l = (float) Math.cbrt(l);
        m = (float) Math.cbrt(m);
        s = (float) Math.cbrt(s);
        
        x = backwardMatrix[0] * l + backwardMatrix[3] * m + backwardMatrix[6] * s;
        y = backwardMatrix[1] * l + backwardMatrix[4] * m + backwardMatrix[7] * s;
        z = backwardMatrix[2] * l + backwardMatrix[5] * m + backwardMatrix[8] * s;
        
        return ColorSpaceKey.packComponents(x, y, z, alpha, target);
    }

    @Override
    public final float toZ(float lightness, float a, float b) {
        // Clamping limits what reaches the cube below; for example, lightness 1.4 becomes 1 and a
        // = -0.7 becomes -0.5.
        if (lightness < 0.0F) {
            lightness = 0.0F;
        }
        if (lightness > 1.0F) {
            lightness = 1.0F;
        }
        if (a < -0.5F) {
            a = -0.5F;
        }
        if (a > 0.5F) {
            a = 0.5F;
        }
        if (b < -0.5F) {
            b = -0.5F;
        }
        if (b > 0.5F) {
            b = 0.5F;
        }
        float x = backwardMatrixInverse[0] * lightness + backwardMatrixInverse[3] * a + backwardMatrixInverse[6] * b;
        float y = backwardMatrixInverse[1] * lightness + backwardMatrixInverse[4] * a + backwardMatrixInverse[7] * b;
        float z = backwardMatrixInverse[2] * lightness + backwardMatrixInverse[5] * a + backwardMatrixInverse[8] * b;
        // Cubing reverses the cube root taken in convertTo.
        x = x * x * x;
        y = y * y * y;
        z = z * z * z;
        // Only the third output row of the inverted first matrix is needed here, so toZ returns
        // just the z component.
        return forwardMatrixInverse[2] * x + forwardMatrixInverse[5] * y + forwardMatrixInverse[8] * z;
    }

    @Override
    public final long toXyPacked(float lightness, float a, float b) {
        if (lightness < 0.0F) {
            lightness = 0.0F;
        }
        if (lightness > 1.0F) {
            lightness = 1.0F;
        }
        if (a < -0.5F) {
            a = -0.5F;
        }
        if (a > 0.5F) {
            a = 0.5F;
        }
        if (b < -0.5F) {
            b = -0.5F;
        }
        if (b > 0.5F) {
            b = 0.5F;
        }
        float x = backwardMatrixInverse[0] * lightness + backwardMatrixInverse[3] * a + backwardMatrixInverse[6] * b;
        float y = backwardMatrixInverse[1] * lightness + backwardMatrixInverse[4] * a + backwardMatrixInverse[7] * b;
        float z = backwardMatrixInverse[2] * lightness + backwardMatrixInverse[5] * a + backwardMatrixInverse[8] * b;
        x = x * x * x;
        y = y * y * y;
        z = z * z * z;
        // Only the first two output rows are computed, and z is dropped.
        float outX = forwardMatrixInverse[0] * x + forwardMatrixInverse[3] * y + forwardMatrixInverse[6] * z;
        float outY = forwardMatrixInverse[1] * x + forwardMatrixInverse[4] * y + forwardMatrixInverse[7] * z;
        // The raw bits of outX fill the upper 32 bits and those of outY the lower 32. The mask
        // stops the sign extension of a negative outY from overwriting the upper half.
        return (long) Float.floatToRawIntBits(outX) << 32 | (long) Float.floatToRawIntBits(outY) & 4294967295L;
    }
}
