/*
 * Hides a panel's views when a fade animation ends at zero alpha, choosing the view group and
 * alpha field by animationType. Views are set to GONE, so they leave the layout, and they are
 * hidden only when the alpha read at the end of the animation is exactly zero. Start and repeat
 * events do nothing.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import java.util.ArrayList;

public final class ViewHideListener implements Animation.AnimationListener {
    public final int animationType;
    public final FadingPanel owner;

    public ViewHideListener(FadingPanel owner, int animationType) {
        super();
        this.animationType = animationType;
        this.owner = owner;
    }

    private final void handleStart(Animation animation) {
    }

    private final void handleRepeat(Animation animation) {
    }

    private final void handleEnd(Animation animation) {
    }

    private final void handleTick(Animation animation) {
    }

    private final void handleReset(Animation animation) {
    }

    private final void handleCancel(Animation animation) {
    }

    @Override  // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        int type = this.animationType;
        FadingPanel panel = this.owner;
        // Type 0 checks secondaryAlpha against the secondary views. Type 1 checks primaryAlpha,
        // and every other type checks targetAlpha, both against the primary views.
        switch(type) {
            case 0: {
                ArrayList views = panel.secondaryViews;
                if(panel.secondaryAlpha == 0f) {
                    for(int i = 0; i < views.size(); ++i) {
                        ((View)views.get(i)).setVisibility(View.GONE);
                    }
                }

                break;
            }
            case 1: {
                ArrayList views = panel.primaryViews;
                if(panel.primaryAlpha == 0f) {
                    for(int i = 0; i < views.size(); ++i) {
                        ((View)views.get(i)).setVisibility(View.GONE);
                    }
                }

                break;
            }
            default: {
                ArrayList views = panel.primaryViews;
                // targetAlpha is compared with the double literal 0.0, and only an exact zero
                // hides the views.
                if(panel.targetAlpha == 0.0) {
                    for(int i = 0; i < views.size(); ++i) {
                        ((View)views.get(i)).setVisibility(View.GONE);
                    }
                }

                break;
            }
        }
    }

    @Override  // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
        // Empty switch: repeat events do nothing for any type.
        switch(this.animationType) {
        }
    }

    @Override  // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
        switch(this.animationType) {
        }
    }
}
