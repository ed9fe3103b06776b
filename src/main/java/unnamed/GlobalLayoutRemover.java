/*
 * Waits for a view's width to differ from a given value and then, once, tells the target's state
 * observable that the layout changed. As a global layout listener it checks the width on every
 * layout pass. When the width differs, it unregisters itself before notifying, so later passes do
 * not fire it again. The mode selects the target's concrete type.
 */
package unnamed;

import android.content.ComponentCallbacks;
import android.view.View;
import android.view.ViewTreeObserver;

import yo.daydream.YoDreamService;
import yo.tv.TvFragment;

public final class GlobalLayoutRemover implements ViewTreeObserver.OnGlobalLayoutListener {

    public final View view;
    public final int targetWidth;
    public final ComponentCallbacks target;
    public final int mode;

    public GlobalLayoutRemover(View view, int targetWidth, ComponentCallbacks target, int mode) {
        this.mode = mode;
        this.view = view;
        this.targetWidth = targetWidth;
        this.target = target;
    }

    @Override
    public void onGlobalLayout() {
        // Mode 0 casts the target to the TV fragment type, and any other mode casts it to the
        // dream service type. A target of the wrong type fails with ClassCastException.
        switch (this.mode) {
            case 0:
                if (view.getWidth() != targetWidth) {
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    ((TvFragment) target).stateObservable.onLayoutChanged();
                }
                break;
                
            default:
                if (view.getWidth() != targetWidth) {
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    ((YoDreamService) target).stateObservable.onLayoutChanged();
                }
                break;
        }
    }
}
