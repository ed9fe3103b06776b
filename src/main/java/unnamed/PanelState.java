/*
 * Holds a panel's position, size, views, listener and flags as mutable fields with no behavior of
 * its own; each starts at Java's default of 0, false or null until assigned.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

public final class PanelState {
    public boolean animating;
    public int columnIndex;
    public boolean enabled;
    public boolean expanded;
    public int height;
    public PanelItemRenderer itemRenderer;
    public View leftView;
    public PanelListener listener;
    public PanelLayoutHolder layoutHolder;
    public View rightView;
    public int rowIndex;
    public boolean selected;
    public androidx.appcompat.view.menu.MenuBuilder stateHolder;
    public Bundle savedState;
    public boolean visible;
    public int width;
}
