package unnamed;

/**
 * The command that stands as the current one while a script has nothing queued; it never ends by
 * itself, the processor replaces it with the next queued command.
 */
public final class IdleCommand extends ScriptAction {

    public IdleCommand(Script script) {
        this.script = script;
    }

    @Override
    public String describe() {
        return "idle";
    }
}
