/*
 * Immutable triple of a weight, a name and a timeline track.
 */
package unnamed;

public final class WeightedClip {
    public final float weight;
    public final String name;
    public final TimeLinePoint track;
    
    public WeightedClip(float f, String str, TimeLinePoint track2) {
        this.weight = f;
        this.name = str;
        this.track = track2;
    }
}
