package unnamed;

/**
 * Lazy value of the apple tree script (ScriptStatic), built on first use; kind 0 is its default
 * plan, the walk to the apple tree, as the other grandpa scripts build theirs (FitnessSequence,
 * ArenaFunction case 0): a DefaultAnimation for the script.
 */
public final class ScriptValueProvider implements NoArgAction {
    public final ScriptStatic script;
    public final int kind;

    public ScriptValueProvider(ScriptStatic script, int kind) {
        this.script = script;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kind 0, the only one the script builds.
        return new DefaultAnimation(this.script);
    }
}
