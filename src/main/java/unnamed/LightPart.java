package unnamed;

/**
 * The part LambdaDispatcher2 case 25 casts its target to. Nothing in the tree builds a
 * LambdaDispatcher2 of kind 25 or uses any member of it.
 */
public class LightPart {
}
