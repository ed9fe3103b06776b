package unnamed;

public abstract class ActorScript extends AbstractPanel {
    public final Actor context;

    /**
     * The same actor serves as the content view and the context.
     */
    public ActorScript(Actor s) {
        super(s);
        s.getClass();
        contentView = s;
        context = s;
    }
}
