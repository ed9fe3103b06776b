/*
 * Builds a single-choice list of options for one unit aspect, named by the "aspectId" argument,
 * and stores the user's choice. The "pressureLevel" aspect offers "sea" and "location"; any other
 * aspect offers the keys of its map in UnitRegistry.units. buildItems fills options and checks the
 * current choice, and onStart re-reads the current unit system and checks the matching row.
 * onItemSelected records a row, and onStop writes a changed choice into the "custom" unit system,
 * saves it and selects it. The options array is shared state: buildItems must fill it before
 * onStart or onItemSelected index into it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import yo.app.R;

public class AspectOptionsFragment extends BaseOptionsFragment {
   public String aspectId;
   public String[] options;
   public String selectedOption;
   public boolean selectionChanged = false;

   @Override
   public final void buildItems(ArrayList items) {
      this.aspectId = this.getArguments().getString("aspectId");
      UnitSystem unit = TemperatureFormatter.getCurrent();
      if(AppContainer.isEqual(this.aspectId, "pressureLevel")) {
         this.selectedOption = unit.pressureLevel;
         this.options = new String[]{"sea", "location"};
      } else {
         this.selectedOption = unit.getUnit(this.aspectId);
         String id = this.aspectId;
         Map units = UnitRegistry.units;
         // The choices are the key set of this aspect's map, so their order follows that map's
         // iteration order.
         Map optionMap = (Map)units.get(id);
         this.options = new String[optionMap.size()];
         optionMap.keySet().toArray(this.options);
      }

      for(int index = 0; index < this.options.length; ++index) {
         String option = this.options[index];
         String label;
         if(AppContainer.isEqual(this.aspectId, "pressureLevel")) {
            if("sea".equals(option)) {
               label = LocaleManager.translate("Sea level");
            } else {
               label = LocaleManager.translate("Location level");
            }
         } else {
            label = UnitPostfixes.getPostfix(option);
         }

         this.getActivity();
         ItemState item = new ItemState();
         item.id = -1L;
         new ArrayList<>();
         // The row id is its position in options, which is what onItemSelected later uses to look
         // up the chosen string.
         item.id = index;
         item.title = label;
         item.editTitle = null;
         item.description = null;
         item.editDescription = null;
         item.icon = null;
         item.inputType = 524289;
         item.descriptionInputType = 524289;
         item.editInputType = 1;
         item.descriptionEditInputType = 1;
         item.actionFlags = 112;
         item.checkSetId = 1;
         // Only the row equal to the unit system's current value starts checked.
         if(AppContainer.isEqual(option, this.selectedOption)) {
            item.setChecked(true);
         }

         items.add(item);
      }

   }

   @Override
   public final MultiPanelController createHeader() {
      String id = this.aspectId;
      // prefKeys and prefLabels must be parallel arrays: the aspect's position in the keys picks
      // its header label.
      int index = ArrayUtil.indexOf(AppUtilsKt.prefKeys, id);
      String label = AppUtilsKt.prefLabels[index];
      return new MultiPanelController(LocaleManager.translate(label), null, this.getString(R.string.app_name), androidx.core.content.ContextCompat.getDrawable(this.getActivity(), R.drawable.ic_settings_white_48dp), 6);
   }

   @Override
   public final boolean isMultiSelect() {
      return false;
   }

   @Override
   public final void onItemSelected(ItemState item) {
      int index = (int)item.id;
      this.selectedOption = this.options[index];
      // Marks that onStop has something to save; without it, leaving the screen would never
      // persist the choice.
      this.selectionChanged = true;
   }

   @Override
   public final void onStart() {
      super.onStart();
      int selectedIndex = 0;
      // The flag is cleared on every start, so merely reopening the screen saves nothing.
      this.selectionChanged = false;
      UnitSystem unit = TemperatureFormatter.getCurrent();
      if(AppContainer.isEqual(this.aspectId, "pressureLevel")) {
         this.selectedOption = unit.pressureLevel;
      } else {
         this.selectedOption = unit.getUnit(this.aspectId);
      }

      // If the current value is not among the options, row 0 is checked instead.
      int indexOf = Arrays.asList(this.options).indexOf(this.selectedOption);
      if(indexOf != -1) {
         selectedIndex = indexOf;
      }

      ((ItemState)this.actions.get(selectedIndex)).setChecked(true);
   }

   @Override
   public final void onStop() {
      super.onStop();
      if(this.selectionChanged) {
         // Changes always go into the "custom" formatter, which is then selected. For example,
         // picking "location" for pressureLevel calls setPressureLevel("location"), saves, and
         // switches to "custom".
         UnitSystem unit = TemperatureFormatter.getFormatter("custom");
         if(AppContainer.isEqual(this.aspectId, "pressureLevel")) {
            unit.setPressureLevel(this.selectedOption);
         } else {
            String id = this.aspectId;
            String option = this.selectedOption;
            // For every aspect other than pressure level, the choice is stored under the aspect id
            // in the units map before update() and save().
            unit.units.put(id, option);
            unit.update();
         }

         unit.save();
         TemperatureFormatter.select("custom");
      }
   }
}
