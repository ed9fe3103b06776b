package unnamed;

/**
 * Runs a sniff-walk step of a MouseSession: actionType 0 waits a random delay (a DelayScript child), any other value starts the
 * "walk_sniff" action.
 */
public final class SniffWalkTrigger implements NoArgAction {
    public final int actionType;
    public final MouseSession target;

    public SniffWalkTrigger(MouseSession event, int actionType) {
        this.actionType = actionType;
        this.target = event;
    }

    @Override  // unnamed.NoArgAction
    public final Object invoke() {
        switch(this.actionType) {
            case 0: {
                // Delay is drawn between 500 and 2000 milliseconds.
                this.target.runChild(new DelayScript(RandomProvider.PROVIDER.nextLongRange(500L, 2000L)), null);
                return UnitValue.INSTANCE;
            }
            default: {
                ScriptArenaActor.runAction(this.target, "walk_sniff");
                return UnitValue.INSTANCE;
            }
        }
    }
}
