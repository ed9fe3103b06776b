package unnamed;

/**
 * A cafe chair by a street (TownScene makes them, a Room keeps them): where a visitor is shown
 * sitting on screen (screenX, screenY), where he walks to in the world (worldX, worldZ) and which
 * way he then faces. The room and table are the cafe and the table it stands at; occupant is the
 * person sitting on it and busy marks it as taken by a visitor on his way.
 */
public class Chair extends RoadSegmentPlacement {
    public final RoadSegment street;
    public final float screenX;
    public final float screenY;
    public final float worldX;
    public final float worldZ;
    public Room room;
    public CafeTable table;
    public Actor occupant;
    public boolean busy;

    public Chair(String name, RoadSegment street, float screenX, float screenY, float worldX, float worldZ, int direction) {
        this.name = name;
        this.street = street;
        this.location = street;
        this.screenX = screenX;
        this.screenY = screenY;
        this.worldX = worldX;
        this.worldZ = worldZ;
        this.x = worldX;
        this.z = worldZ;
        this.direction = direction;
    }

    public final boolean isBusy() {
        return this.busy;
    }

    public final void setBusy(boolean busy) {
        this.busy = busy;
    }
}
