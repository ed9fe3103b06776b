package unnamed;

/**
 * The owner of a layout tree (Compose's Owner) as a node's rect callbacks (RadarOverlayView) read
 * it: its rect manager (RenderScheduler). ComposeHostView is one.
 */
public interface Owner {
    RenderScheduler getRectManager();
}
