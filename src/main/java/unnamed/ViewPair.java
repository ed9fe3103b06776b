/*
 * Holds two mutable view references, a primary and a secondary, with no other behaviour.
 */
package unnamed;

import android.view.View;

public final class ViewPair {
    public View primaryView;
    public View secondaryView;
}
