/*
 * Defines a cow actor for the village arena on top of CattleActor. The constructor names its Spine
 * assets, scale, walk speed and head-graze animation lists, and creates lazy body and bell skin
 * properties whose change callbacks go to TractorEventHandler. Once Spine is ready, onSpineReady
 * composes the body and bell skins, tints the shadow slot, registers sound events on the moo
 * animations and sets up the walk gait. onIdle either spawns a manure part or plays a fart
 * animation with a random sprite. The tailVisible and bellVisible flags feed the
 * AmbientSoundController tail script, and resetState clears both.
 */
package unnamed;

import java.util.ArrayList;

import rs.lib.mp.spine.CppSpineCompositeSkin;
import rs.lib.mp.spine.SpineAnimationData;
import rs.lib.mp.spine.SpineObject;
import rs.lib.mp.spine.SpineSkeleton;
import rs.lib.mp.spine.SpineSkin;

public final class CowActor extends CattleActor {
    public static final KProperty1[] SKIN_PROPERTIES;
    public static final MultiModeAdapter ANIMATION_DELAY;
    public static final String BASE_SKIN;
    public static final String[] SKIN_NAMES;
    public static final String[] MOO_ANIMATIONS;
    public static final String[] FART_ANIMATION_NAMES;
    public static final String[] TAIL_ANIMATION_NAMES;
    public static final String[] FLY_ANIMATION_NAMES;
    public static final String FLIES_START_ANIMATION;
    public static final String FLIES_END_ANIMATION;
    public static final String FART_IDLE_ANIMATION;
    public static final String MANURE_IDLE_ANIMATION;
    public static final String[] HEAD_EAT_ANIMATIONS;
    public static final String[] HEAD_EAT_UP_ANIMATIONS;
    /**
     * Holds the body skin name that getSkinBody and applySkins read; it starts as "black".
     */
    public final LazyImpl bodySkinProperty;
    public boolean tailVisible;
    public boolean bellVisible;
    public final DispatchedTask skinProperty;
    /**
     * Holds the bell skin name; when it is null, applySkins adds no bell skin.
     */
    public final LazyImpl bellSkinProperty;
    /**
     * The manure part spawned by onIdle, kept so that doDispose can dispose it; it is null until
     * one spawns.
     */
    public ArenaLandscapePart manureActor;

    public CowActor(VillageArena arena) {
        super(arena);
        final int initialBodySkin = 12;
        final int initialBellSkin = 12;

        // The body default "black" matches defaultSkin below, so the composed skin and the default
        // skin agree until the property changes.
        this.bodySkinProperty = new LazyImpl(initialBodySkin, "black", new UnitCallbackAdapter(0,
                new TractorEventHandler (this, 0)));

        this.bellSkinProperty = new LazyImpl(initialBellSkin, null, new UnitCallbackAdapter(0,
                new TractorEventHandler (this, 1)));

        this.skinProperty = new DispatchedTask(new ContinuationDispatcher(this, 1),
                "skin", null);

        this.setName("cow");
        this.spineDir = "cow";
        this.atlasName = "cow";
        this.skeletonFiles = new String[]{"cow.skel"};
        this.defaultAnimation = "walk/default";
        this.defaultSkin = "black";

        this.setFlipState(2);
        // The same scale is given to the manure part in onIdle, so both draw at one size.
        this.setScale(0.124999985F);
        this.canWalk = true;
        this.walkSpeed = 60.0F;

        // The head script grazes with the cow's own eat and eat-up animation lists from the static
        // tables.
        headScript.animGrazeHeadEat = HEAD_EAT_ANIMATIONS;
        headScript.animGrazeHeadEatUp = HEAD_EAT_UP_ANIMATIONS;
    }

    /**
     * Puts the cow on the given level (setLevelId); the skating cow takes none (DEFAULT_STYLE), so
     * that her walk leaves the depth she was put at alone.
     */
    public final void applyStyle(Labeled level) {
        this.setLevelId(level);
    }

    /**
     * Builds one composite skin from the body skin plus the bell skin, if any; for example "black"
     * and "bell_a" give a skin named "black, bell_a". It throws if the body skin is not in the
     * skeleton, or if a bell is named but not found. The skeleton's skin changes only when both
     * lookups succeed.
     */
    public final void applySkins() {
        SpineSkeleton skeleton = this.spineObject.getSkeleton();
        this.setSkin(null);
        String bodySkin = this.getSkinBody();
        String bellSkin = (String) this.bellSkinProperty.value;
        CppSpineCompositeSkin finalSkin = new CppSpineCompositeSkin(TextUtil.concat(bodySkin, ", ", bellSkin));

        // The body skin is looked up by the same name used in the composite's label.
        SpineSkin skin = skeleton.findSkin(this.getSkinBody());
        if (skin != null) {
            finalSkin.addSkin(skin);
            String bell = (String) this.bellSkinProperty.value;
            if (bell != null) {
                SpineSkin bellSkin2 = skeleton.findSkin(bell);
                if (bellSkin2 == null) {
                    ThrowHelpers.throwIllegalState("Required value was null.");
                    return;
                }
                finalSkin.addSkin(bellSkin2);
            }
            // Reached only after the body skin, and any named bell skin, have been added.
            skeleton.setSkin(finalSkin);
        } else {
            Checks.throwIllegalState(this.getSkinBody());
        }
    }

    @Override
    public final boolean isInitiallyVisible() {
        return false;
    }

    @Override
    public final void onCreated() {
        this.setHeadDown(false);
        // The tail shows with a 50% chance. Ambient sounds are refreshed only when the flag
        // actually changes, and only if a tail script exists.
        boolean newTail = RandomGenerator.PROVIDER.nextFloat() < 0.5;
        if (this.tailVisible != newTail) {
            this.tailVisible = newTail;
            AmbientSoundController ambient = (AmbientSoundController) this.getTailScript();
            if (ambient != null) {
                ambient.updateAmbientSounds();
            }
        }
    }

    @Override
    public final ScriptAction getPose(CatPose pose) {
        return new TrackEventHandler(pose, 1);
    }

    @Override
    public final void onIdle() {
        // Spawns manure 40% of the time; the other 60% plays the fart idle animation and shows a
        // fart sprite.
        if (RandomGenerator.PROVIDER.nextFloat() < 0.4F) {
            ArenaLandscapePart manure = new ArenaLandscapePart(this.getArena());
            manure.setName("manure");
            manure.spineDir = "cow";
            manure.atlasName = "cow";
            manure.skeletonFiles = new String[]{"manure.skel"};
            manure.defaultAnimation = "idle";
            manure.setScale(0.124999985F);
            // The reference is stored before loading starts, so a dispose during the load still
            // reaches the part.
            this.manureActor = manure;
            manure.loadSpine(new DispatchCallback(1, this, manure));
        } else {
            SpineGaitActor.playAnimation(this, 3, FART_IDLE_ANIMATION, false, false, 0.0F, 0.0F, 124);
            String fart = (String) ArrayUtil.randomElement(FART_ANIMATION_NAMES);
            // The sprite is a random pick from FART_ANIMATION_NAMES, shown through the cow's event
            // handler.
            SpritePlacer.showSprite(this.eventHandler, fart, 2.0F, 2);
        }
    }

    public final String getSkinBody() {
        return (String) this.bodySkinProperty.value;
    }

    public final float getOffsetY() {
        // Uses the first component of navigation graph node 2's position, less 120; a value of 500
        // gives 380.
        return landscapeHost.navigation.getGraph().getNode(2).position.values[0] - 120.0F;
    }

    @Override
    public final TailCattleTask createTailScript() {
        AmbientSoundController ambient = new AmbientSoundController();
        // The controller starts with its raining flag equal to bellVisible; setBellVisible keeps
        // the two in step afterwards.
        ambient.setRaining(this.bellVisible);
        return ambient;
    }

    @Override
    public final void onSpineReady() {
        // Skins are applied before the shadow colour and events, so the slot coloured below
        // belongs to the final skin.
        this.applySkins();
        Vector4 shadowColor = landscapeHost.getShadowColor();
        SpineObject spine = this.spineObject;
        spine.setSlotColor4("shadow", shadowColor);
        // The "snd" events go at 25 on moo_1 and 60 on moo_2_big, and are added only when
        // cachedSkeletonLoad is false.
        if (!this.cachedSkeletonLoad) {
            SpineAnimationData stateData = spine.getStateData();
            int fps = 25;
            stateData.addEvent("idle/moo_1", fps, "snd");
            int bigMoo = 60;
            stateData.addEvent("idle/moo_2_big", bigMoo, "snd");
        }

        SettingEntry filter = this.getGaitWalk(); // the walk gait: step timings and the step handler
        filter.enabled = true;
        // Step start times fall in 79.8 to 153 and the end time at 185, all times the projector
        // scale; at scale 1 the end range is 185 to 185.
        filter.startTime = new FloatRange(getProjectorScale() * 79.8F, getProjectorScale() * 153.0F);
        Float filterEnd = getProjectorScale() * 185.0F;
        filter.endTime = new FloatRange(filterEnd, filterEnd);
        filter.style = new StepHolder(this, 0);
    }

    @Override
    public final boolean isLoopingAnimation() {
        return false;
    }

    @Override
    public final void doDispose() {
        if (this.manureActor != null) {
            this.manureActor.dispose();
        }

    }

    @Override
    public final void resetState() {
        // The superclass reset runs first. The tail is hidden, refreshing ambient sounds only if
        // it was shown, and then setBellVisible(false) syncs the raining flag.
        super.resetState();
        if (this.tailVisible) {
            this.tailVisible = false;
            AmbientSoundController controller = (AmbientSoundController) this.getTailScript();
            if (controller != null) {
                controller.updateAmbientSounds();
            }
        }

        this.setBellVisible(false);
    }

    /**
     * Does nothing when the value is unchanged; otherwise it stores the value and passes it on as
     * the controller's raining flag.
     */
    public final void setBellVisible(boolean visible) {
        if (this.bellVisible != visible) {
            this.bellVisible = visible;
            AmbientSoundController controller = (AmbientSoundController) this.getTailScript();
            if (controller != null) {
                controller.setRaining(visible);
            }

        }
    }

    @Override
    public final boolean acceptsActivity(String signal) {
        // Accepts only when the current script is a ScriptArenaActor that resolves the signal to
        // ACCEPT; any other or null script gives false.
        Script script = this.getScript();
        return script instanceof ScriptArenaActor
                && ((ScriptArenaActor) script).resolveAction(signal) == InputResult.ACCEPT;
    }

    // Static initializer
    static {
        SKIN_PROPERTIES = new KProperty1[]{
                new PropertyReference1Impl(CowActor.class, "skinBody", "getSkinBody()Ljava/lang/String;", 0),
                new PropertyReference1Impl(CowActor.class, "skinBell", "getSkinBell()Ljava/lang/String;", 0)};
        ANIMATION_DELAY = new MultiModeAdapter(28);
        MOO_ANIMATIONS = new String[]{"core/moo-01", "core/moo-03", "core/moo-04"};
        BASE_SKIN = "core/moo-02";
        // SKIN_NAMES is the three moo names followed by BASE_SKIN: moo-01, moo-03, moo-04, moo-02.
        kotlin.jvm.internal.SpreadBuilder skinList = new kotlin.jvm.internal.SpreadBuilder(2);
        skinList.addSpread(MOO_ANIMATIONS);
        skinList.add(BASE_SKIN);
        int size = skinList.size();
        SKIN_NAMES = (String[])skinList.toArray(new String[size]);
        // Each numbered table is built by FlowBuilder.numberedNames from its prefix, a count-like
        // first argument and a start-like second argument.
        FART_ANIMATION_NAMES = FlowBuilder.numberedNames(6, 1, "village/fart_");
        TAIL_ANIMATION_NAMES = FlowBuilder.numberedNames(8, 1, "tracks/tail_");
        FLY_ANIMATION_NAMES = FlowBuilder.numberedNames(3, 1, "tracks/flies_");
        FLIES_START_ANIMATION = "tracks/flies_start";
        FLIES_END_ANIMATION = "tracks/flies_end";
        FART_IDLE_ANIMATION = "idle/fart";
        MANURE_IDLE_ANIMATION = "idle/manure";
        HEAD_EAT_ANIMATIONS = FlowBuilder.numberedNames(4, 1, "graze/tracks/head/eat_");
        HEAD_EAT_UP_ANIMATIONS = FlowBuilder.numberedNames(5, 1, "graze/tracks/head/eat_up_");
    }
}
