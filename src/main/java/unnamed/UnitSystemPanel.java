/*
 * Guided settings screen for choosing one of five unit systems. onCreateItems adds one checkable
 * item per id, using the array position as the item id, and checks the current system. Selecting
 * an item only records its id; onStop passes the choice to the temperature formatter, so leaving
 * the screen commits it.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.Arrays;

import yo.app.R;

public class UnitSystemPanel extends GuidedSettingsFragment {
    /**
     * Item ids are indexes into this array, so its order must match the items built in
     * onCreateItems.
     */
    public static final String[] unitSystems = new String[]{"us", "metric", "uk", "finland", "russia"};
    public String selectedUnit;

    @Override
    public final void onItemSelected(ItemState item) {
        int ordinal = (int) item.id;
        String unitName = unitSystems[ordinal];
        selectedUnit = unitName;
    }

    @Override
    public final void onStart() {
        super.onStart();
        String currentUnitName = TemperatureFormatter.getCurrent().id;

        Object arr[] = unitSystems;
        // An unknown current id falls back to checking the first entry, but selectedUnit keeps the
        // unknown id, so onStop writes it back unchanged.
        int index = Arrays.asList(arr).indexOf(currentUnitName);
        if (index == -1) {
            index = 0;
        }
        ((ItemState) this.actions.get(index)).setChecked(true);
        selectedUnit = currentUnitName;
    }

    @Override
    public final void onStop() {
        super.onStop();
        TemperatureFormatter.select(selectedUnit);
    }

    @Override
    public final void onCreateItems(ArrayList data) {
        selectedUnit = TemperatureFormatter.getCurrent().id;

        // The bound of 5 equals the array length, so every unit system gets an item.
        for (int i = 0; i < 5; i++) {
            String unitName = unitSystems[i];
            String message = LocaleManager.translate(TemperatureFormatter.forId(unitName).getTitle());
            getActivity();

            ItemState item = new ItemState();
            item.id = -1L;
            new ArrayList();
            // The id is the array index, which onItemSelected uses to look the name up again.
            item.id = (long) i;
            item.title = message;
            item.editTitle = null;
            item.description = null;
            item.editDescription = null;
            item.icon = null;
            item.inputType = 524289;
            item.descriptionInputType = 524289;
            item.editInputType = 1;
            item.descriptionEditInputType = 1;
            item.actionFlags = 112;
            // Every item gets check set 1, so all five form one group of choices.
            item.checkSetId = 1;
            if (AppContainer.isSame(unitName, selectedUnit)) {
                item.setChecked(true);
            }

            data.add(item);
        }
    }

    @Override
    public final MultiPanelController createGuidance() {
        Drawable icon = androidx.core.content.ContextCompat.getDrawable(getActivity(), R.drawable.ic_settings_white_48dp);

        String title = LocaleManager.translate("Unit system:");
        int colonIndex = title.lastIndexOf(":");
        // Text from the last colon onward is dropped; e.g. "Unit system:" becomes "Unit system",
        // which is then translated again.
        String cleanTitle = colonIndex != -1 ? title.substring(0, colonIndex) : title;

        return new MultiPanelController(LocaleManager.translate(cleanTitle), null, null, icon, 6);
    }

    @Override
    public final boolean isEditable() {
        return false;
    }
}
