package unnamed;

import java.util.LinkedHashMap;

/**
 * The view model that keeps the saved state handles of one owner (lifecycle's
 * SavedStateHandlesVM): each handle (StoreHolder) by its key, so HandlesStateProvider can save
 * them all.
 */
public final class EntryMapHolder extends ViewModel {
    public final LinkedHashMap entries = new LinkedHashMap();
}
