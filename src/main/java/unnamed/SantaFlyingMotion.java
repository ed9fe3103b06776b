/*
 * Flight behaviour for a flying actor that drives timed events in its scene. onResume picks a
 * range for gift delays, draws the first delay from it and starts a looping vertical track
 * animation. onStart stops that animation and throws if onResume has not run yet. Each update2
 * counts down two millisecond timers: the track timer shows a greeting once, and the gift timer
 * keeps spawning a random gift sprite and drawing a new delay. Once the actor passes its edge
 * coordinate, a big gift is added once for each scene reset.
 */
package unnamed;

import rs.lib.mp.spine.SpineTrackEntry;

public final class SantaFlyingMotion extends FlyPathBehavior {
    public FloatRange giftTimerRange;
    public final SantaFlyScene santaHost;
    public SpineTrackEntry trackYEntry;
    /**
     * Counts down 2.5 s to the greeting; -1 marks it as spent, so it fires once per instance.
     */
    public long trackTimerMillis = 2500L;
    public long giftTimerMillis;

    public SantaFlyingMotion(SantaFlyScene sceneHost) {
        super(0.42000002f);
        this.santaHost = sceneHost;
    }

    @Override
    public final void onStart() {
        SpineTrackEntry spineTrackEntry = this.trackYEntry;
        if (spineTrackEntry == null) {
            AppUtilsKt.throwUninitializedPropertyAccessException("trackYMotion");
            throw null;
        }
        spineTrackEntry.stop();
    }

    @Override
    public final void onResume() {
        this.giftTimerRange = new FloatRange(300.0f, 1000.0f);
        RandomSource provider = RandomGenerator.PROVIDER;
        // With a 10% chance the delay range narrows to 100–200 ms, giving frequent gifts;
        // otherwise it stays at 300–1000 ms.
        if (provider.nextFloat() < 0.1f) {
            this.giftTimerRange = new FloatRange(100.0f, 200.0f);
        } else {
            provider.nextFloat();
        }

        FloatRange range = this.giftTimerRange;

        if (range == null) {
            AppUtilsKt.throwUninitializedPropertyAccessException("giftTimerRange");
            throw null;
        }
        this.giftTimerMillis = (long) RandomPicks.randomInRange(range);
        this.trackYEntry = SpineGaitActor.playAnimation(this.getActor(), 2, "santa/track_y", true, false, 0.0f, 0.0f, 120);
    }

    @Override
    public final void update2(float f) {
        super.update2(f);

        long trackTimer = this.trackTimerMillis;
        SantaFlyScene sceneComponent = this.santaHost;
        // Frame time f in seconds becomes whole milliseconds; e.g. f = 0.5 subtracts 500, so the
        // greeting fires on the sixth such frame, when 2500 first drops below zero.
        if (trackTimer != -1L && (this.trackTimerMillis = trackTimer - (long) (f * 1000.0f)) < 0L) {
            this.trackTimerMillis = -1L;
            sceneComponent.showGreeting();
        }

        long giftTimer = this.giftTimerMillis;
        // Unlike the track timer, the gift timer is reset to a new random delay after firing, so
        // gifts keep coming.
        if (giftTimer != -1L && (this.giftTimerMillis = giftTimer - (long) (f * 1000.0f)) < 0L) {
            FloatRange range = this.giftTimerRange;
            if (range == null) {
                AppUtilsKt.throwUninitializedPropertyAccessException("giftTimerRange");
                throw null;
            }
            this.giftTimerMillis = (long) RandomPicks.randomInRange(range);
            GiftLandscapeActor.GIFT_HELPER.getClass();
            String[] santaFlyNames = GiftLandscapeActor.SANTA_FLY_NAMES;
            DefaultRandom utils = RandomGenerator.DEFAULT_INSTANCE;

            String selectedGift = (String) ArrayUtil.randomElement(santaFlyNames);

            // The sprite goes to one of 6 slots, chosen at random.
            sceneComponent.addSpriteAt(RandomGenerator.PROVIDER.nextIntBounded(6), selectedGift);
        }

        // deltaX is the actor's distance from its edge coordinate; multiplied by the direction
        // sign it turns positive only after the actor has crossed that edge in the direction it is
        // moving.
        float deltaX = this.getActor().getWorldX() - this.getActor().computeEdgeCoordinate(Float.NaN, this.getActor().getDirection());
        if (this.getActor().getDirectionSign() * deltaX > 0.0f) {
            GiftLandscapeActor giftGameplayActor = sceneComponent.giftActor;
            if (giftGameplayActor != null && sceneComponent.wasReset) {
                // wasReset is cleared so the big gift appears only once until the scene sets the
                // flag again.
                sceneComponent.wasReset = false;
                sceneComponent.addSpriteAt(giftGameplayActor.getIndex(), "gift_santa_fly_big");
            }
        }
    }
}
