/*
 * Converts values between units chosen by a kind code. Kind 0 converts Fahrenheit to Celsius and
 * back; other kinds return 0 going forward and map a speed in metres per second to a Beaufort
 * number in reverse.
 */
package unnamed;

public final class UnitConverter2 implements DoubleConverter {
    public final int kind;

    public UnitConverter2(int kind) {
        this.kind = kind;
    }

    public double forward(double x) {
        switch (this.kind) {
            case 0:
                // The 1.8f float constant is widened to double and carries float rounding, so 212
                // gives about 100.0000027 rather than exactly 100.
                return (x - 32.0) / 1.8f;
            default:
                return 0.0;
        }
    }

    public double inverse(double x) {
        switch (this.kind) {
            case 0:
                return x * 1.8f + 32.0;
            default: {
                // Dividing by the metres-per-second value of one knot gives knots, so 5 m/s is
                // about 9.72 knots, which falls in Beaufort 3; exactly 0 stays 0.
                double knots = x / 0.5144444704055786;
                double beaufort = 0.0;
                if (knots != 0.0) {
                    beaufort = knots <= 3.0 ? 1.0 :
                        knots <= 6.0 ? 2.0 :
                        knots <= 10.0 ? 3.0 :
                        knots <= 15.0 ? 4.0 :
                        knots <= 21.0 ? 5.0 :
                        knots <= 27.0 ? 6.0 :
                        knots <= 33.0 ? 7.0 :
                        knots <= 40.0 ? 8.0 :
                        knots <= 47.0 ? 9.0 :
                        knots <= 55.0 ? 10.0 :
                        knots <= 63.0 ? 11.0 : 12.0;
                }
                return beaufort;
            }
        }
    }
}
