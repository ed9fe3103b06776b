/*
 * Implements a render layer by placing a LayerHostView inside a NoLayoutViewGroup and copying each
 * property setter both into a field and onto that view. record stores the draw parameters on the
 * view and, while the view is attached, pushes a draw through a temporary canvas. draw applies any
 * pending clip bounds and draws the view through the container, but only on hardware-accelerated
 * canvases. setClip, setOutline, setPosition and draw share the clip flags. The blend mode and the
 * compositing strategy together choose the view's layer type through updateLayerType.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewParent;
import androidx.compose.ui.unit.LayoutDirection;

public final class ViewLayer implements RenderTarget {
    /**
     * Temporary target that record swaps into the canvas holder while it forces a draw.
     */
    public static final PlaceholderCanvas SHARED_CANVAS = new PlaceholderCanvas();

    /**
     * Created on the first call to setBlendMode or clearColorFilter and passed to setLayerType; it
     * stays null until then.
     */
    public Paint paint;

    /**
     * Last position given to setPosition; when the size is unchanged, the view is moved by the
     * difference from this value.
     */
    public int left;

    public int top;

    /**
     * Set whenever the clip mode or the size changes; while it is set, draw recomputes the view's
     * clip bounds.
     */
    public boolean clipBoundsDirty;

    /**
     * True while a non-null outline is set; with an outline, clipping uses the outline instead of
     * the bounds.
     */
    public boolean outlineProvided;

    /**
     * Clip to the view's rectangle; only ever true while no outline is set.
     */
    public boolean clipToBounds;

    /**
     * True when the centre pivot was set by hand before API 28, so setPosition must recentre it
     * after a resize.
     */
    public boolean manualCenterPivot;

    public float elevation;

    public float rotation;

    public final NoLayoutViewGroup container;

    public final LayerCanvasHolder canvasHolder;

    public final LayerHostView view;

    public final Resources resources;

    public final Rect clipBounds;

    /**
     * Packed size: the width is in the high 32 bits and the height in the low 32 bits, as unpacked
     * in setPosition.
     */
    public long size;

    /**
     * The value 3 from the constructor is the one that lets the compositing strategy pick the
     * layer type by itself.
     */
    public int blendMode;

    public int layerType;

    public float alpha;

    public float scaleX;

    public float scaleY;

    public long spotShadowColor;

    public long ambientShadowColor;

    /**
     * Adds the host view to the container at once and starts with no clip bounds, full opacity,
     * unit scale and black shadows.
     */
    public ViewLayer(NoLayoutViewGroup composeView) {
        LayerCanvasHolder holder = new LayerCanvasHolder();
        DrawParamsHolder drawScope = new DrawParamsHolder();
        this.container = composeView;
        this.canvasHolder = holder;
        this.view = new LayerHostView(composeView, this.canvasHolder, drawScope);
        this.resources = composeView.getResources();
        this.clipBounds = new Rect();
        composeView.addView(this.view);
        this.view.setClipBounds(null);
        this.size = 0L;
        View.generateViewId();
        this.blendMode = 3;
        this.layerType = 0;
        this.alpha = 1.0f;
        this.scaleX = 1.0f;
        this.scaleY = 1.0f;
        this.ambientShadowColor = this.spotShadowColor = LongFormatter.BLACK;
    }

    @Override
    public float getRotationZ() {
        return this.rotation;
    }

    @Override
    public float getAlpha() {
        return this.alpha;
    }

    @Override
    public float getTranslationX() {
        return 0.0f;
    }

    @Override
    public float getShadowElevation() {
        return this.elevation;
    }

    @Override
    public float getScaleY() {
        return this.scaleY;
    }

    @Override
    public float getTranslationY() {
        return 0.0f;
    }

    @Override
    public int getBlendMode() {
        return this.blendMode;
    }

    @Override
    public void record(UnitConverter density, LayoutDirection layoutDirection, LayerState parentLayer, TaskLambda block) {
        LayerHostView composeView = this.view;
        ViewParent parentOrNull = composeView.getParent();
        NoLayoutViewGroup ownerView = this.container;
        if (parentOrNull == null) {
            // Re-adds a view that was removed by discardContent, so a released layer can be
            // recorded again.
            ownerView.addView(composeView);
        }
        composeView.density = density;
        composeView.layoutDirection = layoutDirection;
        composeView.drawBlock = block;
        composeView.parentLayer = parentLayer;
        if (composeView.isAttachedToWindow()) {
            composeView.setVisibility(View.INVISIBLE);
            composeView.setVisibility(View.VISIBLE);
            try {
                // Swaps the holder's canvas for the shared one while the container draws the view,
                // then restores it, so drawing runs without touching the real canvas; a
                // ClassCastException during this draw is ignored.
                CanvasWrapper rootCanvas = this.canvasHolder.androidCanvas;
                PlaceholderCanvas sharedCanvas = SHARED_CANVAS;
                Canvas internalCanvas = rootCanvas.internalCanvas;
                rootCanvas.internalCanvas = sharedCanvas;
                ownerView.drawCanvasChild(rootCanvas, composeView, composeView.getDrawingTime());
                rootCanvas.internalCanvas = internalCanvas;
            } catch (ClassCastException unused) {
            }
        }
    }

    @Override
    public long getSpotShadowColor() {
        return this.spotShadowColor;
    }

    @Override
    public ColorFilterHolder getColorFilter() {
        return null;
    }

    @Override
    public float getScaleX() {
        return this.scaleX;
    }

    @Override
    public int getCompositingStrategy() {
        return this.layerType;
    }

    @Override
    public boolean isVisible() {
        return true;
    }

    @Override
    public void setAlpha(float f) {
        this.alpha = f;
        this.view.setAlpha(f);
    }

    /**
     * Below API 28 nothing is stored, so the getter keeps returning the earlier color.
     */
    @Override
    public void setAmbientShadowColor(long j) {
        if (Build.VERSION.SDK_INT >= 28) {
            this.ambientShadowColor = j;
            LayerHostView view = this.view;
            ViewShadowCompat.applyAmbientShadowColor(ViewModelScope.toArgb(j), view);
        }
    }

    @Override
    public void setBlendMode(int i) {
        this.blendMode = i;
        Paint paint = this.paint;
        if (paint == null) {
            paint = new Paint();
            this.paint = paint;
        }
        // A changed blend mode may force a compositing layer, so the layer type is worked out
        // again.
        paint.setXfermode(new PorterDuffXfermode(ViewModelScope.toPorterDuffMode(i)));
        updateLayerType();
    }

    @Override
    public void setCameraDistance(float f) {
        // Converts to the view's units by multiplying by the density in dpi; for example 8 at 420
        // dpi gives 3360, and getCameraDistance divides by the same factor.
        float f2 = f * resources.getDisplayMetrics().densityDpi;
        this.view.setCameraDistance(f2);
    }

    @Override
    public void setClip(boolean z) {
        // Clipping uses the outline when one is set and the bounds otherwise; setClip(false) turns
        // both off.
        this.clipToBounds = z && !this.outlineProvided;
        this.clipBoundsDirty = true;
        boolean clipToOutline = z && this.outlineProvided;
        this.view.setClipToOutline(clipToOutline);
    }

    @Override
    public void setShadowElevation(float f) {
        this.elevation = f;
        this.view.setElevation(f);
    }

    @Override
    public void setCompositingStrategy(int i) {
        this.layerType = i;
        updateLayerType();
    }

    @Override
    public void setOutline(Outline outline, long j) {
        LayerHostView view = this.view;
        view.layerOutline = outline;
        view.invalidateOutline();
        // When clipping is already on and an outline arrives, clipping moves from the bounds to
        // the outline, and the bounds clip is marked for removal at the next draw.
        if ((clipToBounds || view.getClipToOutline()) && outline != null) {
            view.setClipToOutline(true);
            if (clipToBounds) {
                this.clipToBounds = false;
                this.clipBoundsDirty = true;
            }
        }
        this.outlineProvided = outline != null;
    }

    @Override
    public void setPivotOffset(long j) {
        View view = this.view;
        // an unspecified pivot means the center of the view
        if ((0x7fffffff7fffffffL & j) == 9205357640488583168L) {
            if (Build.VERSION.SDK_INT >= 28) {
                view.resetPivot();
                return;
            }
            // Before API 28 the centre is computed from the packed size; for example 200 x 100
            // gives a pivot of 100, 50.
            this.manualCenterPivot = true;
            view.setPivotX(((int) (size >> 32)) / 2f);
            view.setPivotY(((int) (size & 4294967295L)) / 2f);
            return;
        }
        this.manualCenterPivot = false;
        view.setPivotX(Float.intBitsToFloat((int) (j >> 32)));
        view.setPivotY(Float.intBitsToFloat((int) (j & 4294967295L)));
    }

    @Override
    public void setScaleX(float f) {
        this.scaleX = f;
        this.view.setScaleX(f);
    }

    @Override
    public void setRotation(float f) {
        this.rotation = f;
        this.view.setRotation(f);
    }

    @Override
    public void setScaleY(float f) {
        this.scaleY = f;
        this.view.setScaleY(f);
    }

    @Override
    public float getCameraDistance() {
        return this.view.getCameraDistance() / this.resources.getDisplayMetrics().densityDpi;
    }

    @Override
    public float getRotationX() {
        return 0.0f;
    }

    @Override
    public void setSpotShadowColor(long j) {
        if (Build.VERSION.SDK_INT >= 28) {
            this.spotShadowColor = j;
            LayerHostView view = this.view;
            ViewShadowCompat.applySpotShadowColor(ViewModelScope.toArgb(j), view);
        }
    }

    @Override
    public long getAmbientShadowColor() {
        return this.ambientShadowColor;
    }

    @Override
    public Matrix calculateMatrix() {
        return this.view.getMatrix();
    }

    @Override
    public void setPosition(int i, int i2, long j) {
        // A new size re-lays out the view, since the clip bounds and any manual centre pivot
        // depend on it; the same size only shifts the view, for example from left 10 to 25 is an
        // offset of 15.
        boolean sameSize = PackedSize2.sameSize(this.size, j);
        View view = this.view;
        if (!sameSize) {
            if (clipToBounds || view.getClipToOutline()) {
                this.clipBoundsDirty = true;
            }
            int width = (int) (j >> 32);
            int height = (int) (4294967295L & j);
            view.layout(i, i2, i + width, i2 + height);
            this.size = j;
            if (this.manualCenterPivot) {
                view.setPivotX(width / 2f);
                view.setPivotY(height / 2f);
            }
        } else {
            int oldLeft = this.left;
            if (oldLeft != i) {
                view.offsetLeftAndRight(i - oldLeft);
            }
            int oldTop = this.top;
            if (oldTop != i2) {
                view.offsetTopAndBottom(i2 - oldTop);
            }
        }
        this.left = i;
        this.top = i2;
    }

    /**
     * Strategy 1 uses a hardware layer with the paint, strategy 2 uses no layer and disallows
     * compositing layers, and any other value uses no layer but allows them.
     */
    public final void applyLayerType(int i) {
        Paint paint = this.paint;
        LayerHostView view = this.view;
        boolean z = true;
        if (i == 1) {
            view.setLayerType(2, paint);
            z = true;
            view.setCanUseCompositingLayer$ui_graphics(z);
        } else if (i == 2) {
            view.setLayerType(0, paint);
            view.setCanUseCompositingLayer$ui_graphics(false);
        } else {
            view.setLayerType(0, paint);
            view.setCanUseCompositingLayer$ui_graphics(z);
        }
    }

    @Override
    public void clearColorFilter() {
        Paint paint = this.paint;
        if (paint == null) {
            paint = new Paint();
            this.paint = paint;
        }
        paint.setColorFilter(null);
        updateLayerType();
    }

    @Override
    public void discardContent() {
        // Removes the view without asking for a layout; record adds it back if it is used again.
        this.container.removeViewInLayout(this.view);
    }

    @Override
    public void setTranslationX(float f) {
        this.view.setTranslationX(f);
    }

    @Override
    public void setTranslationY(float f) {
        this.view.setTranslationY(f);
    }

    /**
     * Whether the view clips, to its bounds or to its outline.
     */
    @Override
    public boolean isClipped() {
        return this.clipToBounds || this.view.getClipToOutline();
    }

    /**
     * The view redraws itself on its next frame.
     */
    @Override
    public void invalidate() {
        this.view.invalidate();
    }

    @Override
    public void markDirty() {
        this.view.invalidate();
    }

    /**
     * Puts translation, rotation and scale back to none.
     */
    @Override
    public void resetTransform() {
        resetTranslationX();
        resetTranslationY();
        resetRotationX();
        resetRotationY();
        setRotation(0.0f);
        setScaleX(1.0f);
        setScaleY(1.0f);
    }

    /**
     * Takes the view out of its container; the view holds nothing else to free.
     */
    @Override
    public void release() {
        discardContent();
    }

    /**
     * Nothing waits: the view draws itself when the container draws.
     */
    @Override
    public void flush() {
    }

    @Override
    public void resetTranslationX() {
        this.view.setTranslationX(0.0f);
    }

    @Override
    public void resetRotationX() {
        this.view.setRotationX(0.0f);
    }

    @Override
    public void resetRotationY() {
        this.view.setRotationY(0.0f);
    }

    @Override
    public void resetTranslationY() {
        this.view.setTranslationY(0.0f);
    }

    /**
     * A blend mode other than the constructor's 3 forces strategy 1, so the paint's xfermode takes
     * effect through a layer; for example, strategy 2 with blend mode 5 still applies strategy 1.
     */
    public final void updateLayerType() {
        if (this.layerType != 1) {
            if (this.blendMode == 3) {
                applyLayerType(this.layerType);
            } else {
                applyLayerType(1);
            }
        } else {
            applyLayerType(1);
        }
    }

    @Override
    public float getRotationY() {
        return 0.0f;
    }

    @Override
    public void draw(RenderCanvas canvas) {
        View view = this.view;
        if (this.clipBoundsDirty) {
            Rect clipBounds = null;
            // The clip bounds cover the view's full size only when clipping is on and no outline
            // is set; otherwise they are cleared to null.
            if ((clipToBounds || view.getClipToOutline()) && !outlineProvided) {
                clipBounds = this.clipBounds;
                clipBounds.left = 0;
                clipBounds.top = 0;
                clipBounds.right = view.getWidth();
                clipBounds.bottom = view.getHeight();
            }
            view.setClipBounds(clipBounds);
        }
        Canvas emptyCanvas = CanvasUtil.sharedCanvas;
        // The canvas must be a CanvasWrapper; software canvases draw nothing here.
        if (((CanvasWrapper) canvas).internalCanvas.isHardwareAccelerated()) {
            this.container.drawCanvasChild(canvas, view, view.getDrawingTime());
        }
    }
}
