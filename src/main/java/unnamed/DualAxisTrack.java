/*
 * Splits each packed 2D sample into x and y floats and feeds both, with the same timestamp, to two
 * one-axis velocity trackers.
 */
package unnamed;

public final class DualAxisTrack {
    public long lastPosition;
    public final VelocityTracker1D xValues = new VelocityTracker1D();
    public final VelocityTracker1D yValues = new VelocityTracker1D();

    public final void addPoint(long timeMillis, long position) {
        // The high 32 bits hold x's float bits and the low 32 bits hold y's.
        float intBitsToFloat = Float.intBitsToFloat((int) (position >> 32));
        this.xValues.addDataPoint(timeMillis, intBitsToFloat);
        float intBitsToFloat2 = Float.intBitsToFloat((int) (position & 4294967295L));
        this.yValues.addDataPoint(timeMillis, intBitsToFloat2);
    }
}
