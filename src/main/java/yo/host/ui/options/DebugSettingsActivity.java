/*
 * Runs the debug settings screen. The activity supplies a preference fragment built from the
 * debug_settings XML. The fragment's settings model is a DebugScreen fetched from a
 * ViewModelProvider scoped to the fragment.
 */
package yo.host.ui.options;

import androidx.fragment.app.Fragment;

import unnamed.DebugScreen;
import unnamed.MultiPanelController;
import unnamed.BaseToolbarActivity;
import unnamed.ThrowHelpers;
import unnamed.PreferenceScreenFragment;
import unnamed.CreationExtras;
import unnamed.ComponentHost;
import unnamed.ClassRefs;
import unnamed.KClassRef;

import yo.app.R;

public final class DebugSettingsActivity extends BaseToolbarActivity {
   @Override
   public final Fragment createFragment() {
      return new DebugSettingsActivity.DebugSettingsFragment();
   }

   public static final class DebugSettingsFragment extends PreferenceScreenFragment {
      public DebugSettingsFragment() {
         super(R.xml.debug_settings);
      }

      @Override
      public final ComponentHost createSettingsModel() {
         androidx.lifecycle.ViewModelStore viewModelStore = this.getViewModelStore();
         androidx.lifecycle.ViewModelProvider.Factory defaultViewModelProviderFactory = this.getDefaultViewModelProviderFactory();
         androidx.lifecycle.viewmodel.CreationExtras defaultViewModelCreationExtras = this.getDefaultViewModelCreationExtras();
         androidx.lifecycle.ViewModelProvider provider = new androidx.lifecycle.ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras);
         KClassRef modelClass = ClassRefs.getOrCreateKotlinClass(DebugScreen.class);
         String qualifiedName = modelClass.getQualifiedName();
         if (qualifiedName != null) {
            return (ComponentHost) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), DebugScreen.class);
         }
         ThrowHelpers.throwIllegalArgument("Local and anonymous classes can not be ViewModels");
         return null;
      }
   }
}
