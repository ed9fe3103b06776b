package unnamed;

/**
 * Made by LambdaDispatcher2 case 4 from a HarvestState's items; it holds them. Nothing in the tree
 * builds a LambdaDispatcher2 of kind 4, so only the constructor that case calls is here.
 */
public final class HarvestLoader {
    public final Object items;

    public HarvestLoader(Object items) {
        this.items = items;
    }
}
