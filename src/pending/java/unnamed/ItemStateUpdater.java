/*
 * Creates an ItemStateNode holding eight settings and keeps it in step. On update, each setting is
 * compared with the node's copy, changed values are copied in, and the node's layout cache is
 * refreshed. When the node is attached, semantics, measurement and draw are invalidated as needed.
 * equals and hashCode use all eight fields.
 */
package unnamed;

public final class ItemStateUpdater extends ModifierNodeElement {
    public final ItemOptions options;
    public final ItemStyle location;
    public final ItemRegion region;
    public final ScopeInitializer callback;
    public final int pageSize;
    public final boolean enabled;
    public final int columns;
    public final int rows;

    public ItemStateUpdater(ItemOptions options, ItemStyle location, ItemRegion region,
                            ScopeInitializer callback, int pageSize, boolean enabled,
                            int columns, int rows) {
        this.options = options;
        this.location = location;
        this.region = region;
        this.callback = callback;
        this.pageSize = pageSize;
        this.enabled = enabled;
        this.columns = columns;
        this.rows = rows;
    }

    @Override
    public final ItemKey createNode() {
        ItemStateNode modifier = new ItemStateNode();
        modifier.options = options;
        modifier.location = location;
        modifier.region = region;
        modifier.callback = callback;
        modifier.pageSize = pageSize;
        modifier.enabled = enabled;
        modifier.columns = columns;
        modifier.rows = rows;
        return modifier;
    }

    @Override
    public final void updateNode(ItemKey node) {
        ItemStateNode modifier = (ItemStateNode) node;

        ItemStyle previousLocation = modifier.location;
        boolean locationChanged;
        // The same reference counts as unchanged; otherwise only the two bases are compared,
        // through isSameAs.
        if (location != previousLocation) {
            locationChanged = !location.base.isSameAs(previousLocation.base);
        } else {
            locationChanged = false;
        }

        String previousFontDirectory = modifier.options.text;
        // Only a change in text or spans replaces the node's options object; other option
        // differences leave the old one in place.
        boolean fontChanged = !AppUtilsKt.equalsNullSafe(previousFontDirectory, options.text);

        boolean optionsSizeChanged = !AppUtilsKt.equalsNullSafe(modifier.options.spans, options.spans);

        boolean optionsChanged = fontChanged || optionsSizeChanged;

        if (optionsChanged) {
            modifier.options = options;
        }

        if (fontChanged) {
            // A text change drops cachedState so it is rebuilt from the new text.
            modifier.cachedState = null;
        }

        // The layout comparison runs before the node's location is overwritten on the next line.
        boolean shouldInvalidate = !modifier.location.hasSameLayout(location);
        modifier.location = location;

        if (modifier.rows != rows) {
            modifier.rows = rows;
            shouldInvalidate = true;
        }
        if (modifier.columns != columns) {
            modifier.columns = columns;
            shouldInvalidate = true;
        }
        if (modifier.enabled != enabled) {
            modifier.enabled = enabled;
            shouldInvalidate = true;
        }
        // Region is compared with equals, null-safely; the callback further down is compared by
        // reference.
        if (!AppUtilsKt.equalsNullSafe(modifier.region, region)) {
            modifier.region = region;
            shouldInvalidate = true;
        }
        if (modifier.pageSize != pageSize) {
            modifier.pageSize = pageSize;
            shouldInvalidate = true;
        }
        boolean callbackChanged = false;
        if (modifier.callback != callback) {
            modifier.callback = callback;
            callbackChanged = true;
        }

        // Copies every setting into the layout cache and shifts its history by 2. A layout change
        // first adds another shift of 2 and clears l and n. For example, o = 1 becomes 18 with a
        // layout change and 6 without.
        if (optionsChanged || shouldInvalidate || callbackChanged) {
            MultiParagraphLayoutCache cache = modifier.getLayoutCache();
            cache.a = modifier.options;
            boolean sameLayout = modifier.location.hasSameLayout(cache.k);
            cache.k = modifier.location;
            if (!sameLayout) {
                cache.o <<= 2;
                cache.l = null;
                cache.n = null;
            }
            cache.b = modifier.region;
            cache.c = modifier.pageSize;
            cache.d = modifier.enabled;
            cache.e = modifier.columns;
            cache.f = modifier.rows;
            cache.g = null;
            // shift the change history and mark a new change
            cache.o = cache.o << 2 | 2L;
            cache.l = null;
            cache.n = null;
        }

        // A detached node only stores the new values; invalidation waits until it is attached.
        if (!modifier.isAttached) {
            return;
        }

        // Semantics are redone on an options change, or on a location base change when the node
        // has a dependency.
        if (optionsChanged || (locationChanged && modifier.dependency != null)) {
            AngleMath.invalidateSemantics(modifier);
        }

        if (optionsChanged || shouldInvalidate || callbackChanged) {
            CrashReporter.invalidateMeasurement(modifier);
            AbstractState.invalidateDraw(modifier);
        }

        // A location base change redraws even when nothing else changed.
        if (locationChanged) {
            AbstractState.invalidateDraw(modifier);
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ItemStateUpdater)) {
            return false;
        }
        ItemStateUpdater that = (ItemStateUpdater) other;
        // Options, location and region are compared with equals; the callback must be the same
        // instance.
        return options.equals(that.options) &&
                AppUtilsKt.equalsNullSafe(location, that.location) &&
                AppUtilsKt.equalsNullSafe(region, that.region) &&
                callback == that.callback &&
                pageSize == that.pageSize &&
                enabled == that.enabled &&
                columns == that.columns &&
                rows == that.rows;
    }

    @Override
    public final int hashCode() {
        // Booleans hash as 1231 and 1237, like Boolean.hashCode. Only the callback is
        // null-checked, so the other three must be non-null here.
        int result = options.hashCode();
        result = 31 * result + location.hashCode();
        result = 31 * result + region.hashCode();
        ScopeInitializer invocation = callback;
        result = 31 * result + (invocation != null ? invocation.hashCode() : 0);
        result = 31 * result + pageSize;
        result = 31 * result + (enabled ? 1231 : 1237);
        result = 31 * result + columns;
        result = 31 * result + rows;
        return result * 28629151;
    }
}
