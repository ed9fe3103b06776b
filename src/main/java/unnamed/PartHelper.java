package unnamed;

/**
 * Made by LambdaDispatcher2 cases 17 and 25 from the part it was given (a SnowPart or a
 * LightPart); it holds that part. Nothing in the tree builds a LambdaDispatcher2 of kind 17 or 25,
 * so only that constructor is here.
 */
public final class PartHelper {
    public final Object part;

    public PartHelper(Object part) {
        this.part = part;
    }
}
