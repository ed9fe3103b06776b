package unnamed;

/**
 * The two listeners of a {@link SeasideMotorVesselScript}: kind 0 is the horn timer, which sounds
 * the horn and arms the timer for the next one; kind 1 follows the location controller's changes
 * and re-arms the horn timer, which only runs while the script has a landscape.
 */
public final class SeasideListener implements SignalListener {
    public final SeasideMotorVesselScript owner;
    public final int kind;

    public SeasideListener(SeasideMotorVesselScript owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onEvent(Object event) {
        SeasideMotorVesselScript owner = this.owner;
        switch (this.kind) {
            case 0: {
                // playHorn marks the horn as played, so the next delay is the longer one.
                owner.playHorn();
                owner.scheduleHorn();
                return;
            }
            default: {
                owner.scheduleHorn();
                return;
            }
        }
    }
}
