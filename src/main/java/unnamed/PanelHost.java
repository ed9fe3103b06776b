package unnamed;

/**
 * The host that a HomeProviders of kind 4 is built for; HomeProviders keeps it and wraps it in a
 * PanelHostListener. No file calls a member on it.
 */
public interface PanelHost {
}
