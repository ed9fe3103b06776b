/*
 * The horse variant of the cattle actor. It supplies its own skins, tail and pasture animations,
 * and the speed curves for starting, stopping and switching from walk to run. getSpeedForAnimation
 * returns the speed at a point in an animation, based on its progress. getAnimationSpeed returns a
 * rate for the two stop animations, based on the distance covered while slowing down. onSpineReady
 * sets the grey skin, the shadow colour and the walk gait ranges, and onIdle cycles the coat
 * colour.
 */
package unnamed;

import java.util.LinkedHashSet;

import rs.lib.mp.spine.SpineObject;

public final class HorseActor extends CattleActor {
    public static final String[] HOOF_PREFIXES = FlowBuilder.buildPrefixes(7, 1, "village/hoof_");
    /**
     * onIdle cycles through these colors in this order.
     */
    public static final String[] COLORS = {"grey", "black", "white", "brown"};
    public static final String[] HEAD_EAT_PREFIXES = FlowBuilder.buildPrefixes(4, 1, "graze/tracks/head/eat_");
    public static final String[] HEAD_EAT_UP_PREFIXES = FlowBuilder.buildPrefixes(4, 1, "graze/tracks/head/eat_up_");
    public static final String[] TAIL_PREFIXES = FlowBuilder.buildPrefixes(4, 1, "tracks/tail_");
    /**
     * Entries 0 and 1 move at a quarter of walk speed. Every entry except entry 2 is added to the
     * gait names.
     */
    public static final String[] PASTURE_ANIMATIONS = {"pasture/default_1_step", "pasture/default_2_step",
            "pasture/default_head_pinching_grass", "tracks/kicks", "tracks/waving_mane"};
    public int colorIndex;

    public HorseActor(VillageArena villageArena) {
        super(villageArena);
    }

    @Override
    public final void onCreated() {
        setHeadDown(false);
    }

    @Override
    public final float getAnimationSpeed(String animationId) {
        float gaitSpeed = getGaitSpeed() * this.walkSpeed;
        SpineObject spineObject = this.spineObject;
        float duration;
        float factor;
        if (animationId.equals("walk/end")) {
            Vector2 start = new Vector2(0.4f, this.walkSpeed);
            float[] end = new Vector2(0.825f, 0.0f).values;
            float[] begin = start.values;
            // Area under the speed ramp between start and end.
            float width = (end[0] - begin[0]) * 1.0f;
            float base = Math.min(begin[1], end[1]) * width;
            // With walk speed w, the ramp runs from (0.4, w) to (0.825, 0). That gives width
            // 0.425, base 0 and distance 0.2125·w, so getAnimationDistance receives 0.2125 after
            // dividing by w.
            float distance = Math.abs(end[1] - begin[1]) * width * 0.5f + base;
            // When the named animation is missing from the skeleton, the code falls back to
            // walk/end_left and then to walk/end_right.
            if (!spineObject.getState().hasAnimation(animationId)) {
                animationId = "walk/end_left";
            }
            duration = getAnimationDistance(!spineObject.getState().hasAnimation(animationId) ? "walk/end_right" : animationId, gaitSpeed, distance / this.walkSpeed);
            // The result is scaled by 3 for walk/end and by 1.6 for run/end.
            factor = 3.0f;
        } else {
            if (!animationId.equals("run/end")) {
                // Only the two stop animations get a value; any other id returns 0.
                return 0.0f;
            }
            Vector2 start = new Vector2(0.3f, this.runSpeed);
            float[] end = new Vector2(0.82f, 0.0f).values;
            float[] begin = start.values;
            float width = (end[0] - begin[0]) * 1.0f;
            float base = Math.min(begin[1], end[1]) * width;
            // For run/end the ramp spans 0.3 to 0.82, so getAnimationDistance receives 0.26 after
            // dividing by the run speed.
            float distance = Math.abs(end[1] - begin[1]) * width * 0.5f + base;
            if (!spineObject.getState().hasAnimation(animationId)) {
                animationId = "run/end_left";
            }
            String name = !spineObject.getState().hasAnimation(animationId) ? "run/end_right" : animationId;
            float runSpeed = this.runSpeed;
            duration = getAnimationDistance(name, runSpeed, distance / runSpeed);
            factor = 1.6f;
        }
        return duration * factor;
    }

    @Override
    public final void onIdle() {
        int index = ++this.colorIndex;
        String[] colors = COLORS;
        // colorIndex is raised before it is used. The first idle therefore gives black, then
        // white, brown and grey, and the cycle repeats.
        setSkin(colors[index % colors.length]);
    }

    @Override
    public final LinkedHashSet getAllGaitNames() {
        LinkedHashSet allGaitNames = super.getAllGaitNames();
        // Entry 2, the grass-pinching animation, is left out.
        return SetsKt.plusElements(allGaitNames, (Iterable) ArrayUtil.asList(new String[]{PASTURE_ANIMATIONS[0], PASTURE_ANIMATIONS[1], PASTURE_ANIMATIONS[3], PASTURE_ANIMATIONS[4]}));
    }

    @Override
    public final TailCattleTask createTailScript() {
        TailCattleTask tailScript = new TailCattleTask();
        tailScript.choices = TAIL_PREFIXES;
        return tailScript;
    }

    @Override
    public final float getSpeedForAnimation(String animationId, float f) {
        // Progress is clamped to the range 0 to 1 before any curve is applied.
        float progress = Platform.clamp(f, 0.0f, 1.0f);
        float gaitSpeed = getGaitSpeed() * this.walkSpeed;
        if (animationId.equals("run/end")) {
            float runSpeed = this.runSpeed;
            // Progress from 0.3 to 0.82 is mapped onto 0 to 1 and then eased by a fourth root. At
            // progress 0.43, the linear value 0.25 becomes about 0.71.
            return FloatMath.scaleOffset(0.0f, runSpeed, (float) Math.pow(Math.min(Math.max((progress - 0.3f) / 0.52f, 0.0f), 1.0f), 0.25d), runSpeed);
        }
        if (animationId.equals("walk/start")) {
            // walk/start is eased the same way over progress 0.125 to 0.6875.
            return FloatMath.scaleOffset(gaitSpeed, 0.0f, (float) Math.pow(Math.min(Math.max((progress - 0.125f) / 0.5625f, 0.0f), 1.0f), 0.25d), 0.0f);
        }
        if (animationId.equals("walk/end")) {
            // walk/end is linear over 0.4 to 0.825, the same window that getAnimationSpeed
            // integrates.
            return FloatMath.scaleOffset(0.0f, gaitSpeed, Math.min(Math.max((progress - 0.4f) / 0.42499998f, 0.0f), 1.0f), gaitSpeed);
        }
        if (ArrayUtil.asList(new String[]{PASTURE_ANIMATIONS[0], PASTURE_ANIMATIONS[1]}).contains(animationId)) {
            return this.walkSpeed * 0.25f;
        }
        if (animationId.equals("run/from_walk")) {
            // run/from_walk uses progress squared, so it changes slowly at first; at half-way the
            // value is 0.25.
            return FloatMath.scaleOffset(this.runSpeed, gaitSpeed, progress * progress, gaitSpeed);
        }
        return super.getSpeedForAnimation(animationId, f);
    }

    @Override
    public final void onSpineReady() {
        setSkin("grey");
        Vector4 colorTransform = landscapeHost.getShadowColor();
        this.spineObject.setSlotColor4("shadow_horse", colorTransform);
        SettingEntry gaitWalk = getGaitWalk();
        gaitWalk.enabled = true;
        gaitWalk.startTime = new FloatRange(getProjectorScale() * 187.7f, getProjectorScale() * 593.1f);
        gaitWalk.endTime = new FloatRange(getProjectorScale() * 222.0f, getProjectorScale() * 221.5f);
    }

    @Override
    public final void doScriptFinish(Script script) {
        getThreadController().post(new DeferredAction5(this, 2));
    }
    /** Sets ArenaActor's frozen flag (activate clears it, resetState sets it); GrandpaRunScene unfreezes the horse it sends off. */
    public final void setFrozen(boolean frozen) {
        this.isFrozen = frozen;
    }

    /** Whether the horse is lying down: its pose is one of the lying poses. */
    public final boolean isLying() {
        CatPose pose = this.pose;
        return pose == CatPose.LIE || pose == CatPose.LIE_ON_PAWS || pose == CatPose.LIE_SIDE || pose == CatPose.LIE_BACK;
    }

    /** Whether the horse is walking: the animation on its main track (track 0) is a walk one. */
    public final boolean isWalking() {
        String animName = this.trackNames[0];
        return animName != null && animName.startsWith("walk/");
    }
}
