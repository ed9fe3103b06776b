/*
 * Three hat choices, declared in order: naked, headband, winter hat.
 */
package unnamed;

public enum HatStyle {
    NAKED,
    HEADBAND,
    WINTER_HAT,
}
