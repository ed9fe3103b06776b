package unnamed;

/**
 * This holds an animation clip together with its selection weight.
 */
public final class WeightedClip {
    public final float weight;
    public final String name;
    public final TimePoint track;
    
    public WeightedClip(float f, String str, TimePoint track2) {
        this.weight = f;
        this.name = str;
        this.track = track2;
    }
}
