package unnamed;

/**
 * Sends a spawned man out of a house (MenController.spawnMan's leave-house start): he faces the
 * given way and starts at the street door of that house (DoorSpawnTask.admit), which places him
 * there and sends him on along the street.
 */
public final class LeaveHouseScript implements ManScript {
    public final Actor man;
    public final RoomLayoutScene house;
    public final int direction;
    public boolean autoDispose;
    public Stage stage;

    public LeaveHouseScript(Actor man, RoomLayoutScene house, int direction) {
        this.man = man;
        this.house = house;
        this.direction = direction;
    }

    @Override
    public void setAutoDispose(boolean autoDispose) {
        this.autoDispose = autoDispose;
    }

    @Override
    public void setStage(Stage stage) {
        this.stage = stage;
    }

    @Override
    public void start() {
        StreetLife streetLife = (StreetLife) this.man.args.source;
        DoorActor houseDoor = this.house.getDoor();
        for (Object item : streetLife.sideRoads) {
            if (item instanceof DoorSpawnTask && ((DoorSpawnTask) item).doorParams == houseDoor) {
                this.man.toDisposeOnExit = this.autoDispose;
                this.man.setDirection(this.direction);
                ((DoorSpawnTask) item).admit(this.man);
                return;
            }
        }
    }
}
