package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

/**
 * Supplies items to a lazy layout. The count comes from the interval buffer, and keys come from a
 * cached key array offset by a start index, falling back to DefaultLazyKey. Rendering wraps each
 * item in a pinnable-item composable whose content runs the interval's item lambda. equals and
 * hashCode depend only on intervals, so providers with equal intervals compare equal whatever
 * their content or cache.
 */
public final class LazyItemProvider {
    public final ModifierState content;
    public final ScopeBlock intervals;
    public final ActivityResultController itemCache;

    public LazyItemProvider(ModifierState modifierState, ScopeBlock scopeBlock, ActivityResultController activityResultController) {
        this.content = modifierState;
        this.intervals = scopeBlock;
        this.itemCache = activityResultController;
    }

    public final int getItemCount() {
        ScopeBlock scopeBlock = this.intervals;
        return scopeBlock.buffer.code;
    }

    public final Object getItem(int i) {
        ActivityResultController activityResultController = this.itemCache;
        // extra holds the cached key array and code holds the global position of its first entry.
        // For example, code 10 and i 12 read keys[2].
        Object[] keys = (Object[]) activityResultController.extra;
        int index = i - activityResultController.code;
        Object cachedItem;
        if (index >= 0 && index < keys.length) {
            cachedItem = keys[index];
        } else {
            cachedItem = null;
        }
        // A position outside the cached window, or a null entry inside it, yields a new
        // DefaultLazyKey(i).
        if (cachedItem == null) {
            ScopeBlock scopeBlock = this.intervals;
            int startIndex = scopeBlock.buffer.getInterval(i).startIndex;
            return new DefaultLazyKey(i);
        }
        return cachedItem;
    }

    public final Object invokeItem(int i) {
        ScopeBlock scopeBlock = this.intervals;
        SourceRange sourceRange = scopeBlock.buffer.getInterval(i);
        // Converts the global position to an index inside its interval; an interval starting at 5
        // with i 7 gives 2. The lambda's result is discarded and null is returned.
        int localIndex = i - sourceRange.startIndex;
        ((TaskLambda) sourceRange.source.itemContent).invoke(localIndex);
        return null;
    }

    public final void renderItem(int i, Object obj, Composer composer, int i2) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(1493551140);
        // The flags OR the caller's bits i2 with 4/32/256 when i, obj or this changed, or 2/16/128
        // when they did not. If the bits masked by 147 equal 146 (all three unchanged and the 1
        // bit clear), the body is skipped.
        int i3 = (composerImpl.changed(i) ? 4 : 2) | i2 | (composerImpl.changed(obj) ? 32 : 16) | (composerImpl.changedInstance(this) ? 256 : 128);
        if (composerImpl.shouldExecute((i3 & 147) != 146, i3 & 1)) {
            androidx.compose.foundation.lazy.layout.LazyLayoutPinnableItemKt.LazyLayoutPinnableItem(obj, i, this.content.pinnedItems, BitmapUtils.composableLambda(726189336, new ComposeLambda4(i, 1, this), composerImpl), composerImpl, i3 >> 3 & 14 | 3072 | ((i3 << 3) & 112));
        } else {
            composerImpl.skipToGroupEnd();
        }
        // The restart scope calls renderItem again with the same arguments when this group must
        // recompose.
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ScopeUpdateAdapter(new ItemContentLambda(this, i, obj, i2)));
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LazyItemProvider)) {
            return false;
        }
        return AppUtilsKt.equalsNullSafe(this.intervals, ((LazyItemProvider) obj).intervals);
    }

    @Override
    public final int hashCode() {
        return this.intervals.hashCode();
    }
}
