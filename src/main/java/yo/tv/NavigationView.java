package yo.tv;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import unnamed.LocationNavigationFragment;

/**
 * The root view of the TV location navigation panel (layout navigation_fragment); it keeps the
 * fragment that inflated it.
 */
public class NavigationView extends FrameLayout {
    public LocationNavigationFragment fragment;

    public NavigationView(Context context) {
        super(context);
    }

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
