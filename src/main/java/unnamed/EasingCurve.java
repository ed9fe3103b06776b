/*
 * Maps progress n through a curve chosen by curve: 0 gives n³, 1 gives a cosine ease-in-out, and
 * any other value gives 1-(1-n)³.
 */
package unnamed;

public final class EasingCurve extends EasingBase {
    public final int curve;

    public EasingCurve(final int curve) {
        this.curve = curve;
    }

    @Override
	public final float interpolate(final float n) {
        switch (this.curve) {
            case 0:
                return (float)Math.pow(n, 3.0);
            case 1:
                // n=0 gives cos(π)/2+0.5 = 0, and n=1 gives cos(2π)/2+0.5 = 1.
                return (float)(Math.cos((n + 1.0f) * 3.141592653589793) / 2.0) + 0.5f;
            default:
                return 1.0f - (float)Math.pow(1.0f - n, 3.0);
        }
    }
}
