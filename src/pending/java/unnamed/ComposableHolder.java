/*
 * Stores the arguments of one Logger2.composeContent call and replays them each time it is invoked
 * as a two-argument function with a Composer and an Integer.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ComposableHolder implements BinaryFunction {
    public final LayoutState layoutState;
    public final Modifier modifier;
    public final BiasAlignment arrangement;
    public final ContentScale contentColor;
    public final float elevation;
    public final ColorFilterHolder shape;
    public final int changedFlags;
    public final int defaultFlags;

    public ComposableHolder(LayoutState layoutState, Modifier modifier, BiasAlignment arrangement, ContentScale contentColor, float elevation, ColorFilterHolder shape, int changedFlags, int defaultFlags) {
        this.layoutState = layoutState;
        this.modifier = modifier;
        this.arrangement = arrangement;
        this.contentColor = contentColor;
        this.elevation = elevation;
        this.shape = shape;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        Composer composer = (Composer) a;
        ((Integer) b).getClass();
        // The stored changedFlags with its lowest bit set goes through
        // EasingBase.updateChangedFlags on every call, while defaultFlags is passed on unchanged.
        int flags = EasingBase.updateChangedFlags(this.changedFlags | 1);
        Logger2.composeContent(this.layoutState, this.modifier, this.arrangement, this.contentColor, this.elevation, this.shape, composer, flags, this.defaultFlags);
        return UnitValue.INSTANCE;
    }
}
