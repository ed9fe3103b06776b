/*
 * Ties one display object, root, to a DisplayObjectGroup owner and to a SpriteNode that supplies
 * its animated transform. setOwner keeps the owner's children list and root's place under the
 * owner's GroupActor in step, and release undoes both before clearing sprite maps and disposing
 * root. findSpriteIn and getSprite look up a TextureSource by name in a container's SpriteState
 * and add the tree built by spriteTree to that container. applyTransform rebuilds root's custom
 * matrix on each call from this binding's own transform, the node's interpolated references and
 * the scale factor.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

import rs.core.MpLogger;

public final class SpriteBinding extends SpriteBase {
    public DisplayObject root;
    public DisplayObjectGroup owner;
    public Object display;
    public DisplayData helper;
    public SpriteTree spriteTree;
    /**
     * Set by show; updateVisibility combines it with the lights flag.
     */
    public boolean shown;
    public boolean dirty;
    /**
     * The bone that the slot follows, and whether its display is mirrored (the loader shifts its
     * transform by the pivot then).
     */
    public SpriteNode node;
    public boolean mirrored;

    /**
     * Multiplies both translations in applyTransform; it does not feed the scale step.
     */
    public float scale;

    /**
     * Does nothing when either side is null, so a binding with no root can still join an owner.
     */
    public static void attachRoot(SpriteBinding $this, GroupActor parent) {
        DisplayObject child = $this.root;
        if (child == null || parent == null) {
            return;
        }
        parent.addChild(child);
    }

    /**
     * Empties the sprite map of every SpriteState in the subtree, depth first, before root is
     * disposed.
     */
    public static void clearDataRecursive(DisplayObject display) {
        Object state = display.data;
        if (state != null && state instanceof SpriteState) {
            ((HashMap)((SpriteState)state).spriteMap.getValue()).clear();
        }

        if (display instanceof GroupActor) {
            GroupActor container = (GroupActor)display;
            int size = container.getChildren().size();

            for (int i = 0; i < size; ++i) {
                DisplayObject object = container.getChildAt(i);
                clearDataRecursive(object);
            }
        }
    }

    /**
     * Returns early for the same owner, so repeated calls with one group do not move or re-add the
     * root.
     */
    @Override
    public final void setOwner(DisplayObjectGroup value) {
        if (Checks.areEqual(this.owner, value)) {
            return;
        }

        DisplayObjectGroup prev = this.owner;
        // A dirty previous owner keeps this binding in its children list.
        if (prev != null && !prev.dirty) {
            prev.children.remove(this);
        }

        this.owner = value;
        if (value != null) {
            ArrayList list = value.children;
            // Guards against duplicates, so setting the same owner after a removal leaves one
            // entry.
            boolean contained = list.indexOf(this) != -1;
            if (!contained) {
                list.add(this);
            }

            attachRoot(this, value.owner);
            return;
        }

        // With a null owner, root is only detached from its current parent.
        DisplayObject child = this.root;
        if (child != null) {
            GroupActor parent = child.parent;
            if (parent != null) {
                parent.removeChild(child);
            }
        }
    }

    /**
     * Only the first call has an effect; lightsOn is passed as true, so root becomes visible once
     * a node is set.
     */
    @Override
    public final void show(boolean skipAnimation) {
        if (!this.shown) {
            this.shown = true;
            updateVisibility(true);
        }
    }

    /**
     * A null parent falls back to display, which must be a GroupActor with a SpriteState in data.
     * An unknown name returns null; otherwise a fresh tree is built and added, so each call adds
     * another child.
     */
    public final GroupActor findSpriteIn(GroupActor parent, String spriteName) {
        GroupActor displayContainer = parent == null ? (GroupActor)this.display : parent;
        SpriteState stateHolder = (SpriteState)displayContainer.data;

        TextureSource description = (TextureSource)((HashMap)stateHolder.spriteMap.getValue()).get(spriteName);

        if (description == null) {
            return null;
        }

        GroupActor sprite = this.spriteTree.buildTree(description);
        displayContainer.addChild(sprite);
        return sprite;
    }

    /**
     * Same lookup as findSpriteIn, but always in root, which must be a GroupActor holding a
     * SpriteState.
     */
    public final GroupActor getSprite(String spriteName) {
        DisplayObject parentContainer = this.root;
        SpriteState stateHolder = (SpriteState)((GroupActor)parentContainer).data;

        TextureSource description = (TextureSource)((HashMap)stateHolder.spriteMap.getValue()).get(spriteName);

        if (description == null) {
            return null;
        }

        DisplayObject parent = this.root;
        GroupActor obj = (GroupActor)parent;
        GroupActor sprite = this.spriteTree.buildTree(description);
        obj.addChild(sprite);
        return sprite;
    }

    /**
     * Detaches first so root leaves its parent and the owner's list, then clears maps. Dispose is
     * skipped if root is already disposed, so a second release disposes nothing.
     */
    public final void release() {
        this.setOwner(null);

        this.node = null;

        DisplayObject current = this.root;
        if (current != null) {
            clearDataRecursive(current);

            if (!current.isDisposed()) {
                current.dispose();
            }

        }
    }

    /**
     * Nothing changes until both root and node are set; with shown true and lightsOn false, root
     * is hidden.
     */
    public final void updateVisibility(boolean lightsOn) {
        DisplayObject display = this.root;
        SpriteNode info = this.node;
        if (display == null || info == null) {
            return;
        }
        display.setVisible(this.shown && lightsOn);
    }

    /**
     * Resets the matrix to identity, then translates by own position times scale, skews or
     * rotates, scales, and translates by the interpolated offset. Each animated value is left +
     * right × t. With no node or no textureCache, the matrix stays identity and
     * customTransformUpdated is not called.
     */
    public final void applyTransform(float t) {
        DisplayObject dst = this.root;
        if (dst != null) {
            SpriteNode spriteNode = this.node;
            StateHolder4 curState = null;
            TransformState base = spriteNode != null ? spriteNode.transform : null;
            if (spriteNode != null) {
                curState = spriteNode.textureCache;
            }

            float[] matrix = dst.getCustomTransform();
            if (matrix != null) {
                JsonUtils.setIdentityMatrix(matrix);
                if (curState == null) {
                    return;
                }

                TransformState leftRef = curState.leftRef;
                TransformState rightRef = curState.rightRef;

                TransformState own = this.transform;
                float factor = this.scale;
                JsonUtils.translateMatrix(matrix, own.x * factor, own.y * factor);
                float angleX;
                float angleY;
                float sinX;
                float cosX;
                // The getRd flag selects the two-angle skew instead of a single rotation.
                if (MpLogger.INSTANCE.getRd()) {
                    // each axis is skewed by its own angle
                    angleX = leftRef.skewX + rightRef.skewX * t;
                    angleY = leftRef.skewY + rightRef.skewY * t;
                    // Both skew terms are applied when either angle is nonzero; if both are
                    // zero the matrix stays as translated.
                    if (angleX != 0.0F || angleY != 0.0F) {
                        sinX = (float) Math.sin((double)angleX);
                        cosX = (float) Math.cos((double)angleX);
                        float sinY = (float) Math.sin((double)angleY);
                        float cosY = (float) Math.cos((double)angleY);
                        // The old entries are copied first because each new entry reads both rows.
                        float ox = matrix[0];
                        float oy = matrix[3];
                        float ox1 = matrix[1];
                        float oy1 = matrix[4];
                        float ox2 = matrix[2];
                        float oy2 = matrix[5];
                        matrix[0] = ox * cosY - oy * sinX;
                        matrix[3] = ox * sinY + oy * cosX;
                        matrix[1] = ox1 * cosY - oy1 * sinX;
                        matrix[4] = ox1 * sinY + oy1 * cosX;
                        matrix[2] = ox2 * cosY - oy2 * sinX;
                        matrix[5] = ox2 * sinY + oy2 * cosX;
                    }
                } else {
                    // For example, skewX 0.1 + 0.2 × t 0.5 gives 0.2 radians; zero skips the
                    // rotation.
                    angleX = leftRef.skewX + rightRef.skewX * t;
                    if (angleX != 0.0F) {
                        sinX = (float) Math.sin((double)angleX);
                        cosX = (float) Math.cos((double)angleX);
                        JsonUtils.rotateMatrix(matrix, sinX, cosX);
                    }
                }

                // When the cache is not enabled, the node's base scale is used, and no scaling
                // happens if that base is null.
                if (!curState.enabled) {
                    if (base != null) {
                        JsonUtils.scaleMatrix(matrix, base.scaleX, base.scaleY);
                    }
                } else {
                    float scaleX = leftRef.scaleX + rightRef.scaleX * t;
                    float scaleY = leftRef.scaleY + rightRef.scaleY * t;
                    JsonUtils.scaleMatrix(matrix, scaleX, scaleY);
                }

                // Scaled like the first translation: x 2 + 4 × 0.5 = 4, and with scale 1.5 the
                // offset is 6.
                float offsetX = (leftRef.x + rightRef.x * t) * this.scale;
                float offsetY = (leftRef.y + rightRef.y * t) * this.scale;
                JsonUtils.translateMatrix(matrix, offsetX, offsetY);
                dst.customTransformUpdated();
            }
        }
    }
}
