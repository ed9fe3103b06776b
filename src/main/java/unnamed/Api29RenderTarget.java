/*
 * Mirrors each layer property in a field and passes it to the RenderNode at once, so the getters
 * read the field without asking the node. Clipping and compositing each depend on several fields
 * together, so any setter that changes one of those fields re-runs applyClip or applyCompositing.
 * These derive the node's flags from all the fields at once. record points the shared canvas and
 * draw parameters at the node's recording canvas while the block runs and restores them
 * afterwards, even if the block throws. draw hands the node to a hardware canvas, and release or
 * discardContent drop its recorded drawing.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.RenderNode;

import androidx.compose.ui.unit.LayoutDirection;

/**
 * A render layer on a platform RenderNode (Android 10 and later; ViewCompositionHelper picks it
 * there): each property goes to the node, which keeps the recorded drawing and is drawn into
 * hardware-accelerated canvases.
 */
public final class Api29RenderTarget implements RenderTarget {
    /**
     * The constructor turns off this node's bounds clip, so nothing is clipped until setClip asks
     * for it.
     */
    public final RenderNode renderNode = new RenderNode("graphicsLayer");
    /**
     * This holder and drawParams are reused across recordings; record points them at the node only
     * for the length of one recording.
     */
    public final LayerCanvasHolder canvasHolder = new LayerCanvasHolder();
    public final DrawParamsHolder drawParams = new DrawParamsHolder();
    /**
     * Created lazily by obtainPaint and holds the blend mode and colour filter for the compositing
     * layer. applyCompositing passes null while no setter has needed it.
     */
    public Paint paint;
    public ColorFilterHolder colorFilter;
    /** The layer's size, packed as width in the high 32 bits and height in the low 32 bits. */
    public long size;
    /**
     * Starts at 3, the one value that applyCompositing treats as needing no offscreen layer.
     */
    public int blendMode = 3;
    public int compositingStrategy;
    public float alpha = 1.0f;
    public float scaleX = 1.0f;
    public float scaleY = 1.0f;
    public float translationX;
    public float translationY;
    public float rotationX;
    public float rotationY;
    public float rotationZ;
    public float shadowElevation;
    public float cameraDistance = 8.0f;
    public long ambientShadowColor = LongFormatter.BLACK;
    public long spotShadowColor = LongFormatter.BLACK;
    public boolean clip;
    /**
     * Set by setOutline. When clip is on, applyClip uses it to choose outline clipping over bounds
     * clipping.
     */
    public boolean outlineProvided;

    public Api29RenderTarget() {
        this.renderNode.setClipToBounds(false);
        // With the defaults (strategy 0, blend mode 3, no colour filter), this chooses no
        // compositing layer and overlapping rendering on.
        applyCompositing();
    }

    /** Clips to the outline when one is set, else to the bounds. */
    public final void applyClip() {
        // At most one of the two clips is ever on. For example, clip true with no outline gives
        // bounds clipping only, and clip false turns both off.
        this.renderNode.setClipToBounds(this.clip && !this.outlineProvided);
        this.renderNode.setClipToOutline(this.clip && this.outlineProvided);
    }

    /**
     * Strategy 1, a blend mode other than 3 or a colour filter draw through an offscreen layer;
     * strategy 2 modulates the alpha without one.
     */
    public final void applyCompositing() {
        // For example, strategy 0 with blend mode 3 and no filter gives false, which falls through
        // to the last branch.
        boolean offscreen = this.compositingStrategy == 1 || this.blendMode != 3 || this.colorFilter != null;
        if (offscreen) {
            this.renderNode.setUseCompositingLayer(true, this.paint);
            this.renderNode.setHasOverlappingRendering(true);
        } else if (this.compositingStrategy == 2) {
            this.renderNode.setUseCompositingLayer(false, this.paint);
            this.renderNode.setHasOverlappingRendering(false);
        } else {
            this.renderNode.setUseCompositingLayer(false, this.paint);
            this.renderNode.setHasOverlappingRendering(true);
        }
    }

    public final Paint obtainPaint() {
        Paint paint = this.paint;
        if (paint == null) {
            paint = new Paint();
            this.paint = paint;
        }
        return paint;
    }

    @Override
    public float getAlpha() {
        return this.alpha;
    }

    @Override
    public float getScaleX() {
        return this.scaleX;
    }

    @Override
    public void discardContent() {
        this.renderNode.discardDisplayList();
    }

    @Override
    public void setClip(boolean z) {
        this.clip = z;
        applyClip();
    }

    @Override
    public float getScaleY() {
        return this.scaleY;
    }

    /** Records block into the node, drawn at the layer's size with the given density and direction. */
    @Override
    public void record(UnitConverter unitConverter, LayoutDirection layoutDirection, LayerState layer, TaskLambda taskLambda) {
        Canvas recording = this.renderNode.beginRecording();
        AndroidRenderCanvas renderCanvas = this.canvasHolder.androidCanvas;
        // The previous canvas target and every draw parameter are saved, so that the finally block
        // can put them back; both holders outlive this call.
        Canvas previousInternal = renderCanvas.internalCanvas;
        renderCanvas.internalCanvas = recording;
        DrawParams2 params = this.drawParams.params;
        UnitConverter previousDensity = params.density;
        LayoutDirection previousLayoutDirection = params.layoutDirection;
        RenderCanvas previousCanvas = params.canvas;
        long previousSize = params.size;
        params.density = unitConverter;
        params.layoutDirection = layoutDirection;
        params.canvas = renderCanvas;
        // The block sees the size last given to setPosition, unpacked and repacked through
        // InlineDensity.pack.
        params.size = InlineDensity.pack((int) (this.size >> 32), (int) (this.size & 4294967295L));
        // Saved before the block runs, so restore undoes any transform the block leaves on the
        // canvas.
        renderCanvas.save();
        try {
            // A null block still begins and ends a recording, leaving the node with an empty
            // drawing.
            if (taskLambda != null) {
                taskLambda.invoke(this.drawParams);
            }
        } finally {
            renderCanvas.restore();
            params.density = previousDensity;
            params.layoutDirection = previousLayoutDirection;
            params.canvas = previousCanvas;
            params.size = previousSize;
            renderCanvas.internalCanvas = previousInternal;
            this.renderNode.endRecording();
        }
    }

    @Override
    public void setBlendMode(int i) {
        this.blendMode = i;
        // The mode goes on the paint that the compositing layer uses; applyCompositing then
        // decides whether that layer is on.
        obtainPaint().setBlendMode(ViewModelScope.toBlendMode(i));
        applyCompositing();
    }

    @Override
    public void setAmbientShadowColor(long j) {
        this.ambientShadowColor = j;
        this.renderNode.setAmbientShadowColor(ViewModelScope.toArgb(j));
    }

    @Override
    public Matrix calculateMatrix() {
        Matrix matrix = new Matrix();
        // Each call allocates a new Matrix and fills it from the node's current transform.
        this.renderNode.getMatrix(matrix);
        return matrix;
    }

    @Override
    public void setAlpha(float f) {
        this.alpha = f;
        this.renderNode.setAlpha(f);
    }

    @Override
    public float getTranslationX() {
        return this.translationX;
    }

    @Override
    public float getTranslationY() {
        return this.translationY;
    }

    @Override
    public int getCompositingStrategy() {
        return this.compositingStrategy;
    }

    @Override
    public float getRotationX() {
        return this.rotationX;
    }

    @Override
    public float getRotationY() {
        return this.rotationY;
    }

    @Override
    public void setScaleX(float f) {
        this.scaleX = f;
        this.renderNode.setScaleX(f);
    }

    @Override
    public void setScaleY(float f) {
        this.scaleY = f;
        this.renderNode.setScaleY(f);
    }

    @Override
    public void setOutline(Outline outline, long j) {
        this.renderNode.setOutline(outline);
        // A null outline turns outline clipping off again, so applyClip falls back to bounds
        // clipping.
        this.outlineProvided = outline != null;
        applyClip();
    }

    @Override
    public void setCompositingStrategy(int i) {
        this.compositingStrategy = i;
        applyCompositing();
    }

    /** The node keeps its drawing until it is recorded again. */
    @Override
    public void invalidate() {
    }

    /** Drawn only into hardware-accelerated canvases. */
    @Override
    public void draw(RenderCanvas canvas) {
        // The canvas must be a CanvasWrapper; any other RenderCanvas makes this cast throw
        // ClassCastException.
        Canvas target = ((CanvasWrapper) canvas).internalCanvas;
        // A software canvas draws nothing here.
        if (target.isHardwareAccelerated()) {
            target.drawRenderNode(this.renderNode);
        }
    }

    @Override
    public int getBlendMode() {
        return this.blendMode;
    }

    @Override
    public ColorFilterHolder getColorFilter() {
        return this.colorFilter;
    }

    @Override
    public void setTranslationX(float f) {
        this.translationX = f;
        this.renderNode.setTranslationX(f);
    }

    @Override
    public void setPosition(int i, int i2, long j) {
        // Right and bottom are left plus width and top plus height. For example, position (10, 20)
        // with size 100 by 50 gives bounds 10, 20, 110, 70. The size is then kept for record.
        this.renderNode.setPosition(i, i2, i + (int) (j >> 32), i2 + (int) (j & 4294967295L));
        this.size = j;
    }

    @Override
    public float getRotationZ() {
        return this.rotationZ;
    }

    @Override
    public boolean isClipped() {
        return this.clip;
    }

    @Override
    public float getCameraDistance() {
        return this.cameraDistance;
    }

    @Override
    public void setCameraDistance(float f) {
        this.cameraDistance = f;
        this.renderNode.setCameraDistance(f);
    }

    @Override
    public void setSpotShadowColor(long j) {
        this.spotShadowColor = j;
        this.renderNode.setSpotShadowColor(ViewModelScope.toArgb(j));
    }

    @Override
    public long getAmbientShadowColor() {
        return this.ambientShadowColor;
    }

    @Override
    public void release() {
        // Discards the recorded drawing, the same as discardContent.
        this.renderNode.discardDisplayList();
    }

    @Override
    public void setTranslationY(float f) {
        this.translationY = f;
        this.renderNode.setTranslationY(f);
    }

    @Override
    public float getShadowElevation() {
        return this.shadowElevation;
    }

    /** The node keeps its drawing until it is recorded again. */
    @Override
    public void markDirty() {
    }

    @Override
    public void resetTransform() {
        // Each reset goes through a setter or writes field and node together, so getters and node
        // stay in step; setRotation(0) clears rotationZ.
        resetTranslationX();
        resetTranslationY();
        resetRotationX();
        resetRotationY();
        setRotation(0.0f);
        setScaleX(1.0f);
        setScaleY(1.0f);
    }

    @Override
    public long getSpotShadowColor() {
        return this.spotShadowColor;
    }

    /** An unspecified pivot is the centre of the layer. */
    @Override
    public void setPivotOffset(long j) {
        // The mask clears the top bit of each 32-bit half, so the sign of either half does not
        // affect the comparison.
        if ((0x7fffffff7fffffffL & j) == 9205357640488583168L) {
            this.renderNode.resetPivot();
            return;
        }
        // The x pivot comes from the high 32 bits and the y pivot from the low 32 bits, each read
        // as float bits.
        this.renderNode.setPivotX(Float.intBitsToFloat((int) (j >> 32)));
        this.renderNode.setPivotY(Float.intBitsToFloat((int) (j & 4294967295L)));
    }

    /** Nothing waits: the node is drawn when its canvas draws. */
    @Override
    public void flush() {
    }

    @Override
    public void setShadowElevation(float f) {
        this.shadowElevation = f;
        this.renderNode.setElevation(f);
    }

    @Override
    public boolean isVisible() {
        // Reports itself visible regardless of its alpha.
        return true;
    }

    @Override
    public void setRotation(float f) {
        this.rotationZ = f;
        this.renderNode.setRotationZ(f);
    }

    @Override
    public void clearColorFilter() {
        this.colorFilter = null;
        // Also clears the filter on the paint, creating the paint if needed. The recompute then
        // drops the offscreen layer unless the strategy or blend mode still needs it.
        obtainPaint().setColorFilter(null);
        applyCompositing();
    }

    @Override
    public void resetTranslationX() {
        setTranslationX(0.0f);
    }

    @Override
    public void resetTranslationY() {
        setTranslationY(0.0f);
    }

    @Override
    public void resetRotationX() {
        // Writes the field and the node directly, where the translation resets go through their
        // setters.
        this.rotationX = 0.0f;
        this.renderNode.setRotationX(0.0f);
    }

    @Override
    public void resetRotationY() {
        this.rotationY = 0.0f;
        this.renderNode.setRotationY(0.0f);
    }
}
