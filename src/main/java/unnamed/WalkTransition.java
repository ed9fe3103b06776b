/*
 * Describes one of three walk transitions chosen by the constructor argument: 1 is the tree, 2 is
 * the backyard, and any other value is the bench. The argument fixes the place type and number
 * passed to the parent, the two transition paths, and the arena targets with their stop
 * conditions. For the tree and bench it also sets a point list. The overrides then branch on the
 * stored variant to pick start and end targets and walk ranges, so they must agree with the
 * constructor on which variant uses which field.
 */
package unnamed;

public final class  WalkTransition extends Position {
    public final int variant;
    public final LocationRef primaryTarget;
    public final Object secondaryTarget;

    public WalkTransition(int val) {
        // Both switches use the same mapping; for example, val 2 passes BACKYARD and 1410.
        super(switch(val) {
            case 1 ->  PlaceType.TREE;
            case 2 -> PlaceType.BACKYARD;
            default -> PlaceType.BENCH;
        }, switch (val) {
            case 1 -> 910f;
            case 2 -> 1410f;
            default -> 1090f;
        });
        // The raw argument is kept, so a value such as 5 builds the bench layout but matches none
        // of the variant-0 cases in the overrides below.
        this.variant = val;

        switch(val) {
            case 1: {
                PlaceType placeType = PlaceType.TREE;
                this.primaryTarget = new LocationRef("walk/transition/tree_to_bench", false);
                this.secondaryTarget = new LocationRef("walk/transition/tree_to_above_road", false);
                // Each target gets a position, the variant's place type, an optional x offset and
                // a single stop condition.
                ArenaTarget qq1 = new ArenaTarget(-465f);
                qq1.levelId = placeType;
                qq1.offsetX = 200f;
                qq1.stops = new TransitionCondition[] { new TransitionCondition(3, 2) };
                ArenaTarget qq2 = new ArenaTarget(-465f);
                qq2.levelId = placeType;
                qq2.offsetX = 600f;
                qq2.stops = new TransitionCondition[] { new TransitionCondition(4, 0) };
                this.targets = new ArenaTarget[] { qq1, qq2 };
                this.setPoints(new Vector2[] { new Vector2(-100f, 910f), new Vector2(200f, 850f) });
                break;
            }
            case 2: {
                PlaceType placeType = PlaceType.BACKYARD;
                this.primaryTarget = new LocationRef("walk/transition/backyard_to_bench", true);
                // Only variant 2 stores a lazily built value here; other variants store a
                // LocationRef, which the casts below rely on.
                this.secondaryTarget = new Lazy(new TaskInvoker(this, 17));
                ArenaTarget qq1 = new ArenaTarget(110f);
                qq1.levelId = placeType;
                qq1.stops = new TransitionCondition[] { new TransitionCondition(4, 2) };
                ArenaTarget qq2 = new ArenaTarget(-620f);
                qq2.levelId = placeType;
                qq2.stops = new TransitionCondition[] { new TransitionCondition(4, 1) };
                this.targets = new ArenaTarget[] { qq1, qq2 };
                break;
            }
            default: {
                PlaceType placeType = PlaceType.BENCH;
                this.primaryTarget = new LocationRef("walk/transition/bench_to_backyard", true);
                this.secondaryTarget = new LocationRef("walk/transition/bench_to_tree", false);
                ArenaTarget qq1 = new ArenaTarget(-355f);
                qq1.levelId = placeType;
                qq1.stops = new TransitionCondition[] { new TransitionCondition(3, 1) };
                ArenaTarget qq2 = new ArenaTarget(-100f);
                qq2.levelId = placeType;
                qq2.offsetX = 90f;
                qq2.stops = new TransitionCondition[] { new TransitionCondition(4, 1) };
                ArenaTarget qq3 = new ArenaTarget( 93f);
                qq3.levelId = placeType;
                qq3.stops = new TransitionCondition[] { new TransitionCondition(3, 2) };
                this.targets = new ArenaTarget[] { qq1, qq2, qq3 };
                this.setPoints(new Vector2[] { new Vector2(0f, 1090f), new Vector2(300f, 1200f), new Vector2(500f, 1250f), new Vector2(800f, 1350f) });
                break;
            }
        }
    }

    @Override
    public void applyTo(SeasonalLandscapeScreen it) {
        switch(this.variant) {
            case 0:
                super.applyTo(it);
                // After the parent sets the range, only variant 0 replaces its maximum with 400
                // while keeping its minimum.
                this.walkRange = new FloatRange(this.walkRange.min, 400.0f);
                break;
            default:
                super.applyTo(it);
                break;
        }
    }

    @Override
    public final LocationRef getStartTarget() {
        return switch(this.variant) {
            // For the tree and bench, the start is the secondary path, such as bench_to_tree for
            // variant 0; for the backyard, it is the primary path.
            case 0,1 -> (LocationRef) this.secondaryTarget;
            default -> this.primaryTarget;
        };
    }

    @Override
    public FloatRange[] getWalkRanges() {
        return switch (this.variant) {
            // Variant 2 takes its ranges from the lazily built value; every other variant keeps
            // the parent's ranges.
            case 2 -> (FloatRange[]) ((Lazy) this.secondaryTarget).getValue();
            default -> super.getWalkRanges();
        };
    }

    @Override
    public LocationRef getEndTarget() {
        return switch (this.variant) {
            // The tree and bench end on the primary path; the backyard defers to the parent.
            case 0, 1 -> this.primaryTarget;
            default ->  super.getEndTarget();
        };
    }
}
