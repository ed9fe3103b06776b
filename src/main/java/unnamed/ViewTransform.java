package unnamed;

import android.view.View;

/**
 * Computes the matrix that maps a view's local coordinates to window coordinates, into matrix.
 */
public interface ViewTransform {
    void transform(View view, float[] matrix);
}
