/*
 * Schedules the next farm ambient sound after a random delay, choosing among hen, distant moo,
 * rooster and distant goat clips according to the sun's altitude in the model snapshot. Each call
 * draws random files, builds weighted candidates unless the previous call ended in fallback, and
 * queues a SoundEffectTask on the snapshot's effect. isFallback carries over between calls, volume
 * scales the maximum delay, and sound keeps the last queued task.
 */
package unnamed;

import java.util.Arrays;

public final class SoundScheduler extends SoundManagerBase {
    public boolean isFallback;
    public SoundEffectTask sound;
    public float volume;

    public SoundScheduler(final ModelSnapshot modelSnapshot) {
        super(modelSnapshot);
    }

    public final void scheduleSound() {
        RandomBase randomBase = RandomGenerator.PROVIDER;
        final float randomFactor = Diagnostics.scaleOffset(randomBase, 0.6f, 0.4f);
        final ModelSnapshot context = this.soundContext;
        final double solarAltitude = context.solarAltitude;
        // Rooster weight is 2.0 in daytime with altitude between 0 and 5 (for example 3), 0 at or
        // below the horizon, and otherwise 0.2 (for example altitude 10).
        final float roosterWeight = context.isDaytime && solarAltitude > 0.0 && solarAltitude < 5.0 ? 2.0f : (solarAltitude <= 0.0 ? 0.0f : 0.2f);
        String[] henFiles = AmbientSoundManager.henFiles;
        Object henFile = ArrayUtil.randomOrNull(Arrays.copyOf(henFiles, henFiles.length));
        if (henFile != null) {
            NamedWeight namedWeight = new NamedWeight((String) henFile, 1.0f);
            boolean isFallback = true;
            NamedWeight chosen;
            // After a fallback, the hen is reused directly and the weighted pick is skipped.
            if (this.isFallback) {
                chosen = namedWeight;
            } else {
                // Hen and goat count only while the sun is above the horizon, moo is always 0.2,
                // and pick chooses one of the four pairs.
                ObjectPair2 henPair = new ObjectPair2(Float.valueOf(solarAltitude > 0.0 ? 0.5f : 0.0f), namedWeight);
                String[] mooFarFiles = AmbientSoundManager.mooFarFiles;
                Object mooFile = ArrayUtil.randomOrNull(Arrays.copyOf(mooFarFiles, mooFarFiles.length));
                if (mooFile == null) {
                    ThrowHelpers.throwIllegalState("Required value was null.");
                    return;
                }
                NamedWeight namedWeight3 = new NamedWeight((String) mooFile, 1.0f);
                ObjectPair2 mooPair = new ObjectPair2(Float.valueOf(0.2f), namedWeight3);
                String[] roosterFiles = AmbientSoundManager.roosterFiles;
                Object roosterFile = ArrayUtil.randomOrNull(Arrays.copyOf(roosterFiles, roosterFiles.length));
                if (roosterFile == null) {
                    ThrowHelpers.throwIllegalState("Required value was null.");
                    return;
                }
                NamedWeight namedWeight4 = new NamedWeight((String) roosterFile, 0.1f);
                ObjectPair2 roosterPair = new ObjectPair2(Float.valueOf(roosterWeight), namedWeight4);
                String goatFarPath = AmbientSoundManager.goatFarPath;
                NamedWeight namedWeight5 = new NamedWeight(goatFarPath, 1.0f);
                ObjectPair2[] pairArray = new ObjectPair2[]{henPair, mooPair, roosterPair, new ObjectPair2(Float.valueOf(solarAltitude > 0.0 ? 0.1f : 0.0f), namedWeight5)};
                chosen = (NamedWeight) new GradientBuilder(pairArray).pick();
            }
            // Fallback is set only when the hen was chosen and a coin flip below 0.5 succeeds, so
            // the next call takes the hen shortcut.
            if (!AppUtilsKt.equalsNullSafe(chosen, namedWeight) || !(randomBase.nextFloat() < 0.5f)) {
                isFallback = false;
            }
            this.isFallback = isFallback;
            final float volume = this.volume;
            // In fallback the delay is drawn up to 1000; otherwise up to volume*1000, so a volume
            // of 3 allows delays up to 3000.
            final float maxDelay = (!isFallback ? volume : 1.0f) * 1000.0f;
            final long delay = (long) (randomBase.nextFloat() * maxDelay);
            final SoundEffectTask soundEffectTask = new SoundEffectTask(delay, this, chosen, randomFactor);
            // The task is added to the snapshot's effect, which must exist, and is kept in sound.
            this.soundContext.requireEffect().addEvent(soundEffectTask);
            this.sound = soundEffectTask;
            return;
        }
        ThrowHelpers.throwIllegalState("Required value was null.");
    }
}
