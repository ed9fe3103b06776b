package unnamed;

/**
 * The modifier node of an edge-effect overscroll (OverscrollController.flingHelper), which the
 * scroll container delegates to while the overscroll is in use.
 */
public final class OverscrollNode extends ItemKey {
    public final OverscrollController effect;

    public OverscrollNode(OverscrollController effect) {
        this.effect = effect;
    }
}
