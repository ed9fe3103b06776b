package yo.tv;

import android.content.Context;
import android.util.AttributeSet;

import androidx.leanback.widget.BrowseFrameLayout;

/**
 * The content frame of the TV location navigation panel: a leanback frame whose focus search its
 * listener can redirect (the fragment sets it in onCreateView).
 */
public class NavigationContentLayout extends BrowseFrameLayout {
    public NavigationContentLayout(Context context) {
        super(context);
    }

    public NavigationContentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
