/*
 * Holds two float values, first and second, fixed at construction.
 */
package unnamed;

public final class CloudParams {
    public final float first;
    public final float second;

    public CloudParams(float first, float second) {
        this.first = first;
        this.second = second;
    }
}
