/*
 * Drives skeletal animation for one armature. startAnimation looks up a clip by name and builds a
 * TimelinePlayer with one bone timeline for each clip timeline whose name matches a node in the
 * armature, then makes that player current. update advances the current player by the elapsed time
 * times speed, but only while isPlaying is set. play, setTrack and setAnimation start a clip and
 * decide whether its player runs; setTime seeks the current player and applies the pose at once.
 * The clips list must be set before startAnimation, or it throws.
 */
package unnamed;

import java.util.ArrayList;

public final class ArmatureAnimator {
    /**
     * Multiplies the elapsed time in update. It starts at 0, so update advances by 0 until
     * setSpeed is called; setSpeed turns NaN or negative values into 1.
     */
    public float speed;
    public DisplayObjectGroup armature;
    public TimelinePlayer animation;
    public ArrayList clips;
    public ArrayList entries;
    public boolean isPlaying;

    public final void update(long dt) {
        if (this.isPlaying) {
            // The scaled time is truncated to long: dt 16 at speed 1.5 gives 24, but dt 1 at speed
            // 0.5 gives 0, so very small steps can be lost.
            long scaledDt = (long) (dt * this.speed);
            TimelinePlayer animation = this.animation;
            if (animation != null) {
                animation.advance(scaledDt);
            }
        }
    }

    /**
     * Returns null and leaves the current animation untouched when no clip has this name.
     * Otherwise it returns the new player, already current and advanced by 0 so its first pose is
     * applied.
     */
    public final TimelinePlayer startAnimation(int loops, String name) {
        ArrayList clips = this.clips;
        if (clips == null) {
            AppUtilsKt.throwUninitialized("animationDataList");
            throw null;
        }
        int size = clips.size();
        NamedChildGroup animationData = null;
        // Linear search by name where the first match wins; a clip whose name is null throws.
        for (int i = 0; i < size; i++) {
            ArrayList currentClips = this.clips;
            if (currentClips == null) {
                AppUtilsKt.throwUninitialized("animationDataList");
                throw null;
            }
            NamedChildGroup candidate = (NamedChildGroup) currentClips.get(i);
            String candidateName = candidate.name;
            if (candidateName == null) {
                AppUtilsKt.throwUninitialized("name");
                throw null;
            }
            if (candidateName.equals(name)) {
                animationData = candidate;
                break;
            }
        }
        if (animationData == null) {
            return null;
        }
        this.isPlaying = true;
        TimelinePlayer previous = this.animation;
        if (previous != null) {
            // Wrap the angles of the outgoing animation into [-pi, pi]
            ArrayList previousTimelines = previous.boneTimelines;
            int previousCount = previousTimelines.size();
            for (int i = 0; i < previousCount; i++) {
                TransformState transform = ((StateHolder4) previousTimelines.get(i)).primaryRef;
                float lightness = transform.skewX;
                // For example, a skew of 4.0 becomes 4.0 - 6.2831855, about -2.283.
                if (lightness > 3.141592653589793) {
                    lightness -= 6.2831855F;
                }
                if (lightness < -3.141592653589793) {
                    lightness += 6.2831855F;
                }
                transform.skewX = lightness;
                float saturation = transform.skewY;
                if (saturation > 3.141592653589793) {
                    saturation -= 6.2831855F;
                }
                if (saturation < -3.141592653589793) {
                    saturation += 6.2831855F;
                }
                transform.skewY = saturation;
            }
            // Cleared here; the new player is assigned only after its timelines are built.
            this.animation = null;
        }
        TimelinePlayer player = new TimelinePlayer();
        ArrayList timelines = player.boneTimelines;
        int initialCount = timelines.size();
        for (int i = 0; i < initialCount; i++) {
            StateHolder4 timeline = (StateHolder4) timelines.get(i);
        }
        player.maxLoops = loops;
        player.armature = this.armature;
        player.curve = animationData;
        String clipName = animationData.name;
        if (clipName == null) {
            AppUtilsKt.throwUninitialized("name");
            throw null;
        }
        player.animationName = clipName;
        player.duration = animationData.duration;
        Float.isNaN(1.0F);
        player.speed = 1.0F;
        player.completed = false;
        player.loopCount = 0L;
        player.position = 0L;
        player.playing = true;
        // Drops timelines whose name the armature cannot resolve to a node.
        int timelineCount = timelines.size();
        for (int i = 0; i < timelineCount; i++) {
            StateHolder4 timeline = (StateHolder4) timelines.get(i);
            DisplayObjectGroup playerArmature = player.armature;
            if (playerArmature == null) {
                AppUtilsKt.throwUninitialized("armature");
                throw null;
            }
            if (playerArmature.findValueByName(timeline.name) == null) {
                timelines.remove(timeline);
            }
        }
        NamedChildGroup clip = player.curve;
        if (clip == null) {
            AppUtilsKt.throwUninitialized("clip");
            throw null;
        }
        ArrayList items = clip.timelines;
        int itemCount = items.size();
        // For each clip timeline whose name resolves to an armature node, adds a bone timeline
        // unless one with that name already exists; the inner loop scans the existing ones and
        // breaks on a match.
        for (int i = 0; i < itemCount; i++) {
            String itemName = ((ItemInfo) items.get(i)).name;
            DisplayObjectGroup playerArmature = player.armature;
            if (playerArmature == null) {
                AppUtilsKt.throwUninitialized("armature");
                throw null;
            }
            SpriteNode spriteNode = playerArmature.findValueByName(itemName);
            if (spriteNode != null) {
                int existingCount = timelines.size();
                int j = 0;
                while (true) {
                    if (j >= existingCount) {
                        StateHolder4 timeline = new StateHolder4();
                        TransformState primary = timeline.primaryRef = new TransformState();
                        timeline.leftRef = new TransformState();
                        TransformState right = new TransformState();
                        timeline.rightRef = right;
                        NamedChildGroup currentClip = player.curve;
                        if (currentClip == null) {
                            AppUtilsKt.throwUninitialized("clip");
                            throw null;
                        }
                        ItemInfo itemInfo = currentClip.findTimeline(itemName);
                        if (itemInfo != null) {
                            timeline.sizeInfo = spriteNode;
                            timeline.secondaryRef = player;
                            timeline.extra = itemInfo;
                            timeline.targetRef = itemInfo.data;
                            timeline.name = itemInfo.name;
                            timeline.timestamp = itemInfo.duration;
                            timeline.enabled = false;
                            timeline.count = -1;
                            // The primary and right transforms start at identity, with zero offset
                            // and skew and unit scale; the left transform keeps its constructor
                            // defaults.
                            primary.x = 0.0F;
                            primary.y = 0.0F;
                            primary.scaleX = 1.0F;
                            primary.scaleY = 1.0F;
                            primary.skewX = 0.0F;
                            primary.skewY = 0.0F;
                            right.x = 0.0F;
                            right.y = 0.0F;
                            right.scaleX = 1.0F;
                            right.scaleY = 1.0F;
                            right.skewX = 0.0F;
                            right.skewY = 0.0F;
                            // Links the node back to the timeline that drives it.
                            spriteNode.textureCache = timeline;
                            timelines.add(timeline);
                            break;
                        }
                        Checks.illegalState("Required value was null.");
                        return null;
                    }
                    if (AppUtilsKt.equalsNullSafe(((StateHolder4) timelines.get(j)).name, itemName)) {
                        break;
                    }
                    j++;
                }
            }
        }
        // The player becomes current, then advance(0) applies the pose at position 0 without
        // moving time.
        this.animation = player;
        player.advance(0L);
        return player;
    }

    /**
     * Starts the clip with loops 0 but leaves its player paused, so update does not move it. An
     * unknown name sets the current animation to null.
     */
    public final void play(String name) {
        TimelinePlayer player = this.startAnimation(0, name);
        if (player != null) {
            player.playing = false;
        }

        this.animation = player;
    }

    /**
     * Plays the clip from its start, looping; an unknown name stops the current one.
     */
    public final void setTrack(String name) {
        TimelinePlayer player = this.startAnimation(0, name);
        if (player != null) {
            player.playing = true;
        }
        this.animation = player;
    }

    /**
     * Same as setTrack.
     */
    public final void setAnimation(String name) {
        setTrack(name);
    }

    /**
     * Moves the current clip to the time (ms, wrapped into its duration) and applies that pose.
     */
    public final void setTime(long time) {
        TimelinePlayer player = this.animation;
        if (player == null) {
            return;
        }
        boolean playing = player.playing;
        // playing is forced true just for the advance(0) call and restored afterwards, so seeking
        // does not change whether the player runs.
        player.playing = true;
        player.position = time;
        player.advance(0L);
        player.playing = playing;
    }

    public final void setSpeed(float value) {
        // For example, setSpeed(-2) and setSpeed(NaN) both give 1, while setSpeed(0) gives 0,
        // which freezes update.
        this.speed = Float.isNaN(value) || value < 0.0F ? 1.0F : value;
    }
}
