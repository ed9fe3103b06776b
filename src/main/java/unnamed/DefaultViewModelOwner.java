/*
 * Exposes the default creation extras and view-model factory an owner supplies.
 */
package unnamed;

public interface DefaultViewModelOwner {
    CreationExtras getDefaultViewModelCreationExtras();

    ViewModelFactory2 getDefaultViewModelProviderFactory();
}
