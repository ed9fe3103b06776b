/*
 * Appends a "Nearby" category of landscape items to a list, built from the photo landscapes
 * attached to the current location. Each place becomes an unlocked, lockable cover item carrying
 * its server landscape id, name, short id, thumbnail URL, and a flag saying whether its categories
 * include the night id. The category is appended only when at least one item was built; otherwise
 * the input list comes back unchanged. myLocationInfo must be set before transform is called.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import rs.core.MpLoggerKt;

import yo.lib.mp.model.landscape.LandscapeInfoCollection;
import yo.lib.mp.model.landscape.LandscapeServer;
import yo.lib.mp.model.landscape.LandscapeViewInfo;

public final class LocationLandscapeRepository implements ListTransformer {
    public LocationInfo myLocationInfo;

    @Override
    public final List transform(ArrayList viewItems) {
        ItemCategory itemsCategory = new ItemCategory("near", LocaleManager.translate("Nearby"));
        long t2 = System.currentTimeMillis();
        LocationInfo li = this.myLocationInfo;
        // An unset location is a hard error: throwUninitialized is expected to throw, and the
        // throw null ends this path in any case.
        if (li == null) {
            AppUtilsKt.throwUninitialized("myLocationInfo");
            throw null;
        }
        Location4 location = li.getLocation();
        // The location's thread is checked before its landscapes array is read.
        location.assertThread();
        PlaceId[] photoLandscapes = location.landscapes;
        List clientItems = new ArrayList();
        List serverItems = new ArrayList();
        // A null landscapes array yields no items, which leads to returning the input list
        // unchanged.
        if(photoLandscapes != null) for (PlaceId place : photoLandscapes) {
            String landscapeId = LandscapeServer.resolvePhotoLandscapeId(place.getShortId());
            LandscapeViewItem view = new NamedCoverItem("near", Objects.requireNonNull(landscapeId));
            view.showTitle = false;
            view.isLockable = true;
            view.title = place.name;
            String shortId = place.getShortId();
            view.shortId = shortId;
            view.thumbnailUrl = LandscapeServer.resolvePhotoThumbnailUrl(shortId);
            LandscapeInfoCollection.getOrNull(landscapeId);

            String nightId = LandscapeViewInfo.ID_NIGHT;
            String[] categories = place.categories;
            // This scans the categories for the night id. A null array or no match leaves
            // hasNightView false.
            boolean b = false;
            if (categories != null) {
                for (String category : categories) {
                    if (AppUtilsKt.equalsNullSafe(category, nightId)) {
                        b = true;
                        break;
                    }
                }
            }
            view.hasNightView = b;
            view.unlocked = true;
            serverItems.add(view);
        }
        // The count is logged as null when the location has no landscapes array.
        MpLoggerKt.p("LocationLandscapeRepository", "loadItems: started. server info count " + (photoLandscapes != null ? photoLandscapes.length : null));
        clientItems.addAll(serverItems);
        MpLoggerKt.p("LocationLandscapeRepository", "loadItems: finished in " + (System.currentTimeMillis() - t2) + " ms" + " with " + serverItems.size() + " items");
        if (!clientItems.isEmpty()) {
            itemsCategory.items.addAll(clientItems);
        }
        if (clientItems.isEmpty()) {
            return viewItems;
        }
        viewItems.add(itemsCategory);
        return viewItems;
    }
}
