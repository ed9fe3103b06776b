package unnamed;

/**
 * The buildings of a town landscape (GameHost.getBuildings()) whose doors its street uses: the
 * houses (RoomLayoutScene, house 3 a DoorScene) and the terminal with its three doors
 * (DoorScene). The landscape sets each as it builds it.
 */
public final class TownBuildings {
    public BaseScene house1Scene;
    public BaseScene house2Scene;
    public BaseScene house3Scene;
    public BaseScene house4Scene;
    public BaseScene house5Scene;
    public BaseScene house7Scene;
    public BaseScene house8Scene;
    public BaseScene terminalScene;
}
