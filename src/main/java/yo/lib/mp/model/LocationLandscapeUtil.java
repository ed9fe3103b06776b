/*
 * For a location id, finds that location's photo landscapes that are known but not yet marked
 * notified, and marks them notified. Both methods run on the main engine thread and resolve the
 * location through LocationInfoCache. Each maps a PlaceId short id to a landscape id via
 * LandscapeServer and skips ids without a LandscapeInfo entry.
 */
package yo.lib.mp.model;

import java.util.ArrayList;

import rs.core.MpLoggerKt;

import unnamed.Engine;
import unnamed.EngineLocator;
import unnamed.Location4;
import unnamed.LocationInfoCache;
import unnamed.PlaceId;

import yo.lib.mp.model.landscape.LandscapeInfo;
import yo.lib.mp.model.landscape.LandscapeInfoCollection;
import yo.lib.mp.model.landscape.LandscapeServer;

public final class LocationLandscapeUtil {
    public static final LocationLandscapeUtil INSTANCE = new LocationLandscapeUtil();

    private LocationLandscapeUtil() {
    }

    public static final String[] findLandscapesToNotifyAbout(String locationId) {
        EngineLocator.main().checkThread();
        if (locationId == null) {
            // A null id yields an empty array rather than null.
            return new String[0];
        } else {
            Location4 location = LocationInfoCache.of(locationId).getLocation();
            location.assertThread();
            PlaceId[] landscapes = location.landscapes;
            if (landscapes != null && landscapes.length != 0) {
                ArrayList<String> resultList = new ArrayList<>();

                for (PlaceId placeId : landscapes) {
                    // The short photo id is what gets returned; the resolved id is used only for
                    // the lookup.
                    String photoId = placeId.getShortId();
                    String id = LandscapeServer.resolvePhotoLandscapeId(photoId);
                    LandscapeInfo info = LandscapeInfoCollection.getOrNull(id);
                    if (info != null && !info.isNotified()) {
                        // Collects the short photo id, not the resolved landscape id, so callers
                        // receive photo ids.
                        resultList.add(photoId);
                    }
                }

                return resultList.toArray(new String[0]);
            } else {
                return new String[0];
            }
        }
    }

    public static final void markAllLandscapesNotified(String locationId) {
        EngineLocator.main().checkThread();
        if (locationId != null) {
            Location4 location = LocationInfoCache.of(locationId).getLocation();
            location.assertThread();
            PlaceId[] landscapes = location.landscapes;
            if (landscapes != null && landscapes.length != 0) {
                for (PlaceId placeId : landscapes) {
                    String id = LandscapeServer.resolvePhotoLandscapeId(placeId.getShortId());
                    LandscapeInfo info = LandscapeInfoCollection.getOrNull(id);
                    if (info != null && !info.isNotified()) {
                        info.setNotified(true);
                        MpLoggerKt.p(id + " isNotified=true");
                        // Each changed entry is applied individually as it is marked.
                        info.apply();
                    }
                }

                // Applied once after the loop, even when no entry changed.
                LandscapeInfoCollection.apply();
            }
        }
    }
}
