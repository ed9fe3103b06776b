package unnamed;

/**
 * The cattle head script: CattleActor builds one named "head_cattle" and keeps it as headScript;
 * the grazing tasks queue head lifts and followers on it. It also holds the grazing head
 * animations the cattle sets (CowActor): animGrazeHeadEat, played by the "head_graze" state, and
 * animGrazeHeadEatUp, picked by the head-up command while the head is down.
 * Callers' other names for this one class: GrazeState (HeadGrazeState), CattleActorAction
 * (AnimationCommand), HeadScript (CowGrazeTask), grazeController (CowActor).
 */
public final class CattleHeadScript extends AbstractNamedItem {
    /** Head-down eat animations; unset until the cattle sets them. */
    public String[] animGrazeHeadEat;
    /** Head-up eat animations; unset until the cattle sets them. */
    public String[] animGrazeHeadEatUp;
    /** Cleared when the "head_graze" state finishes. */
    public boolean grazing;
    /**
     * Whether the script starts as soon as it is attached. CattleActor sets it false and starts
     * the script itself in onReset.
     */
    public boolean enabledOnStart = true;

    public CattleHeadScript(String name) {
        super(name);
    }

    /** Binds the script to the actor whose head it moves. */
    public final void attachTo(PhysicsBodyActor actor) {
        setActor(actor);
    }
}
