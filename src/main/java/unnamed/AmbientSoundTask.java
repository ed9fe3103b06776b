/*
 * Schedules one random ambient sound at a time into the inherited queue. scheduleTweet draws a
 * delay under 2 seconds and picks either a distant animal or a bird tweet, with a volume and a
 * repeat count. It queues the result as a TimedRenderTask and also keeps it in tweet. While fadeIn
 * is set, the first 15 seconds after startTime allow only tweets and ramp progress from 0 to 1.
 */
package unnamed;

public final class AmbientSoundTask extends AmbientTask {
    public static final int[] TWEET_IDS = {1, 2, 3, 4, 6, 7, 8, 9, 10, 11, 12, 13, 14};
    public TimedRenderTask tweet;
    public long startTime;
    public float progress;

    public AmbientSoundTask(SoundManager animalHost) {
        this.host = animalHost;
        queue = new SoundQueue();
        fadeIn = true;
    }

    public final void scheduleTweet() {
        RandomSource2 random = RandomGenerator.shared;

        long interval = (long) (random.nextFloat() * 2000.0f);
        long playTime = System.currentTimeMillis() - startTime;
        FloatHolder volume = new FloatHolder();
        volume.value = 1.0f;
        boolean fadeIn = this.fadeIn;
        int repeat = 0;
        // True only in the first 15000 ms after startTime while fadeIn is set; for example, 7500
        // ms in gives progress 0.5.
        boolean eveningNight = fadeIn && playTime <= 15000;
        ValueHolder3 sound = new ValueHolder3();

        pick:
        {
            if (eveningNight) {
                if (fadeIn) {
                    progress = playTime / 15000.0f;
                }
            } else {
                progress = 1.0f;
                // Outside that window there is a 5% chance of an animal sound: 5% horse_neigh, 15%
                // moo_far, 70% rooster_far and 10% goat_far, at volume 1 because the break skips
                // the tweet settings.
                if (random.nextFloat() < 0.05) {
                    double k = random.nextFloat();
                    if (k < 0.05) {
                        int i = ArrayUtil.randomIntBetween(1, 2);
                        sound.value = "horse_neigh-" + NumberText.format(i);
                    } else if (k < 0.2) {
                        int i = ArrayUtil.randomIntBetween(1, 4);
                        sound.value = "moo_far-" + NumberText.format(i);
                    } else if (k < 0.9) {
                        int i = ArrayUtil.randomIntBetween(1, 3);
                        sound.value = "rooster_far-" + NumberText.format(i);
                    } else {
                        sound.value = "goat_far";
                    }
                    break pick;
                }
            }
            volume.value = 0.1f;
            int tweetId;
            // During the window, 10% of tweets use id 15 or, 30% of the time, id 5; otherwise the
            // index from 0 to 12 picks from the 13 TWEET_IDS.
            if (eveningNight && random.nextFloat() < 0.1) {
                volume.value = 0.1f;
                tweetId = random.nextFloat() < 0.7 ? 15 : 5;
            } else {
                int k = ArrayUtil.randomIntBetween(0, 12);
                tweetId = TWEET_IDS[k];
            }

            sound.value = "multi_tweet-" + NumberText.format(tweetId);
            // Id 5 never repeats; other ids repeat 30% of the time, and below 2% the higher range
            // is used, so a draw of 6 gives repeat 5.
            if (tweetId != 5) {
                double k2 = random.nextFraction();
                if (k2 < 0.30000001192092896) {
                    repeat = ArrayUtil.randomIntBetween(2, 5) - 1;
                    if (k2 < 0.019999999552965164) {
                        repeat = ArrayUtil.randomIntBetween(5, 8) - 1;
                    }
                }
            }
        }

        if (sound.value == null) {
            Check.fail("Required value was null.");
            return;
        }

        TimedRenderTask task = new TimedRenderTask(interval, this, sound, volume, repeat);
        queue.addEvent(task);
        tweet = task;
    }
}
