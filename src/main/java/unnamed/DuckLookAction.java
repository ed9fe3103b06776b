package unnamed;

/**
 * The grandpa in his rubber duck having a look around on the water (GrandpaDuckSwimmingScript):
 * kind 1 before he swims off at an angle, kind 0 once he has swum back, before he climbs out. It
 * plays his swimming idle once ("duck/swimming_idle2" for the first look, "duck/swimming_idle"
 * for the last) and ends with it.
 */
public final class DuckLookAction extends SpineAnimationAction {
    public final GrandpaDuckSwimmingScript owner;
    public final int kind;

    public DuckLookAction(GrandpaDuckSwimmingScript owner, int kind) {
        super(kind == 1 ? "duck/swimming_idle2" : "duck/swimming_idle");
        this.owner = owner;
        this.kind = kind;
    }
}
