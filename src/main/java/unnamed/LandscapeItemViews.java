package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the landscape organizer's list that are made in code.
 */
public final class LandscapeItemViews {
    private LandscapeItemViews() {
    }

    /** A stub item's view: an empty square, as wide as an item (the rounded screen width). */
    public static View createStubView(float screenWidth, ViewGroup parent) {
        View view = new View(parent.getContext());
        int size = Math.round(screenWidth);
        view.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        return view;
    }
}
