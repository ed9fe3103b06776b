package unnamed;

import androidx.lifecycle.ViewModelProvider;

/**
 * The app's shared view model factories.
 */
public final class ViewModelFactories {
    /**
     * The factory of LandscapeOrganizerViewModel, made once on first use.
     */
    public static ViewModelProvider.Factory defaultFactory() {
        return (ViewModelProvider.Factory) ViewModelFactory.defaultFactory.getValue();
    }
}
