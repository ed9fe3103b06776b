/*
 * Five screen modes; the enum carries no data or behavior.
 */
package unnamed;

public enum ScreenMode {
    SCREEN,
    LANDSCAPE,
    OFFSCREEN_INSTANT,
    OFFSCREEN_LANDSCAPE,
    OFFSCREEN_DELAYED
}
