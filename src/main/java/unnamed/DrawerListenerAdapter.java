package unnamed;

import android.view.View;
import androidx.drawerlayout.widget.DrawerLayout.DrawerListener;

/**
 * A no-op implementation of {@link DrawerListener}. The subclass can override the required
 * subset of the callbacks.
 */
public abstract class DrawerListenerAdapter implements DrawerListener {
    /**
     * State changes are ignored here unless a subclass overrides this.
     */
    public void onDrawerStateChanged(int newState) {
    }

    public void onDrawerSlide(View drawerView, float slideOffset) {
    }

}
