/*
 * Interface with four methods, each mapping a start value, end value and velocity (two of them
 * also take a time) to a float or long.
 */
package unnamed;

public interface CurveInterpolator extends ProviderFactory3 {
    float interpolate(long time, float start, float end, float velocity);

    long convertToLong(float start, float end, float velocity);

    float computeSpeed(float start, float end, float velocity);

    float interpolateAtTime(long time, float start, float end, float velocity);
}
