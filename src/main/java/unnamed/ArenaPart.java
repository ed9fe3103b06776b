package unnamed;

/**
 * An arena part as LambdaDispatcher2 case 14 reads it: its arena. Nothing in the tree builds a
 * LambdaDispatcher2 of kind 14, so only that field and its getter are here.
 */
public class ArenaPart {
    public Object arena;

    public final Object getArena() {
        return this.arena;
    }
}
