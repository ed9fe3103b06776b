package unnamed;

/**
 * The image painter's loading state (coil-compose's AsyncImagePainter.State.Loading), as
 * DrawableBinder builds it when the request starts: it shows the placeholder's painter, or none.
 */
public final class DrawableChanged extends PainterState {
    public DrawableChanged(IconPainter painter) {
        super(painter);
    }
}
