package unnamed;

/**
 * The draw context of a canvas draw scope (Compose's DrawContext): the canvas it draws into, the
 * size it draws at, and the transform (owner) whose payload is this context again.
 */
public abstract class Scissor {
    public Object owner;
    /**
     * The graphics layer being drawn into (Compose's DrawContext.graphicsLayer), null when none.
     */
    public LayerState layer;

    public abstract RenderCanvas getRenderer();

    /**
     * The current draw size, to be given back to restoreState.
     */
    public abstract long saveState();

    public abstract void restoreState(long state);
}
