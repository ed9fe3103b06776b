/*
 * Plays and clears Spine animation tracks for a script actor, keeping the actor's per-track name
 * and entry arrays in step with the Spine state. playAnimation first tries to reuse the entry
 * already playing on the track. Otherwise it sets or queues the animation, applies mix, speed and
 * reverse, and posts a callback to the render thread. It also logs when debug output is on and,
 * unless the request is queued, records the entry on the actor. clearTrack mixes a track to empty
 * and records the empty name, which both methods treat as an idle track.
 */
package unnamed;

import rs.core.MpLogger;
import rs.core.MpLoggerKt;
import rs.lib.mp.spine.SpineTrackEntry;
import yo.lib.mp.gl.landscape.arena.ArenaActor;

public class SpineAnimationController {
    public final ScriptArenaActor owner;

    public SpineAnimationController(ScriptArenaActor owner) {
        this.owner = owner;
    }

    public SpineTrackEntry playAnimation(int trackIndex, AnimationRequest animationData) {
        ScriptArenaActor o = this.owner;
        boolean slave = animationData.reverse;
        float timeScale = animationData.timeScale;
        float mixDuration = animationData.mix;
        float delay = animationData.delay;
        boolean queue = animationData.queue;
        boolean loop = animationData.loop;
        String animationName = animationData.name;

        String currentAnimationName = ((ArenaActor) o.getActor()).trackNames[trackIndex];
        SpineTrackEntry trackEntry = ((ArenaActor) o.getActor()).trackEntries[trackIndex];

        boolean snap = animationData.forced;

        boolean isSameAnimation = AppUtilsKt.equalsNullSafe(animationName, currentAnimationName);
        boolean isTrackPlaying = trackEntry != null && !trackEntry.isDisposed() && trackEntry.isPlaying();
        // Reuse needs a live playing entry with the same name, no forced restart and no queueing,
        // and the entry must still be running or set to loop; a finished one-shot of the same name
        // is therefore restarted.
        boolean isReusePossible = isTrackPlaying && !snap && isSameAnimation && !queue && (!trackEntry.isComplete() || loop);

        if (trackEntry != null && isReusePossible && trackEntry.getAnimationName() != null) {
            // Looping can be switched on for a reused entry but never off.
            if (loop) trackEntry.setLoop(true);
            ((ArenaActor) o.getActor()).onTrackEntry(trackIndex, animationData, trackEntry);
            return trackEntry;
        }

        // An idle upper track is emptied with no mix and the animation is added after it, so it
        // starts from the empty state; track 0 skips this.
        if (trackIndex > 0 && AppUtilsKt.equalsNullSafe(currentAnimationName, "")) {
            owner.getSpineObject().getState().setEmptyAnimation(trackIndex, 0.0f);
            trackEntry = owner.getSpineObject().getState().addAnimation(trackIndex, animationName, loop, delay);
        } else if (queue) {
            trackEntry = owner.getSpineObject().getState().addAnimation(trackIndex, animationName, loop, delay);
        } else if (delay > 1.0E-6f) {
            owner.getSpineObject().getState().setEmptyAnimation(trackIndex, 0.0f);
            trackEntry = owner.getSpineObject().getState().addAnimation(trackIndex, animationName, loop, delay);
        } else {
            trackEntry = owner.getSpineObject().getState().setAnimation(trackIndex, animationName, loop);
        }

        // An unknown animation name yields a null entry: the track is cleared, a severe log names
        // the actor and animation, and null is returned.
        if (trackEntry.isNull()) {
            ((ArenaActor) o.getActor()).clearTrack(trackIndex);
            String msg = "===" + ((ArenaActor) o.getActor()).getName() + ": No such animation \"" + animationName + "\" track:" + trackIndex;
            if (owner.getSpineObject().getState().isNull()) msg += " (state.isNull=true)";
            MpLoggerKt.severe(msg);
            return null;
        }

        // A NaN mix asks the owner for the transition cost from the track's current animation to
        // the new one.
        if (Float.isNaN(mixDuration)) {
            mixDuration = o.getTransitionCost(((ArenaActor) o.getActor()).trackNames[trackIndex], animationName);
        }

        // An infinite or NaN time scale falls back to the owner's speed for this track, and the
        // result is scaled by defaultSpeed, so 1.5 with a defaultSpeed of 2 plays at 3.
        float multiplier = !(Math.abs(timeScale) <= Float.MAX_VALUE) ? o.getSpeedFor(trackIndex, animationName) : timeScale;
        float speed = multiplier * owner.defaultSpeed;

        // A disposed entry is returned as null without touching the actor's track records.
        if (trackEntry.isDisposed())
            return null;

        trackEntry.setMixDuration(mixDuration);
        trackEntry.setTimeScale(speed);
        // Reverse is only ever switched on here.
        if (slave) trackEntry.setReverse(true);

        Stage stage = ((ArenaActor) o.getActor()).getStage();
        // The render-thread callback is posted only when the actor is on a stage with a renderer.
        if (stage != null) {
            Renderer2 renderer = stage.renderer;
            if (renderer != null) {
                SwitchTask2 callback = new SwitchTask2(19, animationData, this);
                ThreadBoundObject threadController = renderer.getThreadController();
                ListenerRegistration2 task = new ListenerRegistration2(renderer, callback, 0);
                threadController.post(task);
            }
        }

        if (MpLogger.INSTANCE.getRd()) {
            if (owner.debugMode) {
                float duration = trackEntry.getTrackDuration();
                StringBuilder sb = new StringBuilder();
                sb.append("playAnimation ");
                sb.append(((ArenaActor) o.getActor()).getName());
                sb.append(" track=");
                sb.append(trackIndex);
                sb.append(", \"");
                sb.append(animationName);
                sb.append("\" (\"");
                sb.append(currentAnimationName);
                sb.append("\")");
                String msg = sb.toString();
                if (loop)
                    msg += ", isLoop";
                msg += ", mix=" + mixDuration + ", dur=" + duration;
                if (speed != 1.0f)
                    msg += " speed=" + speed;
                if (queue)
                    msg += " queue";
                if (slave)
                    msg += " reverse";
                if (queue && delay > 1.0E-6f) {
                    msg += " delay=" + delay;
                }
                MpLoggerKt.p(msg);
                // Track names are updated only at the end, so this compares the new name with the
                // one about to be replaced.
                if (AppUtilsKt.equalsNullSafe(animationName, ((ArenaActor) o.getActor()).trackNames[trackIndex])) {
                    String name = ((ArenaActor) o.getActor()).getName();
                    SpineTrackEntry trackEntry2 = ((ArenaActor) o.getActor()).trackEntries[trackIndex];
                    MpLoggerKt.p("===  " + name + ": condition to reuse: " + (!queue) + " && (" + (trackEntry2 != null && !trackEntry2.isComplete()) + " || " + loop + ")");
                }
            } else {
                owner.logDebugIdentity();
            }
        }


        // Queued entries do not yet drive the track, so the recorded name and entry change only
        // for immediate plays; listeners are told about the new entry.
        if (!queue) {
            ((ArenaActor) o.getActor()).setTrackEntry(trackIndex, animationName, trackEntry);
            ((ArenaActor) o.getActor()).onTrackEntry(trackIndex, animationData, trackEntry);
        }

        return trackEntry;
    }

    public final SpineTrackEntry play(int trackIndex, String animationName, boolean loop, boolean queue) {
        // Wraps name, loop and queue into a request whose other fields are fixed, then delegates.
        return playAnimation(trackIndex, new AnimationRequest(animationName, loop, queue, false, 0.0f, 0.0f, 0.0f, false, 248));
    }

    public final void clearTrack(float mixTime, int trackIndex) {
        ScriptArenaActor o = this.owner;
        String currentAnimationName = ((ArenaActor) o.getActor()).trackNames[trackIndex];
        // An already idle track is left alone, which also skips the log.
        if (AppUtilsKt.equalsNullSafe(currentAnimationName, "")) {
            return;
        }
        // A NaN mix time is treated as an immediate clear.
        if (Float.isNaN(mixTime)) {
            mixTime = 0.0f;
        }
        o.getSpineObject().getState().setEmptyAnimation(trackIndex, mixTime);
        if (MpLogger.INSTANCE.getRd()) {
            if (o.debugMode) {
                MpLoggerKt.p("===  " + ((ArenaActor) o.getActor()).getName() + ": tr" + trackIndex + ": \"" + ((ArenaActor) o.getActor()).trackNames[trackIndex] + "\" > \"\" mix=" + mixTime);
            } else {
                o.logDebugIdentity();
            }
        }
        ((ArenaActor) o.getActor()).trackNames[trackIndex] = "";
    }
}
