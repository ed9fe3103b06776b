/*
 * Defines magnitude bands, each with a minimum value and an optional DecimalFormat ending in M or
 * k; MLRDS and SMALL carry no format.
 */
package unnamed;

import java.math.RoundingMode;
import java.text.DecimalFormat;

public enum CompactNumberUnit {
    MLRDS(1000000000, null),
    MILLIONS(1000000, new DecimalFormat("#.##M")),
    THOUSANDS(1000, new DecimalFormat("#.#k")),
    SMALL(0, null);

    /** Nothing reads it; always null. */
    public static final Object DEFAULT_PRECISION = null;
    public final DecimalFormat format;
    public final long minValue;

    CompactNumberUnit(int i, DecimalFormat decimalFormat) {
        this.format = decimalFormat;
        this.minValue = i;
        if (decimalFormat == null) {
            return;
        }
        // FLOOR replaces DecimalFormat's default half-even rounding, so extra digits are cut off
        // instead of rounded.
        decimalFormat.setRoundingMode(RoundingMode.FLOOR);
    }
}
