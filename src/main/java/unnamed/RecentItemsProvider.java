/*
 * Holds the shared recent-items state in static fields created once in the static initializer,
 * several of them second names for the same objects. As a list transformer it appends a "recent"
 * category whose item list is emptied and flagged as a stub.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class RecentItemsProvider implements ListTransformer {
    public static RecentState state;
    public static final RecentItemsProvider INSTANCE = new RecentItemsProvider();
    public static final RecentItemsProvider instance = INSTANCE;
    // The organizer's params, handed on by LandscapeItemRepository.setOrganizerParams.
    public static LandscapeOrganizerParams params;
    public static final LazyValue cache;
    public static final ArrayList recentIds;
    public static final Signal recentSetting;
    // The recent items, the signal of their changes (ItemChange) and the lazy item store, under the
    // Kotlin callers' names.
    public static final ArrayList<LandscapeViewItem> items;
    public static final Signal onChange;
    public static final LazyValue store;

    static {
        LazyValueSupplier initializer = new LazyValueSupplier(21);
        cache = new LazyValue(initializer);
        recentIds = new ArrayList<>();
        recentSetting = new Signal(false);
        // items, onChange and store alias recentIds, recentSetting and cache, so a change made
        // through either name shows through the other.
        items = recentIds;
        onChange = recentSetting;
        store = cache;
    }

    @Override
    public final List transform(ArrayList arrayList) {
        ItemCategory itemCategory = new ItemCategory("recent", LocaleManager.translate("Recent"));
        itemCategory.items.clear();
        itemCategory.stub = true;
        // The input list is changed in place and returned, not copied.
        arrayList.add(itemCategory);
        return arrayList;
    }
}
