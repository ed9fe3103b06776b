package unnamed;

public abstract class AbstractNamedBase extends ScriptArenaActor {
    /**
     * Passes the string unchanged to the ScriptArenaActor constructor.
     */
    public AbstractNamedBase(String str) {

        super(str);
    }
}
