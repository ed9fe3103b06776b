package unnamed;

/**
 * A landscape part that LambdaDispatcher2 case 12 casts its target to. Nothing in the tree builds
 * a LambdaDispatcher2 of kind 12, so it adds nothing to LandscapePart.
 */
public abstract class ArenaSign extends LandscapePart {
    public ArenaSign(String path) {
        super(path);
    }
}
