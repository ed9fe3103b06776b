package unnamed;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

/**
 * The Halloween pumpkin of the village arena: a spine actor that HalloweenScene places at each
 * Halloween position (it sets the name, skeleton files, scale and skin after construction). A tap
 * runs PumpkinBang, which advances state, the count of taps so far (1 to 3); SpineTrackController
 * plays the tap animation for that count and sets state back to 0 after the third.
 */
public final class PumpkinArena extends ArenaActor {
    public int state;
    /**
     * The skin of the pumpkin at each Halloween position, index for index (HalloweenScene); the
     * skin list is not in the tree, so each position takes the skeleton's default skin.
     */
    public static final String[] SKIN_NAMES = new String[]{"default", "default"};

    public PumpkinArena(VillageArena landscapeHost) {
        super(landscapeHost);
    }
}
