package unnamed;

import rs.lib.mp.spine.SpineTrackEntry;

/**
 * The start callback of the shaman's dance (GrandpaShamanPart, skipped in the debug run): the
 * dance starts at a random frame of its clip, so that dances do not all start alike (as the
 * firefly's light does, FireflyFlyLoop).
 */
public final class ShamanDanceStart implements ScopeInitializer {
    public final int index;

    public ShamanDanceStart(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object entry) {
        SpineTrackEntry track = (SpineTrackEntry) entry;
        int frameCount = track.getFrameCount();
        if (frameCount > 0) {
            track.setFrame(RandomGenerator.generator.nextInt(frameCount));
        }
        return UnitValue.INSTANCE;
    }
}
