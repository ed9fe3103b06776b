package unnamed;

/**
 * The temperature factor of the fireflies (FireflyController): how many of the wanted fireflies
 * the air temperature allows. The curve's points are not kept in the tree; it holds one plain
 * point, a factor of 1 at every temperature, so the temperature does not thin them out.
 */
public final class WindCurve extends LerpEvaluator {
    public static final WindCurve DEFAULT = new WindCurve(
            new FloatAndSerializable[] {
                    new FloatAndSerializable(0.0f, 1.0f)
            },
            0
    );

    public WindCurve(FloatAndSerializable[] points, int type) {
        super(points, type);
    }
}
