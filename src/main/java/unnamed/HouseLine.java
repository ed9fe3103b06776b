package unnamed;

/**
 * The first line of houses along a street: a landscape part whose eight places (houses, the
 * bench, a person, the cafe) are filled by the street scene and added as its children.
 */
public final class HouseLine extends BaseScene {
    public HouseScene slot0;
    public SceneItemView slot1;
    public HouseScene slot2;
    public HouseScene slot3;
    public SceneItemView slot4;
    public SceneItemView slot5;
    public HouseScene slot6;
    public SceneItemView slot7;

    public HouseLine(String name, int mode) {
        super(name, mode);
    }
}
