/*
 * Sets up the TV landscape organizer screen on top of BaseLandscapeActivity, passing the author
 * landscape task queue and the fragment container id to the base constructor and overriding
 * doCreate and createFragment. createFragment builds the organizer fragment with the intent extras
 * and registers an organizer callback through its attach listeners. doCreate instead attaches a
 * callback to the activity-scoped organizer view model, but only when a fragment already sits at
 * the placeholder id.
 */
package yo.tv.landscapes;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import rs.core.MpLoggerKt;

import unnamed.AuthorLandscapeState;
import unnamed.BaseLandscapeActivity;
import unnamed.CallbackAdapter;
import unnamed.ClassRefs;
import unnamed.KClassRef;
import unnamed.LandscapeOrganizerViewModel;
import unnamed.OrganizerCallback;
import unnamed.ThrowHelpers;
import unnamed.TvOrganizerFragment;
import unnamed.ViewModelFactories;
import unnamed.ViewModelFactory2;
import unnamed.ViewModelStoreHolder;

import yo.app.R;

public final class TvLandscapeOrganizerActivity extends BaseLandscapeActivity {
    public static final int STABLE;

    static {
        STABLE = 0;
    }

    public TvLandscapeOrganizerActivity() {
        super(AuthorLandscapeState.taskQueue, R.id.fragment_container);
    }

    @Override
    public final void doCreate(Bundle savedInstanceState) {
        setContentView(R.layout.tv_landscape_organizer_activity);
        MpLoggerKt.log("TvLandscapeOrganizerActivity", "doCreate: " + getIntent());
        // noinspection ConstantConditions
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_placeholder) != null) {
            androidx.lifecycle.ViewModelProvider.Factory factory = ViewModelFactories.defaultFactory();
            // Falls back to the activity's own default factory when no shared factory is supplied,
            // so the provider always gets a non-null factory.
            if (factory == null) {
                factory = getDefaultViewModelProviderFactory();
            }
            androidx.lifecycle.ViewModelStore viewModelStore = getViewModelStore();
            // No creation extras are passed, so the factory receives only the model class and the
            // key.
            androidx.lifecycle.viewmodel.CreationExtras.Empty extras = androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
            androidx.lifecycle.ViewModelProvider provider = new androidx.lifecycle.ViewModelProvider(viewModelStore, factory, extras);
            KClassRef modelClass = ClassRefs.getKClass(LandscapeOrganizerViewModel.class);
            String qualifiedName = modelClass.getQualifiedName();
            // A null qualified name means the class is local or anonymous; then the throw below
            // runs, otherwise the return skips it.
            if (qualifiedName != null) {
                // The view model is stored under the default key built from its class name
                provider.get(
                        "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), LandscapeOrganizerViewModel.class).onResult =
                        new OrganizerCallback(this, 1);
                return;
            }
            ThrowHelpers.throwIllegalArgument("Local and anonymous classes can not be ViewModels");
        }
    }

    @Override
    public final Fragment createFragment() {
        // Each call builds a new fragment whose arguments are the launching intent's extras, so it
        // sees the same values the activity was started with.
        TvOrganizerFragment fragment = new TvOrganizerFragment();
        fragment.setArguments(getIntent().getExtras());
        // This callback is built with 0, whereas the view model path in doCreate builds one with
        // 1.
        OrganizerCallback callback = new OrganizerCallback(this, 0);
        // The callback is wrapped before it is added to the fragment's attach listeners.
        CallbackAdapter adapter = new CallbackAdapter(callback, 20);
        fragment.attachState.add(adapter);
        return fragment;
    }
}
