package unnamed;

/**
 * The host landscape as LambdaDispatcher2 case 12 reads it: its landscape. Nothing in the tree
 * builds a LambdaDispatcher2 of kind 12, so only that field is here.
 */
public class ArenaLandscape {
    public Object landscape;
}
