/*
 * A setting entry with no value, labelled by its own name, and a scale of 1.
 */
package unnamed;

public final class ScaledNamedItem extends SettingEntry {
    public float scale2;

    public ScaledNamedItem(String name) {
        super(name);
        this.scale2 = 1.0f;
        this.value = null;
        this.label = name;
    }
}
