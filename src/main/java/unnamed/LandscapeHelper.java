package unnamed;

/**
 * Made by LambdaDispatcher2 case 12 and its last case from a landscape; it holds that landscape.
 * Nothing in the tree builds a LambdaDispatcher2 of those kinds, so only that constructor is here.
 */
public final class LandscapeHelper {
    public final Object landscape;

    public LandscapeHelper(Object landscape) {
        this.landscape = landscape;
    }
}
