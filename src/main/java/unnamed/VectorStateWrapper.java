/*
 * Wraps a Drawable.ConstantState so that each drawable created from it is a CompatVectorDrawable
 * around the VectorDrawable the wrapped state creates. Configuration and theme queries pass
 * straight through to the wrapped state.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;

public final class VectorStateWrapper extends Drawable.ConstantState {
    public final Drawable.ConstantState wrapped;

    public VectorStateWrapper(Drawable.ConstantState constantState) {
        this.wrapped = constantState;
    }

    @Override
    public int getChangingConfigurations() {
        return this.wrapped.getChangingConfigurations();
    }

    @Override
    public final boolean canApplyTheme() {
        return this.wrapped.canApplyTheme();
    }

    @Override
    public final Drawable newDrawable() {
        VectorDrawableWrapper it = new CompatVectorDrawable();
        // The wrapped state must produce a VectorDrawable, and any other drawable type fails this
        // cast with ClassCastException. The two other overloads follow the same pattern, passing
        // the resources and theme through.
        it.vectorDrawable = (VectorDrawable)this.wrapped.newDrawable();
        return it;
    }

    @Override
    public final Drawable newDrawable(Resources resources) {
        VectorDrawableWrapper it = new CompatVectorDrawable();
        it.vectorDrawable = (VectorDrawable)this.wrapped.newDrawable(resources);
        return it;
    }

    @Override
    public final Drawable newDrawable(Resources resources, Resources.Theme theme) {
        VectorDrawableWrapper it = new CompatVectorDrawable();
        it.vectorDrawable = (VectorDrawable)this.wrapped.newDrawable(resources, theme);
        return it;
    }
}
