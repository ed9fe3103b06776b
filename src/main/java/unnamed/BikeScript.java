package unnamed;

/**
 * The cat's ride in the basket of grandma's bike (BikeRidingLandscape puts it there and cancels
 * this script when the ride ends): the cat stays attached to the rider while the script runs, and
 * is taken out of the basket again when the script is disposed.
 */
public final class BikeScript extends ScriptArenaActor {
    public final BikeRidingLandscape ride;

    public BikeScript(BikeRidingLandscape ride) {
        super("bike");
        this.ride = ride;
    }

    @Override
    public final void onDispose() {
        CatActor cat = this.ride.getScriptRunner();
        if (cat.attachedParent != null) {
            this.ride.getRiderObject().detachActor(cat);
        }
    }
}
