package unnamed;

/**
 * The HUD screen's controller (HudScreenBase.getController()): it holds the HUD's settings, and
 * whether the HUD is active, that is, whether its drawer follows swipes (the tablet screen sets it
 * after its layout, TaggedTask kind 5, as the phone screen enables its HUD in updateDebugMode).
 */
public final class HudController {
    public final HudScreenBase host;
    public final HudSettings settings = new HudSettings();
    public boolean active;

    public HudController(HudScreenBase host) {
        this.host = host;
    }

    public final void setActive(boolean active) {
        this.active = active;
        this.host.getHudController().setHudEnabled(active);
    }

    public final HudSettings getSettings() {
        return this.settings;
    }
}
