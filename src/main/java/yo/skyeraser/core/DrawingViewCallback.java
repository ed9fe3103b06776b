package yo.skyeraser.core;

/**
 * The colour-kill worker's way back to the drawing view it works for.
 */
public final class DrawingViewCallback {
    public final DrawingView view;

    public DrawingViewCallback(DrawingView view) {
        this.view = view;
    }
}
