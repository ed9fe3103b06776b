package unnamed;

/**
 * Listener that HomeProviders (kind 4) builds for its PanelHost; it keeps the host it was made for.
 */
public final class PanelHostListener {
    public final PanelHost host;

    public PanelHostListener(PanelHost host) {
        this.host = host;
    }
}
