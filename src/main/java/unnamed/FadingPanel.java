package unnamed;

import android.animation.Animator;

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
}
