package unnamed;

import java.util.LinkedHashMap;

/**
 * lifecycle's savedStateHandlesVM (LambdaDispatcher2 case 2, the lazy model of HandlesStateProvider).
 */
public final class ModelFactory {
    /** The library's key for the owner's one SavedStateHandlesVM in its view model store. */
    public static final String VIEWMODEL_KEY = "androidx.lifecycle.internal.SavedStateHandlesVM";

    /** The owner's SavedStateHandlesVM, taken from its view model store, or made and stored there on first use. */
    public static EntryMapHolder create(ViewModelStoreHolder2 owner) {
        LinkedHashMap models = owner.getViewModelStore().viewModels;
        Object model = models.get(VIEWMODEL_KEY);
        if (!(model instanceof EntryMapHolder)) {
            model = new EntryMapHolder();
            models.put(VIEWMODEL_KEY, model);
        }
        return (EntryMapHolder) model;
    }
}
