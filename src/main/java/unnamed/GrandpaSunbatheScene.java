/*
 * Runs a grandpa sunbathing scene. It is eligible only when it is dry, at least 16 degrees, free
 * of precipitation and the sun is above 15 degrees of elevation. Before it starts the actor is
 * switched to the naked cloth skin, and it begins with the start animation facing a random
 * direction. Each think step then picks the next back-side or stomach-side animation by weight
 * until two minutes pass, when the end animations are queued and the scene finishes. Sunbathe
 * animations play at 0.75 speed, and three of them are never static tracks.
 */
package unnamed;

import java.util.Arrays;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class GrandpaSunbatheScene extends ControllerScript implements ResultCallback3 {
    /**
     * The speed getSpeedFor returns for every name listed in sunbatheStates.
     */
    public final float idleScale;
    public final String[] sunbatheStates;
    public final Lazy stateSource;
    /** The landscape's sun and moon (as ScriptBehavior's sunMoon for GrandmaSunbatheBehavior). */
    public final Lazy sunState = new Lazy(() -> getLandscape().getContext().liveModel.sunMoon);

    public GrandpaSunbatheScene() {
        super("grandpa_sunbathe");

        this.idleScale = 0.75F;
        this.sunbatheStates = new String[]{
            "sunbathe/start",
            "sunbathe/end",
            "sunbathe/idle",
            "sunbathe/idle2",
            "sunbathe/idle_stomach",
            "sunbathe/rotation",
            "sunbathe/rotation2"
        };

        // getDefaultPlan takes its value from here; it is built on the first call and then reused.
        this.stateSource = new Lazy(new LambdaDispatcher2(this, 26)::invoke);
    }

    @Override
    public final ArenaTarget getDefaultPlan() {
        return (ArenaTarget) this.stateSource.getValue();
    }

    @Override
    public final void onResult(LabelSpec labelSpec) {
    }

    @Override
    public final String getRotationName(String animationName, boolean forward) {
        if (animationName.equals("sunbathe/end")) {
            // Only a forward transition out of "sunbathe/end" rotates, through "rotation/0"; a
            // backward one gets none.
            return forward ? "rotation/0" : null;
        }
        return super.getRotationName(animationName, forward);
    }

    @Override
    public final void onPrepare2() {
        ((Player) getActor()).setClothSkin(((Player) getActor()).getNakedClothAnimation());
    }

    @Override
    public final boolean isIdle() {
        if (getConditions().isWet()) return false;
        // A NaN temperature also fails here, because the comparison is negated.
        if (!(getLazyMovement().temperature.value >= 16.0F)) return false;
        if (!(((SunMoonController) sunState.getValue()).getSunMoonState().sun.elevation > 15.0)) return false;
        return !getLazyMovement().hasPrecipitation();
    }

    @Override
    public final float getSpeedFor(int unused, String animationName) {
        // The first match returns 0.75; names outside the list fall back to the base speed.
        for (String state : this.sunbatheStates) {
            if (AppUtilsKt.equalsNullSafe(state, animationName)) return this.idleScale;
        }
        return super.getSpeedFor(unused, animationName);
    }

    @Override
    public final float getBaseSpeed() {
        // Speed is 2 normally and 10 when conditions are accelerated.
        // The 5:1 pick weight of the grandpa swim scripts (getBaseSpeed there): hot weather.
        float baseSpeed = getLazyMovement().isHot() ? 5.0F : 1.0F;
        return baseSpeed * 2.0F;
    }

    @Override
    public final boolean isStaticTrack(String trackName) {
        String[] noStaticAnimations = new String[]{"sunbathe/idle_stomach", "sunbathe/rotation", "sunbathe/rotation2"};
        // The stomach idle and both rotation tracks are never static; every other track defers to
        // the base rule.
        return CollectionUtils2.listOf(noStaticAnimations).contains(trackName) ? false : super.isStaticTrack(
                trackName);
    }

    @Override
    public final void onFinishQueued() {
        super.onFinishQueued();
        getLandscape().timers.removeListener(this);
    }

    @Override
    public final void onStartRequest() {
        // The starting direction is 1 or 2, chosen by the provider's coin flip.
        setArenaDirection(RandomGenerator.PROVIDER.nextBoolean2() ? 1 : 2);
        addAction(new CrouchIdleAnimation("sunbathe/start", 6), null);
    }

    @Override
    public final void onThink() {
        String[] nakedAnims = new String[]{"sunbathe/idle_stomach", "sunbathe/rotation"};
        // The actor counts as on the stomach while track 0 is "sunbathe/idle_stomach" or
        // "sunbathe/rotation".
        boolean isNaked = CollectionUtils2.listOf(nakedAnims).contains(((ArenaActor) getActor()).trackNames[0]);

        // When time runs out on the stomach side, "sunbathe/rotation2" is queued before
        // "sunbathe/end".
        if (getElapsedSeconds() > 120.0F) {
            if (isNaked) addAction(new SpineAnimationAction("sunbathe/rotation2"), null);
            addAction(new SpineAnimationAction("sunbathe/end"), null);
            finish();
        } else if (isNaked) {
            // Value 0, weighted 3, keeps the actor on the stomach with "sunbathe/idle_stomach";
            // value 1, weighted 1, plays "sunbathe/rotation2".
            ObjectPair2[] stomachOptions = new ObjectPair2[]{new ObjectPair2(3.0F, 0), new ObjectPair2(1.0F, 1)};
            Object randomValue = new GradientBuilder(stomachOptions).pick();
            boolean chooseRotation = ((Number) randomValue).intValue() == 0;
            if (chooseRotation) {
                addAction(new SpineAnimationAction("sunbathe/idle_stomach"), null);
            } else {
                addAction(new SpineAnimationAction("sunbathe/rotation2"), null);
            }
        } else {
            // Back-side choices are weighted 2, 2 and 1; picking "sunbathe/rotation" puts the
            // actor into the stomach-side branch on the next step.
            ObjectPair2[] defaultOptions = new ObjectPair2[]{
                new ObjectPair2(2.0F, "sunbathe/idle"),
                new ObjectPair2(2.0F, "sunbathe/idle2"),
                new ObjectPair2(1.0F, "sunbathe/rotation")
            };
            // Both copies keep all three entries unchanged.
            ObjectPair2[] trimmedOptions = Arrays.copyOf(defaultOptions, 3);
            ObjectPair2[] finalOptions = Arrays.copyOf(trimmedOptions, trimmedOptions.length);

            Object chosenAnim = new GradientBuilder(finalOptions).pick();
            if (chosenAnim != null) {
                addAction(new SpineAnimationAction((String) chosenAnim), null);
            } else {
                // A null pick is reported through throwIllegalState and queues no animation.
                ThrowHelpers.throwIllegalState("Required value was null.");
            }
        }
    }
}
