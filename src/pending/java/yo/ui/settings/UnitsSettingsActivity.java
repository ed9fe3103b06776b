package yo.ui.settings;

import androidx.fragment.app.Fragment;

import unnamed.BaseToolbarActivity;
import unnamed.ClassRefs;
import unnamed.ComponentHost;
import unnamed.KClassRef;
import unnamed.PreferenceScreenFragment;
import unnamed.ThrowHelpers;
import unnamed.UnitSystemScreen;
import unnamed.ViewModelFactory2;
import unnamed.ViewModelProvider;
import unnamed.ViewModelStoreHolder;

public final class UnitsSettingsActivity extends BaseToolbarActivity {
    @Override
    public final Fragment createFragment() {
        return new UnitsFragment();
    }

    public static final class UnitsFragment extends PreferenceScreenFragment {
        public UnitsFragment() {
            // Resource id of the preference screen to inflate.
            super(2132213780);
        }

        @Override
        public final ComponentHost createSettingsModel() {
            ViewModelStoreHolder viewModelStore = getViewModelStore();
            ViewModelFactory2 defaultViewModelProviderFactory = getDefaultViewModelProviderFactory();
            ViewModelProvider viewModelProvider = new ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, getDefaultViewModelCreationExtras());
            KClassRef kotlinClass = ClassRefs.kotlinClass(UnitSystemScreen.class);
            String qualifiedName = kotlinClass.getQualifiedName();
            if (qualifiedName != null) {
                // The default key ties the settings model to this fragment's store, so it is kept
                // across recreation of the fragment.
                return (ComponentHost) viewModelProvider.getOrCreateViewModel(kotlinClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
            }
            ThrowHelpers.throwIllegalArgument("Local and anonymous classes can not be ViewModels");
            // The helper throws, so this return is never reached.
            return null;
        }
    }
}
