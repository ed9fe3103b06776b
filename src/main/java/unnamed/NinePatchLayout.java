/*
 * Lays out a nine-slice frame from the nine SubTextures of a NinePatchSprite. Each piece is a
 * ScalableDisplayObject scaled by the texture's scale. The frame region size and the insets are
 * converted into display units once, in the constructor. invalidateLayout then chains each row's x
 * positions and stretches the edge and centre pieces to the current width and height. Any of the
 * four corners can be swapped for an override piece cut from the middle texture. Overrides are
 * kept in a Corner-keyed map that layout checks before using the normal corner piece.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class NinePatchLayout extends ResizableElement {
    public float scale;
    public final LinkedHashMap<Corner, ScalableDisplayObject> overrides;
    public final ScalableDisplayObject topLeft;
    public final ScalableDisplayObject topCenter;
    public final ScalableDisplayObject topRight;
    public final ScalableDisplayObject middleLeft;
    public final ScalableDisplayObject middleCenter;
    public final ScalableDisplayObject middleRight;
    public final ScalableDisplayObject bottomLeft;
    public final ScalableDisplayObject bottomCenter;
    public final ScalableDisplayObject bottomRight;
    public final float horizontalInset;
    public final float verticalInset;
    public final FloatRect insets;

    public NinePatchLayout(NinePatchSprite holder) {
        super();
        this.scale = 1.0F;
        this.overrides = new LinkedHashMap<>();
        SubTexture topLeftTexture = (SubTexture) holder.topLeft;
        // The top-left texture's scale is used for every piece and every inset. For example, a
        // scale of 2 doubles the frame size and each inset.
        float textureScale = 1.0F * topLeftTexture.texture.scale;
        this.scale = textureScale;
        this.topLeft = new ScalableDisplayObject(topLeftTexture, false);
        this.topCenter = new ScalableDisplayObject((SubTexture) holder.topCenter, false);
        this.topRight = new ScalableDisplayObject((SubTexture) holder.topRight, false);
        this.middleLeft = new ScalableDisplayObject((SubTexture) holder.middleLeft, false);
        this.middleCenter = new ScalableDisplayObject((SubTexture) holder.middleCenter, false);
        this.middleCenter.setName("middleCenter");
        this.middleRight = new ScalableDisplayObject((SubTexture) holder.middleRight, false);
        this.bottomLeft = new ScalableDisplayObject((SubTexture) holder.bottomLeft, false);
        this.bottomCenter = new ScalableDisplayObject((SubTexture) holder.bottomCenter, false);
        this.bottomRight = new ScalableDisplayObject((SubTexture) holder.bottomRight, false);
        FloatRect frameRegion = ((SubTexture) holder.frame).region;
        // The full frame size in display units. For example, a 30-unit-wide frame region at scale
        // 2 gives a horizontalInset of 60.
        this.horizontalInset = frameRegion.getWidth() * textureScale;
        this.verticalInset = frameRegion.getHeight() * textureScale;
        this.addChild(this.topLeft);
        this.addChild(this.topCenter);
        this.addChild(this.topRight);
        this.addChild(this.middleLeft);
        this.addChild(this.middleCenter);
        this.addChild(this.middleRight);
        this.addChild(this.bottomLeft);
        this.addChild(this.bottomCenter);
        this.addChild(this.bottomRight);
        FloatRect sourceInsets = holder.insets;
        this.insets = new FloatRect(sourceInsets.getX() * textureScale, sourceInsets.getY() * textureScale, sourceInsets.getWidth() * textureScale, sourceInsets.getHeight() * textureScale);
    }

    @Override
    public final void invalidateLayout() {
        // Layout is skipped entirely until both dimensions are positive.
        if (!(this.width <= 0.0F) && !(this.height <= 0.0F)) {
            ScalableDisplayObject topLeft = this.topLeft;
            float textureScale = topLeft.requireSubTexture().texture.scale;
            FloatRect insets = this.insets;
            // The centre takes whatever the fixed border leaves, where the fixed border is
            // horizontalInset minus insets.width. For example, a width of 100, a horizontalInset
            // of 60 and an insets width of 20 give a centre width of 60.
            float centerWidth = this.width - (this.horizontalInset - insets.getWidth());
            float centerHeight = this.height - (this.verticalInset - insets.getHeight());
            insets.getHeight();
            float insetX = insets.getX();
            // The right border is the frame width beyond the insets' x plus width, clamped at
            // zero. For example, 60 - (20 + 15) = 25. The bottom border at the next step works the
            // same way on the vertical values.
            float rightInset = Math.max(0.0F, this.horizontalInset - (insets.getWidth() + insetX));
            float insetY = insets.getY();
            float bottomInset = Math.max(0.0F, this.verticalInset - (insets.getHeight() + insetY));
            LinkedHashMap<Corner, ScalableDisplayObject> overrides = this.overrides;
            // An override replaces the top-left piece for this layout pass. It is only scaled here
            // and is not moved.
            ScalableDisplayObject topLeftOverride = overrides.get(Corner.TOP_LEFT);
            if (topLeftOverride != null) {
                topLeft = topLeftOverride;
            }

            // Each piece is scaled by this factor. The stretched lengths below are therefore
            // divided by textureScale, so that after scaling they match display units.
            float cornerScale = this.scale * 1.0F;
            topLeft.setScaleX(cornerScale);
            topLeft.setScaleY(cornerScale);
            float topLeftX = topLeft.getX();
            ScalableDisplayObject topCenter = this.topCenter;
            topCenter.setX(topLeft.getWidth() + topLeftX);
            // The top edge fills the width between the left inset and the right border. For
            // example, (100 - (15 + 25)) / 2 = 30 texture units, which is 60 on screen at scale 2.
            topCenter.setWidth(Math.max(0.0F, (this.width - (insets.getX() + rightInset)) / textureScale));
            topCenter.setScaleX(cornerScale);
            topCenter.setScaleY(cornerScale);
            DisplayObject topRight = overrides.get(Corner.TOP_RIGHT);
            if (topRight == null) {
                topRight = this.topRight;
            }

            float topCenterX = topCenter.getX();
            // The top-right piece starts where the top edge ends, so its x follows from the chain
            // above.
            topRight.setX(topCenter.getWidth() + topCenterX);
            topRight.setScaleX(cornerScale);
            topRight.setScaleY(cornerScale);
            // The middle row starts at the top inset. Its side pieces are stretched vertically in
            // the same way the top edge is stretched horizontally.
            float middleY = insets.getY();
            ScalableDisplayObject middleLeft = this.middleLeft;
            middleLeft.setY(middleY);
            middleLeft.setHeight((this.height - (insets.getY() + bottomInset)) / textureScale);
            middleLeft.setScaleX(cornerScale);
            middleLeft.setScaleY(cornerScale);
            float middleLeftX = middleLeft.getX();
            ScalableDisplayObject middleCenter = this.middleCenter;
            middleCenter.setX(middleLeft.getWidth() + middleLeftX);
            middleCenter.setY(insets.getY());
            // The centre piece is stretched to the centre width and height.
            middleCenter.setSize(centerWidth, centerHeight);
            float middleCenterX = middleCenter.getX();
            ScalableDisplayObject middleRight = this.middleRight;
            middleRight.setX(middleCenter.getWidth() + middleCenterX);
            middleRight.setY(insets.getY());
            middleRight.setHeight((this.height - (insets.getY() + bottomInset)) / textureScale);
            middleRight.setScaleX(cornerScale);
            middleRight.setScaleY(cornerScale);
            // The bottom row begins at the height minus the unclamped bottom border. For example,
            // 80 - (60 - (20 + 15)) = 55.
            float bottomY = this.height - (this.verticalInset - (insets.getHeight() + insets.getY()));
            DisplayObject bottomLeft = overrides.get(Corner.BOTTOM_LEFT);
            if (bottomLeft == null) {
                bottomLeft = this.bottomLeft;
            }

            // The bottom-left piece, or its override, is pinned to the left edge.
            bottomLeft.setX(0.0F);
            bottomLeft.setY(bottomY);
            bottomLeft.setScaleX(cornerScale);
            bottomLeft.setScaleY(cornerScale);
            ScalableDisplayObject bottomCenter = this.bottomCenter;
            bottomCenter.setY(bottomY);
            // Unlike the top edge, the bottom edge is placed at the left inset rather than after
            // the bottom-left piece.
            bottomCenter.setX(insets.getX());
            bottomCenter.setWidth(Math.max(0.0F, (this.width - (insets.getX() + rightInset)) / textureScale));
            bottomCenter.setScaleX(cornerScale);
            bottomCenter.setScaleY(cornerScale);
            DisplayObject bottomRight = overrides.get(Corner.BOTTOM_RIGHT);
            if (bottomRight == null) {
                bottomRight = this.bottomRight;
            }

            float bottomCenterX = bottomCenter.getX();
            bottomRight.setX(bottomCenter.getWidth() + bottomCenterX);
            bottomRight.setY(bottomY);
            bottomRight.setScaleX(cornerScale);
            bottomRight.setScaleY(cornerScale);
        }
    }

    /**
     * Maps Corner ordinals 0 to 3 onto the top-left, top-right, bottom-left and bottom-right
     * pieces. Any other ordinal goes to throwNoWhenBranch.
     */
    public final ScalableDisplayObject getRegion(Corner corner) {
        switch (corner.ordinal()) {
            case 0:
                return this.topLeft;
            case 1:
                return this.topRight;
            case 2:
                return this.bottomLeft;
            case 3:
                return this.bottomRight;
            default:
                ThrowHelpers.throwNoWhenBranch();
                return (ScalableDisplayObject) null;
        }
    }

    public final void attachRegion(Corner corner, boolean attach) {
        DisplayObject region = this.getRegion(corner);
        // A piece counts as attached when it has a parent. Calls that match the current state do
        // nothing, so repeated calls are harmless.
        boolean attached = region.parent != null;
        if (attached == attach) {
            return;
        }

        if (attach) {
            this.addChild(region);
        } else {
            this.removeChild(region);
        }
    }

    /** A round corner keeps its corner piece; a square one takes the centre copy (setRegionEnabled). */
    public final void setCornerRound(Corner corner, boolean round) {
        setRegionEnabled(corner, !round);
    }

    public final void setCornerFilled(Corner corner, boolean filled) {
        setRegionEnabled(corner, filled);
    }

    /**
     * Enabling a corner detaches its normal piece and adds an override, cut from the middle
     * texture and sized like that corner's region. Disabling a corner reattaches the piece and
     * drops the override. The layout is then redone.
     */
    public final void setRegionEnabled(Corner corner, boolean enabled) {
        // The corner's region is read before detaching, because the override takes its size.
        FloatRect clip = this.getRegion(corner).requireSubTexture().region;
        this.attachRegion(corner, !enabled);
        LinkedHashMap<Corner, ScalableDisplayObject> overrides = this.overrides;
        ScalableDisplayObject overridden = overrides.get(corner);
        boolean hasOverride = overridden != null;
        // The method returns when the override state already matches. The earlier attachRegion
        // call is a no-op in that case.
        if (hasOverride == enabled) {
            return;
        }

        if (enabled) {
            ScalableDisplayObject region = new ScalableDisplayObject(this.middleCenter.requireSubTexture(), false);
            overrides.put(corner, region);
            region.setSize(clip.getWidth(), clip.getHeight());
            this.addChild(region);
        } else {
            if (overridden == null) {
                ThrowHelpers.throwIllegalState("Required value was null.");
                return;
            }

            this.removeChild(overridden);
            // The key stays in the map with a null value. Layout reads null as "no override" and
            // falls back to the normal corner piece.
            overrides.put(corner, null);
        }

        // Relayout positions the new override, or the restored piece.
        this.invalidateLayout();
    }
}
