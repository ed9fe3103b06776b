package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Base of the TV list item views: a plain frame that the item layout is inflated into.
 */
public class ListItemBaseView extends FrameLayout {
    public ListItemBaseView(Context context) {
        super(context);
    }
}
