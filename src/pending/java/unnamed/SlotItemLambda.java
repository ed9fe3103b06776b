package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/**
 * The content of one lazy layout item inside its saveable state provider: it composes the item at
 * index with its key, unless the composer may skip it.
 */
public final class SlotItemLambda implements Function2<Composer, Integer, kotlin.Unit> {
    public final int index;
    public final LazyItemProvider provider;
    public final Object key;

    public SlotItemLambda(int index, LazyItemProvider provider, Object key) {
        this.index = index;
        this.provider = provider;
        this.key = key;
    }

    @Override
    public final kotlin.Unit invoke(Composer composer, Integer changed) {
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            this.provider.renderItem(this.index, this.key, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
