package unnamed;

/**
 * A house door as a place on the street (HouseScene registers one per house door with the street
 * life, TownScene and SlideAnimation2 too): people are routed to it and walk in or come out
 * through it with a DoorScript. While one does, the door is busy.
 */
public class DoorSpawnTask extends Obstacle {
    public final StreetLife streetLife;
    public final DoorActor doorParams;
    public boolean busy;
    /** Set by subclasses that stand on a street segment (SlideAnimation2). */
    public Object segment;
    public Object road;
    public Object anchor;
    public Object level;

    public DoorSpawnTask(StreetLife streetLife, DoorActor door, String name) {
        this.streetLife = streetLife;
        this.doorParams = door;
        this.name = name;
        this.label = name;
    }

    /** Marks the door taken by a walker (DoorScript), and shows it on the door itself. */
    public final void setBusy(boolean busy) {
        this.busy = busy;
        this.doorParams.setBusy(busy);
    }

    /**
     * Takes a spawned person in as his start (MenController.spawnMan's door start): he is
     * attached to this door (Actor.setTarget), which places him and sends him on (onAttach).
     */
    public final void admit(Actor actor) {
        actor.setTarget(this);
    }

    /** The script that takes the actor in or out through the door. */
    @Override
    public Script createScript(Actor actor) {
        return new DoorScript(actor, this);
    }

    /** The same, for an actor that arrives at a given height (NaN: none given). */
    public Script createScriptAt(Actor actor, float height) {
        return createScript(actor);
    }

    @Override
    public Script measure(Actor actor, float value) {
        return createScriptAt(actor, value);
    }
}
