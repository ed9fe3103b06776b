package unnamed;

/**
 * The arena part that LambdaDispatcher2 case 14 casts its target to. Nothing in the tree builds a
 * LambdaDispatcher2 of kind 14 or uses any member of its own.
 */
public class ArenaGate extends ArenaPart {
}
