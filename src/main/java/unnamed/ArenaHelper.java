package unnamed;

/**
 * Made by LambdaDispatcher2 case 10 from a seasonal landscape's arena; it holds that arena.
 * Nothing in the tree builds a LambdaDispatcher2 of kind 10, so only that constructor is here.
 */
public final class ArenaHelper {
    public final Object arena;

    public ArenaHelper(Object arena) {
        this.arena = arena;
    }
}
