/*
 * Base for drawable animation listeners: a subclass must handle animation end, while handling
 * start is optional. getPlatformCallback builds one platform adapter on first use and hands out
 * that same instance afterwards.
 */
package unnamed;

import android.graphics.drawable.Animatable2;
import android.graphics.drawable.Drawable;

public abstract class AnimationCallbackWrapper {
    Animatable2.AnimationCallback mPlatformCallback;

    public void onAnimationStart(Drawable drawable) {
    }

    public abstract void onAnimationEnd(Drawable drawable);

    public Animatable2.AnimationCallback getPlatformCallback() {
        Animatable2.AnimationCallback c = this.mPlatformCallback;
        if (c == null) {
            c = new AnimationCallbackAdapter(this);
            this.mPlatformCallback = c;
        }
        return c;
    }
}
