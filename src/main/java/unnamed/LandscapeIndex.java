package unnamed;

import java.util.HashMap;

import yo.lib.mp.model.landscape.NativeLandscapeIds;

/**
 * The native landscapes that a landscape context can build (LandscapeContext.landscapeIndex):
 * findLandscape gives, for a native id, a lazy value whose initializer (a Producer) makes the
 * landscape, or null for an id it does not know (the callers then take the default landscape).
 * The tree keeps no table of ids to landscape classes; the ids here are matched to the built-in
 * landscapes (ServiceFactory kinds 5 to 15) whose names and parts fit them, the default village
 * first.
 */
public final class LandscapeIndex {
    public static final LandscapeIndex INSTANCE = new LandscapeIndex();

    /** The producer kind of each known native id. */
    public final HashMap<String, Integer> kinds = new HashMap<>();

    private LandscapeIndex() {
        this.kinds.put(NativeLandscapeIds.ID_LANDSCAPE_VILLAGE, 11);
        this.kinds.put(NativeLandscapeIds.ID_LANDSCAPE_TOWN, 6);
        this.kinds.put(NativeLandscapeIds.ID_LANDSCAPE_OCEAN, 8);
        this.kinds.put(NativeLandscapeIds.ID_LANDSCAPE_SEASIDE, 12);
        this.kinds.put(NativeLandscapeIds.ID_LANDSCAPE_AIRPORT, 13);
        this.kinds.put(NativeLandscapeIds.ID_LANDSCAPE_VALLEY, 15);
    }

    public final LazyValue findLandscape(String id) {
        Integer kind = this.kinds.get(id);
        if (kind == null) {
            return null;
        }
        return new LazyValue(new Producer(kind.intValue()));
    }
}
