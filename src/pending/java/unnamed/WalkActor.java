package unnamed;

/**
 * An arena script of a walking person: it walks its actor by the arena's navigation and plays
 * its animations through the actor's spine controller.
 */
public abstract class WalkActor extends ScriptArenaActor {

    public WalkActor(String name) {
        super(name);
    }
}
