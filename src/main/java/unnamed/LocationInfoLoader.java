package unnamed;

import java.util.ArrayList;

public final class LocationInfoLoader extends JsonErrors {
    public final ArrayList downloaders = new ArrayList<>();
    /** The one loader; the widget host asks it for the infos of widget locations that are missing. */
    public static final LocationInfoLoader INSTANCE = new LocationInfoLoader();

    public static void requestLoad(String locationId, String clientItem) {
        INSTANCE.requestLocation(locationId, clientItem);
    }

    public final void requestLocation(String cityName, String stationName) {
        Location2 location = new Location2(cityName);

        location.isHome = false;
        // The station name gets a "_w" suffix to form the location name; a null stationName
        // throws.
        location.locationName = stationName.concat("_w");

        LocationInfoLoadTask downloader = new LocationInfoLoadTask(location);
        downloader.setName("SimpleLocationInfoDownloader");
        downloader.cityLoaded = true;
        // When it finishes, the task leaves the list (what CallbackDispatcher2 kind 17 does).
        downloader.setOnFinishCallbackFun(response -> {
            downloaders.remove(downloader);
            return UnitValue.INSTANCE;
        });

        // Kept in the list so the finish callback can reach the running task.
        downloaders.add(downloader);
        downloader.start();
    }
}
