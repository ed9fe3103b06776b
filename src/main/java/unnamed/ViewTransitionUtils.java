/*
 * Implements the compatibility view helpers by calling the View and ViewGroup methods of the same
 * purpose directly, with no fallback logic.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewGroup;

public final class ViewTransitionUtils extends ViewUtilsCompat {
    @Override
    public final float getTransitionAlphaCompat(View view) {
        return view.getTransitionAlpha();
    }

    /**
     * Sets the four bounds directly, without requesting a layout pass.
     */
    @Override
    public final void setLeftTopRightBottomCompat(View view, int i2, int i3, int i4, int i5) {
        view.setLeftTopRightBottom(i2, i3, i4, i5);
    }

    @Override
    public final void setTransitionAlphaCompat(View view, float f2) {
        view.setTransitionAlpha(f2);
    }

    @Override
    public final void setViewFlagsCompat(View view, int i2) {
        // Sets the visibility without the usual change events (View.setTransitionVisibility, API 29).
        view.setTransitionVisibility(i2);
    }

    /**
     * The given matrix is changed in place so that it maps view-local coordinates to screen
     * coordinates.
     */
    @Override
    public final void transformMatrixToGlobalCompat(View view, Matrix matrix) {
        view.transformMatrixToGlobal(matrix);
    }

    /**
     * The reverse of the global transform: the matrix is changed in place to map screen
     * coordinates to the group's local coordinates.
     */
    @Override
    public final void transformMatrixToLocalCompat(ViewGroup viewGroup, Matrix matrix) {
        viewGroup.transformMatrixToLocal(matrix);
    }
}
