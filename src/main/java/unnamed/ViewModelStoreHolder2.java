/*
 * Exposes a ViewModelStoreHolder through a single getter for implementing classes.
 */
package unnamed;

public interface ViewModelStoreHolder2 {
    ViewModelStoreHolder getViewModelStore();
}
