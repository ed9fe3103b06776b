/*
 * Animates a view's scale, and optionally its alpha, along a progress value from 0 to 1 over 120
 * ms. animateTo picks the target progress and either applies it at once or starts the
 * TimeAnimator. onTimeUpdate then eases elapsed time into progress for applyProgress. Progress 0
 * gives scale 1 and alpha fadeAlpha, and progress 1 gives scale scaleMin and alpha 1.
 */
package unnamed;

import android.animation.TimeAnimator;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

public final class ScaleFadeAnimator implements TimeAnimator.TimeListener {
  public final View view;
  public final float scaleDelta;
  public final int durationMs;

  public final TimeAnimator timeAnimator;
  public final AccelerateDecelerateInterpolator interpolator;

  public float progress;
  public float progressDelta;
  public float startProgress;

  public boolean fadeEnabled;
  public float fadeAlpha;
  public ViewPropertyAnimator alphaAnimator;

  public ScaleFadeAnimator(View view, float scaleMin) {
    this.fadeEnabled = false;
    this.fadeAlpha = 0.8f;
    this.progress = 0.0f;
    this.timeAnimator = new TimeAnimator();
    this.interpolator = new AccelerateDecelerateInterpolator();
    this.view = view;
    this.durationMs = 120;
    // For example, a scaleMin of 0.9 gives a delta of -0.1, so progress 0.5 yields a scale of
    // 0.95.
    this.scaleDelta = scaleMin - 1.0f;
    this.timeAnimator.setTimeListener(this);
  }

  public final void animateTo(boolean visible, boolean immediate) {
    // Any running animation is ended first, so stale time updates cannot overwrite the new target.
    timeAnimator.end();
    float p = visible ? 1.0f : 0.0f;
    float targetAlpha = FloatMath.scaleOffset(1.0f, fadeAlpha, p, fadeAlpha);

    if (alphaAnimator != null) {
      alphaAnimator.cancel();
    }

    final View view = this.view;

    if (immediate) {
      applyProgress(p);
      if (fadeEnabled) {
        view.setAlpha(targetAlpha);
      }
    } else if (progress != p) {
      startProgress = progress;
      // Frames start from the current progress, so moving from 0.3 to 1 uses a delta of 0.7.
      progressDelta = p - progress;
      timeAnimator.start();

      if (fadeEnabled) {
        this.alphaAnimator = view.animate();
        alphaAnimator.alpha(targetAlpha);
        alphaAnimator.setListener(new SwitchingAnimatorListener(this, 3));
      }
    }
  }

  public final void applyProgress(float p) {
    progress = p;
    float scale = 1.0f + scaleDelta * p;
    view.setScaleX(scale);
    view.setScaleY(scale);
    if (fadeEnabled) {
      view.setAlpha(fadeAlpha + (1.0f - fadeAlpha) * p);
    }
  }

  @Override
  public void onTimeUpdate(TimeAnimator animation, long totalTime, long deltaTime) {
    float fraction;

    // Past 120 ms the animator stops and the fraction is clamped to 1.
    if (totalTime >= durationMs) {
      timeAnimator.end();
      fraction =  1.0f;
    } else {
      // For example, 60 ms gives 0.5 before easing.
      fraction = (float) ((double) totalTime / durationMs);
    }

    if (interpolator != null) {
      fraction = interpolator.getInterpolation(fraction);
    }

    applyProgress(startProgress + fraction * progressDelta);
  }
}
