package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The shot rounds of the screenshot tool, one per catalog (LocationCatalogs): their ids are the
 * catalogs' folder names, and the tool's round index wraps at their count.
 */
public final class DemoLandscapes {

    private DemoLandscapes() {
    }

    public static List getIds() {
        ArrayList ids = new ArrayList();
        for (Object catalog : LocationCatalogs.getAll()) {
            ids.add(((LocationCatalog) catalog).dirName);
        }
        return ids;
    }
}
