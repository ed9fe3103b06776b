package unnamed;

/**
 * Instances factory interface.
 */
public interface ActorFactory {
    /**
     * Creates an instance for the given descriptor.
     *
     * @param descriptor descriptor
     * @return created instance
     */
    ResourceHandle create(RoadSegmentPlacement descriptor);
}
