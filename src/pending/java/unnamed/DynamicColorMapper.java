/*
 * Function that maps a DynamicScheme to a color value from MaterialDynamicColors, with the int
 * type chosen at construction selecting which static method is called. One switch lets a single
 * class stand in for thirty mapping functions, and because type is final, each instance always
 * calls the same method.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicColorMapper implements Function {
    public final int type;

    /**
     * Values 0 to 28 each pick their own method; any other value, negatives included, picks the
     * default.
     */
    public DynamicColorMapper(int i) {
        this.type = i;
    }

    @Override
    public final Object apply(Object tone) {
        // Every branch casts the argument to DynamicScheme, so any other object throws
        // ClassCastException; the method's result is returned unchanged.
        switch (type) {
            case 0:
                return MaterialDynamicColors.a1((DynamicScheme) tone);
            case 1:
                return MaterialDynamicColors.N1((DynamicScheme) tone);
            case 2:
                return MaterialDynamicColors.p1((DynamicScheme) tone);
            case 3:
                return MaterialDynamicColors.c((DynamicScheme) tone);
            case 4:
                return MaterialDynamicColors.O0((DynamicScheme) tone);
            case 5:
                return MaterialDynamicColors.j0((DynamicScheme) tone);
            case 6:
                return MaterialDynamicColors.H1((DynamicScheme) tone);
            case 7:
                return MaterialDynamicColors.R1((DynamicScheme) tone);
            case 8:
                return MaterialDynamicColors.b((DynamicScheme) tone);
            case 9:
                return MaterialDynamicColors.l0((DynamicScheme) tone);
            case 10:
                return MaterialDynamicColors.Y0((DynamicScheme) tone);
            case 11:
                return MaterialDynamicColors.F((DynamicScheme) tone);
            case 12:
                return MaterialDynamicColors.T0((DynamicScheme) tone);
            case 13:
                return MaterialDynamicColors.w1((DynamicScheme) tone);
            case 14:
                return MaterialDynamicColors.P0((DynamicScheme) tone);
            case 15:
                return MaterialDynamicColors.X((DynamicScheme) tone);
            case 16:
                return MaterialDynamicColors.C1((DynamicScheme) tone);
            case 17:
                return MaterialDynamicColors.R((DynamicScheme) tone);
            case 18:
                return MaterialDynamicColors.t0((DynamicScheme) tone);
            case 19:
                return MaterialDynamicColors.v0((DynamicScheme) tone);
            case 20:
                return MaterialDynamicColors.L((DynamicScheme) tone);
            case 21:
                return MaterialDynamicColors.Y1((DynamicScheme) tone);
            case 22:
                return MaterialDynamicColors.P((DynamicScheme) tone);
            case 23:
                return MaterialDynamicColors.d((DynamicScheme) tone);
            case 24:
                return MaterialDynamicColors.K((DynamicScheme) tone);
            case 25:
                return MaterialDynamicColors.S0((DynamicScheme) tone);
            case 26:
                return MaterialDynamicColors.X0((DynamicScheme) tone);
            case 27:
                return MaterialDynamicColors.p0((DynamicScheme) tone);
            case 28:
                return MaterialDynamicColors.h0((DynamicScheme) tone);
            // Reached for every type outside 0 to 28.
            default:
                return MaterialDynamicColors.W1((DynamicScheme) tone);
        }
    }
}
