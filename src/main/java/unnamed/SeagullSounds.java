/*
 * Holds the seagull sound table and two pause ranges shared by all instances, plus timing state
 * for each instance. A new instance starts on the long pause range, with no next time set.
 */
package unnamed;

public final class SeagullSounds {
    public static final GradientBuilder SOUNDS;
    public static final FloatRange LONG_PAUSE_RANGE;
    public static final FloatRange SHORT_PAUSE_RANGE;
    public final CrowFlyer environment;
    public FloatRange interval;
    public float nextTime;

    static {
        // Eight entries, each pairing a float with a file name; three entries carry 6.0 and the
        // other five carry 1.0.
        SOUNDS = new GradientBuilder(new ObjectPair2[]{new ObjectPair2(Float.valueOf(1.0f), "seagull1.ogg"), new ObjectPair2(Float.valueOf(1.0f), "seagull2.ogg"), new ObjectPair2(Float.valueOf(6.0f), "seagull3.ogg"), new ObjectPair2(Float.valueOf(1.0f), "seagull4.ogg"), new ObjectPair2(Float.valueOf(6.0f), "seagull5.ogg"), new ObjectPair2(Float.valueOf(6.0f), "seagull6.ogg"), new ObjectPair2(Float.valueOf(1.0f), "seagull7.ogg"), new ObjectPair2(Float.valueOf(1.0f), "seagull8.ogg")});
        LONG_PAUSE_RANGE = new FloatRange(0.0f, 120000.0f);
        // Both ranges start at 0; the short range ends at 48000 and the long one at 120000.
        SHORT_PAUSE_RANGE = new FloatRange(0.0f, 48000.0f);
    }

    public SeagullSounds(CrowFlyer crowFlyer) {
        this.environment = crowFlyer;
        this.interval = LONG_PAUSE_RANGE;
        // NaN makes every comparison with nextTime false until a real time is stored.
        this.nextTime = Float.NaN;
    }
}
