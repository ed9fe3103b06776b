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
      // kind 0 casts to CheckBoxPreference, 1 to SwitchPreference, others to
      // SwitchPreferenceCompat; a mismatched kind throws ClassCastException.
      switch(kind) {
         case 0:
            // If b rejects the new value, the button is flipped back so it matches the preference.
            if (!((CheckBoxPreference)preference).b(checked)) {
               button.setChecked(!checked);
            } else {
               ((CheckBoxPreference)preference).G(checked);
            }
            break;
         case 1:
            if (!((SwitchPreference)preference).b(checked)) {
               button.setChecked(!checked);
            } else {
               ((SwitchPreference)preference).G(checked);
            }
            break;
         default:
            if (!((SwitchPreferenceCompat)preference).b(checked)) {
               button.setChecked(!checked);
            } else {
               ((SwitchPreferenceCompat)preference).G(checked);
            }
      }

   }
}
