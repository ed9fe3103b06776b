/*
 * Maps an index to an animation name. Kind 2 maps four angles to fixed well walking names, and any
 * other kind defers to NamedIndexSet.
 */
package unnamed;

public class WellNameIndex extends NamedIndexSet {
    public final int kind;

    /**
     * Kind 1, so names come from the superclass; style is set to a StepHolder for the actor.
     */
    public WellNameIndex(HandTrackedArenaActor actor, String base) {
        super(base);
        this.kind = 1;
        this.style = new StepHolder(actor, 2);
    }

    @Override
    public String nameForIndex(int index) {
        String name;
        switch (this.kind) {
            // Index 0 gives the full bucket, 135 the diagonal walk, 315 the walk from 45, and 180
            // the empty bucket. Any other angle also gets the empty bucket and logs a warning.
            case 2:
                if (index != 0) {
                    if (index != 135) {
                        name = "well/walk_empty_bucket";
                        if (index != 180) {
                            if (index != 315) {
                                DebugLog sink = DebugLog.instance;
                                DebugLog.warn(TextUtil.format(index, "Unexpected angle8="));
                            } else {
                                name = "well/diagonal_walk_from_45";
                            }
                        }
                    } else {
                        name = "well/diagonal_walk_45";
                    }
                } else {
                    name = "well/walk_full_bucket";
                }
                break;
            default:
                name = super.nameForIndex(index);
                break;
        }
        return name;
    }

    /**
     * The caller picks the kind, for example 2 for the well angles; no style is set here.
     */
    public WellNameIndex(String base, int kind) {
        super(base);
        this.kind = kind;
    }
}
