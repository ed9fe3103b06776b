/*
 * Fling constants computed once at class load, starting from the platform scroll friction.
 */
package unnamed;

import android.view.ViewConfiguration;

public abstract class FlingConstants {
	public static final float scrollFriction;
	public static final double decelerationRate;
	public static final double decelerationExponent;

	static {
		double d;
		scrollFriction = ViewConfiguration.getScrollFriction();
		// ln(0.78)/ln(0.9) is about 2.358, so the exponent below is about 1.358.
		decelerationRate = d = Math.log(0.78) / Math.log(0.9);
		decelerationExponent = d - 1.0;
	}
}
