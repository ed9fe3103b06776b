package unnamed;

import java.util.ArrayList;

/**
 * The rows of a location list and the location item that each row shows.
 */
public final class LocationListModel {
    public final ArrayList rows = new ArrayList();
    public final ArrayList<LocationItem> items = new ArrayList<>();
}
