/*
 * Keeps one current armature inside the bystander's container and switches between armatures by
 * name, building each one through the subclass's createArmature and caching it under the
 * armature's own name. selectArmature swaps which armature is shown and starts or plays trackName
 * on it, then calls onTrackChanged and fires pending. play and stop flip the shared playing flag
 * and start or halt the current armature's animator. update forwards time only while active, so an
 * armature must be selected before active is set.
 */
package unnamed;

import java.util.HashMap;

import rs.core.MpLoggerKt;

public abstract class AnimationTrackController {
    public String trackName;
    public boolean playing;
    public DisplayObjectGroup current;
    public final MixedVector mixer;
    public final HashMap<String, DisplayObjectGroup> cache;
    public final GroupActor container;
    /**
     * NaN means no speed is set. A number is applied only when an armature is first built, so
     * changing speed later leaves cached armatures at their old speed.
     */
    public float speed;
    public final SpineSkeletonLoader listener;
    /**
     * While true, update requires a current armature and throws without one.
     */
    public boolean active;
    /**
     * Fired with no payload after every switch that lands on a named armature.
     */
    public final ActionDispatcher pending;
    /**
     * The body's look variant. StreetScene and VillageScene give the walker's dog variant 0 before
     * its prepare() drops the built armatures. This is a plain field: no body class in the tree
     * reads it yet.
     */
    public int variant;

    /**
     * Renames the bystander's container to "body". Armature owners are later added to and removed
     * from this container.
     */
    public AnimationTrackController(final AbstractLandscapeActor bystander, final SpineSkeletonLoader listener) {
        this.container = bystander.getContainer();
        this.pending = new ActionDispatcher(false);
        this.cache = new HashMap<>();
        this.speed = Float.NaN;
        this.mixer = new MixedVector(1);
        this.listener = listener;
        bystander.getContainer().setName("body");
    }

    public final void update(final long delta) {
        if (!this.active) {
            return;
        }
        if (this.current == null) {
            throw new IllegalStateException("Required value was null.".toString());
        } else {
            this.current.propagateUpdate(delta);
        }
    }

    /**
     * Must return an armature with a non-null name. It is cached under that name, not the
     * requested one, so if the two differ, every later request rebuilds it.
     */
    public abstract DisplayObjectGroup createArmature(final String paramString);
    public void onTrackChanged(){}

    /**
     * Throws IllegalStateException when no armature is selected.
     */
    public final DisplayObjectGroup requireArmature() {
        DisplayObjectGroup armature = this.current;
        if (armature != null) {
            return armature;
        }
        throw new IllegalStateException("Required value was null.".toString());
    }

    /**
     * The armature of the given name, made current as selectArmature does (StreetScene seats the
     * Harley rider on its "Sit" armature this way); null when no armature of that name is made.
     */
    public final DisplayObjectGroup findAnimation(final String name) {
        return selectArmature(name);
    }

    /**
     * If the current armature already has this name (compared null-safely), it is returned
     * untouched and nothing restarts.
     */
    public final DisplayObjectGroup selectArmature(final String name) {
        var selected = this.current;
        if (AppUtilsKt.equalsNullSafe(selected != null ? selected.name : null, name)) {
            return this.current;
        } else {
            var prev = this.current;
            if (prev != null) {
                final DisplayObject video = prev.owner;
                if (video.parent != null) {
                    this.container.removeChild(video);
                }

                // The old animator is stopped and current cleared only while playing. When not
                // playing, current keeps the detached old armature until it is replaced below, and
                // for a null name it stays set.
                if (this.playing) {
                    prev.context.isPlaying = false;
                    this.current = null;
                }
            }
            // A null name leaves nothing attached and returns null.
            if (name == null) {
                return null;
            } else {
                DisplayObjectGroup animator = this.cache.get(name);
                DisplayObjectGroup item = animator;
                if (animator == null) {
                    DisplayObjectGroup armature = this.createArmature(name);
                    // A built armature with a null name throws before it is cached.
                    String key = armature.name;
                    if (key == null) {
                        throw new IllegalStateException("Required value was null.".toString());
                    }

                    this.cache.put(key, armature);
                    item = armature;
                    if (!Float.isNaN(this.speed)) {
                        armature.context.setSpeed(this.speed);
                        item = armature;
                    }
                }
                this.container.addChild(item.owner);
                this.current = item;

                ArmatureAnimator ctrl = item.context;

                // While playing, the track restarts on slot 0. Otherwise only the animator's play
                // is called with trackName.
                if (this.playing) {
                    ctrl.startAnimation(0, trackName);
                } else {
                    ctrl.play(trackName);
                }

                onTrackChanged();
                pending.fireEmpty();

                return item;
            }
        }
    }

    /**
     * Does nothing if already playing. Playing is set before the checks, so with no armature or no
     * trackName the flag stays true and only a severe log is written.
     */
    public final void play() {
        if (this.playing) {
            return;
        }
        this.playing = true;
        DisplayObjectGroup armature = this.current;
        if (armature != null && this.trackName != null) {
            ArmatureAnimator controller = armature.context;
            String trackName = this.trackName;

            // Restarts only when the animator is not playing or its timeline is missing or
            // completed. A running timeline is left where it is.
            if (controller.isPlaying) {
                TimelinePlayer player = controller.animation;
                boolean isStopped = player == null || player.completed;
                if (isStopped) {
                    controller.startAnimation(0, trackName);
                }
            } else {
                controller.startAnimation(0, trackName);
            }


            // After the start, the animator must hold a timeline or this throws. The timeline is
            // then marked playing.
            TimelinePlayer player = controller.animation;
            if (player != null) {
                player.playing = true;
            } else {
                throw new IllegalStateException("Required value was null.".toString());
            }
        } else {
            MpLoggerKt.severe("no armature selected or track name is not set, skipped");
        }
    }

    /**
     * Clears playing, then throws if no armature is current.
     */
    public final void stop() {
        if (this.playing) {
            this.playing = false;
            DisplayObjectGroup armature = this.current;
            if (armature == null) {
                throw new IllegalStateException("Required value was null.".toString());
            } else {
                ArmatureAnimator controller = armature.context;
                // Halts the animator only when it is playing a timeline that exists and has not
                // completed.
                if (controller.isPlaying) {
                    TimelinePlayer player = controller.animation;
                    boolean isStopped = player == null || player.completed;
                    if (!isStopped) {
                        controller.isPlaying = false;
                    }
                }
            }
        }
    }
}
