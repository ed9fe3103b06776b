package unnamed;

import android.view.View;

/**
 * Holds a view and a start point. It has no constructor logic, so callers set the fields directly.
 */
public final class ContainerOutline {
    public View view;
    public float startX;
    public float startY;
    // The container's resting elevation and its elevation when focused (ChildContainerView).
    public float elevation;
    public float translationZ;
}
