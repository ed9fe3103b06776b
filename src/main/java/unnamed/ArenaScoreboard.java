package unnamed;

/**
 * The type the dead case 23 of LambdaDispatcher2 casts to (a board whose span, with the height of
 * its arena's frame, gives the bounds); nothing in the tree constructs a LambdaDispatcher2 of that
 * kind, and nothing implements this. Only the members that case calls.
 */
public interface ArenaScoreboard {
    float getLeft();

    float getRight();

    Arena getArena();

    /** The board's arena, as far as that case reads it: its frame. */
    interface Arena {
        Bounds getFrame();
    }
}
