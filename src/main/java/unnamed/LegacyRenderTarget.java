/*
 * Builds a container view, appends it to the host and creates the ViewLayer inside it, all in the
 * constructor; after that, each call passes its arguments and results through untouched, so the
 * ViewLayer alone decides what the getters report. release is the one call that does more than
 * forward: it also detaches the container this target added.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Outline;

import androidx.compose.ui.unit.LayoutDirection;

/**
 * A render layer below Android 10, where the platform's RenderNode is not open to apps: the
 * layer is a view (ViewLayer) in a container of its own, added to the host view, which it draws
 * into hardware-accelerated canvases. Every member goes to that view layer.
 */
public final class LegacyRenderTarget implements RenderTarget {
    /**
     * The view that gains the container in the constructor and loses it again in release; it must
     * be the same host both times.
     */
    public final HostView host;
    public final LayerCanvasHolder canvasHolder;
    public final DrawParamsHolder drawParams;
    /**
     * Made for each target, so removing it in release touches only this target's views.
     */
    public final EmptyDrawView container;
    /**
     * The single delegate: the alpha, scale, rotation, translation, shadow, clip, blend and
     * compositing values all live in it, and none are cached in this class.
     */
    public final ViewLayer layer;

    public LegacyRenderTarget(HostView host, LayerCanvasHolder canvasHolder, DrawParamsHolder drawParams) {
        this.host = host;
        this.canvasHolder = canvasHolder;
        this.drawParams = drawParams;
        EmptyDrawView container = new EmptyDrawView(host.getContext());
        // As the shared container (ViewCompositionHelper.getOrCreateContainer): children are not
        // clipped, and the view is marked hidden.
        container.setClipChildren(false);
        container.setClipToPadding(false);
        container.setTag(yo.app.R.id.hidden_view_tag, true);
        // Index -1 appends the container after the host's existing children.
        host.addView(container, -1);
        this.container = container;
        // Created only after the container is attached to the host, and handed that container.
        this.layer = new ViewLayer(container);
    }

    @Override
    public float getAlpha() {
        return this.layer.getAlpha();
    }

    @Override
    public float getScaleX() {
        return this.layer.getScaleX();
    }

    @Override
    public void discardContent() {
        this.layer.discardContent();
    }

    @Override
    public void setClip(boolean z) {
        this.layer.setClip(z);
    }

    @Override
    public float getScaleY() {
        return this.layer.getScaleY();
    }

    /**
     * The parameter named layer is the LayerState to record with, not this.layer; all four
     * arguments reach the view layer as given.
     */
    @Override
    public void record(UnitConverter unitConverter, LayoutDirection layoutDirection, LayerState layer, TaskLambda taskLambda) {
        this.layer.record(unitConverter, layoutDirection, layer, taskLambda);
    }

    @Override
    public void setBlendMode(int i) {
        this.layer.setBlendMode(i);
    }

    @Override
    public void setAmbientShadowColor(long j) {
        this.layer.setAmbientShadowColor(j);
    }

    /**
     * Returns the view layer's Matrix as it is; no copy is made here.
     */
    @Override
    public Matrix calculateMatrix() {
        return this.layer.calculateMatrix();
    }

    @Override
    public void setAlpha(float f) {
        this.layer.setAlpha(f);
    }

    @Override
    public float getTranslationX() {
        return this.layer.getTranslationX();
    }

    @Override
    public float getTranslationY() {
        return this.layer.getTranslationY();
    }

    @Override
    public int getCompositingStrategy() {
        return this.layer.getCompositingStrategy();
    }

    @Override
    public float getRotationX() {
        return this.layer.getRotationX();
    }

    @Override
    public float getRotationY() {
        return this.layer.getRotationY();
    }

    @Override
    public void setScaleX(float f) {
        this.layer.setScaleX(f);
    }

    @Override
    public void setScaleY(float f) {
        this.layer.setScaleY(f);
    }

    /**
     * The outline and the long beside it are forwarded together, unchanged.
     */
    @Override
    public void setOutline(Outline outline, long j) {
        this.layer.setOutline(outline, j);
    }

    @Override
    public void setCompositingStrategy(int i) {
        this.layer.setCompositingStrategy(i);
    }

    /**
     * invalidate and markDirty are separate calls on the view layer; this class does not map one
     * onto the other.
     */
    @Override
    public void invalidate() {
        this.layer.invalidate();
    }

    /**
     * The canvas goes straight to the view layer, which does the drawing.
     */
    @Override
    public void draw(RenderCanvas canvas) {
        this.layer.draw(canvas);
    }

    @Override
    public int getBlendMode() {
        return this.layer.getBlendMode();
    }

    @Override
    public ColorFilterHolder getColorFilter() {
        return this.layer.getColorFilter();
    }

    @Override
    public void setTranslationX(float f) {
        this.layer.setTranslationX(f);
    }

    /**
     * Both ints and the long go on unconverted; any unit handling belongs to the view layer.
     */
    @Override
    public void setPosition(int i, int i2, long j) {
        this.layer.setPosition(i, i2, j);
    }

    @Override
    public float getRotationZ() {
        return this.layer.getRotationZ();
    }

    @Override
    public boolean isClipped() {
        return this.layer.isClipped();
    }

    @Override
    public float getCameraDistance() {
        return this.layer.getCameraDistance();
    }

    @Override
    public void setCameraDistance(float f) {
        this.layer.setCameraDistance(f);
    }

    @Override
    public void setSpotShadowColor(long j) {
        this.layer.setSpotShadowColor(j);
    }

    @Override
    public long getAmbientShadowColor() {
        return this.layer.getAmbientShadowColor();
    }

    /** The view layer goes, and its container leaves the host. */
    @Override
    public void release() {
        // The layer is released while the container is still in the host; the container is removed
        // only afterwards.
        this.layer.release();
        this.host.removeView(this.container);
    }

    @Override
    public void setTranslationY(float f) {
        this.layer.setTranslationY(f);
    }

    @Override
    public float getShadowElevation() {
        return this.layer.getShadowElevation();
    }

    @Override
    public void markDirty() {
        this.layer.markDirty();
    }

    @Override
    public void resetTransform() {
        this.layer.resetTransform();
    }

    @Override
    public long getSpotShadowColor() {
        return this.layer.getSpotShadowColor();
    }

    @Override
    public void setPivotOffset(long j) {
        this.layer.setPivotOffset(j);
    }

    @Override
    public void flush() {
        this.layer.flush();
    }

    @Override
    public void setShadowElevation(float f) {
        this.layer.setShadowElevation(f);
    }

    /**
     * Read from the view layer on each call, not tracked here.
     */
    @Override
    public boolean isVisible() {
        return this.layer.isVisible();
    }

    @Override
    public void setRotation(float f) {
        this.layer.setRotation(f);
    }

    @Override
    public void clearColorFilter() {
        this.layer.clearColorFilter();
    }

    /**
     * Each reset call from here down resets one value on the view layer only; nothing in this
     * class changes.
     */
    @Override
    public void resetTranslationX() {
        this.layer.resetTranslationX();
    }

    @Override
    public void resetTranslationY() {
        this.layer.resetTranslationY();
    }

    @Override
    public void resetRotationX() {
        this.layer.resetRotationX();
    }

    @Override
    public void resetRotationY() {
        this.layer.resetRotationY();
    }
}
