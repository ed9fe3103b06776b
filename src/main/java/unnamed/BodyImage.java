package unnamed;

/**
 * A three-slice image (the live button's body, the time bar's focus stripe): the left cap, a thin
 * middle strip and the right part of one atlas region, cut by a StarField(cell, leftWidth,
 * middleWidth). On a new size the caps keep their width, the middle strip stretches between them,
 * and all three take the height. Pieces are scaled by the texture's scale, as in NinePatchLayout.
 */
public final class BodyImage extends ResizableElement {
    public final StarField textures;
    public final ScalableDisplayObject left;
    public final ScalableDisplayObject middle;
    public final ScalableDisplayObject right;
    public final float textureScale;

    public BodyImage(StarField textures) {
        this.textures = textures;
        Cell leftCell = (Cell) textures.animator;
        Cell middleCell = (Cell) textures.flickerListener;
        Cell rightCell = (Cell) textures.stars;
        this.textureScale = leftCell.metrics.scale;
        this.left = new ScalableDisplayObject(leftCell, false);
        this.middle = new ScalableDisplayObject(middleCell, false);
        this.right = new ScalableDisplayObject(rightCell, false);
        addChild(this.left);
        addChild(this.middle);
        addChild(this.right);
        // The natural size is the whole region's size.
        this.width = (leftCell.rect.getWidth() + middleCell.rect.getWidth() + rightCell.rect.getWidth()) * this.textureScale;
        this.height = leftCell.rect.getHeight() * this.textureScale;
        invalidateLayout();
    }

    @Override
    public final void invalidateLayout() {
        if (this.width <= 0.0f || this.height <= 0.0f) {
            return;
        }
        float scale = this.textureScale;
        float leftWidth = ((Cell) this.textures.animator).rect.getWidth() * scale;
        float rightWidth = ((Cell) this.textures.stars).rect.getWidth() * scale;
        float middleWidth = Math.max(0.0f, this.width - leftWidth - rightWidth);
        float pieceHeight = this.height / scale;

        ScalableDisplayObject left = this.left;
        left.setX(0.0f);
        left.setHeight(pieceHeight);
        left.setScaleX(scale);
        left.setScaleY(scale);

        ScalableDisplayObject middle = this.middle;
        middle.setX(leftWidth);
        middle.setWidth(middleWidth / scale);
        middle.setHeight(pieceHeight);
        middle.setScaleX(scale);
        middle.setScaleY(scale);

        ScalableDisplayObject right = this.right;
        right.setX(leftWidth + middleWidth);
        right.setHeight(pieceHeight);
        right.setScaleX(scale);
        right.setScaleY(scale);
    }
}
