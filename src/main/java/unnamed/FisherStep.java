package unnamed;

/**
 * A queued step of GrandpaFisherBehavior; kind picks it. Its busy and enabled2 flags are set only
 * here: kind 0 marks the fish steal as running, so replies and the fishing success are ignored
 * meanwhile (onResult); kind 1 clears that mark once the fish is eaten; kind 2, queued when the
 * cat has sat down at start, lets onResult take events from then on.
 */
public final class FisherStep implements ScopeInitializer {
    public final GrandpaFisherBehavior behavior;
    public final int kind;

    public FisherStep(GrandpaFisherBehavior behavior, int kind) {
        this.behavior = behavior;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object script) {
        switch (this.kind) {
            case 0:
                this.behavior.busy = true;
                break;
            case 1:
                this.behavior.busy = false;
                break;
            default:
                this.behavior.enabled2 = true;
                break;
        }
        return VoidResult.INSTANCE;
    }
}
