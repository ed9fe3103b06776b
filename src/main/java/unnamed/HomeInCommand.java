/*
 * Drives an actor's home-in step and ends it by scheduling a "disappear" timer. onFinishing either
 * starts a walk flip first, when getDirection2 returns 2, or calls the subclass's startHomeIn at
 * once. update2 then polls the main spine track and finishes once that track completes, is
 * missing, or has lost its animation name.
 */
package unnamed;

import java.util.Arrays;

import rs.lib.mp.spine.SpineTrackEntry;
import yo.lib.mp.gl.landscape.arena.ArenaActor;

public abstract class HomeInCommand extends ScopedSceneTask {
    public ObjectPair2 animState;
    public boolean enabled;
    public final boolean usesWalkAnimation;
    public float pseudoZThreshold;
    public final String commandName;

    public HomeInCommand() {
        enabled = true;
        // NaN keeps the pseudo-Z switch in update2 off until a threshold is set.
        pseudoZThreshold = Float.NaN;
        usesWalkAnimation = true;
        commandName = "homeIn";
    }

    @Override
    public final String describe() {
        return commandName;
    }

    @Override
    public final void onStart() {
        ((HandTrackedArenaActor) (ArenaActor) getTarget().getActor()).setPseudoZ(Float.NaN);
    }

    @Override
    public final void onFinishing() {
        // On the walk path startHomeIn is not called here; the flip gets a LambdaDispatcher2
        // callback instead.
        if (getTarget().getDirection2() == 2 && this.usesWalkAnimation) {
            getArena().setGaitName("walk");
            ((HandTrackedArenaActor) (ArenaActor) getTarget().getActor()).flipTo("walk/0", true, new LambdaDispatcher2(this, 28)::invoke);
            return;
        }
        startHomeIn();
    }

    @Override
    public final void update2(float number) {
        SpineTrackEntry spineTrackEntry = ((ArenaActor) getTarget().getActor()).trackEntries[0];
        if (spineTrackEntry == null) {
            finishHomeIn();
            return;
        }

        // This branch reports the reset track and calls finish() directly, so no disappear timer
        // is scheduled.
        if (spineTrackEntry.getAnimationName() == null) {
            CrashReporter.logException(new IllegalStateException("CommandHomeIn, animationName is null, track was reset, skipped, actor=" + getArena().getName() + ", track.isDisposed=" + spineTrackEntry.isDisposed() + ", mainAnimName=" + getArena().trackNames[0]));
            finish();
            return;
        }

        String animationName = spineTrackEntry.getAnimationName();

        // Takes the first five home-in paths, padded with null if there are fewer, then overwrites
        // slot 4 with the first entry of SEVEN_ANIMATIONS.
        Object[] animations = Arrays.copyOf(InputStreamSource.homeInPaths, 5);
        System.arraycopy(YoutubeClose.SEVEN_ANIMATIONS, 0, animations, 4, 1);

        float trackTime;

        if (ArrayUtil.contains(animations, animationName) || AppUtilsKt.equalsNullSafe(animationName, this.animState != null ? (String) this.animState.first : null)) {
            trackTime = spineTrackEntry.getTrackTime();
        } else {
            // Any other animation counts as zero time, so the threshold cannot be crossed while it
            // plays.
            trackTime = 0f;
        }

        // Once a home-in animation runs past the threshold in track time, pseudo-Z is set to 1219.
        if (!Float.isNaN(this.pseudoZThreshold) && trackTime > this.pseudoZThreshold) {
            ((HandTrackedArenaActor) (ArenaActor) getTarget().getActor()).setPseudoZ(1219.0f);
        }

        if (spineTrackEntry.isComplete()) {
            finishHomeIn();
        }
    }

    public final void finishHomeIn() {
        getTarget().getLandscape().timers.schedule(new LabelSpec("disappear", getTarget(), 0, 28), 0);
        getTarget().checkFinished();
        finish();
    }

    public abstract void startHomeIn();
}
