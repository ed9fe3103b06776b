/*
 * Converts between XYZ and one of two component spaces chosen by variant. Variant 0 follows the
 * CIE L*a*b* formulas against AnimatorController.referenceWhite, clamping L to 0..100 and a and b
 * to -128..128. Any other variant clamps each component to -2..2 and passes it through unchanged.
 * toXyPacked and toZ together give a color's XYZ, while convertTo goes the other way and hands its
 * result to ColorSpaceKey.packComponents.
 */
package unnamed;

public final class LabColorSpace extends ColorSpaceKey {
    public final int variant;

    public LabColorSpace(int id, int variant, long model, String name) {
        super(name, model, id);
        this.variant = variant;
    }

    /**
     * Range ends per component: for variant 0, component 0 spans 0..100 and the others span
     * -128..128; other variants span -2..2 for every component.
     */
    @Override
    public final float getMax(int component) {
        switch (this.variant) {
            case 0:
                if (component == 0) {
                    return 100.0f;
                }
                return 128.0f;
            default:
                return 2.0f;
        }
    }

    @Override
    public final float getMin(int component) {
        switch (this.variant) {
            case 0:
                if (component == 0) {
                    return 0.0f;
                }
                return -128.0f;
            default:
                return -2.0f;
        }
    }

    @Override
    public final long toXyPacked(float v0, float v1, float v2) {
        float x;
        float y;
        switch (this.variant) {
            case 0: {
                if (v0 < 0.0f) {
                    v0 = 0.0f;
                }
                if (v0 > 100.0f) {
                    v0 = 100.0f;
                }
                if (v1 < -128.0f) {
                    v1 = -128.0f;
                }
                if (v1 > 128.0f) {
                    v1 = 128.0f;
                }
                // fy comes from L, and fx adds a/500 (0.002·a). Each is cubed above the threshold
                // 6/29 (0.20689656) and otherwise mapped by the linear segment 3·(6/29)²·(f −
                // 4/29). Example: L=100 and a=0 give fy=fx=1, so X and Y equal the white point's
                // first two entries.
                float fy = (v0 + 16.0f) / 116.0f;
                float fx = fy + (0.002f * v1);
                boolean cubicX = fx > 0.20689656f;
                if (cubicX) {
                    x = fx * fx * fx;
                } else {
                    x = 0.12841855f * (fx - 0.13793103f);
                }
                boolean cubicY = fy > 0.20689656f;
                if (cubicY) {
                    y = fy * fy * fy;
                } else {
                    y = 0.12841855f * (fy - 0.13793103f);
                }
                float[] white = AnimatorController.referenceWhite;
                float whiteX = white[0];
                float scaledX = x * whiteX;
                float scaledY = y * white[1];
                // X goes into the high 32 bits and Y into the low 32; the mask keeps Y's sign bit
                // from spilling into X.
                long packed = (((long) Float.floatToRawIntBits(scaledX)) << 32) | (Float.floatToRawIntBits(scaledY) & 4294967295L);
                return packed;
            }
            // The other variant keeps only the clamped first two components as X and Y; the third
            // is left to toZ.
            default: {
                if (v0 < -2.0f) {
                    v0 = -2.0f;
                }
                if (v0 > 2.0f) {
                    v0 = 2.0f;
                }
                if (v1 < -2.0f) {
                    v1 = -2.0f;
                }
                if (v1 > 2.0f) {
                    v1 = 2.0f;
                }
                long packed = (((long) Float.floatToRawIntBits(v0)) << 32) | (Float.floatToRawIntBits(v1) & 4294967295L);
                return packed;
            }
        }
    }

    @Override
    public final float toZ(float v0, float v1, float v2) {
        switch (this.variant) {
            case 0: {
                if (v0 < 0.0f) {
                    v0 = 0.0f;
                }
                if (v0 > 100.0f) {
                    v0 = 100.0f;
                }
                if (v2 < -128.0f) {
                    v2 = -128.0f;
                }
                if (v2 > 128.0f) {
                    v2 = 128.0f;
                }
                // Z subtracts b/200 (0.005·b) from the same fy and uses the same cube-or-linear
                // split; for example, L=100 and b=0 give Z equal to referenceWhite[2].
                float fz = ((v0 + 16.0f) / 116.0f) - (0.005f * v2);
                return (fz > 0.20689656f ? fz * fz * fz : 0.12841855f * (fz - 0.13793103f)) * AnimatorController.referenceWhite[2];
            }
            default:
                if (v2 < -2.0f) {
                    v2 = -2.0f;
                }
                if (v2 > 2.0f) {
                    v2 = 2.0f;
                }
                return v2;
        }
    }

    @Override
    public final long convertTo(float x, float y, float z, float alpha, ColorSpaceKey colorSpace2) {
        switch (this.variant) {
            case 0: {
                float[] white = AnimatorController.referenceWhite;
                // Each axis is divided by the white point, then passed through a cube root above
                // (6/29)³ (0.008856452) or through the line f·7.787037 + 4/29 below it, which
                // inverts the split in toXyPacked.
                float fx = x / white[0];
                float fy = y / white[1];
                float fz = z / white[2];
                if (fx > 0.008856452f) {
                    fx = (float) Math.cbrt((double) fx);
                } else {
                    fx = (fx * 7.787037f) + 0.13793103f;
                }
                if (fy > 0.008856452f) {
                    fy = (float) Math.cbrt((double) fy);
                } else {
                    fy = (fy * 7.787037f) + 0.13793103f;
                }
                float cbrt = fz > 0.008856452f ? (float) Math.cbrt((double) fz) : (fz * 7.787037f) + 0.13793103f;
                // With XYZ equal to the white point every f is 1, which gives L=100 and a=b=0.
                float lightness = (116.0f * fy) - 16.0f;
                float a = (fx - fy) * 500.0f;
                float b = (fy - cbrt) * 200.0f;
                // Results are clamped after conversion, so colors outside the range come back at
                // the nearest edge; for example, Y above the white point's Y gives L=100.
                if (lightness < 0.0f) {
                    lightness = 0.0f;
                }
                if (lightness > 100.0f) {
                    lightness = 100.0f;
                }
                if (a < -128.0f) {
                    a = -128.0f;
                }
                if (a > 128.0f) {
                    a = 128.0f;
                }
                if (b < -128.0f) {
                    b = -128.0f;
                }
                if (b > 128.0f) {
                    b = 128.0f;
                }
                return ColorSpaceKey.packComponents(lightness, a, b, alpha, colorSpace2);
            }
            default:
                if (x < -2.0f) {
                    x = -2.0f;
                }
                if (x > 2.0f) {
                    x = 2.0f;
                }
                if (y < -2.0f) {
                    y = -2.0f;
                }
                if (y > 2.0f) {
                    y = 2.0f;
                }
                if (z < -2.0f) {
                    z = -2.0f;
                }
                if (z > 2.0f) {
                    z = 2.0f;
                }
                return ColorSpaceKey.packComponents(x, y, z, alpha, colorSpace2);
        }
    }
}
