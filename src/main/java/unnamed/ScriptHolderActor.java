package unnamed;

/**
 * A landscape part that runs a script: its tick listener (EventDispatcher4 kind 11) advances the
 * script's time by the renderer's frame time.
 */
public abstract class ScriptHolderActor extends BaseScene {
    public Script script;

    public ScriptHolderActor(String name) {
        super(name, 2);
    }
}
