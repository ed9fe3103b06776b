package unnamed;

/**
 * An arena actor's walk animation settings that CommandGo plans with: the start and step offsets
 * by leg, whether single steps are animated, and the pose a walk starts from.
 */
public final class ActorAnimationConfig {
    public ValueFunction startOffsets;
    public ValueFunction stepOffsets;
    public boolean stepAnimated;
    public Object defaultPose;
}
