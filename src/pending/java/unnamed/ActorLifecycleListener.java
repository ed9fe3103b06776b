package unnamed;

/**
 * Marker type that adds no members to LifecycleListener.
 */
public interface ActorLifecycleListener extends LifecycleListener {
}
