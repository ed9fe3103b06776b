package unnamed;

/**
 * Marker type that adds no members to Function1Base (a composable lambda of 13 arguments).
 */
public interface ActorLifecycleListener extends Function1Base {
}
