/*
 * Toolbar activity whose only content is UnitsFragment, a preference screen built from the
 * resource id passed to its base constructor. The fragment's settings model is the
 * UnitSystemScreen view model from the fragment's own ViewModelProvider. It is looked up under the
 * default key form, so repeated calls within that store return the same instance.
 */
package yo.ui.settings;

import androidx.fragment.app.Fragment;

import unnamed.BaseToolbarActivity;
import unnamed.ClassRefs;
import unnamed.ComponentHost;
import unnamed.KClassRef;
import unnamed.PreferenceScreenFragment;
import unnamed.ThrowHelpers;
import unnamed.UnitSystemScreen;

public final class UnitsSettingsActivity extends BaseToolbarActivity {
    @Override
    public final Fragment createFragment() {
        return new UnitsFragment();
    }

    public static final class UnitsFragment extends PreferenceScreenFragment {
        public UnitsFragment() {
            super(2132213780);
        }

        @Override
        public final ComponentHost createSettingsModel() {
            androidx.lifecycle.ViewModelStore viewModelStore = getViewModelStore();
            androidx.lifecycle.ViewModelProvider.Factory defaultViewModelProviderFactory = getDefaultViewModelProviderFactory();
            androidx.lifecycle.ViewModelProvider viewModelProvider = new androidx.lifecycle.ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, getDefaultViewModelCreationExtras());
            KClassRef kotlinClass = ClassRefs.getOrCreateKotlinClass(UnitSystemScreen.class);
            String qualifiedName = kotlinClass.getQualifiedName();
            if (qualifiedName != null) {
                return (ComponentHost) viewModelProvider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), UnitSystemScreen.class);
            }
            // Runs only when the class has no qualified name, and null is returned only if
            // throwIllegalArgument returns.
            ThrowHelpers.throwIllegalArgument("Local and anonymous classes can not be ViewModels");
            return null;
        }
    }
}
