package unnamed;

/**
 * A script command known by its name. A terminal one ends the script it runs in (nothing follows
 * it: GoneState after a fly-through, or a stork script with no nest script); any other one is done
 * as soon as it begins. The scripts themselves dispose their actors when they finish.
 */
public abstract class NamedState extends ScriptAction {
    public boolean terminal;

    public abstract String getName();

    @Override
    public String describe() {
        return getName();
    }

    /** The command's begin step (CommandProcessor.startCommand calls it when the command becomes current). */
    @Override
    public void onFinishing() {
        if (this.terminal) {
            // As StatusTask's "finish": the queue is dropped and the script finishes once.
            Script script = getScript2();
            script.getCommands().clear();
            if (script.running && !script.finishing) {
                script.finish();
            }
            return;
        }
        start2();
    }
}
