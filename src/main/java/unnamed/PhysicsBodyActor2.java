package unnamed;

/**
 * A container of actors kept in depth order: an actor inside it re-sorts itself among its
 * siblings whenever its depth changes (PhysicsBodyActor.isZOrderUpdate).
 */
public class PhysicsBodyActor2 extends GroupActor {
}
