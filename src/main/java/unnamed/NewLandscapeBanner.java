package unnamed;

import android.widget.ImageView;

/**
 * The banner that announces a new landscape for the home location: the id of the landscape it
 * shows and the view its thumbnail is loaded into (WorkerEventHandler kind 1 sets both).
 */
public final class NewLandscapeBanner {
    public String landscapeId;
    public ImageView thumbnailView;
}
