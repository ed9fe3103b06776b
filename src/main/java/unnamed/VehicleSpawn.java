package unnamed;

/** The target of TaskEventHandler2's case 28 (vehicle tick), which nothing in the tree constructs. */
public abstract class VehicleSpawn {
    public Script script;
    public HueRotator beaconLight;

    public abstract LandscapeContext getLandscapeContext();

    public abstract VehicleActor getVehicle();
}
