/*
 * A rating bar whose measured width comes from a bitmap held in its HomeProviders helper. The
 * constructor checks the AppCompat theme and then loads the view attributes into the helper.
 * onMeasure widens the bar to one bitmap width per star.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RatingBar;

public final class ImageRatingBar extends RatingBar {
    public final HomeProviders drawHelper;

    public ImageRatingBar(Context context, AttributeSet attrs) {
        // The same style attribute is passed to the superclass and to loadFromAttributes.
        super(context, attrs, yo.app.R.attr.ratingBarStyle);
        ThemeUtils.checkAppCompatTheme(this, getContext());
        this.drawHelper = new HomeProviders(this, 0);
        this.drawHelper.loadFromAttributes(attrs, yo.app.R.attr.ratingBarStyle);
    }

    @Override
    public final synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Bitmap bitmap = (Bitmap) drawHelper.secondary;
        // With no bitmap, the size from super.onMeasure stands; otherwise only the width changes,
        // e.g. a 24 px bitmap and 5 stars request 120 px, fitted to the width spec.
        if (bitmap != null) {
            setMeasuredDimension(View.resolveSizeAndState(bitmap.getWidth() * getNumStars(), widthMeasureSpec, 0), getMeasuredHeight());
        }
    }
}
