package unnamed;

import android.animation.Animator;
import android.view.View;
import android.view.animation.AlphaAnimation;

import java.util.ArrayList;

/**
 * A panel whose two view groups fade; views are hidden once their fade ends at alpha 0
 * (ViewHideListener), and a running fade is cancelled on dispose (SwitchTask kind 13).
 */
public class FadingPanel {
    public final ArrayList primaryViews = new ArrayList();
    public final ArrayList secondaryViews = new ArrayList();
    public float primaryAlpha = 1.0f;
    public float secondaryAlpha = 1.0f;
    public float targetAlpha = 1.0f;
    public Animator fadeAnimator;
    /** Set once the panel is gone; a disposed panel is not faded any more. */
    public boolean disposed;

    public final boolean isDisposed() {
        return this.disposed;
    }

    /**
     * Fades one view group out to alpha 0: group 0 the secondary views, any other the primary
     * ones (ViewHideListener's kinds), whose listener hides them when the fade ends.
     */
    public final void fadeOut(int group) {
        ArrayList views;
        if (group == 0) {
            this.secondaryAlpha = 0.0f;
            views = this.secondaryViews;
        } else {
            this.primaryAlpha = 0.0f;
            this.targetAlpha = 0.0f;
            views = this.primaryViews;
        }
        for (int i = 0; i < views.size(); i++) {
            View view = (View) views.get(i);
            AlphaAnimation fade = new AlphaAnimation(view.getAlpha(), 0.0f);
            fade.setDuration(300L);
            fade.setFillAfter(true);
            fade.setAnimationListener(new ViewHideListener(this, group));
            view.startAnimation(fade);
        }
    }
}
