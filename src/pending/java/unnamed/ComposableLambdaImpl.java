package unnamed;

import androidx.compose.runtime.Composer;

/**
 * Restart block of {@link LazyItemProvider#renderItem}: re-runs the item with the captured index,
 * key and changed flags when Compose recomposes its scope.
 */
public final class ComposableLambdaImpl extends FunctionBase2 implements BinaryFunction {
    public final LazyItemProvider provider;
    public final int index;
    public final Object key;
    public final int changedFlags;

    public ComposableLambdaImpl(LazyItemProvider provider, int index, Object key, int changedFlags) {
        super(2);
        this.provider = provider;
        this.index = index;
        this.key = key;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        this.provider.renderItem(this.index, this.key, composer, EasingBase.updateChangedFlags(this.changedFlags | 1));
        return UnitValue.INSTANCE;
    }
}
