package unnamed;

import java.util.ArrayList;

/**
 * The visitors of one house of a town's street life (HouseScene variants 1, 2, 3 and the default):
 * a man whom the street router sends to the house's gate (its StreetArea, one of the street life's
 * crosswalks, which hands him here as its "menController") is led through the gate, at the gate
 * depth that the fences and postboxes share, and in at the house door (the door's own DoorScript
 * takes him inside). The street and the bench by the house are those of the same house.
 */
public final class HouseVisitorsController {
    public final RoadSegment street;
    public final Seating bench;
    public final DoorSpawnTask doorLocation;
    public final StreetArea gateLocation;
    /** The gate depth (860 scaled in HouseScene). */
    public final float gateZ;
    /** Set by start: from then on the men who reach the gate are led in. */
    public boolean started;

    public HouseVisitorsController(RoadSegment street, Seating bench, DoorSpawnTask doorLocation,
                                   StreetArea gateLocation, float gateZ) {
        this.street = street;
        this.bench = bench;
        this.doorLocation = doorLocation;
        this.gateLocation = gateLocation;
        this.gateZ = gateZ;
    }

    /** The house starts taking visitors (HouseScene.onInitialize, right after making it). */
    public final void start() {
        this.started = true;
    }

    /**
     * The way in for a man who has reached the gate (StreetArea.createScript): from where he
     * stands to the gate depth, then to the house door, whose script takes him in. Before start
     * the gate has no way in, as the base Obstacle has none.
     */
    public final Script createScript(Actor man) {
        if (!this.started) {
            return null;
        }
        ArrayList<RoadSegmentPlacement> route = new ArrayList<>();
        RoadSegmentPlacement gate = new RoadSegmentPlacement();
        gate.x = man.getWorldX();
        gate.z = this.gateZ;
        route.add(gate);
        route.add(this.doorLocation);
        return new ScriptWithActors(man, route);
    }
}
