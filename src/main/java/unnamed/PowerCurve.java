/*
 * A power transfer curve that clamps negative input to zero. When inverted is 0 it raises the
 * input to 1/exponent, and for any other value it raises it to exponent.
 */
package unnamed;

public final class PowerCurve
implements TransferCurve {
	public final int inverted;
	public final double exponent;

	public PowerCurve(double exp, int inverted) {
		this.inverted = inverted;
		this.exponent = exp;
	}

	@Override
	public final double convert(double x) {
		double d;
		double power;
		// For example, with exponent 2.2 and inverted 0, the input 0.25 maps to about 0.533.
		switch (this.inverted) {
			case 0: {
				d = x < 0.0 ? 0.0 : x;
				power = 1.0 / this.exponent;
				break;
			}
			default: {
				d = x < 0.0 ? 0.0 : x;
				power = this.exponent;
			}
		}
		return Math.pow(d, power);
	}
}
