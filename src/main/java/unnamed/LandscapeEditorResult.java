package unnamed;

/**
 * What the landscape editor reports back to the organizer: the edited landscape's id, and whether
 * the organizer should close and select it (reloadLandscape).
 */
public final class LandscapeEditorResult {
    public final boolean reloadLandscape;
    public final String landscapeId;

    public LandscapeEditorResult(boolean reloadLandscape, String landscapeId) {
        this.reloadLandscape = reloadLandscape;
        this.landscapeId = landscapeId;
    }

    @Override
    public String toString() {
        return "LandscapeEditorResult(reloadLandscape=" + reloadLandscape + ", landscapeId=" + landscapeId + ")";
    }
}
