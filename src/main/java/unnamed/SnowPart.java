package unnamed;

/**
 * The part LambdaDispatcher2 case 17 casts its target to. Nothing in the tree builds a
 * LambdaDispatcher2 of kind 17 or uses any member of it.
 */
public class SnowPart {
}
