package unnamed;

/**
 * The window's landscape load controller: the window keeps a slot for it, which nothing fills.
 */
public final class LandscapeLoadController {
}
