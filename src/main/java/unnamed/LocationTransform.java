package unnamed;

/**
 * The transform an actor's location is given through (PhysicsBodyActor.locationTransform).
 */
public final class LocationTransform {
}
