/*
 * Shows the units settings screen: a unit-system row followed by six rows, one per unit aspect,
 * each described by its current unit. populateItems builds the rows, with id 1 for the unit system
 * and ids 2 to 7 for the aspects. onItemClick uses those ids to open either the unit-system panel
 * or an aspect's options. onStart rewrites all seven descriptions from the current unit system.
 * onStop saves the custom formatter and the options only when the fragment is ready.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.leanback.app.GuidedStepSupportFragment;

import java.util.ArrayList;
import java.util.HashMap;

import yo.app.R;
import yo.lib.mp.model.YoModel;

public class UnitsSettingsFragment extends BaseSettingsFragment {
   /**
    * Row ids for the six aspect rows, in prefKeys order. They must match cases 2 to 7 in
    * onItemClick.
    */
   public static final int[] aspectIds = new int[]{2, 3, 4, 5, 6, 7};
   public ItemState unitsItem;

   public final void onItemClick(ItemState item) {
      // Ids 2 to 7 open aspects by fixed names, not through prefKeys, so the switch and the key
      // order must stay paired by hand. Any other id does nothing.
      switch((int)item.id) {
         case 1:
            GuidedStepSupportFragment.add(this.getParentFragmentManager(), new UnitSystemPanel());
            break;
         case 2:
            this.openAspect("temperature");
            break;
         case 3:
            this.openAspect("wind_speed");
            break;
         case 4:
            this.openAspect("pressure");
            break;
         case 5:
            this.openAspect("pressureLevel");
            break;
         case 6:
            this.openAspect("distance");
            break;
         case 7:
            this.openAspect("rain_rate");
      }

   }

   public final void onStart() {
      super.onStart();
      // Descriptions are refreshed only when the fragment is ready. unitsItem is set by
      // populateItems.
      if (this.isReady()) {
         String name = TemperatureFormatter.getUnitName();
         this.unitsItem.description = name;
         UnitSystem unitSystem = TemperatureFormatter.getUnitSystem();
         ArrayList items = this.actions;
         int i = 0;

         while(true) {
            String[] strings = AppUtilsKt.prefKeys;
            // Loops over six keys. i is incremented before the row lookup because row 0 is the
            // unit-system row, so key i fills row i+1; for example, the first key fills items[1].
            if (i >= 6) {
               return;
            }

            String s = strings[i];
            ++i;
            ItemState item = (ItemState)items.get(i);
            String description;
            // The pressure level has no unit, so its row reads Sea level or Location level,
            // translated, depending on the unit system's pressureLevel value.
            if (AppContainer.isEqual(s, "pressureLevel")) {
               if (AppContainer.isEqual(unitSystem.pressureLevel, "sea")) {
                  description = "Sea level";
               } else {
                  description = "Location level";
               }

               description = LocaleManager.translate(description);
            } else {
               // The unit's shown name (its postfix, translated; "c", "f" and "in" have symbols).
               description = unitSystem.getUnitName(s);
            }

            item.description = description;
         }
      }
   }

   public final void onStop() {
      if (!this.isReady()) {
         super.onStop();
      } else {
         // Saving happens only when ready, and both branches still call super.onStop.
         TemperatureFormatter.getFormatter("custom").save();
         YoModel.INSTANCE.getOptions().save();
         super.onStop();
      }
   }

   public final void populateItems(ArrayList items) {
      // The translated label is cut at its last colon, so "Unit system:" becomes "Unit system"
      // (the colon is at index 11). A label with no colon is kept whole, and the result is then
      // translated again.
      String unitsPrefix = LocaleManager.translate("Unit system:");
      int i = unitsPrefix.lastIndexOf(":");
      if (i != -1) {
         unitsPrefix = unitsPrefix.substring(0, i);
      }

      String name = TemperatureFormatter.getUnitName();
      this.getActivity();
      String s = LocaleManager.translate(unitsPrefix);
      ItemState item = new ItemState();
      // The -1 id is immediately overwritten by 1, the id that onItemClick maps to the unit-system
      // panel.
      item.id = -1L;
      new ArrayList();
      item.id = 1L;
      item.title = s;
      item.icon = null;
      item.description = name;
      item.editDescription = null;
      item.editTitle = null;
      // Every row on this screen uses these same input types, action flags and check set.
      item.inputType = 524289;
      item.descriptionInputType = 524289;
      item.editInputType = 1;
      item.descriptionEditInputType = 1;
      item.actionFlags = 112;
      item.checkSetId = 0;
      // Kept so onStart can update this row's description without looking it up in the list.
      this.unitsItem = item;
      items.add(item);
      UnitSystem unitSystem = TemperatureFormatter.getUnitSystem();
      i = 0;

      while(true) {
         String[] strings = AppUtilsKt.prefKeys;
         if (i >= 6) {
            return;
         }

         // aspectIds, prefLabels and prefKeys are read at the same index, so all three must list
         // the aspects in the same order.
         int id = aspectIds[i];
         String label = AppUtilsKt.prefLabels[i];
         String key = strings[i];
         String description;
         if (AppContainer.isEqual(key, "pressureLevel")) {
            if (AppContainer.isEqual(unitSystem.pressureLevel, "sea")) {
               description = "Sea level";
            } else {
               description = "Location level";
            }

            description = LocaleManager.translate(description);
         } else {
            description = unitSystem.getUnitName(key);
         }

         this.getActivity();
         String title = LocaleManager.translate(label);
         item = new ItemState();
         item.id = -1L;
         new ArrayList();
         item.id = id;
         item.title = title;
         item.icon = null;
         item.description = description;
         item.editDescription = null;
         item.editTitle = null;
         item.inputType = 524289;
         item.descriptionInputType = 524289;
         item.editInputType = 1;
         item.descriptionEditInputType = 1;
         item.actionFlags = 112;
         item.checkSetId = 0;
         items.add(item);
         ++i;
      }
   }

   public final MultiPanelController createHeader() {
      String title = LocaleManager.translate("Units");
      String string = this.getString(R.string.app_name);
      Drawable drawable = androidx.core.content.ContextCompat.getDrawable(this.getActivity(), R.drawable.ic_settings_white_48dp);
      return new MultiPanelController(title, null, string, drawable, 6);
   }

   public final boolean isHeaderVisible() {
      return false;
   }

   public final void openAspect(String aspectId) {
      boolean bool = AnalyticsAsserts.debugLogged;
      Bundle params = new Bundle();
      // The aspect name is passed as the aspectId argument of the new step fragment, which is
      // added on the parent fragment manager.
      params.putString("aspectId", aspectId);
      AspectOptionsFragment fragment = new AspectOptionsFragment();
      fragment.setArguments(params);
      FragmentManager fm = this.getParentFragmentManager();
      GuidedStepSupportFragment.add(fm, fragment);
   }
}
