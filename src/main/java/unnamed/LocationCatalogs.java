package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The catalogs that the screenshot tool takes its store shots for, one per shot round
 * (LandscapeShotController.presetIndex): each gives the folder under "store_shots/", the photo of
 * a preset by its name and the feature flags. The tree holds no catalog data, so there is one
 * plain catalog: folder "default", no photos (the tool falls back to its default photo) and the
 * default flags.
 */
public final class LocationCatalogs {
    public static final List ALL = createAll();

    private LocationCatalogs() {
    }

    public static List getAll() {
        return ALL;
    }

    private static List createAll() {
        LocationCatalog catalog = new LocationCatalog();
        catalog.title = "Default";
        catalog.byId = new LinkedHashMap();
        catalog.byName = new LinkedHashMap();
        catalog.dirName = "default";
        ArrayList list = new ArrayList();
        list.add(catalog);
        return list;
    }
}
