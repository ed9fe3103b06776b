/*
 * Schedules multi_tweet sounds whose spacing follows a rate worked out from the weather. update
 * derives that rate from sun altitude, precipitation, fog and season. When the rate changes, the
 * pending sound is removed from the overlay queue, and scheduleTweet queues a new one unless the
 * rate is NaN. scheduleTweet picks a delay, a sound variant and an extra repeat count.
 */
package unnamed;

public final class MultiTweetScheduler extends SoundManagerBase {
    /**
     * These variants are picked 98% of the time; 5 and 15 are left to the seasonal branch.
     */
    public static final int[] VARIANT_INDICES = {1, 2, 3, 4, 6, 7, 8, 9, 10, 11, 12, 13, 14};
    public PoolPlayTask currentTweet;
    public float lastValue = Float.NaN;

    public MultiTweetScheduler(ModelSnapshot soundContext) {
        super(soundContext);
    }

    public final void scheduleTweet() {
        RandomBase randomNumberGenerator = RandomGenerator.DEFAULT;
        float f;
        float fNextFraction;
        // 1% of the time, the delay is a fraction of 20000 regardless of the rate. Otherwise it is
        // a fraction of 5000 times lastValue, for example 0.5 × 5000 × 4 = 10000.
        if (randomNumberGenerator.nextFraction() < 0.01f) {
            f = 20000.0f;
            fNextFraction = randomNumberGenerator.nextFraction();
        } else {
            fNextFraction = randomNumberGenerator.nextFraction() * 5000.0f;
            f = this.lastValue;
        }
        long jNextFraction2 = (long) (fNextFraction * f);
        int extraCount = 0;
        int emptyIndex;
        if (randomNumberGenerator.nextFraction() < 0.98d) {
            emptyIndex = VARIANT_INDICES[RandomPicks.randomIntBetween(0, 12)];
        } else {
            LandscapeContext landscapeContext = soundContext.gameModel;
            LocationInfo moment = landscapeContext.model.location.getInfo();
            long jCurrentTime = landscapeContext.timeSource.now();
            int seasonIndex;
            if (!moment.isSouthern() && !Clock2.isNullTime(jCurrentTime)) {
                int month = Clock2.getMonth(jCurrentTime);
                // Northern locations with a valid time get 0 for months below 2 or above 8 and 1
                // otherwise. Southern locations and a null time get 1.
                seasonIndex = (month < 2 || month > 8) ? 0 : 1;
            } else {
                seasonIndex = 1;
            }
            // Season index 0 always gives variant 5. Otherwise variant 5 is picked when the draw
            // is at least 0.7, and 15 otherwise.
            emptyIndex = randomNumberGenerator.nextFraction() >= 0.7d || seasonIndex == 0 ? 5 : 15;
        }
        String str = "multi_tweet-".concat(NumberText.format(emptyIndex));
        // Variant 5 never gets extra calls. Other variants get randomIntBetween(2, 5) − 1 extra
        // calls when the draw is under 0.3, or randomIntBetween(5, 8) − 1 when it is under 0.02.
        if (emptyIndex != 5) {
            float chance = randomNumberGenerator.nextFraction();
            if (chance < 0.3f) {
                extraCount = RandomPicks.randomIntBetween(2, 5) - 1;
                if (chance < 0.02f) {
                    extraCount = RandomPicks.randomIntBetween(5, 8) - 1;
                }
            }
        }
        PoolPlayTask tweetSound = new PoolPlayTask(jNextFraction2, this, str, extraCount);
        SoundQueue timerQueue = soundContext.overlayEffect;
        // overlayEffect must be set; a null queue throws IllegalStateException.
        if (timerQueue == null) {
            ThrowHelpers.throwIllegalState("Required value was null.");
            return;
        }
        timerQueue.addEvent(tweetSound);
        this.currentTweet = tweetSound;
    }

    public final void update() {
        ModelSnapshot soundContext = this.soundContext;
        float f = Float.NaN;
        float f2;
        // Only a known, positive sun altitude gives a rate; the altitude is passed to mapRange
        // with bounds 0, 8 and 10, 1.
        if (!Double.isNaN(soundContext.solarAltitude) && soundContext.solarAltitude > 0.0d) {
            f2 = AnalyticsHolder.mapRange((float) soundContext.solarAltitude, 0.0f, 8.0f, 10.0f, 1.0f) * 1.0f;
        } else {
            f2 = Float.NaN;
        }
        String precipitationText = soundContext.precipitationText;
        if (precipitationText != null) {
            // Light precipitation doubles the rate; any other named precipitation disables the
            // calls.
            if ("light".equals(precipitationText)) {
                f2 *= 2.0f;
            } else {
                f2 = Float.NaN;
            }
        }
        if (soundContext.precipitation < 0.0f) {
            f2 = Float.NaN;
        }
        if (soundContext.fogDensity > 12.0f) {
            f2 = Float.NaN;
        }
        if (!Float.isNaN(f2)) {
            String seasonName = soundContext.seasonName;
            // Winter and naked seasons disable the calls even when the weather would allow them.
            if (!"winter".equals(seasonName) && !"naked".equals(seasonName)) {
                f = f2;
            }
        } else {
            f = f2;
        }
        // lastValue starts as NaN, and NaN never equals itself. A NaN result therefore enters this
        // branch on every call, removing the pending sound without scheduling another.
        if (this.lastValue != f) {
            this.lastValue = f;
            PoolPlayTask tweetSound = this.currentTweet;
            if (tweetSound != null) {
                SoundQueue timerQueue = this.soundContext.overlayEffect;
                if (timerQueue == null) {
                    ThrowHelpers.throwIllegalState("Required value was null.");
                    return;
                }
                timerQueue.removeEvent(tweetSound);
            }
            if (!Float.isNaN(f)) {
                scheduleTweet();
            }
        }
    }
}
