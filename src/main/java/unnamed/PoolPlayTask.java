/*
 * Delayed task that always clears the host's current tweet and, unless cancelled, plays a
 * "core/"-prefixed sound on its channel with random pan and volume, then has the host schedule the
 * next.
 */
package unnamed;

public final class PoolPlayTask extends DelayedAction {
    public final MultiTweetScheduler host;
    public final String soundName;
    public final int channel;

    public PoolPlayTask(long delay, MultiTweetScheduler host, String soundName, int channel) {
        super(delay);
        this.host = host;
        this.soundName = soundName;
        this.channel = channel;
    }

    @Override
    public final void run(boolean cancelled) {
        this.host.currentTweet = null;
        if (!cancelled) {
            String soundName = "core/".concat(this.soundName);
            float pan = ListUtils.lerpRandom(-1, 1, Float.NaN);
            // A draw of 0.5 gives (0.4 + 0.2) * 0.5 = 0.3.
            float volume = (RandomGenerator.PROVIDER.nextFloat2() * 0.8f + 0.2f) * 0.5f;
            this.host.pool.play(soundName, volume, pan, channel);

            this.host.scheduleTweet();
        }
    }
}
