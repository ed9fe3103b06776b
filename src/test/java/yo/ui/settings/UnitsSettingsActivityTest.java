/*
 * Checks the two-way link between the unit-system list and the per-aspect lists. Picking metric
 * makes the current formatter metric and moves the temperature list to Celsius. Picking Fahrenheit
 * for temperature alone then turns both the formatter and the system list to "custom".
 */
package yo.ui.settings;

import static org.junit.Assert.assertEquals;

import androidx.preference.ListPreference;
import androidx.preference.PreferenceFragmentCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import unnamed.TemperatureFormatter;
import yo.activity.AppTestRunner;

/** Picking a unit system sets the model's units and the aspects follow it; one aspect changed makes it custom. */
@RunWith(AppTestRunner.class)
public class UnitsSettingsActivityTest {
    @Test
    public void aUnitSystemSetsTheModelsUnits() {
        UnitsSettingsActivity activity = Robolectric.buildActivity(UnitsSettingsActivity.class).setup().get();
        // The preference screen is the activity's first fragment.
        PreferenceFragmentCompat screen = (PreferenceFragmentCompat) activity.getSupportFragmentManager().getFragments().get(0);
        ListPreference system = screen.findPreference("unit_system");
        ListPreference temperature = screen.findPreference("temperature");
        assertEquals(TemperatureFormatter.getCurrent().id, system.getValue());

        // callChangeListener only runs the preference's listener and does not store the value, so
        // the updated temperature value and summary show that the listener wrote them.
        system.callChangeListener("metric");
        assertEquals("metric", TemperatureFormatter.getCurrent().id);
        assertEquals("c", TemperatureFormatter.getCurrent().getUnit("temperature"));
        assertEquals("c", temperature.getValue());
        assertEquals("°C", temperature.getSummary().toString());

        temperature.callChangeListener("f");
        // One aspect off the system's set, °F under metric, makes the formatter custom while
        // keeping that aspect's unit.
        assertEquals("custom", TemperatureFormatter.getCurrent().id);
        assertEquals("f", TemperatureFormatter.getCurrent().getUnit("temperature"));
        assertEquals("custom", system.getValue());
    }
}
