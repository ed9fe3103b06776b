/*
 * Builds in fArr a view's transform relative to its window. transform resets fArr, then
 * transformWindow recurses up to the topmost View ancestor. Unwinding back down, each level
 * applies its negated scroll, then its left/top (or window location at the top), then its own
 * matrix. The offsets and colors arrays double as scratch space, so any transform call overwrites
 * them.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewParent;

import java.util.ArrayList;

public final class ViewTransformer implements ViewTransform {
    public final int[] colors;
    public final float[] offsets;

    @Override
    public void transform(View view, float[] fArr) {
        IndexChecker.identity(fArr);
        transformWindow(view, fArr);
    }

    /**
     * list gives the size. list1 needs at least as many elements, and both must hold non-null
     * Integer and Float values or the unboxing casts fail.
     */
    public ViewTransformer(ArrayList list, ArrayList list1) {
        int size = list.size();
        this.colors = new int[size];
        this.offsets = new float[size];
        for (int i3 = 0; i3 < size; i3++) {
            this.colors[i3] = (Integer) list.get(i3);
            this.offsets[i3] = (Float) list1.get(i3);
        }
    }

    public void transformWindow(View view, float[] fArr) {
        ViewParent parent = view.getParent();
        float[] offsets = this.offsets;
        if (parent instanceof View) {
            transformWindow((View) parent, fArr);
            IndexChecker.identity(offsets);
            IndexChecker.translate(offsets, -(float) view.getScrollX(), -(float) view.getScrollY());
            MatrixUtils.multiply(fArr, offsets);
            IndexChecker.identity(offsets);
            IndexChecker.translate(offsets, view.getLeft(), view.getTop());
            MatrixUtils.multiply(fArr, offsets);
        } else {
            // The top view's window location is written into colors, which must have at least two
            // slots for getLocationInWindow.
            int[] iArr = this.colors;
            view.getLocationInWindow(iArr);
            IndexChecker.identity(offsets);
            IndexChecker.translate(offsets, -(float) view.getScrollX(), -(float) view.getScrollY());
            MatrixUtils.multiply(fArr, offsets);
            IndexChecker.identity(offsets);
            IndexChecker.translate(offsets, iArr[0], iArr[1]);
            MatrixUtils.multiply(fArr, offsets);
        }
        Matrix matrix = view.getMatrix();
        // The view's own matrix, such as a rotation or scale, is applied only when it is not the
        // identity.
        if (!matrix.isIdentity()) {
            AndroidMatrixUtils.copyInto(offsets, matrix);
            MatrixUtils.multiply(fArr, offsets);
        }
    }

    public ViewTransformer(int i, int i2) {
        this.colors = new int[]{i, i2};
        this.offsets = new float[]{0.0f, 1.0f};
    }

    public ViewTransformer(int i, int i2, int i3) {
        this.colors = new int[]{i, i2, i3};
        this.offsets = new float[]{0.0f, 0.5f, 1.0f};
    }

    public ViewTransformer(float[] offsets) {
        this.offsets = offsets;
        this.colors = new int[2];
    }
}
