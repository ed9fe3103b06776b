/*
 * Shows a vehicle sprite in one of three looks chosen by state. doAdded hides every variant layer
 * and then reveals the set for the current state. updateColorTransforms tints the lorry layer with
 * the randomly chosen dark color, but only while that layer is visible.
 */
package unnamed;

public final class GlowSprite extends VehicleActor {
    /**
     * Read only in doAdded, so it must be set before the actor is added for the look to apply.
     */
    public int state;

    public GlowSprite(StreetLife spec) {
        super(spec, "MorrisMinorSymbol");

        this.setRelativeWidth(155.0f);
        this.setOffset(71.0f, -29.0f);
        this.colorIndex =  RandomPicks.randomElementOf(ColorPalettes.darkColors);

        this.fallbackNames = new String[]{TextStyle.nameOf(5)};
    }

    @Override
    public final void doAdded() {
        super.doAdded();
        // Every variant is hidden first, so exactly one look stays visible after the branch below.
        GroupActor body = (GroupActor) this.getContainer().getChildByName("colorLayer");

        body.getChildByName("open").setVisible(false);
        body.getChildByName("closed").setVisible(false);
        GroupActor rear = (GroupActor) this.getContainer().getChildByName("back");
        rear.getChildByName("closed").setVisible(false);
        DisplayObject lorry = this.getContainer().getChildByName("colorLorry");
        lorry.setVisible(false);
        // State 1 shows the open body. State 2 shows only the lorry layer. Any other value,
        // including the default 0, shows the closed body and closed back.
        int currentState = this.state;
        if (currentState == 1) {
            GroupActor body2 = (GroupActor) this.getContainer().getChildByName("colorLayer");
            body2.getChildByName("open").setVisible(true);
        } else {
            if (currentState == 2) {
                this.getContainer().getChildByName("colorLorry").setVisible(true);
                // The lorry look returns early, so the closed parts stay hidden.
                return;
            }

            GroupActor body3 = (GroupActor) this.getContainer().getChildByName("colorLayer");
            body3.getChildByName("closed").setVisible(true);
            GroupActor rear2 = (GroupActor) this.getContainer().getChildByName("back");
            rear2.getChildByName("closed").setVisible(true);
        }
    }

    @Override
    public final void updateColorTransforms() {
        super.updateColorTransforms();
        // The lorry layer may be absent, and it is tinted only while visible, which after doAdded
        // means state 2.
        DisplayObject lorry = this.getContainer().getChildByNameOrNull("colorLorry");
        if (lorry != null && lorry.isVisible()) {
            int color = this.colorIndex;
            float[] matrix = this.colorBuffer;
            Constants2.setColorFromArgb(color, matrix);
            Constants2.multiplyRgba(matrix, this.baseColorTransform, null);
            lorry.setColorTransform(matrix);
        }
    }
}
