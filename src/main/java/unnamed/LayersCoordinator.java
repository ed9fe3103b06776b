package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.view.View;

/**
 * The geometry of the crop editor's layers (CropImageView): the view size, the frame rectangle
 * inside it with its paddings, the photo's rotation and sample size, and the matrices that map the
 * photo into the view and onto the pivot.
 */
public final class LayersCoordinator {
    public final View view;
    public final Matrix photoToView = new Matrix();
    public final Matrix pivotMatrix = new Matrix();
    public final Rect frameRect = new Rect();
    public final Rect initialFrameRect = new Rect();
    public int viewWidth;
    public int viewHeight;
    public int framePadding;
    public int bottomPadding;
    public int photoRotation;
    public int realPhotoSampleSize;

    public LayersCoordinator(View view) {
        this.view = view;
    }
}
