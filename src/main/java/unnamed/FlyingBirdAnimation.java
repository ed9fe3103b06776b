/*
 * Flight behavior for a bird that picks one of six track names at random as its default animation.
 * When finishing, it starts a repeating "loop" animation on track 1 at the target's default speed.
 * The entry for that loop is kept in flyLoopTrack so start2 can stop it, and start2 throws if
 * onFinishing has not stored it yet.
 */
package unnamed;

import java.util.Arrays;

import rs.lib.mp.spine.SpineTrackEntry;

public final class FlyingBirdAnimation extends FlyPathBehavior {
    public SpineTrackEntry flyLoopTrack;
    /**
     * Six names built once in the static block, each combining "track_" with a number from 1
     * through 6.
     */
    public static final String[] TRACK_NAMES;

    @Override
    public final String defaultAnimationName() {
        String[] strings = TRACK_NAMES;
        strings.getClass();
        // do a shallow copy
        Object name = ArrayUtil.pickRandom(Arrays.copyOf(strings, strings.length));
        if (name != null) {
            return (String) name;
        }
        Preconditions2.fail("Required value was null.");
        return null;
    }

    @Override
    public final void onFinishing() {
        super.onFinishing();
        SpineAnimationController controller = getTarget().getLazySpineController();
        float defaultSpeed = getTarget().defaultSpeed;
        // A null entry is not stored, which leaves flyLoopTrack unset and makes a later start2
        // throw.
        SpineTrackEntry trackEntry = controller.playAnimation(1, new AnimationRequest("loop", true, false, false, 0.0f, 0.0f, defaultSpeed, false, 156));
        if (trackEntry != null) {
            this.flyLoopTrack = trackEntry;
        } else {
            Preconditions2.fail("Required value was null.");
        }
    }

    @Override
    public final void start2() {
        super.start2();
        SpineTrackEntry trackEntry = this.flyLoopTrack;
        if (trackEntry == null) {
            Intrinsics.throwUninitialized("flyLoopTrack");
            throw null;
        }
        trackEntry.stop();
    }

    public FlyingBirdAnimation(float speed) {
        super(speed);
    }

    static {
        String[] returnedTrackNames = new String[6];
        for (int i = 0; i < 6; ++i) {
            // Index i is paired with the number 1 + i, so the entries are numbered 1 through 6
            // rather than 0 through 5.
            returnedTrackNames[i] = StringConcat.appendInt(1 + i, "track_");
        }
        TRACK_NAMES = returnedTrackNames;
    }
}
