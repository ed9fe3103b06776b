package unnamed;

/**
 * Wind helpers.
 */
public final class WindMath {
    private WindMath() {
    }

    /**
     * The wind's strength from 0 to 1 for a wind speed in m/s: its pressure (0.6125 times the
     * square of the speed) against the pressure at 15 m/s, where it reaches 1; 10 m/s gives 0.444.
     * TreeSeasonController works out the swing of the trees the same way.
     */
    public static float strength(float speed) {
        float strength = speed * speed * 0.6125F / 137.8125F;
        return Math.min(Math.max(strength, 0.0F), 1.0F);
    }
}
