package unnamed;

/**
 * Harvest state whose items LambdaDispatcher2 case 4 hands to a new HarvestLoader. Nothing in the
 * tree builds a LambdaDispatcher2 of kind 4, so only the field that case reads is here.
 */
public class HarvestState {
    public Object items;
}
