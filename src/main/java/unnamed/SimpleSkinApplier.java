package unnamed;

/**
 * The style of a control that needs no part of the skin catalog (RsSkinCatalog's rules for the
 * refresh switch, kind 4, the close button, 0, the crumb bar, 1, the forecast panel, 3, and the day
 * tile separator, made with the catalog). The refresh switch gets its circle and icon; what the
 * others set is not kept, so a control styled by one keeps its own look.
 */
public final class SimpleSkinApplier extends StateHandler {
    public final int kind;
    public final RsSkinCatalog catalog;

    public SimpleSkinApplier(int kind) {
        this.kind = kind;
        this.catalog = null;
    }

    public SimpleSkinApplier(RsSkinCatalog catalog) {
        this.kind = -1;
        this.catalog = catalog;
    }

    @Override
    public final void handleState(SizedControl control) {
        if (this.kind == 4) {
            // The refresh switch: a round backdrop with the reload icon, from the UI atlas.
            RefreshSwitch view = (RefreshSwitch) control;
            TickerDialogHost atlas = MemoryUtils.getInstance().getUiAtlas();
            view.circle = atlas.createSprite("circle");
            view.icon = atlas.createSprite("reload");
        }
    }
}
