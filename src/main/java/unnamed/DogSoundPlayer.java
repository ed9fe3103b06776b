/*
 * Schedules a dog's barks as DogSound events on the sound context's effect queue and plays the
 * matching clip. scheduleNext works in one of two ways. While remaining is above zero, it repeats
 * the current variant after a short delay. When remaining is zero, it starts a new run with a
 * random wait, a random variant and, for variants listed in countByVariant, a random number of
 * repeats. currentSound holds the pending DogSound, and every scheduling step removes it from the
 * queue before adding the next one.
 */
package unnamed;

import java.util.Map;

public final class DogSoundPlayer extends SoundManagerBase {

    /**
     * The DogSound now queued on the effect queue, or null before the first one; it is removed
     * from the queue whenever a new one replaces it.
     */
    public DogSound currentSound;
    public int variant;
    public float pitch;
    /**
     * Barks still to follow in the current run; scheduleNext repeats while this is nonzero and
     * starts a new run when it reaches 0.
     */
    public int remaining;
    /**
     * Wait handed to each repeat's DogSound, set together with remaining when a run starts; it
     * stays 0 for variants without a count.
     */
    public long delay;
    public int mode = 1;
    public final Map countByVariant;

    public final void scheduleNext() {
        if (this.remaining != 0) {
            this.remaining--;
            int variant = this.variant;
            long delay = this.delay;
            DogSound wantDog = this.currentSound;
            if (wantDog != null) {
                SoundQueue channel = soundContext.requireEffect();
                channel.removeEvent(wantDog);
            }

            // Repeats reuse the run's stored variant and delay, so every bark in a run plays the
            // same clip at the same spacing.
            DogSound newSound = new DogSound(delay, this, variant);
            SoundQueue i = soundContext.requireEffect();
            i.addEvent(newSound);
            currentSound = newSound;
        } else {
            // A new run's first bark waits a random time: the float from nextFloat2 scaled by
            // 60000, so a draw of 0.5 gives 30000.
            long time = (long) (RandomSource2.PROVIDER.nextFloat2() * 60000.0F);
            int variant = RandomPicks.randomIntBetween(1, 11);
            this.variant = variant;
            this.pitch = ListUtils.lerpRandom(-1f, 1f, Float.NaN);
            this.remaining = 0;
            this.delay = 0L;
            // Variants absent from the map get null, read as 0, and make a run of a single bark
            // with no repeats.
            Integer count = (Integer) countByVariant.get(variant);
            int countValue = count != null ? count : 0;

            if (countValue != 0) {
                // The number of barks comes from a gaussian-driven lerp between 2 and count + 1,
                // floored, minus the bark already being queued. For variant 3 (count 4), a lerp
                // result of 3.6 floors to 3 and leaves remaining at 2.
                this.remaining = (int) Math.floor(ListUtils.lerpRandom(2.0F, countValue +
                    1.0F, RandomPicks.nextGaussian())) - 1;
                float delay = ListUtils.lerpRandom(0.2F, 0.7F,
                    RandomPicks.nextGaussian());
                // The 0.2 to 0.7 lerp is scaled by 1000 into the same units as the wait above,
                // e.g. 0.45 becomes 450.
                this.delay = (long)(delay * 1000.0F);
            }

            DogSound wantDog = this.currentSound;
            if (wantDog != null) {
                SoundQueue i = soundContext.requireEffect();
                i.removeEvent(wantDog);
            }

            DogSound newSound = new DogSound(time, this, variant);
            SoundQueue i = soundContext.requireEffect();
            i.addEvent(newSound);
            currentSound = newSound;
        }
    }

    public final void playSound(float volume, int variant) {
        String assetName = "dog-".concat(FlowBuilder.padTwoDigits(variant));
        String clipName = "core/".concat(assetName);
        // Pitch is (r * 0.5 + 0.5) * 0.5 for the draw r, e.g. r = 0.4 gives 0.35.
        float pitch = (RandomSource2.PROVIDER.nextFloat2() * 0.5F + 0.5F) * 0.5F;
        KeyedItemRegistry pool = super.pool;
        pool.play(clipName, pitch, volume, 0);
    }

    public DogSoundPlayer(ModelSnapshot soundContext) {
        super(soundContext);
        // Only variants 3, 4, 5 and 10 get repeat counts (4, 4, 2 and 4); scheduleNext treats
        // every other variant as a single bark.
        countByVariant = CollectionUtils4.mapOf(
            new ObjectPair2(3, 4),
            new ObjectPair2(4, 4),
            new ObjectPair2(5, 2),
            new ObjectPair2(10, 4));
    }

    /** The variant the scene's test keys last played by hand ("q" steps it through 1 to 11). */
    public int index;

    /** Plays one bark of the given variant now, at the given pan (0 is centred). */
    public final void play(int pan, int variant) {
        playSound(pan, variant);
    }

    /**
     * Barks now instead of after the random wait: the pending bark is dropped and a new bark of a
     * random variant is queued with no delay; its run goes on with scheduleNext as usual.
     */
    public final void trigger() {
        DogSound pending = this.currentSound;
        if (pending != null) {
            soundContext.requireEffect().removeEvent(pending);
        }
        // With remaining at 0, the next scheduleNext starts a fresh random run. The random variant
        // drawn here goes only to the DogSound, and this.variant keeps its old value.
        this.remaining = 0;
        DogSound now = new DogSound(0L, this, RandomPicks.randomIntBetween(1, 11));
        soundContext.requireEffect().addEvent(now);
        this.currentSound = now;
    }

}
