/*
 * Maps points from a view's local coordinates into a global frame. It fills a reused matrix with
 * the view's transform to global, adds the root view's window-minus-screen offset, and hands the
 * points and matrix to mapPoints. The matrix and position array are fields reused on every call.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewParent;

public final class ViewOffsetCalculator implements ViewTransform {
    public final Matrix mViewTransformation = new Matrix();
    public final int[] mTmpPosition = new int[2];

    @Override
    public void transform(View view, float[] points) {
        Matrix matrix = this.mViewTransformation;
        matrix.reset();
        view.transformMatrixToGlobal(matrix);

        // Climbs while the parent is a View, ending at the topmost view of the hierarchy.
        for(ViewParent parent = view.getParent(); parent instanceof View; parent = view.getParent()) {
            view = (View)parent;
        }

        int[] position = this.mTmpPosition;
        view.getLocationOnScreen(position);
        int screenX = position[0];
        int screenY = position[1];
        view.getLocationInWindow(position);
        // For example, a root at (0, 72) on screen and (0, 0) in its window shifts every point by
        // (0, -72).
        matrix.postTranslate((float)(position[0] - screenX), (float)(position[1] - screenY));
        CommenterJsonMapper.mapPoints(points, matrix);
    }
}
