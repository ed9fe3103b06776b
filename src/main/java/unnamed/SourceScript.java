package unnamed;

/**
 * The script that runs in place of a script that has a source (HandTrackedArenaActor.startScript):
 * it keeps the source; the original keeps only its label.
 */
public final class SourceScript extends ScriptArenaActor {
    public final ScriptSource source;

    public SourceScript(ScriptSource source) {
        super("source");
        this.source = source;
    }
}
