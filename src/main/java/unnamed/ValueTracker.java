/*
 * Joins a landscape context to a WindSoundController that runs on a new ModelSnapshot, whose
 * overlay effect is a new SoundQueue. Both constructor branches build the same objects and differ
 * only in the listener. Variant 1 gets a DispatchListener with index 12, and any other value gets
 * a TaskEventHandler2 with index 4.
 */
package unnamed;

public final class ValueTracker {
    public final LandscapeContext context;
    public final ModelSnapshot channel;
    /**
     * Starts as NaN, which compares unequal to every number, itself included.
     */
    public double lastValue;
    public final WindSoundController processor;
    public final EventHandler5 listener;

    public ValueTracker(LandscapeContext context, WindModel profile, int variant) {
        switch (variant) {
            case 1: {
                this.context = context;
                lastValue = Double.NaN;
                ModelSnapshot channel = new ModelSnapshot(context.owner, context);
                this.channel = channel;
                processor = new WindSoundController(channel, profile);
                // The overlay queue is attached to the snapshot after the controller has been
                // built around it.
                channel.overlayEffect = new SoundQueue();
                listener = new DispatchListener(this, 12);
                return;
            }
            default: {
                this.context = context;
                lastValue = Double.NaN;
                ModelSnapshot channel = new ModelSnapshot(context.owner, context);
                this.channel = channel;
                processor = new WindSoundController(channel, profile);
                channel.overlayEffect = new SoundQueue();
                listener = new TaskEventHandler2(this, 4);
                return;
            }
        }
    }
}
