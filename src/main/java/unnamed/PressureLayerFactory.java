/*
 * Builds the parts of a pressure widget on request, with kind choosing what to build. Kind 0
 * builds a centered column container from the owner's label and arrow nodes. Kind 1 asks the host
 * for a font label. Other values build the rotating arrow sprite. Kind 0 casts the node values, so
 * they must yield a TextField and a RotatingSprite.
 */
package unnamed;

public final class PressureLayerFactory implements NoArgAction {
    public final int kind;
    public final PressureArrowWidget2 owner;

    public PressureLayerFactory(PressureArrowWidget2 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        PressureArrowWidget2 owner = this.owner;
        switch (kind) {
            case 0:
                ColumnLayout layoutData = new ColumnLayout();
                layoutData.setAlignmentCenter();
                LayoutContainer container = new LayoutContainer(layoutData);
                container.setName("pressure");
                container.addChild((TextField) owner.labelNode.getValue());
                container.addChild((RotatingSprite) owner.arrowNode.getValue());
                return container;
            case 1:
                return owner.getHost().createFontLabel();
            default:
                // The host's stage must also be a ResourceIds, which supplies the display scale
                // and the sprite atlas; any other stage fails the cast.
                Stage stage = owner.getHost().requireStage();
                ResourceIds yoStage = (ResourceIds) stage;
                float dp = yoStage.getDisplay().getDpiScale();
                ScalableDisplayObject arrowSource = yoStage.getAtlas().createSprite("arrow1");
                arrowSource.pivotMode = 2;
                RotatingSprite rotatingSprite = new RotatingSprite(arrowSource);
                // Pivot offsets scale with display density: at scale 2 both become -5.
                rotatingSprite.setPivotX(-2.5f * dp);
                rotatingSprite.setPivotY(-2.5f * dp);
                return rotatingSprite;
        }
    }
}
