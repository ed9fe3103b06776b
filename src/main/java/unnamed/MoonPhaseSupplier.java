/*
 * Factory for one ModeDelegate. Kind 0 builds the "moonPhase" container, and any other kind
 * returns a font label from the delegate's host.
 */
package unnamed;

public final class MoonPhaseSupplier implements NoArgAction {
    public final int kind;
    public final ModeDelegate owner;

    public MoonPhaseSupplier(ModeDelegate owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        int type = kind;
        ModeDelegate owner = this.owner;
        switch (type) {
            case 0:
                ColumnLayout layout = new ColumnLayout();
                layout.setAlignmentCenter();
                LayoutContainer buttonView = new LayoutContainer(layout);
                buttonView.setName("moonPhase");
                // The label is added before the icon, so it comes first in the centered column.
                // Both come from the delegate's lazy values.
                buttonView.addChild((TextField) ((LazyValue) owner.lazyLabel).getValue());
                buttonView.addChild((RotatingSprite) ((LazyValue) owner.lazyIcon).getValue());
                return buttonView;
            default:
                return owner.getHost().createFontLabel();
        }
    }
}
