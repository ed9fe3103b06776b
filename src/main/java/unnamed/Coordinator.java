package unnamed;

/**
 * A layout node's coordinator (Compose's NodeCoordinator) under the name the alignment-line
 * collector (TaskLambda, case 0) walks the wrapping chain by; the members are LayoutCoordinator's
 * and CoordinatorNode's.
 */
public abstract class Coordinator extends LayoutCoordinator {
}
