/*
 * Builds one street row as a scene tree of three gates and nine house scenes, all created with
 * 225.0f, each house with its own layout name and index. House 3 is a DoorScene2 carrying a
 * BalconySpawner, and houses 4 and 5 each carry a SmokeEffect at fixed coordinates. The
 * constructor builds every child first, then adds them to this scene in a fixed order: gates, then
 * houses 0 to 8.
 */
package unnamed;

public final class FirstLineLayout extends BaseScene {

    public final RoomLayoutScene firstLineHouse0 = new RoomLayoutScene(225.0f, 8, "first_line_house_0");

    public final RoomLayoutScene firstLineHouse1 = new RoomLayoutScene(225.0f, 11, "first_line_house_1");

    public final RoomLayoutScene firstLineHouse2 = new RoomLayoutScene(225.0f, 1, "first_line_house_2");

    public final DoorScene2 firstLineTower;

    public final RoomLayoutScene firstLineHouse4;

    public final RoomLayoutScene firstLineHouse5;

    public final RoomLayoutScene firstLineHouse6;

    public final RoomLayoutScene firstLineHouse7;

    public final RoomLayoutScene firstLineHouse8;

    public FirstLineLayout() {
        super(null, 3);
        DoorScene2 doorScene = new DoorScene2(225.0f, 0, "first_line_house_3");
        doorScene.addChild(new BalconySpawner());
        this.firstLineTower = doorScene;
        RoomLayoutScene roomLayoutScene4 = new RoomLayoutScene(225.0f, 2, "first_line_house_4");
        int behaviorSource = ActionCategories.DEFAULT_MODE;
        SmokeEffect smokeEffect = new SmokeEffect(225.0f);
        smokeEffect.posX = 71.0f;
        smokeEffect.posY = 14.0f;
        // The position is kept in posX and posY, and is pushed to the live smoke object only when
        // the effect is already attached, so the coordinates take effect either way.
        if (smokeEffect.attached) {
            smokeEffect.getSmoke().setX(71.0f);
            smokeEffect.getSmoke().setY(14.0f);
        }
        roomLayoutScene4.addChild(smokeEffect);
        this.firstLineHouse4 = roomLayoutScene4;
        RoomLayoutScene roomLayoutScene5 = new RoomLayoutScene(225.0f, 3, "first_line_house_5");
        SmokeEffect smokeEffect3 = new SmokeEffect(225.0f);
        smokeEffect3.posX = 105.0f;
        smokeEffect3.posY = 10.0f;
        // Same two-step placement as house 4, at 105 by 10 instead of 71 by 14.
        if (smokeEffect3.attached) {
            smokeEffect3.getSmoke().setX(105.0f);
            smokeEffect3.getSmoke().setY(10.0f);
        }
        roomLayoutScene5.addChild(smokeEffect3);
        this.firstLineHouse5 = roomLayoutScene5;
        this.firstLineHouse6 = new RoomLayoutScene(225.0f, 4, "first_line_house_6");
        this.firstLineHouse7 = new RoomLayoutScene(225.0f, 5, "first_line_house_7");
        this.firstLineHouse8 = new RoomLayoutScene(225.0f, 6, "first_line_house_8");
        // Add order gives the child order: the three gates come first, then the houses, with the
        // tower (house 3) between house 2 and house 4.
        addChild2(new Gate("gate1", 225.0f));
        addChild2(new Gate("gate2", 225.0f));
        addChild2(new Gate("gate3", 225.0f));
        addChild2(this.firstLineHouse0);
        addChild2(this.firstLineHouse1);
        addChild2(this.firstLineHouse2);
        addChild2(doorScene);
        addChild2(roomLayoutScene4);
        addChild2(roomLayoutScene5);
        addChild2(this.firstLineHouse6);
        addChild2(this.firstLineHouse7);
        addChild2(this.firstLineHouse8);
    }
}
