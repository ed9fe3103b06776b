package unnamed;

/**
 * The color spaces of the tree's copy of Compose UI graphics by name and by id (Compose's
 * ColorSpaces; ColorSpaceIds, in the build, holds their transfer curves). The id is the one a
 * packed color keeps in its low 6 bits, and the index into byId.
 */
public final class ColorSpaceTable {
    /** The primaries of sRGB (and BT.709) as xy chromaticities, red, green then blue. */
    public static final float[] primaries = {0.64f, 0.33f, 0.3f, 0.6f, 0.15f, 0.06f};
    public static final float[] bt2020Primaries = {0.708f, 0.292f, 0.17f, 0.797f, 0.131f, 0.046f};
    public static final float[] p3Primaries = {0.68f, 0.32f, 0.265f, 0.69f, 0.15f, 0.06f};

    /** The standard illuminants (CIE white points). */
    public static final WhitePoint D65 = new WhitePoint(0.31271f, 0.32902f);
    public static final WhitePoint D50 = new WhitePoint(0.34567f, 0.3585f);
    public static final WhitePoint C = new WhitePoint(0.31006f, 0.31616f);
    public static final WhitePoint ACES_WHITE = new WhitePoint(0.32168f, 0.33767f);
    public static final WhitePoint DCI_WHITE = new WhitePoint(0.314f, 0.351f);

    /** The sRGB transfer curve's parameters (gamma 2.4 with a linear toe). */
    public static final TransferFunction srgbTransfer = new TransferFunction(2.4, 1.0 / 1.055, 0.055 / 1.055, 1.0 / 12.92, 0.04045, 0.0, 0.0);
    /** The BT.709 camera curve's parameters, which NTSC 1953 and SMPTE C share. */
    public static final TransferFunction rec709Transfer = new TransferFunction(1.0 / 0.45, 1.0 / 1.099, 0.099 / 1.099, 1.0 / 4.5, 0.081, 0.0, 0.0);
    public static final TransferFunction bt2020Transfer = new TransferFunction(1.0 / 0.45, 1.0 / 1.0993, 0.0993 / 1.0993, 1.0 / 4.5, 0.08145, 0.0, 0.0);
    public static final TransferFunction proPhotoTransfer = new TransferFunction(1.8, 1.0, 0.0, 1.0 / 16.0, 0.031248, 0.0, 0.0);

    public static final CustomColorSpace SRGB = parametric("sRGB IEC61966-2.1", primaries, D65, srgbTransfer, 0.0f, 1.0f, 0);
    public static final CustomColorSpace LINEAR_SRGB = power("sRGB IEC61966-2.1 (Linear)", primaries, D65, 1.0, 0.0f, 1.0f, 1);
    /** sRGB extended past [0, 1]: its curves work on the magnitude and keep the sign. */
    public static final CustomColorSpace EXTENDED_SRGB = new CustomColorSpace("scRGB-nl IEC 61966-2-2:2003", primaries, D65, null,
            new ThrowHelpers(14)::convert, new ThrowHelpers(15)::convert, -0.799f, 2.399f, srgbTransfer, 2);
    public static final CustomColorSpace LINEAR_EXTENDED_SRGB = power("scRGB IEC 61966-2-2:2003", primaries, D65, 1.0, -0.5f, 7.499f, 3);
    public static final CustomColorSpace BT709 = parametric("Rec. ITU-R BT.709-5", primaries, D65, rec709Transfer, 0.0f, 1.0f, 4);
    public static final CustomColorSpace BT2020 = parametric("Rec. ITU-R BT.2020-1", bt2020Primaries, D65, bt2020Transfer, 0.0f, 1.0f, 5);
    public static final CustomColorSpace DCI_P3 = power("SMPTE RP 431-2-2007 DCI (P3)", p3Primaries, DCI_WHITE, 2.6, 0.0f, 1.0f, 6);
    public static final CustomColorSpace DISPLAY_P3 = parametric("Display P3", p3Primaries, D65, srgbTransfer, 0.0f, 1.0f, 7);
    public static final CustomColorSpace NTSC_1953 = parametric("NTSC (1953)", new float[]{0.67f, 0.33f, 0.21f, 0.71f, 0.14f, 0.08f}, C, rec709Transfer, 0.0f, 1.0f, 8);
    public static final CustomColorSpace SMPTE_C = parametric("SMPTE-C RGB", new float[]{0.63f, 0.34f, 0.31f, 0.595f, 0.155f, 0.07f}, D65, rec709Transfer, 0.0f, 1.0f, 9);
    public static final CustomColorSpace ADOBE_RGB = power("Adobe RGB (1998)", new float[]{0.64f, 0.33f, 0.21f, 0.71f, 0.15f, 0.06f}, D65, 2.2, 0.0f, 1.0f, 10);
    public static final CustomColorSpace PRO_PHOTO_RGB = parametric("ROMM RGB ISO 22028-2:2013", new float[]{0.7347f, 0.2653f, 0.1596f, 0.8404f, 0.0366f, 1.0E-4f}, D50, proPhotoTransfer, 0.0f, 1.0f, 11);
    public static final CustomColorSpace ACES = power("SMPTE ST 2065-1:2012 ACES", new float[]{0.7347f, 0.2653f, 0.0f, 1.0f, 1.0E-4f, -0.077f}, ACES_WHITE, 1.0, -65504.0f, 65504.0f, 12);
    public static final CustomColorSpace ACESCG = power("Academy S-2014-004 ACEScg", new float[]{0.713f, 0.293f, 0.165f, 0.83f, 0.128f, 0.044f}, ACES_WHITE, 1.0, -65504.0f, 65504.0f, 13);
    /** CIE XYZ, each component in [-2, 2]. */
    public static final LabColorSpace CIE_XYZ = new LabColorSpace(14, 1, (3L << 32) | 1L, "Generic XYZ");
    public static final LabColorSpace CIE_LAB = new LabColorSpace(15, 0, (3L << 32) | 2L, "Generic L*a*b*");
    /** The space of the unspecified color: sRGB's values under its own id. */
    public static final CustomColorSpace unspecified = parametric("None", primaries, D65, srgbTransfer, 0.0f, 1.0f, 16);
    public static final ColorMatrixSpace OKLAB = new ColorMatrixSpace("Oklab", (3L << 32) | 2L, 17);
    /** BT.2020 with the Hybrid Log Gamma and the Perceptual Quantizer (SMPTE ST 2084) curves. */
    public static final CustomColorSpace BT2020_HLG = new CustomColorSpace("Hybrid Log Gamma encoding", bt2020Primaries, D65, null,
            new CurveEvaluator(ColorSpaceIds.curve, 4)::convert, new CurveEvaluator(ColorSpaceIds.curve, 0)::convert, 0.0f, 1.0f, ColorSpaceIds.curve, 18);
    public static final CustomColorSpace BT2020_PQ = new CustomColorSpace("Perceptual Quantizer encoding", bt2020Primaries, D65, null,
            new CurveEvaluator(ColorSpaceIds.linearCurve, 5)::convert, new CurveEvaluator(ColorSpaceIds.linearCurve, 1)::convert, 0.0f, 1.0f, ColorSpaceIds.linearCurve, 19);

    /** The spaces by id, 0 to 19. */
    public static final ColorSpaceKey[] byId = {SRGB, LINEAR_SRGB, EXTENDED_SRGB, LINEAR_EXTENDED_SRGB, BT709, BT2020, DCI_P3,
            DISPLAY_P3, NTSC_1953, SMPTE_C, ADOBE_RGB, PRO_PHOTO_RGB, ACES, ACESCG, CIE_XYZ, CIE_LAB, unspecified, OKLAB,
            BT2020_HLG, BT2020_PQ};

    private ColorSpaceTable() {
    }

    /** An RGB space whose curves are the parametric ones of transfer (a power curve with a linear toe). */
    private static CustomColorSpace parametric(String name, float[] primaries, WhitePoint whitePoint, TransferFunction transfer, float min, float max, int id) {
        return new CustomColorSpace(name, primaries, whitePoint, null, new CurveEvaluator(transfer, 6)::convert,
                new CurveEvaluator(transfer, 2)::convert, min, max, transfer, id);
    }

    /** An RGB space whose curves are a plain power of gamma (linear when gamma is 1). */
    private static CustomColorSpace power(String name, float[] primaries, WhitePoint whitePoint, double gamma, float min, float max, int id) {
        TransferFunction transfer = new TransferFunction(gamma, 1.0, 0.0, 0.0, 0.0, 0.0, 0.0);
        if (gamma == 1.0) {
            return new CustomColorSpace(name, primaries, whitePoint, null, x -> x, x -> x, min, max, transfer, id);
        }
        return new CustomColorSpace(name, primaries, whitePoint, null, x -> Math.pow(Math.max(x, 0.0), 1.0 / gamma),
                x -> Math.pow(Math.max(x, 0.0), gamma), min, max, transfer, id);
    }
}
