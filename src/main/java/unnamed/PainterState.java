package unnamed;

/**
 * A state of the image painter (coil-compose's AsyncImagePainter.State), as
 * DownloadFlowHolder.updateState takes it: StateUpdateListenerAdapter hands on each state that the
 * load step gives, DrawableBinder the loading state with the request's placeholder. It carries the
 * painter to show, null when there is none.
 */
public abstract class PainterState {
    public final IconPainter painter;

    protected PainterState(IconPainter painter) {
        this.painter = painter;
    }
}
