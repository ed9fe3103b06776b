/*
 * Holds the seven values for one node and keeps a ModelNode in line with them. createNode copies
 * them into a fresh node. updateNode compares them with the node's current values and copies
 * across those that changed. It tracks a name change, a draw-only location change, and any change
 * that affects layout. When something changed, it pushes the values into the node's layout cache,
 * and it invalidates semantics, measurement or draw only while the node is attached. equals and
 * hashCode both cover all seven fields.
 */
package unnamed;

public final class ModelSpec extends ModifierNodeElement {
    public final String name;
    public final TextStyleSpec location;
    public final FontResolver style;
    public final int layer;
    public final boolean enabled;
    public final int offsetX;
    public final int offsetY;

    public ModelSpec(String name, TextStyleSpec location, FontResolver style, int layer, boolean enabled, int offsetX, int offsetY) {
        this.name = name;
        this.location = location;
        this.style = style;
        this.layer = layer;
        this.enabled = enabled;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    @Override
    public final ItemKey createNode() {
        ModelNode node = new ModelNode();
        node.name = this.name;
        node.location = this.location;
        node.style = this.style;
        node.layer = this.layer;
        node.enabled = this.enabled;
        node.offsetX = this.offsetX;
        node.offsetY = this.offsetY;
        return node;
    }

    @Override
    public final void updateNode(ItemKey nodeRaw) {
        ModelNode node = (ModelNode) nodeRaw;

        boolean isLocationUpdated = false;
        // Checks the reference first; only different objects get the draw-attribute comparison,
        // and the flag is set only when those attributes differ.
        if (this.location != node.location) {
            isLocationUpdated = !this.location.spanStyle.hasSameDrawAttributes(node.location.spanStyle);
        }

        boolean isNameUpdated = !Intrinsics.areEqual(node.name, this.name);
        if (isNameUpdated) {
            node.name = this.name;
            // A new name drops the cached value, so it is worked out again from the new text.
            node.cachedValue = null;
        }

        // Must compare against the old location before it is replaced on the next line; swapped,
        // the check would always find the two equal.
        boolean isDirty = !node.location.hasSameLayoutAttributes(this.location);
        node.location = this.location;

        if (node.offsetY != this.offsetY) {
            node.offsetY = this.offsetY;
            isDirty = true;
        }
        if (node.offsetX != this.offsetX) {
            node.offsetX = this.offsetX;
            isDirty = true;
        }
        if (node.enabled != this.enabled) {
            node.enabled = this.enabled;
            isDirty = true;
        }
        if (!Intrinsics.areEqual(node.style, this.style)) {
            node.style = this.style;
            isDirty = true;
        }
        if (node.layer != this.layer) {
            node.layer = this.layer;
            isDirty = true;
        }

        // Push the new values into the layout cache and mark it dirty
        if (isNameUpdated || isDirty) {
            TextLayoutCache info = node.getLayoutCache();
            // The values map across as they stand: layer goes to overflow, enabled to softWrap,
            // offsetX to maxLines and offsetY to minLines.
            info.text = node.name;
            info.style = node.location;
            info.fontResolver = node.style;
            info.overflow = node.layer;
            info.softWrap = node.enabled;
            info.maxLines = node.offsetX;
            info.minLines = node.offsetY;
            // Shifts the old flags left by two and sets bit 1: flags 1 become (1 << 2) | 2 = 6.
            info.stateFlags = (info.stateFlags << 2) | 2L;
            info.markDirty();
        }

        // Changed values are still stored on a detached node, but no invalidation is sent for it.
        if (node.isAttached) {
            // Semantics are redone for a new name, or for a draw-only location change once a
            // layout result exists.
            if (isNameUpdated || (isLocationUpdated && node.layoutResult != null)) {
                AngleMath.invalidateSemantics(node);
            }
            if (isNameUpdated || isDirty) {
                CrashReporter.invalidateMeasurement(node);
                AbstractState.invalidateDraw(node);
            }
            if (isLocationUpdated) {
                // When layout also changed, draw is invalidated twice, once here and once in the
                // block above.
                AbstractState.invalidateDraw(node);
            }
        }
    }

    @Override
    public final boolean equals(Object other) {
        // The same reference is equal at once; any object that is not a ModelSpec is unequal.
        if (this != other) {
            if (other instanceof ModelSpec) {
                ModelSpec spec = (ModelSpec) other;
                if (!Intrinsics.areEqual(this.name, spec.name) ||
                        !Intrinsics.areEqual(this.location, spec.location) ||
                        !Intrinsics.areEqual(this.style, spec.style)) {
                    return false;
                }
                if (this.layer != spec.layer) {
                    return false;
                }
                if (this.enabled != spec.enabled || this.offsetX != spec.offsetX || this.offsetY != spec.offsetY) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the same order as equals with a multiplier of 31; a boolean adds
        // 1231 or 1237, and the result is multiplied by 31 once more at the end.
        int hash = this.name.hashCode() * 31;
        hash = (hash + this.location.hashCode()) * 31;
        hash = (hash + this.style.hashCode()) * 31;
        hash = (hash + this.layer) * 31;
        hash = (hash + (this.enabled ? 1231 : 1237)) * 31;
        hash = (hash + this.offsetX) * 31;
        return (hash + this.offsetY) * 31;
    }
}
