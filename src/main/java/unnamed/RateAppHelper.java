package unnamed;

import androidx.appcompat.app.AlertDialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.RatingBar;

/**
 * The five-star dialog of the main window: a high rating opens the store page, a low one sends a
 * support report (ClickHandler3 kind 4 decides).
 */
public final class RateAppHelper {
    public final MainFragment fragment;
    // Ratings from this value up count as high; set from remote config once the app is ready.
    public int minRating = 4;
    public AlertDialog dialog;

    public RateAppHelper(MainFragment fragment) {
        this.fragment = fragment;
    }

    public final void show() {
        Context context = this.fragment.requireContext();
        RatingBar ratingBar = new RatingBar(context);
        ratingBar.setNumStars(5);
        ratingBar.setStepSize(1.0f);
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(android.view.Gravity.CENTER_HORIZONTAL);
        layout.addView(ratingBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(LocaleManager.translate("Rate YoWindow"));
        builder.setView(layout);
        builder.setPositiveButton(LocaleManager.translate("OK"), null);
        AlertDialog dialog = builder.create();
        this.dialog = dialog;
        dialog.show();
        // Set after show, so the button exists and the dialog stays open until the handler
        // dismisses it.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new ClickHandler3(4, this, ratingBar));
    }
}
