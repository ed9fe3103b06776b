package unnamed;

/**
 * Where a script is given from, for the scripts that have one (ScriptArenaActor.getSource()): such
 * a script runs as a SourceScript over it (HandTrackedArenaActor.startScript). Nothing in the tree
 * gives a script a source yet.
 */
public interface ScriptSource {
}
