/*
 * Forwards a CompoundButton's checked changes to a TwoStatePreference, letting the preference's
 * change listener veto each change before the preference is updated. One class serves three
 * preference types, chosen by kind.
 */
package unnamed;

import android.widget.CompoundButton;

import androidx.preference.CheckBoxPreference;
import androidx.preference.SwitchPreference;
import androidx.preference.SwitchPreferenceCompat;
import androidx.preference.TwoStatePreference;

public final class PreferenceCheckListener implements CompoundButton.OnCheckedChangeListener {
   public final int kind;
   public final TwoStatePreference preference;

   public PreferenceCheckListener(TwoStatePreference preference, int kind) {
      this.kind = kind;
      this.preference = preference;
   }

   @Override
   public final void onCheckedChanged(CompoundButton button, boolean checked) {
      int kind = this.kind;
      TwoStatePreference preference = this.preference;
      // kind picks the cast: 0 for CheckBoxPreference, 1 for SwitchPreference, and any other value
      // for SwitchPreferenceCompat. A preference of another type throws ClassCastException.
      switch(kind) {
         case 0:
            // If the change listener rejects the new value, the button is flipped back so it
            // matches the preference.
            if (!((CheckBoxPreference)preference).callChangeListener(checked)) {
               button.setChecked(!checked);
            } else {
               ((CheckBoxPreference)preference).setChecked(checked);
            }
            break;
         case 1:
            // Same veto rule as kind 0, applied to a SwitchPreference.
            if (!((SwitchPreference)preference).callChangeListener(checked)) {
               button.setChecked(!checked);
            } else {
               ((SwitchPreference)preference).setChecked(checked);
            }
            break;
         default:
            // Same veto rule, applied to a SwitchPreferenceCompat.
            if (!((SwitchPreferenceCompat)preference).callChangeListener(checked)) {
               button.setChecked(!checked);
            } else {
               ((SwitchPreferenceCompat)preference).setChecked(checked);
            }
      }

   }
}
