package unnamed;

/**
 * One of the flower profile effect's three tickers (kind 0 the frame ticker, 1 the idle ticker,
 * 2 the reset ticker), each bound to its FlowerProfileController. The controller only builds and
 * keeps them; nothing in the tree calls into them, so they carry just their owner and kind.
 */
public final class FlowerProfileAction {
    public final FlowerProfileController owner;
    public final int kind;

    public FlowerProfileAction(FlowerProfileController owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
