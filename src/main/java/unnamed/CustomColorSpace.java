package unnamed;

/**
 * An RGB colour space (Compose's colorspace Rgb): three primaries and a white point, which give the
 * RGB to XYZ transform, and the transfer curves between encoded and linear values, both kept to
 * the [min, max] range of the components.
 */
public final class CustomColorSpace extends ColorSpaceKey {
    /** The primaries as xy chromaticities, red, green then blue (6 floats). */
    public final float[] primaries;
    public final WhitePoint whitePoint;
    /** The RGB to XYZ transform, 3x3 column-major. */
    public final float[] transform;
    /** The XYZ to RGB transform, the inverse of transform. */
    public final float[] inverseTransform;
    /** The curve from linear to encoded values (the opto-electronic transfer function). */
    public final DoubleTransform inverse;
    /** The curve from encoded to linear values (the electro-optical transfer function). */
    public final DoubleTransform transformer;
    /** The encoding curve with its input kept in [min, max]. */
    public final ScaledValueMapper oetf;
    /** The decoding curve with its input kept in [min, max]. */
    public final ScaledValueMapper eotf;
    public final float min;
    public final float max;
    /** The parameters of the transfer curves when they are parametric, else null. */
    public final TransferFunction transferFunction;

    /**
     * primaries holds either 6 floats (xy) or 9 floats (XYZ) for red, green and blue; a null
     * transform is computed from the primaries and the white point.
     */
    public CustomColorSpace(String name, float[] primaries, WhitePoint whitePoint, float[] transform, DoubleTransform oetf, DoubleTransform eotf, float min, float max, TransferFunction transferFunction, int id) {
        // ColorModel.Rgb: the model 3 packed into the high 32 bits.
        super(name, 12884901888L, id);
        this.whitePoint = whitePoint;
        this.min = min;
        this.max = max;
        this.transferFunction = transferFunction;
        if (primaries.length != 6 && primaries.length != 9) {
            throw new IllegalArgumentException("The color space's primaries must be defined as an array of 6 floats in xyY or 9 floats in XYZ");
        }
        if (min >= max) {
            throw new IllegalArgumentException("Invalid range: min=" + min + ", max=" + max + "; min must be strictly < max");
        }
        this.primaries = xyPrimaries(primaries);
        if (transform == null) {
            this.transform = computeXyzMatrix(this.primaries, whitePoint);
        } else {
            if (transform.length != 9) {
                throw new IllegalArgumentException("Transform must have 9 entries! Has " + transform.length);
            }
            this.transform = transform;
        }
        this.inverseTransform = BitmapUtils.invertMatrix(this.transform);
        this.inverse = oetf;
        this.transformer = eotf;
        this.oetf = new ScaledValueMapper(this, 1);
        this.eotf = new ScaledValueMapper(this, 0);
    }

    /** XYZ primaries become xy: each triple divided by its sum; xy primaries are copied. */
    private static float[] xyPrimaries(float[] primaries) {
        float[] xy = new float[6];
        if (primaries.length == 9) {
            float sum = primaries[0] + primaries[1] + primaries[2];
            xy[0] = primaries[0] / sum;
            xy[1] = primaries[1] / sum;
            sum = primaries[3] + primaries[4] + primaries[5];
            xy[2] = primaries[3] / sum;
            xy[3] = primaries[4] / sum;
            sum = primaries[6] + primaries[7] + primaries[8];
            xy[4] = primaries[6] / sum;
            xy[5] = primaries[7] / sum;
        } else {
            System.arraycopy(primaries, 0, xy, 0, 6);
        }
        return xy;
    }

    /** The RGB to XYZ matrix of the xy primaries under the white point (column-major). */
    private static float[] computeXyzMatrix(float[] primaries, WhitePoint whitePoint) {
        float rx = primaries[0];
        float ry = primaries[1];
        float gx = primaries[2];
        float gy = primaries[3];
        float bx = primaries[4];
        float by = primaries[5];
        float wx = whitePoint.x;
        float wy = whitePoint.y;
        float oneRxRy = (1.0f - rx) / ry;
        float oneGxGy = (1.0f - gx) / gy;
        float oneBxBy = (1.0f - bx) / by;
        float oneWxWy = (1.0f - wx) / wy;
        float rxRy = rx / ry;
        float gxGy = gx / gy;
        float bxBy = bx / by;
        float wxWy = wx / wy;
        float byNumerator = (oneWxWy - oneRxRy) * (gxGy - rxRy) - (wxWy - rxRy) * (oneGxGy - oneRxRy);
        float byDenominator = (oneBxBy - oneRxRy) * (gxGy - rxRy) - (bxBy - rxRy) * (oneGxGy - oneRxRy);
        float bY = byNumerator / byDenominator;
        float gY = (wxWy - rxRy - bY * (bxBy - rxRy)) / (gxGy - rxRy);
        float rY = 1.0f - gY - bY;
        float rYRy = rY / ry;
        float gYGy = gY / gy;
        float bYBy = bY / by;
        return new float[]{
            rYRy * rx, rY, rYRy * (1.0f - rx - ry),
            gYGy * gx, gY, gYGy * (1.0f - gx - gy),
            bYBy * bx, bY, bYBy * (1.0f - bx - by)
        };
    }

    @Override
    public final float getMin(int component) {
        return this.min;
    }

    @Override
    public final float getMax(int component) {
        return this.max;
    }

    /** The xy of the XYZ of the encoded RGB value: X in the high 32 bits, Y in the low 32 bits. */
    @Override
    public final long toXyPacked(float r, float g, float b) {
        float lr = (float) ((Number) this.eotf.invoke(Double.valueOf(r))).doubleValue();
        float lg = (float) ((Number) this.eotf.invoke(Double.valueOf(g))).doubleValue();
        float lb = (float) ((Number) this.eotf.invoke(Double.valueOf(b))).doubleValue();
        float[] m = this.transform;
        float x = m[0] * lr + m[3] * lg + m[6] * lb;
        float y = m[1] * lr + m[4] * lg + m[7] * lb;
        return (((long) Float.floatToRawIntBits(x)) << 32) | (Float.floatToRawIntBits(y) & 4294967295L);
    }

    /** The Z of the XYZ of the encoded RGB value. */
    @Override
    public final float toZ(float r, float g, float b) {
        float lr = (float) ((Number) this.eotf.invoke(Double.valueOf(r))).doubleValue();
        float lg = (float) ((Number) this.eotf.invoke(Double.valueOf(g))).doubleValue();
        float lb = (float) ((Number) this.eotf.invoke(Double.valueOf(b))).doubleValue();
        float[] m = this.transform;
        return m[2] * lr + m[5] * lg + m[8] * lb;
    }

    /** The colour in colorSpace2 of the XYZ value: linear RGB by the inverse transform, then encoded. */
    @Override
    public final long convertTo(float x, float y, float z, float alpha, ColorSpaceKey colorSpace2) {
        float[] m = this.inverseTransform;
        float r = m[0] * x + m[3] * y + m[6] * z;
        float g = m[1] * x + m[4] * y + m[7] * z;
        float b = m[2] * x + m[5] * y + m[8] * z;
        r = (float) ((Number) this.oetf.invoke(Double.valueOf(r))).doubleValue();
        g = (float) ((Number) this.oetf.invoke(Double.valueOf(g))).doubleValue();
        b = (float) ((Number) this.oetf.invoke(Double.valueOf(b))).doubleValue();
        return ColorSpaceKey.packComponents(r, g, b, alpha, colorSpace2);
    }

    /**
     * The space seen under the D50 white point (Compose's ColorSpace.adapt(Illuminant.D50)): an RGB
     * space of another white point gets its transform adapted by Bradford's method; any other
     * space, or one already at D50, is returned as it is.
     */
    public static ColorSpaceKey convertToRgb(ColorSpaceKey space) {
        if (!(space instanceof CustomColorSpace)) {
            return space;
        }
        CustomColorSpace rgb = (CustomColorSpace) space;
        WhitePoint d50 = new WhitePoint(0.34567f, 0.3585f);
        if (Math.abs(rgb.whitePoint.x - d50.x) < 1.0E-3f && Math.abs(rgb.whitePoint.y - d50.y) < 1.0E-3f) {
            return space;
        }
        float[] adaptation = BitmapUtils.chromaticAdaptation(ChromaticAdaptation.BRADFORD.values, rgb.whitePoint.toXyz(), d50.toXyz());
        float[] transform = BitmapUtils.multiplyMatrices(adaptation, rgb.transform);
        // An adapted space has no slot of its own in the colour-space table.
        return new CustomColorSpace(rgb.name, rgb.primaries, d50, transform, rgb.inverse, rgb.transformer, rgb.min, rgb.max, rgb.transferFunction, -1);
    }
}
