/*
 * Handles a type descriptor for a weather properties fragment, with the path chosen by kind. Kind
 * 0 passes a non-null descriptor to the fragment's secondary observer. Any other kind opens a
 * settings screen for a result, chooses the screen by the descriptor's flags value of 13 or 14,
 * and carries its preference values. A null descriptor goes to throwIllegalState in both kinds.
 */
package unnamed;

import android.content.Intent;

public final class WeatherSettingsLauncher implements ScopeInitializer {
    public final int kind;
    public final WeatherPropertiesFragment host;

    public WeatherSettingsLauncher(WeatherPropertiesFragment weatherPropertiesFragment, int kind) {
        this.kind = kind;
        this.host = weatherPropertiesFragment;
    }

    @Override
    public final Object invoke(Object arg) {
        int kind = this.kind;
        UnitValue result = null;
        UnitValue unit = UnitValue.INSTANCE;
        WeatherPropertiesFragment weatherPropertiesFragment = this.host;
        TypeDescriptor2 descriptor = (TypeDescriptor2) arg;
        switch (kind) {
            case 0:
                WeatherSettingsLauncher observer = weatherPropertiesFragment.secondaryObserver;
                if (descriptor != null) {
                    observer.invoke(descriptor);
                    result = unit;
                } else {
                    ThrowHelpers.throwIllegalState("Required value was null.");
                }
                return result;
            default:
                if (descriptor != null) {
                    PreferenceStore store = descriptor.type;
                    // A missing store is replaced by a new PreferenceStore, so the intent can
                    // still be built.
                    if (store == null) {
                        store = new PreferenceStore();
                    }
                    int requestCode = descriptor.flags;
                    // The flags value also serves as the request code; values other than 13 or 14
                    // start nothing but still return unit.
                    if (requestCode == 13) {
                        Intent intent = new Intent("yo.lib.mp.ui.ACTION_CURRENT_WEATHER_SETTINGS");
                        // The preference values travel as intent extras, converted through
                        // BundleUtils.toBundle.
                        intent.putExtras(BundleUtils.toBundle(store.values));
                        weatherPropertiesFragment.startActivityForResult(intent, 13);
                    } else if (requestCode == 14) {
                        weatherPropertiesFragment.startActivityForResult(SettingsIntents.create(store), 14);
                    }
                    return unit;
                }
                ThrowHelpers.throwIllegalState("Required value was null.");
                return result;
        }
    }
}
