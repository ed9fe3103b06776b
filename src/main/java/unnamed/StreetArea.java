/*
 * Defines an obstacle area in a house scene that runs from the door's position (entry) to the endX
 * of a street value (exit). The four constructors differ only by the type of a tag argument that
 * is never read. Each one fixes a variant and a label, and the variant later picks where the
 * script controller comes from. createScript hands the actor to that controller, and measure
 * returns null.
 */
package unnamed;

public final class StreetArea extends Obstacle {
    /**
     * Set once per constructor: 0 with no tag, 1 for byte, 2 for char and 3 for int; createScript
     * switches on it.
     */
    public final int variant;

    public final LandscapePart scene;

    public StreetArea(final HouseScene sprite) {
        super();
        scene = sprite;
        variant = 0;
        label = "area0";
        // Variants 0 and 3 get the door by casting houseSprite to RoomLayoutScene, variant 1 uses
        // getHouseSprite and variant 2 uses getHouse.
        DoorActor door = ((RoomLayoutScene) sprite.houseSprite).getDoor();
        Area street = (DampedValue) sprite.bench;
        // A missing street ends construction here; the throw null leaves no path that continues
        // past this check.
        if (street == null) {
            AppUtilsKt.throwUninitialized("street");
            throw null;
        }
        this.street = street;
        entry = door.getPosition();
        exit = street.endX;
    }

    public StreetArea(final HouseScene houseScene, final char tag) {
        super();
        scene = houseScene;
        variant = 2;
        label = "area3";
        DoorActor door = houseScene.getHouse().getDoor();
        // Variants 1 and 2 take the street from switchLightTimer, while variants 0 and 3 take it
        // from bench.
        Area street = (DampedValue) houseScene.switchLightTimer;
        if (street == null) {
            AppUtilsKt.throwUninitialized("street");
            throw null;
        }
        this.street = street;
        entry = door.getPosition();
        exit = street.endX;
    }

    public StreetArea(final HouseScene houseScene, final int tag) {
        super();
        scene = houseScene;
        variant = 3;
        label = "area5";
        DoorActor door = ((RoomLayoutScene) houseScene.houseSprite).getDoor();
        Area street = (DampedValue) houseScene.bench;
        if (street == null) {
            AppUtilsKt.throwUninitialized("street");
            throw null;
        }
        this.street = street;
        entry = door.getPosition();
        exit = street.endX;
    }

    public StreetArea(final HouseScene houseScene, final byte tag) {
        super();
        scene = houseScene;
        variant = 1;
        label = "area2";
        DoorActor door = houseScene.getHouseSprite().getDoor();
        Area street = (DampedValue) houseScene.switchLightTimer;
        if (street == null) {
            AppUtilsKt.throwUninitialized("street");
            throw null;
        }
        this.street = street;
        entry = door.getPosition();
        exit = street.endX;
    }

    @Override
    public Script createScript(final Actor actor) {
        HouseVisitorsController menController;
        // Variant 3 has no case of its own and falls to default, so it reads sleepMonitor like
        // variant 0; variants 1 and 2 read houseSprite.
        switch (variant) {
            default: {
                menController = (HouseVisitorsController) ((HouseScene) scene).sleepMonitor;
                if (menController == null) {
                    AppUtilsKt.throwUninitialized("menController");
                    throw null;
                }
                break;
            }
            case 2: {
                menController = (HouseVisitorsController) ((HouseScene) scene).houseSprite;
                if (menController == null) {
                    AppUtilsKt.throwUninitialized("menController");
                    throw null;
                }
                break;
            }
            case 1: {
                menController = (HouseVisitorsController) ((HouseScene) scene).houseSprite;
                if (menController == null) {
                    AppUtilsKt.throwUninitialized("menController");
                    throw null;
                }
                break;
            }
            case 0: {
                menController = (HouseVisitorsController) ((HouseScene) scene).sleepMonitor;
                if (menController == null) {
                    AppUtilsKt.throwUninitialized("menController");
                    throw null;
                }
                break;
            }
        }
        return menController.createScript(actor);
    }

    @Override
    public Script measure(final Actor actor, final float n) {
        // With only a default branch, every variant yields null here.
        switch (variant) {
            default: {
                return null;
            }
        }
    }
}
