package unnamed;

/**
 * Holds a landscape actor for a landscape part, as BikeController holds its bike: it hangs three
 * ActorHolderListeners on the actor and the landscape. Kind 0 refreshes the holder when the
 * landscape's light (or everything) changed, kind 1 unhooks the listeners when the actor is
 * disposed, and kind 2 cycles a touch through three offsets (half the actor's base size twice,
 * then four times it), counting the touches in step. What a refresh redraws and what the offset
 * moves is the concrete holder's.
 */
public abstract class ActorHolder {
    public final AbstractLandscapeActor actor;
    /** The part whose landscape's change signal the holder listens on; may be null. */
    public final LandscapePart landscape;
    /** The touches so far; step % 3 picks the offset mode. */
    public int step;
    public final ActorHolderListener changeListener = new ActorHolderListener(this, 0);
    public final ActorHolderListener disposeListener = new ActorHolderListener(this, 1);
    public final ActorHolderListener tapListener = new ActorHolderListener(this, 2);

    public ActorHolder(AbstractLandscapeActor actor, LandscapePart landscape) {
        this.actor = actor;
        this.landscape = landscape;
        // Hooked as the dispose listener (kind 1) unhooks them.
        actor.onDisposed.add(this.disposeListener);
        actor.onTap.add(this.tapListener);
        if (landscape != null) {
            Signal changeSignal = landscape.getLandscapeContext().changeSignal;
            if (changeSignal != null) {
                changeSignal.add(this.changeListener);
            }
        }
    }

    /** Redraws what the holder shows after the landscape's light changed. */
    public abstract void refresh();

    /** Moves what the holder shows by the given offset (one of the three touch modes). */
    public abstract void applyOffset(float offset);
}
