/*
 * Pairs a source HouseActor with its own new RoomLightController and an initially empty list of
 * RoomSkin items.
 */
package unnamed;

import java.util.ArrayList;

public final class ForecastBundle {
    public final RoomLightController store;
    public final HouseActor source;
    public final ArrayList<RoomSkin> items;

    public ForecastBundle(HouseActor source) {
        this.source = source;
        this.store = new RoomLightController();
        this.items = new ArrayList<>();
    }
}
