package unnamed;

/**
 * The view model androidx.fragment's FragmentManager keeps its non-configuration state in
 * (FragmentManagerViewModel; package-private in the served fragment, so the tree's
 * view-model factory ViewModelFactory3 builds this copy for its type 0, the library's FACTORY:
 * new FragmentManagerViewModel(true)). stateAutomaticallySaved is fixed at construction;
 * onCleared marks it cleared, as the library does.
 */
public final class FragmentManagerViewModel extends ViewModel {
    public final boolean stateAutomaticallySaved;
    public boolean hasBeenCleared;

    public FragmentManagerViewModel(boolean stateAutomaticallySaved) {
        this.stateAutomaticallySaved = stateAutomaticallySaved;
    }

    @Override
    public void onCleared() {
        if (androidx.fragment.app.FragmentManager.isLoggingEnabled(3)) {
            android.util.Log.d("FragmentManager", "onCleared called for " + this);
        }
        this.hasBeenCleared = true;
    }
}
