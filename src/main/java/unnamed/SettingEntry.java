/*
 * Mutable description of one setting entry with a fixed key: label and value text, two FloatRange
 * fields, optional width bounds, flags, scale, alpha, style and a listener signal.
 */
package unnamed;

public class SettingEntry {
    public final String key;
    public Object tag;
    public String label;
    public String value;
    // Per-side distances of the gait's steps (StopWalkCommand reads endTime.get(side))
    public FloatRange startTime;
    public FloatRange endTime;
    public Integer minWidth;
    public Integer maxWidth;
    public boolean enabled;
    public boolean visible;
    public float scale;
    public float alpha;
    public ViewBridge style;
    public final Signal listeners;

    public SettingEntry(String str) {
        this.key = str;
        // The value starts equal to the key; scale starts at 1, tag at "?", and enabled and
        // visible at false.
        this.value = str;
        this.scale = 1.0f;
        // NaN compares unequal to everything, itself included, so test this field with
        // Float.isNaN.
        this.alpha = Float.NaN;
        this.listeners = new Signal(false);
        this.tag = "?";
    }
}
