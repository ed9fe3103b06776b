package yo.lib.mp.model.landscape;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The changes that LandscapeInfoCollection gathers between two validate passes: for each
 * landscape id, the info deltas in the order they came.
 */
public final class LandscapeInfoCollectionDelta {
    private final HashMap<String, ArrayList<LandscapeInfoDelta>> map = new HashMap<>();

    public final void put(String id, LandscapeInfoDelta delta) {
        ArrayList<LandscapeInfoDelta> deltas = map.get(id);
        if (deltas == null) {
            deltas = new ArrayList<>();
            map.put(id, deltas);
        }
        deltas.add(delta);
    }

    public final Map<String, ArrayList<LandscapeInfoDelta>> getMap() {
        return map;
    }

    @Override
    public final String toString() {
        return "LandscapeInfoCollectionDelta, ids=" + map.keySet();
    }
}
