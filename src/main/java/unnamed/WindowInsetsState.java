package unnamed;

import androidx.collection.MutableObjectList;

/**
 * The window insets an owner view keeps for its rulers (Compose's AndroidComposeView
 * insetsListener): who listens for them (rulers are provided only while someone does), the
 * insets values of each inset kind (InsetsAnimationValues by InsetsKind), the display cutouts
 * (each a ValueSource of an android Rect) and the rulers of each cutout, at the same index.
 */
public final class WindowInsetsState {
    public final MutableObjectList listeners = new MutableObjectList();
    public final KeyValueMap rulerValues = new KeyValueMap();
    public final MutableVector cutouts = new ObjectVector();
    public final SnapshotStateList cutoutRulers = new SnapshotStateList();
}
