/*
 * Maps a DynamicScheme to one of the MaterialDynamicColors results, picked by an index fixed at
 * construction. Indexes 0 to 28 each call one member, and every other value falls through to U.
 * Nothing is cached between calls.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicColorGetter implements Function {
    /**
     * Chosen once, so every apply call on this instance returns the same member's result.
     */
    public final int index;

    /**
     * There is no range check here; an out-of-range index shows up only as the default case.
     */
    public DynamicColorGetter(int i) {
        this.index = i;
    }

    /**
     * Typed as a raw Function, so callers get an Object back and must cast it themselves.
     */
    @Override
    public final Object apply(Object obj) {
        // Input that is not a DynamicScheme throws ClassCastException; null passes the cast and is
        // handed to the member.
        DynamicScheme dynamicScheme = (DynamicScheme) obj;
        // Each case passes the scheme through unchanged: index 3 returns k(scheme), and index 28
        // returns L0(scheme).
        switch (this.index) {
            case 0:
                return MaterialDynamicColors.x1(dynamicScheme);
            case 1:
                return MaterialDynamicColors.f2(dynamicScheme);
            case 2:
                return MaterialDynamicColors.O1(dynamicScheme);
            case 3:
                return MaterialDynamicColors.k(dynamicScheme);
            case 4:
                return MaterialDynamicColors.c1(dynamicScheme);
            case 5:
                return MaterialDynamicColors.G0(dynamicScheme);
            case 6:
                return MaterialDynamicColors.j(dynamicScheme);
            case 7:
                return MaterialDynamicColors.s1(dynamicScheme);
            case 8:
                return MaterialDynamicColors.c2(dynamicScheme);
            case 9:
                return MaterialDynamicColors.v(dynamicScheme);
            case 10:
                return MaterialDynamicColors.Z(dynamicScheme);
            case 11:
                return MaterialDynamicColors.m0(dynamicScheme);
            case 12:
                return MaterialDynamicColors.G1(dynamicScheme);
            case 13:
                return MaterialDynamicColors.r1(dynamicScheme);
            case 14:
                return MaterialDynamicColors.Q0(dynamicScheme);
            case 15:
                return MaterialDynamicColors.V1(dynamicScheme);
            case 16:
                return MaterialDynamicColors.t(dynamicScheme);
            case 17:
                return MaterialDynamicColors.B1(dynamicScheme);
            case 18:
                return MaterialDynamicColors.a0(dynamicScheme);
            case 19:
                return MaterialDynamicColors.d2(dynamicScheme);
            case 20:
                return MaterialDynamicColors.d1(dynamicScheme);
            case 21:
                return MaterialDynamicColors.w0(dynamicScheme);
            case 22:
                return MaterialDynamicColors.F1(dynamicScheme);
            case 23:
                return MaterialDynamicColors.g(dynamicScheme);
            case 24:
                return MaterialDynamicColors.u1(dynamicScheme);
            case 25:
                return MaterialDynamicColors.M(dynamicScheme);
            case 26:
                return MaterialDynamicColors.c0(dynamicScheme);
            case 27:
                return MaterialDynamicColors.K0(dynamicScheme);
            case 28:
                return MaterialDynamicColors.L0(dynamicScheme);
            // Catches 29 and above and all negatives, so 29, 40 and -1 all return U(scheme).
            default:
                return MaterialDynamicColors.U(dynamicScheme);
        }
    }
}
