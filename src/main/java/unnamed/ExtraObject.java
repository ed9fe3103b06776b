package unnamed;

/**
 * The extra object a hand-tracked arena actor may hold (HandTrackedArenaActor.extraObject); a type
 * only, since nothing in the tree reads or sets it.
 */
public interface ExtraObject {
}
