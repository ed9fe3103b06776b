/*
 * A stateless ValueLookup: lookup wraps the given channel in a new HighlightPainter, and create
 * always returns the shared ListUtils.EMPTY.
 */
package unnamed;

import androidx.compose.runtime.Composer;


public final class ConstantFactory implements ValueLookup {
    public static final ConstantFactory INSTANCE = new ConstantFactory();

    @Override
    public final ItemKey lookup(EventChannel type) {
        return new HighlightPainter(type);
    }

    @Override
    public final ModifierOwner create(EventChannel modifier, Composer composer) {
        // Compose needs every startReplaceGroup matched by an endReplaceGroup, so this empty pair
        // must stay together.
        composer.startReplaceGroup(1257603829);
        composer.endReplaceGroup();
        return ListUtils.EMPTY;
    }

    @Override
    public final boolean equals(Object other) {
        return other == this;
    }

    @Override
    public final int hashCode() {
        return -1;
    }
}
