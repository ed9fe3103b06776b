package unnamed;

/**
 * The draw context of a CanvasScope (Compose's CanvasDrawScope.drawContext): the canvas and size
 * of its draw parameters, and its transform (the Scissor's owner; the copy keeps none).
 */
public final class CanvasContext extends Scissor {
    public final CanvasScope scope;
    public Object transform;

    public CanvasContext(CanvasScope scope) {
        this.scope = scope;
    }

    public long getSize() {
        return this.scope.holder.size;
    }

    @Override
    public RenderCanvas getRenderer() {
        return this.scope.holder.canvas;
    }

    @Override
    public long saveState() {
        return this.scope.holder.size;
    }

    @Override
    public void restoreState(long state) {
        this.scope.holder.size = state;
    }
}
