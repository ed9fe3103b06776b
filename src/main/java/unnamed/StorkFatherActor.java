/*
 * Sets up a non-interactive arena actor drawn from the storks Spine skeleton, at quarter scale,
 * looping its flight animation by default. Once Spine is ready it becomes visible. Unless the
 * skeleton load was cached, it also tags positions in the fly_in and fly_out animations with "snd"
 * events.
 */
package unnamed;

import rs.lib.mp.spine.SpineAnimationData;
import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class StorkFatherActor extends ArenaActor {
    public static final String[] IDLE_ANIMATIONS;

    static {
        String[] names = new String[4];
        int next;
        // next doubles as the loop counter, so slots 0 to 3 get names built from "idle_" with 1 to
        // 4.
        for (int i = 0; i < 4; i = next) {
            next = 1 + i;
            names[i] = StringConcat.appendInt(next, "idle_");
        }
        IDLE_ANIMATIONS = names;
    }

    public StorkFatherActor(VillageArena arena) {
        super(arena);
        this.setName("father");
        this.setInteractive(false);
        this.spineDir = "storks";
        this.atlasName = "storks";
        this.skeletonFiles = new String[] { "stork.skel" };
        this.setFlipState(2);
        this.defaultAnimation = "fly_loop";
        this.setScale(0.25F);
    }

    @Override
    public final void onSpineReady() {
        this.setVisible(true);
        // Sound events are added only while cachedSkeletonLoad is false.
        if (!this.cachedSkeletonLoad) {
            SpineAnimationData stateData = this.spine.getStateData();
            stateData.addEvent("fly_in", 0, "snd");
            stateData.addEvent("fly_in", 15, "snd");
            stateData.addEvent("fly_in", 31, "snd");
            stateData.addEvent("fly_in", 43, "snd");
            stateData.addEvent("fly_in", 54, "snd");
            stateData.addEvent("fly_out", 43, "snd");
            stateData.addEvent("fly_out", 62, "snd");
            stateData.addEvent("fly_out", 76, "snd");
            stateData.addEvent("fly_out", 88, "snd");
        }

    }

}
