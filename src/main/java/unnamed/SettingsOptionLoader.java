/*
 * A preference whose refresh either copies the debug-mode flag into isChecked (kind 0) or, for any
 * other kind, sets the summary to the current units summary.
 */
package unnamed;

import yo.lib.mp.model.options.DebugOptions;

public final class SettingsOptionLoader extends SummaryPreference {
    public final int kind;

    public SettingsOptionLoader(String key, int signalCode) {
        super(key);
        this.kind = signalCode;
    }

    @Override
    public final void refresh() {
        switch (this.kind) {
            case 0:
                DebugOptions debugOptions = DebugOptions.INSTANCE;

                isChecked = debugOptions.isDebugMode();
                break;
            default:
                summary = TemperatureFormatter.getUnitsSummary();
        }
    }
}
