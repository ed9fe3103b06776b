package unnamed;

/**
 * A landscape part that LambdaDispatcher2 case 10 casts its target to. Nothing in the tree builds
 * a LambdaDispatcher2 of kind 10, so it adds nothing to LandscapePart.
 */
public abstract class ArenaStand extends LandscapePart {
    public ArenaStand(String path) {
        super(path);
    }
}
