/*
 * Packs one deferred UI step as a Runnable. It either applies a typeface and style to a TextView,
 * or passes a navigation event and a Bundle to a holder's callback. The constructor used sets
 * mode, and run() reads the untyped fields back by that mode.
 */
package unnamed;

import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

public final class DeferredUiAction implements Runnable {
    public final Object payload;
    public final Object extra;
    public final int value;
    public final int mode;

    public DeferredUiAction(TextView view, Typeface typeface, int style) {
        this.mode = 0;
        this.extra = view;
        this.payload = typeface;
        this.value = style;
    }

    public DeferredUiAction(int navigationEvent, NavigationCallbackHolder dispatchInstance, Bundle args) {
        this.mode = 1;
        this.payload = dispatchInstance;
        this.value = navigationEvent;
        this.extra = args;
    }

    @Override
    public void run() {
        int mode = this.mode;
        Object extra = this.extra;
        Object payload = this.payload;
        // Mode 0 casts extra to TextView and payload to Typeface. Any other mode treats payload as
        // the holder and extra as the Bundle, matching how the second constructor stored them.
        switch(mode) {
            case 0:
                ((TextView)extra).setTypeface((Typeface)payload, this.value);
                return;
            default:
                ((NavigationCallbackHolder)payload).callback.onNavigationEvent(this.value, (Bundle)extra);
        }
    }
}
