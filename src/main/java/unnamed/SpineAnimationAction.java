/*
 * Plays one or more Spine animations on one track of the script's actor and finishes when a
 * non-looping track entry ends. onFinishing starts playback. update2 runs each frame to fire the
 * end callback, hold pseudo-Z at the ground and detect completion. start2 completes the action,
 * restores pseudo-Z and can clear the track. The script must be a ScriptArenaActor whose actor is
 * a SpineGaitActor, because these paths cast to those types.
 */
package unnamed;

import java.util.List;

import rs.lib.mp.spine.SpineObject;
import rs.lib.mp.spine.SpineTrackEntry;
import yo.lib.mp.gl.landscape.arena.ArenaActor;

public class SpineAnimationAction extends ScopedSceneTask {
    public int trackIndex;
    public boolean resetOnStart;
    public boolean clearOnEnd;
    public boolean clearOnDispose;
    public ScopeInitializer onStartCallback;
    public NoArgAction onEndCallback;
    public ScopeInitializer onEventCallback;
    public NoArgAction spineState;
    public SoundStream target;
    public SoundStream[] targets;
    public boolean forceUpdate;
    public SpineTrackEntry trackEntry;
    public float mixDuration;
    public float startTime;
    public float timeScale;
    public List animations;
    public boolean queue;
    public boolean loop;

    public final List getAnimations() {
        List list = this.animations;
        if (list != null) {
            return list;
        }
        AppUtilsKt.throwUninitialized("animations");
        throw null;
    }

    public SpineAnimationAction(List animations2, boolean queue2, boolean loop2) {
        // Mix duration and start time begin as NaN and are passed to AnimationRequest that way
        // unless set.
        this.mixDuration = Float.NaN;
        this.startTime = Float.NaN;
        this.timeScale = 1.0f;
        this.active = false;
        this.animations = animations2;
        this.queue = queue2;
        this.loop = loop2;
    }

    public SpineAnimationAction(String animation, boolean loop2) {
        this(ListUtils.singletonList(animation), false, loop2);
    }

    public SpineAnimationAction(String animation) {
        this(ListUtils.singletonList(animation), false, false);
    }

    /**
     * Leaves animations null, so getAnimations throws until a subclass or caller sets them.
     */
    public SpineAnimationAction() {
    }

    @Override
    public String describe() {
        String names = CollectionUtils.joinToString(getAnimations(), ",", null, null, null, 62);
        StringBuilder sb = new StringBuilder("playAnimation([");
        sb.append(names);
        sb.append("], queue=");
        sb.append(this.queue);
        sb.append(", loop=");
        return MathUtils.appendBooleanAndString(sb, this.loop, ")");
    }

    @Override
    public void onFinishing() {
        if (!getAnimations().isEmpty()) {
            int size = getAnimations().size();
            int i = 1;
            // Looping works only with a single animation; for example, two names with loop true
            // raise an argument error before anything plays.
            if (size != 1 && this.loop) {
                Checks.argumentError("loop is not supported for multiple animations");
                return;
            }
            SpineAnimationController controller = ((ScriptArenaActor) getScript2()).getLazySpineController();
            // The first animation uses the action's own queue, clear, mix, start-time and reset
            // settings; its entry is kept, reported to onStartCallback and subscribed for events.
            SpineTrackEntry entry = controller.playAnimation(this.trackIndex, new AnimationRequest((String) getAnimations().get(0), this.loop, this.queue, this.clearOnEnd, 0.0f, this.mixDuration, this.startTime, this.resetOnStart, 16));
            this.trackEntry = entry;
            if (entry != null) {
                ScopeInitializer callback = this.onStartCallback;
                if (callback != null) {
                    callback.invoke(entry);
                }
                Signal onEvent = entry.getOnEvent();
                onEvent.subscribe(new CallbackDispatcher4(22, this, entry));
            }
            int count = getAnimations().size();
            // The rest are queued after it on the same track with mix 0 and no clearing; for
            // ["walk","turn"], "turn" follows "walk".
            for (; i < count; i++) {
                ((ScriptArenaActor) getScript2()).getLazySpineController().playAnimation(this.trackIndex, new AnimationRequest((String) getAnimations().get(i), this.loop, true, false, 0.0f, 0.0f, this.startTime, false, 184));
            }
            onResume();
            return;
        }
        // An empty animation list is rejected before anything plays.
        Checks.argumentError("Failed requirement.");
    }

    public void onEnd() {
    }

    /**
     * Hook for the track entry's events (type, name), called before the loop and sound handling;
     * subclasses such as SpineTrackController override it and fall back to this one.
     */
    public void onTrackEvent(int type, String name) {
    }

    @Override
    public void update2(float dt) {
        onPause();
        NoArgAction onEnd2 = this.onEndCallback;
        if (onEnd2 != null) {
            onEnd2.invoke();
        }
        // While the script is dirty or forceUpdate is set, pseudo-Z is pinned to ground level
        // every frame; start2 resets it to NaN.
        if (((ScriptArenaActor) getScript2()).dirty || this.forceUpdate) {
            getArena().setPseudoZ(getArena().getGroundY());
        }
        // A looping action never completes here; it ends only when start2 or complete is called
        // from elsewhere.
        if (!this.loop) {
            SpineGaitActor actor = (SpineGaitActor) ((ScriptArenaActor) getScript2()).getActor();
            SpineTrackEntry entry = actor.trackEntries[this.trackIndex];
            // A missing, disposed or complete entry on this track finishes the action.
            if (entry == null || entry.isDisposed() || entry.isComplete()) {
                start2();
                return;
            }
        }
    }

    @Override
    public void start2() {
        // The base step marks the action started, notifies its listeners and moves deferred
        // commands to the front of the queue.
        super.start2();
        if (((ScriptArenaActor) getScript2()).dirty || this.forceUpdate) {
            getArena().setPseudoZ(Float.NaN);
        }
        this.trackEntry = null;
        if (this.clearOnDispose) {
            SpineGaitActor arena = getArena();
            int track = this.trackIndex;
            float mix = this.mixDuration;
            // The track is cleared and given an empty animation mixed over mixDuration, then
            // updated with zero time so the new state applies without advancing playback.
            arena.clearTrack(track);
            SpineObject spineObject = arena.spineObject;
            spineObject.getState().setEmptyAnimation(track, mix);
            spineObject.update(0.0f);
        }
    }
}
