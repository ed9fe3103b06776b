package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;

/**
 * Shows the given button on any rating change, whether made by the user or by code; this listener
 * never hides it again.
 */
public final class RatingVisibilityListener implements RatingBar.OnRatingBarChangeListener {
    public final Button button;

    public RatingVisibilityListener(Button button) {
        this.button = button;
    }

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        button.setVisibility(View.VISIBLE);
    }
}
