package unnamed;

import java.util.Random;

/**
 * Colours of lit building windows: the town levels (DowntownMcLevel, LightsScene, LightingScene,
 * OzerkiScene) give every window they add to a BuildingWindowSheet the next colour from here, so
 * neighbouring windows glow in slightly different warm or cool tints. Only the RGB bytes are used.
 * These are the plain lamp, incandescent and
 * TV-light tints such windows show.
 */
public final class Haptic {
    private static final int[] WINDOW_COLORS = {
            0xFFE7A8, // warm incandescent
            0xFFD27F, // orange lamp
            0xFFF1CF, // pale warm white
            0xFFDFA0, // yellowish
            0xE9F0FF, // cool white
            0xCFE0FF, // bluish (TV light)
    };
    /** The cooler office-window tints of the downtown tower (DowntownMcLevel's b6 building). */
    private static final int[] OFFICE_COLORS = {
            0xE9F0FF,
            0xDDE8FF,
            0xF4F6FF,
            0xFFF1CF,
    };
    /** Colours shared by every row of a building (fixedIds[0]: one stairwell light). */
    public static final int[] fixedIds = {0xFFE7A8};
    private static final Random RANDOM = new Random();

    private Haptic() {
    }

    /** A random window colour, 0xRRGGBB. */
    public static int nextId() {
        return WINDOW_COLORS[RANDOM.nextInt(WINDOW_COLORS.length)];
    }

    /** A random office-window colour, 0xRRGGBB. */
    public static int nextId2() {
        return OFFICE_COLORS[RANDOM.nextInt(OFFICE_COLORS.length)];
    }
}
