package unnamed;

/**
 * A window's controller as YoWindowApp.getController() gives it: its GL view.
 */
public interface WindowController {
}
