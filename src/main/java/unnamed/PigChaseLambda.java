package unnamed;

/**
 * The pig's side of the pig chase (GrandpaPigChaseLandscape): it holds the pig while the chase
 * places it beside the grandpa on every tick and plays its run, and ends once the chase is over.
 */
public final class PigChaseLambda extends ScriptArenaActor {
    public final GrandpaPigChaseLandscape chase;

    public PigChaseLambda(GrandpaPigChaseLandscape chase) {
        super("pig_chase");
        this.chase = chase;
    }

    @Override
    public final void onThink() {
        // Polls the chase as GrandmaMilkingScript waits for the cow: again after 100 ms.
        if (this.chase.isFinished()) {
            finish();
            return;
        }
        delay(100L);
    }
}
