package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import yo.activity.guide.NewLandscapeFragment;
import yo.app.R;

/**
 * One square landscape cell of the new-landscapes grid (LandscapeAdapter): the thumbnail image of
 * new_landscapes_landscape_view_item, and the fragment whose loader fills it.
 */
public final class LandscapeViewHolder extends RecyclerView.ViewHolder {
    public final NewLandscapeFragment fragment;
    public final ImageView image;

    public LandscapeViewHolder(NewLandscapeFragment fragment, View view) {
        super(view);
        this.fragment = fragment;
        View imageView = view.findViewById(R.id.image);
        // Fails at once if the layout lacks its image view.
        imageView.getClass();
        this.image = (ImageView) imageView;
    }
}
