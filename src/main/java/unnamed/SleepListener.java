package unnamed;

/**
 * The two listeners of a {@link SleepScheduleCat}: kind 0 follows the sleep schedule's state
 * changes and respawns the cats, kind 1 is the top-up timer, which brings in one more cat on each
 * tick and re-arms itself while cats are still missing.
 */
public final class SleepListener implements SignalListener {
    public final SleepScheduleCat owner;
    public final int kind;

    public SleepListener(SleepScheduleCat owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onEvent(Object event) {
        SleepScheduleCat owner = this.owner;
        switch (this.kind) {
            case 0: {
                owner.refreshState();
                return;
            }
            default: {
                // A top-up cat arrives like the one the "q" debug path spawns; spawnCat may find
                // no place for it.
                SleepCat cat = owner.spawnCat();
                if (cat != null) {
                    cat.setActive(false);
                }
                owner.rescheduleTimer();
                return;
            }
        }
    }
}
