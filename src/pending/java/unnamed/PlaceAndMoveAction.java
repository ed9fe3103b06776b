/*
 * Stores the arguments for placing an animal and moving it. When invoked, it resolves the start
 * node for the animal's index and passes it, with the other stored values unchanged, to the layout
 * node's placeAndMove. It returns the unit value.
 */
package unnamed;

public final class PlaceAndMoveAction extends ComposableLambdaBase implements NoArgAction {
    public final AnimalActor animal;
    public final boolean enabled;
    public final boolean flag;
    public final LayoutNode arena;
    public final long delay;
    public final ItemKey point;
    public final int direction;
    public final float speed;
    public final ArenaTarget target;

    public PlaceAndMoveAction(LayoutNode arena, ItemKey point, AnimalActor animal, long delay, ArenaTarget target, int direction, boolean flag, float speed, boolean enabled) {
        super(0);
        this.arena = arena;
        this.point = point;
        this.animal = animal;
        this.delay = delay;
        this.target = target;
        this.direction = direction;
        this.flag = flag;
        this.speed = speed;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke() {
        // The animal's index decides which node below the point is used.
        int index = this.animal.getIndex();
        // The next node below the point whose kind set holds the animal's kind, stopping at a
        // layout node.
        ItemKey indexedPoint = CrashReporter.findFirstMatchingNode(this.point, index);
        float speed = this.speed;
        boolean enabled = this.enabled;
        this.arena.placeAndMove(indexedPoint, this.animal, this.delay, this.target, this.direction, this.flag, speed, enabled);
        return UnitValue.INSTANCE;
    }
}
