package unnamed;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

/**
 * Supplies a fragment's view model from the fragment's own ViewModelStore, so the model outlives
 * the fragment's view. Kind 13 (SkyCutoutFragment) is the sky cutout editor's CutoutEditViewModel,
 * looked up under ViewModelProvider's default key, as Initializer does for the sky eraser
 * fragments.
 */
public final class FragmentDependencyProvider implements NoArgAction {
    public final Fragment fragment;
    public final int kind;

    public FragmentDependencyProvider(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return new ViewModelProvider(this.fragment).get(CutoutEditViewModel.class);
    }
}
