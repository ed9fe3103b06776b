package unnamed;

/**
 * Grandma's yoga scene as its pose changes see it (SantaGiftDropTask kind 3, DispatchingLambda
 * kind 12): the pose she is in, "stand", "sit" or "lie", which each pose change sets once its
 * transition clips have played.
 */
public abstract class YogaCharacter extends ActorBehavior {
    public String currentPose;

    public YogaCharacter(String name) {
        super(name);
    }
}
