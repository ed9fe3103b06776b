/*
 * A SettingsBase singleton, created eagerly at class initialization and reached through INSTANCE.
 */
package unnamed;

public final class DefaultSettings extends SettingsBase {
    public static final DefaultSettings INSTANCE;
    
    static {
        INSTANCE = new DefaultSettings();
    }
}
