package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LocationCatalog {
    /**
     * Keys are unique tags, some numeric strings and some words. Several tags map to the same
     * city, such as four to Oxford.
     */
    public static final Map CITY_BY_TAG = CollectionUtils4.mapOf(new ObjectPair2("1", "Oxford"), new ObjectPair2("2", "Oxford"), new ObjectPair2("airport", "New York"), new ObjectPair2("seaside", "Bali"), new ObjectPair2("5", "Tokyo"), new ObjectPair2("6", "Prague"), new ObjectPair2("americana", "Mansfield"), new ObjectPair2("8", "Innsbruck"), new ObjectPair2("9", "New York"), new ObjectPair2("10", "Budapest"), new ObjectPair2("11", "Oxford"), new ObjectPair2("12", "Oxford"), new ObjectPair2("13", "Prague"), new ObjectPair2("ocean_sunrise", "Atlantic Ocean"), new ObjectPair2("village_summer", "Cambridge"));
    public String title;
    public LinkedHashMap byId;
    public LinkedHashMap byName;
    public String previewUrl;
    public FeatureFlags meta;
    // The folder, under "store_shots/", that this preset's store screenshots are saved in
    // (ScreenshotTask); set by whoever builds the preset list.
    public String dirName;
}
