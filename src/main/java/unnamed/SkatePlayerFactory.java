package unnamed;

/**
 * Makes the skate sound player of a skating behaviour (IceSkatingCowActor's lazy player), for the
 * landscape that behaviour runs in; the same as DeferredAction5 case 9 does for the pair skating
 * animation. caseId is the lambda case number the caller passes (10).
 */
public final class SkatePlayerFactory implements NoArgAction {
    public final ScriptArenaActor owner;
    public final int caseId;

    public SkatePlayerFactory(ScriptArenaActor owner, int caseId) {
        this.owner = owner;
        this.caseId = caseId;
    }

    @Override
    public final Object invoke() {
        return new SkateSoundPlayer(this.owner.getLandscape());
    }
}
