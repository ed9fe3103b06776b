/*
 * Animates a view between its rest look and its focused look over a fixed duration: progress 0
 * means scale 1, and progress 1 means the given max scale. A TimeAnimator drives onTimeUpdate,
 * which turns elapsed time into an eased progress between the start value and the target and
 * passes it to setProgress. setProgress scales the view and applies the focus level either to a
 * ChildContainerView or through the view's container_cfg tag.
 */
package unnamed;

import yo.app.R;
import android.animation.TimeAnimator;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

public class ScaleFocusAnimator implements TimeAnimator.TimeListener {
    public final View view;
    public final float scaleDelta;
    public float startValue;
    public float delta;
    public final AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();
    public final FadePaint overlay = null;
    public final int durationMillis;
    public float progress = 0F;
    public final ChildContainerView focusable;
    public final TimeAnimator timeAnimator = new TimeAnimator();

    public ScaleFocusAnimator(int millis, float max, View v) {
        view = v;
        durationMillis = millis;
        // With max 1.1 the delta is 0.1, so progress 0.5 scales the view to 1.05.
        scaleDelta = max - 1F;
        if (v instanceof ChildContainerView frameLayout) {
            focusable = frameLayout;
        } else {
            focusable = null;
        }
        timeAnimator.setTimeListener(this);
    }

    public final void animateTo(boolean active, boolean immediate) {
        // Any running animation stops where it is, and the new one starts from the current
        // progress. When progress already equals the target, nothing starts.
        timeAnimator.end();
        var newProgress = (active ? 1F : 0F);
        if (immediate) {
            setProgress(newProgress);
        } else if (progress != newProgress) {
            startValue = progress;
            delta = newProgress - startValue;
            timeAnimator.start();
        }
    }

    public void setProgress(float progress) {
        this.progress = progress;

        float scaled = 1F + scaleDelta * progress;
        view.setScaleX(scaled);
        view.setScaleY(scaled);
        if (focusable != null) {
            focusable.setShadowFocusLevel(progress);
        } else {
            // A view that is not a ChildContainerView gets the level through the config stored
            // under its container_cfg tag.
            ContainerConfig.applyFocusLevel(progress, view.getTag(R.id.container_cfg), 3);
        }
        if (overlay != null) {
            overlay.applyAlpha(progress);
            int color = overlay.paint.getColor();
            if (focusable != null) {
                focusable.setOverlayColor(color);
            } else {
                Drawable layerDrawable = view.getForeground();
                if (layerDrawable instanceof ColorDrawable) {
                    ((ColorDrawable) layerDrawable).setColor(color);
                } else {
                    view.setForeground(new ColorDrawable(color));
                }
            }
        }
    }

    @Override
    public final void onTimeUpdate(TimeAnimator animation, long totalTime, long deltaTime) {
        float progress;
        // totalTime counts milliseconds since start. At or past durationMillis the animator ends
        // and progress is pinned at 1.
        if (totalTime >= durationMillis) {
            timeAnimator.end();
            progress = 1F;
        } else {
            // With duration 200 and 100 ms elapsed, the fraction is 0.5, which the
            // accelerate-decelerate curve leaves at 0.5; going from 0.2 to 1 (delta 0.8), that
            // sets progress to 0.6.
            progress = (float) ((double) totalTime / (double) durationMillis);
        }
        if (interpolator != null)
            progress = interpolator.getInterpolation(progress);
        setProgress(startValue + delta * progress);
    }

}
