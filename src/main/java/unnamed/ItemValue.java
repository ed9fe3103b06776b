/*
 * A binary tree node whose left and right links keep one chosen child in step with a position read
 * from a Cache. activate keeps the existing left child if the cached point still lies in its
 * bounds, or else takes one found by a subtree visit. It then recurses into whichever branch stays
 * live and sends a dropped branch to deactivateAll. reset clears both links, setTime stores the
 * weight, and provideValue always reports Constants2.BOTTOM.
 */
package unnamed;

public final class ItemValue extends ItemKey implements ValueProvider, TimedPlayable {
    public ItemValue left;
    public ItemValue right;
    /**
     * Set only through setTime; nothing else in this class reads it.
     */
    public long weight;

    @Override
    public final void setPlaybackListener(Coordinates listener) {

    }

    @Override
    public final void reset() {
        this.right = null;
        this.left = null;
    }

    @Override
    public final Object provideValue() {
        return Constants2.BOTTOM;
    }

    @Override
    public final void setTime(long time) {
        this.weight = time;
    }

    /**
     * Follows left links down to the first node without one, then repeats the same walk from that
     * node's right child, and returns false once a node has neither link.
     */
    public final boolean containsLeft() {
        ItemValue node = this;

        while (true) {
            ItemValue next = node.left;
            if (next == null) {
                next = node.right;
                return next != null ? next.containsLeft() : false;
            }

            node = next;
        }
    }

    /**
     * Descends along right links, stepping to the left child only where no right child exists, and
     * returns at the first node with no children without changing any field on the way.
     */
    public final void deactivate() {
        ItemValue node = this;

        while (true) {
            ItemValue next = node.right;
            if (next == null) {
                next = node.left;
                if (next == null) {
                    return;
                }

                node = next;
                continue;
            }

            node = next;
        }
    }

    /**
     * Post-order pass: the right subtree and then the left subtree are processed before this node
     * drops its left link; the right link is left in place.
     */
    public final void deactivateAll() {
        ItemValue child = this.right;
        if (child != null) {
            child.deactivateAll();
        }

        child = this.left;
        if (child != null) {
            child.deactivateAll();
        }

        this.left = null;
    }

    /**
     * Keeps the current left child if it still matches the cache key. Otherwise it searches the
     * subtree, but only when DrawingViewCallback.enabled is set, and finds nothing when it is not.
     * That flag is this node's own attachment (Compose's firstDescendantOrNull finds nothing from an
     * unattached node; visitSubtreeByModifier fails on one).
     */
    public final void activate(Cache cache) {
        ItemValue current = this.left;
        ItemValue old1;
        // Fast path: the existing left child survives when the position read from the cache falls
        // inside its bounds, so no subtree search is made.
        if (current != null && ViewBridge.isPointInBounds(current, ViewBridge.getPosition(cache))) {
            old1 = current;
        } else {
            ValueProvider found;
            if (!this.node.attached) {
                found = null;
            } else {
                // ActionFunction receives the holder, this node and the cache, and the chosen
                // provider is read back from res.value once the visit returns.
                ValueHolder3 res = new ValueHolder3();
                WeatherUtils.visitSubtreeByModifier(this, new ActionFunction(res, 0, this, cache));
                found = (ValueProvider) res.value;
            }

            old1 = (ItemValue) found;
        }

        ItemValue child;
        // A child appeared where there was none: it is walked and activated, and the right
        // subtree, which served while there was no left child, is torn down.
        if (old1 != null && current == null) {
            old1.deactivate();
            old1.activate(cache);
            child = this.right;
            if (child != null) {
                child.deactivateAll();
            }
        }
        else if (old1 == null && current != null) {
            // The left child vanished: control passes to the right child, which is walked and
            // activated, and the old left subtree is torn down.
            child = this.right;
            if (child != null) {
                child.deactivate();
                child.activate(cache);
            }

            current.deactivateAll();
        }
        else if (!AppUtilsKt.equalsNullSafe(old1, current)) {
            if (old1 != null) {
                old1.deactivate();
                old1.activate(cache);
            }

            if (current != null) {
                current.deactivateAll();
            }
        }
        else if (old1 != null) {
            old1.activate(cache);
        }
        else {
            // No left child before or after, so the right child handles the cache instead.
            child = this.right;
            if (child != null) {
                child.activate(cache);
            }
        }

        // Update the state
        this.left = old1;
    }

    /**
     * Same walk as deactivate: right links first, left only where no right exists, ending at the
     * first childless node without changing any field.
     */
    public final void releaseFirst() {
        ItemValue node = this;

        while (true) {
            ItemValue next = node.right;
            if (next == null) {
                next = node.left;
                if (next == null) {
                    return;
                }

                node = next;
                continue;
            }

            node = next;
        }
    }
}
