/*
 * Handles callbacks from the TV landscape organizer activity, with two behaviours chosen by kind.
 * Kind 0 is invoked with a Fragment. It fetches the activity-scoped LandscapeOrganizerViewModel
 * and installs a kind-1 callback as its onResult. Kind 1, or any other value, packs the received
 * LandscapeOrganizerResult into an Intent, sets it as the activity result with code -1 (RESULT_OK)
 * and finishes the activity.
 */
package unnamed;

import android.content.Intent;

import yo.lib.mp.model.ui.LandscapeOrganizerResult;
import yo.tv.landscapes.TvLandscapeOrganizerActivity;

public final class OrganizerCallback implements Callback2 {
    public final int kind;
    public final TvLandscapeOrganizerActivity activity;

    public OrganizerCallback(TvLandscapeOrganizerActivity outer, int mode) {
        this.kind = mode;
        this.activity = outer;
    }

    @Override
    public final Object invoke(Object param) {
        int type = kind;
        Unit result = Unit.INSTANCE;
        TvLandscapeOrganizerActivity self = activity;
        switch (type) {
            case 0: {
                androidx.fragment.app.Fragment fragment = (androidx.fragment.app.Fragment) param;
                // The fragment is only null-checked; the ViewModel is scoped to the activity's
                // store, not the fragment's.
                fragment.getClass();

                androidx.lifecycle.ViewModelProvider.Factory viewModelFactory = WeatherUtils.getFontFamilyResolver();
                // WeatherUtils supplies the factory; when it returns null, the activity's default
                // factory is used.
                if (viewModelFactory == null) {
                    viewModelFactory = self.getDefaultViewModelProviderFactory();
                }

                androidx.lifecycle.ViewModelStore owner = self.getViewModelStore();
                owner.getClass();

                viewModelFactory.getClass();

                androidx.lifecycle.viewmodel.CreationExtras.Empty defaultExtras = androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
                defaultExtras.getClass();

                androidx.lifecycle.ViewModelProvider provider = new androidx.lifecycle.ViewModelProvider(owner, viewModelFactory, defaultExtras);

                KClassRef kclassRef = ClassRefs.getOrCreateKotlinClass(LandscapeOrganizerViewModel.class);
                String viewModelClass = kclassRef.getQualifiedName();
                if (viewModelClass != null) {
                    // The key is ViewModelProvider's default key plus the class name, so repeated
                    // calls get the same stored instance from the activity's store.
                    String keyPrefix = "androidx.lifecycle.ViewModelProvider.DefaultKey:";
                    String modelKey = keyPrefix + viewModelClass;
                    androidx.lifecycle.ViewModel baseViewModel = provider.get(modelKey, LandscapeOrganizerViewModel.class);
                    LandscapeOrganizerViewModel organizerModel = (LandscapeOrganizerViewModel) baseViewModel;
                    OrganizerCallback callback = new OrganizerCallback(self, 1);
                    organizerModel.onResult = callback;
                } else {
                    // Local and anonymous classes have no qualified name, so they are rejected,
                    // and null is returned instead of Unit.
                    ThrowHelpers.throwIllegalArgument("Local and anonymous classes can not be ViewModels");
                    return null;
                }
                return result;
            }
            default: {
                LandscapeOrganizerResult data = (LandscapeOrganizerResult) param;
                data.getClass();

                Intent intent = new Intent();
                CrashReporter.attachResult(data, intent);

                self.setResult(-1, intent);
                self.finish();
                return result;
            }
        }
    }
}
