package unnamed;

/**
 * The sun's place in the sky, in degrees: its altitude above the horizon and its azimuth.
 */
public final class SunPosition {
    public double altitude;
    public double azimuth;
}
