package unnamed;

/**
 * The script of an arena actor's tree scene (the "scene/tree/..." actions: up, idle, down,
 * up_catch_bird), as its actions read it (TreeAction, DispatchingTask kind 6): whether the actor
 * stands in the tree, which the idle action sets and the down action clears.
 */
public class TreeScriptActor extends ScriptArenaActor {
    public boolean standing;

    public TreeScriptActor(String id) {
        super(id);
    }

    public final void setStanding(boolean standing) {
        this.standing = standing;
    }
}
