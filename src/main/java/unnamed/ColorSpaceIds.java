package unnamed;

/**
 * The color spaces of the tree's copy of Compose UI graphics (Compose's ColorSpaces), here the
 * transfer curves of BT.2100: HLG (curve) and PQ (linearCurve), each in both directions, under
 * the names their callers use (the other members of Compose's ColorSpaces are not written yet).
 */
public final class ColorSpaceIds {
    /** The HLG curve's parameters. */
    public static final TransferFunction curve = new TransferFunction(-3.0, 2.0, 2.0, 5.591816309728916, 0.28466892, 0.55991073, -0.685490157);
    /** The PQ (SMPTE ST 2084) curve's parameters. */
    public static final TransferFunction linearCurve = new TransferFunction(-2.0, -1.555223, 1.860454, 0.012683313515655966, 18.8515625, -18.6875, 6.277394636015326);

    /** HLG, linear to encoded. */
    public static double lookupForward(TransferFunction params, double x) {
        return hlgOetf(params, x);
    }

    /** HLG, encoded to linear. */
    public static double lookupInverse(TransferFunction params, double x) {
        return hlgEotf(params, x);
    }

    /** PQ, linear to encoded. */
    public static double lookupLinearForward(TransferFunction params, double x) {
        return pqOetf(params, x);
    }

    /** PQ, encoded to linear. */
    public static double lookupLinearInverse(TransferFunction params, double x) {
        return pqEotf(params, x);
    }

    /** HLG, encoded to linear. */
    public static double linearInverse(TransferFunction params, double x) {
        return hlgEotf(params, x);
    }

    /** PQ, encoded to linear. */
    public static double linearForward(TransferFunction params, double x) {
        return pqEotf(params, x);
    }

    /** HLG, linear to encoded. */
    public static double gammaInverse(TransferFunction params, double x) {
        return hlgOetf(params, x);
    }

    /** PQ, linear to encoded. */
    public static double gammaForward(TransferFunction params, double x) {
        return pqOetf(params, x);
    }

    // The curves work on the magnitude and put the sign back, so negative values mirror positive
    // ones.
    private static double hlgOetf(TransferFunction p, double x) {
        double sign = x < 0.0 ? -1.0 : 1.0;
        double v = x * sign / (p.linearOffset + 1.0);
        return sign * (v <= 1.0 ? (1.0 / p.scale) * Math.pow(v, 1.0 / p.offset) : (1.0 / p.linearSlope) * Math.log(v - p.threshold) + p.extraOffset);
    }

    private static double hlgEotf(TransferFunction p, double x) {
        double sign = x < 0.0 ? -1.0 : 1.0;
        double v = x * sign;
        double linear = v * p.scale <= 1.0 ? Math.pow(v * p.scale, p.offset) : Math.exp((v - p.extraOffset) * p.linearSlope) + p.threshold;
        return (p.linearOffset + 1.0) * sign * linear;
    }

    private static double pqOetf(TransferFunction p, double x) {
        double sign = x < 0.0 ? -1.0 : 1.0;
        double v = x * sign;
        double power = Math.pow(v, 1.0 / p.linearOffset);
        double numerator = Math.max(-p.scale + p.threshold * power, 0.0);
        return sign * Math.pow(numerator / (p.offset - p.extraOffset * power), 1.0 / p.linearSlope);
    }

    private static double pqEotf(TransferFunction p, double x) {
        double sign = x < 0.0 ? -1.0 : 1.0;
        double v = x * sign;
        double power = Math.pow(v, p.linearSlope);
        double numerator = Math.max(p.scale + p.offset * power, 0.0);
        return sign * Math.pow(numerator / (p.threshold + p.extraOffset * power), p.linearOffset);
    }
}
