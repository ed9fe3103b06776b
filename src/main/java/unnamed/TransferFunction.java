package unnamed;

/**
 * The parameters of an RGB color space's transfer function (Compose's TransferParameters): the
 * encoded value is scale * x + offset raised to gamma (plus extraOffset) at or above threshold,
 * and linearSlope * x (plus linearOffset) below it. A gamma of -3 marks an HLG curve and -2 a PQ
 * curve, whose parameters are read in their own way.
 */
public final class TransferFunction {
    public final double gamma;
    public final double scale;
    public final double offset;
    public final double linearSlope;
    public final double threshold;
    public final double extraOffset;
    public final double linearOffset;

    public TransferFunction(double gamma, double scale, double offset, double linearSlope, double threshold, double extraOffset, double linearOffset) {
        this.gamma = gamma;
        this.scale = scale;
        this.offset = offset;
        this.linearSlope = linearSlope;
        this.threshold = threshold;
        this.extraOffset = extraOffset;
        this.linearOffset = linearOffset;
    }
}
