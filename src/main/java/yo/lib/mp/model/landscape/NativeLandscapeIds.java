/*
 * Lists the ids of the built-in landscapes, which all share NATIVE_ID_PREFIX, and resolves them.
 * oldIdToNewId applies a legacy rename, findShortId strips the prefix, and isNative tests for it.
 * IDS is set once in the static initializer from releaseIds.
 */
package yo.lib.mp.model.landscape;

import unnamed.DebugLog;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import rs.core.MpLogger;

import unnamed.CollectionUtils;
import unnamed.MapFactory;
import unnamed.ObjectPair;
import unnamed.StringSearch;

public final class NativeLandscapeIds {
    public static final String ID_LANDSCAPE_VILLAGE = "com.yowindow.village2";
    public static final String ID_LANDSCAPE_CLASSIC = "com.yowindow.village";
    public static final String ID_LANDSCAPE_OCEAN = "com.yowindow.ocean";
    public static final String ID_LANDSCAPE_STATION = "com.yowindow.station";
    public static final String ID_LANDSCAPE_TOWN = "com.yowindow.town";
    public static final String ID_LANDSCAPE_VALLEY = "com.yowindow.valley";
    public static final String ID_LANDSCAPE_AIRPORT = "com.yowindow.airport";
    public static final String ID_LANDSCAPE_SKY = "com.yowindow.sky";
    public static final String ID_LANDSCAPE_SEASIDE = "com.yowindow.seaside";
    public static final String ID_LANDSCAPE_AMERICANA = "com.yowindow.americana";
    public static final String ID_LANDSCAPE_ORIENTAL = "com.yowindow.oriental";

    public static final String NATIVE_ID_PREFIX = "com.yowindow.";
    public static final NativeLandscapeIds INSTANCE = new NativeLandscapeIds();
    /**
     * Two renames, ID_LANDSCAPE_CLASSIC to a separate classic id and ID_LANDSCAPE_VILLAGE to
     * ID_LANDSCAPE_CLASSIC's value.
     */
    private static final Map<String, String> legacyMap = MapFactory.mapOf(new ObjectPair(ID_LANDSCAPE_CLASSIC, "com.yowindow.classic"), new ObjectPair(ID_LANDSCAPE_VILLAGE, ID_LANDSCAPE_CLASSIC));

    private NativeLandscapeIds() {
    }

    /**
     * The lookup is done once and not repeated, so ID_LANDSCAPE_VILLAGE resolves to
     * ID_LANDSCAPE_CLASSIC's value and not on to the classic id. Ids absent from legacyMap come
     * back unchanged.
     */
    public final String oldIdToNewId(String str) {
        String id = legacyMap.get(str);
        if (id == null) {
            return str;
        }
        return id;
    }

    /**
     * The eleven built-in ids in the order IDS exposes them.
     */
    private static final String[] releaseIds = {
            ID_LANDSCAPE_VILLAGE,
            ID_LANDSCAPE_CLASSIC,
            ID_LANDSCAPE_OCEAN,
            ID_LANDSCAPE_STATION,
            ID_LANDSCAPE_TOWN,
            ID_LANDSCAPE_VALLEY,
            ID_LANDSCAPE_AIRPORT,
            ID_LANDSCAPE_SKY,
            ID_LANDSCAPE_SEASIDE,
            ID_LANDSCAPE_AMERICANA,
            ID_LANDSCAPE_ORIENTAL,
    };

    public static final String[] IDS;

    /**
     * Returns null and logs an error when the prefix is missing; the prefix must appear at the
     * start.
     */
    public static final String findShortId(String str) {
        String shortId = null;

        // For ID_LANDSCAPE_SKY the result is "sky". Any id whose prefix match is not at index 0
        // falls to the error branch.
        if (StringSearch.indexOf(str, NATIVE_ID_PREFIX, 0, 6) == 0) {
            shortId = str.substring(NATIVE_ID_PREFIX.length());
        }
        else {
            DebugLog.error("fullId must start with native landscape prefix");
        }

        return shortId;
    }

    /**
     * Like findShortId, this requires the prefix at index 0, so "x.com.yowindow.sky" is not
     * native.
     */
    public static final boolean isNative(String str) {
        boolean z;
        // A null id is reported as not native before any search is made.
        if (str == null || StringSearch.indexOf(str, NATIVE_ID_PREFIX, 0, 6) != 0) {
            z = false;
        } else {
            z = true;
        }
        return z;
    }

    static {
        String[] IDS2;
        // Both branches produce a new array holding the same eleven ids in the same order as
        // releaseIds.
        if (MpLogger.INSTANCE.getRd()) {
            ArrayList<String> list = new ArrayList<>();
            CollectionUtils.addAll(list, releaseIds);
            IDS2 = list.toArray(new String[0]);
        } else {
            // 11 is the length of releaseIds, so this copies the whole array.
            IDS2 = Arrays.copyOf(releaseIds, 11);
        }
        IDS = IDS2;
    }
}
