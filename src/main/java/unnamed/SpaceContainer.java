package unnamed;

/**
 * The group of the sky's space objects, drawn between the sunlight and the clouds.
 */
public final class SpaceContainer extends GroupActor {
}
