package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

/**
 * A graphics layer (Compose's GraphicsLayer): the render target that holds its properties and its
 * recorded drawing (impl), its position, size and pivot, its clip, and the blocks it records.
 * drawCallback is the content its owner draws into it; recordBlock, which the target records,
 * draws that content clipped to clipPath when the layer clips with a path (TaskLambda, case 12).
 */
public class LayerState {
    public final RenderTarget impl;
    /**
     * The top-left in the owner, a packed int offset.
     */
    public long topLeft;
    /**
     * The size, a packed int size.
     */
    public long size;
    /**
     * The pivot, a packed float offset; unspecified (both halves NaN) means the centre.
     */
    public long pivotOffset = 9205357640488583168L;
    /**
     * The outline's offset, a packed float offset; unspecified (both halves NaN) means the outline
     * follows the layer's size, so it is recomputed when the size changes.
     */
    public long outlineOffset = 9205357640488583168L;
    public boolean outlineDirty;
    public PathWrapper clipPath;
    public boolean clipEnabled;
    public boolean usePathClip;
    public UnitConverter unitConverter = LayoutNodeKt.DefaultScope;
    public LayoutDirection layoutDirection = LayoutDirection.Ltr;
    public TaskLambda drawCallback;
    public final TaskLambda recordBlock;
    public boolean released;

    public LayerState(RenderTarget impl) {
        this.impl = impl;
        this.recordBlock = new TaskLambda(this, 12);
    }

    /**
     * Draws the recorded content into scope.
     */
    public final void drawContent(PaintScope scope) {
        TaskLambda content = this.drawCallback;
        if (content != null) {
            content.invoke(scope);
        }
    }

    /**
     * Applies the clip again once the outline changed: the target clips to its outline unless the
     * layer clips with a path, which recordBlock does.
     */
    public final void updateOutline() {
        if (this.outlineDirty) {
            this.outlineDirty = false;
            this.impl.setClip(this.clipEnabled && !this.usePathClip);
        }
    }

    /**
     * Releases the render target (Compose's GraphicsLayer.release).
     */
    public final void release() {
        this.impl.release();
    }
}
