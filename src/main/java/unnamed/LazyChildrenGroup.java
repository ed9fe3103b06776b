/*
 * Sky sprite that owns two lazily built children, a SkyLayer and a CloudLayer, made by
 * ProviderFactory with index 0 and 1 over the same sky and atlas. A child is first created when
 * its LazyValue is read, which happens during layout or when the group joins the stage. On stage
 * entry both are inserted at child index 0, layout sizes both to the group, and becoming active
 * asks for a new layout.
 */
package unnamed;

public final class LazyChildrenGroup extends ActivatableSprite {
    public final LazyValue primaryChild;
    public final LazyValue secondaryChild;

    public LazyChildrenGroup(ClassicSky sky, TickerDialogHost atlas) {
        super(sky);
        ProviderFactory primaryFactory = new ProviderFactory(sky, atlas, 0);
        this.primaryChild = new LazyValue(primaryFactory);
        ProviderFactory secondaryFactory = new ProviderFactory(sky, atlas, 1);
        this.secondaryChild = new LazyValue(secondaryFactory);
    }

    /** The layer's animation controller (its target is set by nothing yet). */
    public final Controller controller = new Controller();

    public final Controller getController() {
        return this.controller;
    }

    public final SkyLayer getPrimaryChild() {
        return (SkyLayer) this.primaryChild.getValue();
    }

    @Override
    public final void validateLayout() {
        // Reading either child here can create it; both always take the group's full width and
        // height.
        getPrimaryChild().setSize(width, height);
        ((CloudLayer) this.secondaryChild.getValue()).setSize(width, height);
    }

    @Override
    public final void doStageAdded() {
        super.doStageAdded();
        // The cloud layer is inserted at index 0 after the sky layer, so in child order it ends up
        // in front of the sky layer.
        addChildAt(getPrimaryChild(), 0);
        addChildAt((CloudLayer) this.secondaryChild.getValue(), 0);
    }

    @Override
    public final void onActiveChanged(boolean z) {
        // Deactivation does nothing; activation invalidates layout, so validateLayout resizes both
        // children to the current size.
        if (!z) {
            return;
        }
        invalidateLayout();
    }
}
