/*
 * Holds view models by key and clears them all at once: each is told to clear before the map is
 * emptied.
 */
package unnamed;

import java.util.Collection;
import java.util.LinkedHashMap;

public final class ViewModelStoreHolder {
    public final LinkedHashMap viewModels = new LinkedHashMap<>();

    public final void clearViewModels() {
        LinkedHashMap viewModels = this.viewModels;
        for (ViewModel viewModel : (Collection<ViewModel>) viewModels.values()) {
            viewModel.clear$lifecycle_viewmodel_release();
        }
        viewModels.clear();
    }
}
