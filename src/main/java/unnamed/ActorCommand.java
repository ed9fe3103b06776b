package unnamed;

/**
 * The closing command of an arena actor's script: it lets the script apply its end state, then
 * finishes the script.
 */
public final class ActorCommand extends StatusTask {
    public boolean saveable;

    public ActorCommand() {
        super(0);
    }

    @Override
    public void onFinishing() {
        getScript2().applyCommand(this);
        super.onFinishing();
    }
}
