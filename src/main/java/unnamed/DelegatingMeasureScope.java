/*
 * Adapts a ComposableListFactory to LayoutRenderer by forwarding each unit conversion, each
 * layout-direction query and each measureLayout call, unchanged, to that delegate. The class also
 * holds an item provider made by the ResultCache's itemProviderFactory and a per-index cache of
 * composable lists. ItemMeasurer.measure fills that cache the first time it meets an index and
 * reads it after that, so one scope shared by several measurers builds each index's list once.
 */
package unnamed;

import java.util.Map;
import androidx.compose.ui.unit.LayoutDirection;

public final class DelegatingMeasureScope implements LayoutRenderer {
    /**
     * Maps an item index to the composable list the delegate built for it. ItemMeasurer adds the
     * entries, and nothing here removes them.
     */
    public final androidx.collection.MutableIntObjectMap cache;
    public final ComposableListFactory delegate;
    public final LazyItemProvider state;
    public final ResultCache factory;

    public DelegatingMeasureScope(ResultCache factory, ComposableListFactory delegate) {
        this.factory = factory;
        this.delegate = delegate;
        // Created once here. ItemMeasurer reads items for indices missing from this scope's cache
        // through this provider, not through its own source.
        this.state = (LazyItemProvider) factory.itemProviderFactory.invoke();
        DefaultSpecFactory.create();
        this.cache = new androidx.collection.MutableIntObjectMap();
    }

    @Override
    public float getUnitSize() {
        return this.delegate.getUnitSize();
    }

    @Override
    public boolean isLayoutReady() {
        return this.delegate.isLayoutReady();
    }

    @Override
    public float fromDp(float f) {
        return this.delegate.fromDp(f);
    }

    @Override
    public int toRoundedInt(float f) {
        return this.delegate.toRoundedInt(f);
    }

    @Override
    public long toLongUnits(long value) {
        return this.delegate.toLongUnits(value);
    }

    @Override
    public float toFloatUnits(long value) {
        return this.delegate.toFloatUnits(value);
    }

    @Override
    public float getScale() {
        return this.delegate.getScale();
    }

    @Override
    public LayoutDirection getLayoutDirection() {
        return this.delegate.getLayoutDirection();
    }

    @Override
    public float toDp(long value) {
        return this.delegate.toDp(value);
    }

    /**
     * The layout result comes entirely from the delegate, and this scope adds nothing to it.
     */
    @Override
    public MeasuredTarget measureLayout(int width, int height, Map alignmentLines, ScopeInitializer content) {
        return this.delegate.measureLayout(width, height, alignmentLines, content);
    }

    @Override
    public long toLongValue(float value) {
        return this.delegate.toLongValue(value);
    }

    @Override
    public float toFloatFromInt(int i) {
        return this.delegate.toFloatFromInt(i);
    }

    @Override
    public float toPixels(float f) {
        return this.delegate.toPixels(f);
    }
}
