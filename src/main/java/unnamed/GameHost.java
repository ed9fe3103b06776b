package unnamed;

/**
 * A town landscape that hosts a street scene (ClassicTownScene.getHost()): its wind, which the
 * street's lanterns sway with, and its buildings, whose doors the street's people walk through.
 * A town landscape sets windModel and fills its buildings as it builds its houses, as
 * StreetScene keeps its wind and house lines.
 */
public abstract class GameHost extends ActionCategories {
    public WindModel windModel;
    public final TownBuildings buildings = new TownBuildings();

    /** The town's street life and its railway scene; a town landscape sets them as it builds them. */
    public StreetLife streetLife;
    public TrainLandscape trainLandscape;

    public final StreetLife getStreetLife() {
        return this.streetLife;
    }

    public final TrainLandscape getTrainLandscape() {
        return this.trainLandscape;
    }

    public final TownBuildings getBuildings() {
        return this.buildings;
    }
}
