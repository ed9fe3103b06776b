package unnamed;

/**
 * One point of the radar's time line (TimeLineSeekBar / SeekBarWithLabel): the label shown for
 * it, whether it is the selected moment (the live one), the moment it stands for, and its place
 * along the bar as a fraction (0 = start, 1 = end). The radar screen builds one per history moment
 * (RadarFragmentCallback: label, moment.isLive, moment.time, index / (count - 1)); the bars
 * interpolate between neighbouring points, a time to a place and a place to a time.
 */
public final class TimeLinePoint {
    public final String label;
    public final boolean selected;
    public final long time;
    public final float position;

    public TimeLinePoint(String label, boolean selected, long time, float position) {
        this.label = label;
        this.selected = selected;
        this.time = time;
        this.position = position;
    }

    @Override
    public final String toString() {
        return "TimeLinePoint(label=" + this.label + ", selected=" + this.selected + ", time=" + this.time + ", position=" + this.position + ")";
    }
}
