/*
 * Drives a bird's flying animation, built on FlyPathBehavior with a start value drawn from the
 * host's scale. The constructor makes one "fly/fly_" label per flap level and gives them to a
 * weighted selector, which supplies the default animation name. onStart resets the host's track,
 * and onResume jumps the current track to a random frame before playing a random event animation
 * on track 1, whose event signal is wired to a FlyEventCallback.
 */
package unnamed;

import java.util.ArrayList;

import rs.lib.mp.spine.SpineTrackEntry;

public final class FlyAnimationController extends FlyPathBehavior {
    public final BirdActor host;
    public final GradientBuilder frameSelector;

    public FlyAnimationController(BirdActor host) {
        super(host.scale.random());
        this.host = host;
        // With a flap level of 0 no labels are made and the selector gets an empty array.
        int n = host.flapLevel;
        String[] frameLabels = new String[n];
        for (int i = 0; i < n; i++) {
            // The suffix is the index plus one, so labels count from 1 up to the flap level.
            frameLabels[i] = StringConcat.appendInt(i + 1, "fly/fly_");
        }
        // The first animation gets three times the weight of the others
        ArrayList<ObjectPair2> entries = new ArrayList<>();
        int idx = 0;
        for (String label : frameLabels) {
            entries.add(new ObjectPair2(idx == 0 ? Float.valueOf(3.0f) : Float.valueOf(1.0f), label));
            idx++;
        }
        this.frameSelector = new GradientBuilder(entries.toArray(new ObjectPair2[0]));
    }

    @Override
    public final void onStart() {
        SpineGaitActor.resetTrack(this.host, 1, 2);
    }

    @Override
    public final void onResume() {
        SpineTrackEntry track = this.track;
        // track must be set before onResume; otherwise this raises the uninitialized-property
        // error and the throw below is never reached.
        if (track == null) {
            Intrinsics.throwUninitializedPropertyAccessException("track");
            throw null;
        }
        // nextInt(count) yields a frame from 0 to count - 1, so with 24 frames the start lands on
        // 0 through 23.
        track.setFrame(RandomProvider.defaultRandom.nextInt(track.getFrameCount()));
        playRandomEvent();
    }

    @Override
    public final String defaultAnimationName() {
        return (String) this.frameSelector.pick();
    }

    public final void playRandomEvent() {
        String[] trackNames = BirdActor.trackNames2;
        String item = (String) ArrayUtil.randomElement(trackNames);
        // Plays a random name from the host's trackNames2 on track 1 and takes the new entry's
        // event signal.
        Signal fallback = SpineGaitActor.playAnimation(this.host, 1, item, false, false, 0.0f, 0.0f, 120).getOnEvent();
        // Type 18 picks which behavior the callback runs for this controller.
        FlyEventCallback ifNull = new FlyEventCallback(this, 18);
        fallback.connect(ifNull);
    }
}
