package unnamed;

/**
 * Holds a script in a scene node's children (ReceiverCallback2 case 20): the script, the node it
 * runs under, and whether it runs.
 */
public class ScriptHolder {
    public Script pendingScript;
    public SceneNode parent;
    public boolean running;

    /** Leaves the parent's children. */
    public final void unlink() {
        if (this.parent instanceof ChildScene) {
            ((ChildScene) this.parent).children.remove(this);
        }
        this.parent = null;
    }

    public final void setRunning(boolean running) {
        this.running = running;
    }
}
