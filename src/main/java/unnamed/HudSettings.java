package unnamed;

/**
 * The HUD's settings that its views follow (HudController.getSettings()): span is the number of
 * hours the time bar spans (LanternController.updateSpan copies it to the bar); onChange is sent
 * when a setting changes. The setting's stored value is not in the tree; it holds one plain span,
 * a day of 24 hours.
 */
public final class HudSettings {
    public final Signal onChange = new Signal(false);
    public final IntBox span = new IntBox();

    public HudSettings() {
        this.span.value = 24;
    }
}
