package unnamed;

/**
 * A script held by a "block" arena action (ArenaAction2, kind 2): the action blocks for as long as
 * it runs, and this script is cancelled when the action finishes, unless it was cancelled already.
 * Its steps are those of the subclass.
 */
public abstract class BlockScript extends Script {
}
