/*
 * A drawable ConstantState that answers theme and configuration queries from a wrapped state. Each
 * newDrawable variant makes a fresh ObservableAnimation, gives it a new inner drawable built by
 * the wrapped state with the same resources and theme, and sets that animation's callback on the
 * inner drawable.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class DrawableStateWrapper extends Drawable.ConstantState {
    public final Drawable.ConstantState delegate;

    public DrawableStateWrapper(Drawable.ConstantState constantState) {
        this.delegate = constantState;
    }

    @Override
    public final boolean canApplyTheme() {
        return this.delegate.canApplyTheme();
    }

    @Override
    public final int getChangingConfigurations() {
        return this.delegate.getChangingConfigurations();
    }

    @Override
    public final Drawable newDrawable() {
        ObservableAnimation observableAnimation = new ObservableAnimation(null, 0);
        (observableAnimation.delegateDrawable = this.delegate.newDrawable()).setCallback(observableAnimation.callback);
        return observableAnimation;
    }

    @Override
    public final Drawable newDrawable(Resources resources) {
        ObservableAnimation observableAnimation = new ObservableAnimation(null, 0);
        (observableAnimation.delegateDrawable = this.delegate.newDrawable(resources)).setCallback(observableAnimation.callback);
        return observableAnimation;
    }

    @Override
    public final Drawable newDrawable(Resources resources, Resources.Theme theme) {
        ObservableAnimation observableAnimation = new ObservableAnimation(null, 0);
        (observableAnimation.delegateDrawable = this.delegate.newDrawable(resources, theme)).setCallback(observableAnimation.callback);
        return observableAnimation;
    }
}
