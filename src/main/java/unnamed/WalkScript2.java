package unnamed;

/**
 * The horse's wander behaviour: HorseActor runs it whenever its own script has ended (the
 * DeferredAction5 kind 2 post), the arena's debug action runs it with a go command queued first.
 * Each think lets HorseActionLambda (mode 1) pick the next move: stand a while, walk or graze. gait
 * is the move last picked; standing is set while the horse stands.
 */
public final class WalkScript2 extends LandscapeActor2 {
    public boolean standing;
    public ScriptGait gait = ScriptGait.WALK;

    public WalkScript2() {
        super("horse_wander");
    }

    @Override
    public final void onThink() {
        this.standing = false;
        submitCallback(new HorseActionLambda(this, 1));
    }
}
