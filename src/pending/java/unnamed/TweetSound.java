package unnamed;

/**
 * The bird tweet MultiTweetScheduler queues on the overlay effect queue: after its delay it plays
 * the "core/" clip of its name with extraCount extra repeats and schedules the next tweet (the
 * shape of AmbientSoundTask's TimedRenderTask, which plays the same multi_tweet clips).
 */
public final class TweetSound extends DelayedAction {
    public final MultiTweetScheduler scheduler;
    public final String name;
    public final int extraCount;

    public TweetSound(long delay, MultiTweetScheduler scheduler, String name, int extraCount) {
        super(delay);
        this.scheduler = scheduler;
        this.name = name;
        this.extraCount = extraCount;
    }

    @Override
    public void run(boolean cancelled) {
        // Cleared even when cancelled, so update can schedule a new tweet.
        this.scheduler.currentTweet = null;
        if (cancelled) {
            return;
        }
        // GUESS: the level and pan of TimedRenderTask's tweets (base 0.1 times a random factor,
        // random pan); the repeats go as the loop count.
        float volume = Diagnostics.scaleOffset(RandomSource2.PROVIDER, 1.0f, 0.2f) * 0.1f;
        float pan = ArrayUtil.lerpRandom(-1.0f, 1.0f, Float.NaN);
        this.scheduler.pool.play(StringConcat.concat2("core/", this.name), volume, pan, this.extraCount);
        this.scheduler.scheduleTweet();
    }
}
