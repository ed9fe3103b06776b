package unnamed;

import java.util.HashMap;

import rs.core.MpLoggerKt;

/**
 * Keeps one current armature per name in a cache and swaps its display inside the "body"
 * container.
 */
public abstract class AnimationTrackController {
    public String trackName;
    public boolean playing;
    public Animator2 current;
    public final MixedVector mixer;
    public final HashMap<String, Animator2> cache;
    public final GroupActor container;
    public float speed;
    public final SpineSkeletonLoader listener;
    public boolean active;
    public final ActionDispatcher pending;

    public AnimationTrackController(final Bystander bystander, final SpineSkeletonLoader listener) {
        this.container = bystander.getContainer();
        this.pending = new ActionDispatcher(false);
        this.cache = new HashMap<>();
        // NaN means no speed override; new armatures keep their own speed.
        this.speed = Float.NaN;
        this.mixer = new MixedVector(1);
        this.listener = listener;
        bystander.getContainer().setName("body");
    }

    public final void update(final long delta) {
        // Does nothing while inactive; while active, a null current armature throws.
        if (!this.active) {
            return;
        }
        if (this.current == null) {
            throw new IllegalStateException("Required value was null.".toString());
        } else {
            this.current.advance(delta);
        }
    }

    public abstract Animator2 createArmature(final String paramString);
    public void onTrackChanged(){}

    public final Animator2 requireArmature() {
        Animator2 armature = this.current;
        if (armature != null) {
            return armature;
        }
        throw new IllegalStateException("Required value was null.".toString());
    }

    public final Animator2 selectArmature(final String name) {
        var selected = this.current;
        // Asking for the current name returns it unchanged, without re-adding it or firing
        // listeners.
        if (AppUtilsKt.equalsNullSafe(selected != null ? selected.name : null, name)) {
            return this.current;
        } else {
            var prev = this.current;
            if (prev != null) {
                final DisplayObject video = prev.display;
                if (video.parent != null) {
                    this.container.removeChild(video);
                }

                // While playing, the outgoing controller is disabled so it stops advancing.
                if (this.playing) {
                    prev.controller.enabled = false;
                    this.current = null;
                }
            }
            // A null name leaves nothing attached; current is cleared only when playing.
            if (name == null) {
                return null;
            } else {
                Animator2 animator = (Animator2) this.cache.get(name);
                Animator2 item = animator;
                if (animator == null) {
                    Animator2 armature = this.createArmature(name);
                    String key = armature.name;
                    // Cache keys come from armature.name, which must not be null; a created name
                    // differing from the request causes a cache miss next time.
                    if (key == null) {
                        throw new IllegalStateException("Required value was null.".toString());
                    }

                    this.cache.put(key, armature);
                    item = armature;
                    if (!Float.isNaN(this.speed)) {
                        armature.controller.setSpeed(this.speed);
                        item = armature;
                    }
                }
                this.container.addChild(item.display);
                this.current = item;

                TrackController ctrl = item.controller;

                // While playing, the track restarts on channel 0; otherwise only its name is
                // stored.
                if (this.playing) {
                    ctrl.setTrack(0, trackName);
                } else {
                    ctrl.setTrackName(trackName);
                }

                onTrackChanged();
                // Pending waiters fire after each switch.
                pending.fireEmpty();

                return item;
            }
        }
    }

    public final void play() {
        if (this.playing) {
            return;
        }
        this.playing = true;
        Animator2 armature = this.current;
        if (armature != null && this.trackName != null) {
            TrackController controller = armature.controller;
            String trackName = this.trackName;

            // The track restarts only if the controller is disabled or its player is missing or
            // completed, so a running track is not interrupted.
            if (controller.enabled) {
                TimelinePlayer player = controller.player;
                boolean isStopped = player == null || player.completed;
                if (isStopped) {
                    controller.setTrack(0, trackName);
                }
            } else {
                controller.setTrack(0, trackName);
            }


            TimelinePlayer player = controller.player;
            if (player != null) {
                player.playing = true;
            } else {
                // setTrack is expected to create a player; a missing player throws.
                throw new IllegalStateException("Required value was null.".toString());
            }
        } else {
            MpLoggerKt.severe("no armature selected or track name is not set, skipped");
        }
    }

    public final void stop() {
        if (this.playing) {
            this.playing = false;
            Animator2 armature = this.current;
            if (armature == null) {
                throw new IllegalStateException("Required value was null.".toString());
            } else {
                TrackController controller = armature.controller;
                if (controller.enabled) {
                    TimelinePlayer player = controller.player;
                    boolean isStopped = player == null || player.completed;
                    // Disables the controller only while its track is still running.
                    if (!isStopped) {
                        controller.enabled = false;
                    }
                }
            }
        }
    }
}
