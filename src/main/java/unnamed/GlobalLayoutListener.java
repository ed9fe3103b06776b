package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Runs an action on the view's next global layout (LayoutInflaters.doOnGlobalLayout, kind 1): the
 * listener removes itself first, so the action runs once.
 */
public final class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int kind;
    public final View view;
    public final NoArgAction action;

    public GlobalLayoutListener(int kind, View view, NoArgAction action) {
        this.kind = kind;
        this.view = view;
        this.action = action;
    }

    @Override
    public final void onGlobalLayout() {
        this.view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        this.action.invoke();
    }
}
