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

    /** The script's current actor as a spine gait actor (like getArenaActor()); DelegatingFunction2 case 6 reads its data. */
    public SpineGaitActor W() {
        return (SpineGaitActor) this.getActor();
    }
}
