/*
 * A named setting entry that carries one extra float value, scale3.
 */
package unnamed;

public final class FloatParamItem extends SettingEntry {
    public float scale3;

    public FloatParamItem(String name) {
        super(name);
    }
}
