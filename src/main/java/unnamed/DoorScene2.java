/*
 * A timed scene node that builds its bubble layers through the inherited updater whenever the
 * update hook runs, and places door actors with open and close sounds. Door positions are
 * multiplied by the view scale, so fixed layout coordinates follow the display size. Variant 0
 * builds seven plain bubbles plus a CafeRoom with one door; every other variant builds text
 * bubbles and two doors. The door and content fields keep the created actors for later use.
 */
package unnamed;

public final class DoorScene2 extends AbstractTimedNode {
    public DoorActor door;
    public Object content;
    public final int variant;

    /**
     * Duration and instance id go to the base node; variant only picks the branch in onUpdateHook.
     */
    public DoorScene2(float duration, int variant, String instanceId) {
        super(instanceId, duration);
        this.variant = variant;
    }

    @Override
    public final void onUpdateHook() {
        SpeechBubbleBuilder updater = this.updater;
        switch (variant) {
            // Listed first but taken for any variant except 0, including negative ones.
            default: {
                CafeRoom firstLayer = updater.createSimpleBubble("w1");
                firstLayer.add(new NightWindowsPart(firstLayer, "w2"));
                updater.createSimpleBubble("w3");
                updater.createBubble("w4");
                SpeechBubbleBuilder.attachText(updater.createBubble("w5"), "w6");
                CafeRoom textLayer = updater.createBubble("w7");
                SpeechBubbleBuilder.attachText(textLayer, "w8");
                SpeechBubbleBuilder.attachText(textLayer, "w9");
                SpeechBubbleBuilder.attachText(updater.createBubble("w10"), "w11");
                SpeechBubbleBuilder.attachText(updater.createBubble("w12"), "w13");
                CafeRoom doorLayer = updater.createBubble("w14");
                DoorActor firstDoor = new DoorActor(doorLayer, "door1");
                this.door = firstDoor;
                firstDoor.openSound = "door_open-02";
                firstDoor.closeSound = "door_close-01";
                // With a view scale of 2 this first door sits at (1104, 2060); the second door
                // sits 42 units further right at the same height.
                firstDoor.position = new Vector2(552.0f * this.getView().scale, this.getView().scale * 1030.0f);
                firstDoor.alignment = 8;
                firstDoor.openMotion.setCount(2);
                doorLayer.add(firstDoor);
                DoorActor secondDoor = new DoorActor(doorLayer, "door2");
                // Here content holds the second door, while in variant 0 it holds the CafeRoom, so
                // readers of content cannot assume one type.
                this.content = secondDoor;
                secondDoor.openSound = "door_open-02";
                secondDoor.closeSound = "door_close-01";
                secondDoor.position = new Vector2(594.0f * this.getView().scale, 1030.0f * this.getView().scale);
                secondDoor.alignment = 4;
                DoorActor.Motion secondSwing = secondDoor.openMotion;
                // Only this second door gets a swing speed of 120; the first door keeps whatever
                // speed its motion starts with.
                secondSwing.setSpeed(120.0f);
                secondSwing.setCount(2);
                doorLayer.add(secondDoor);
                SpeechBubbleBuilder.attachText(updater.createBubble("w15"), "w16");
                return;
            }
            case 0: {
                updater.createBubble("w1");
                updater.createBubble("w2");
                updater.createBubble("w3");
                updater.createBubble("w4");
                updater.createBubble("w5");
                updater.createBubble("w6");
                updater.createBubble("w7");
                CafeRoom layer = new CafeRoom(this, 2);
                this.content = layer;
                // Its light hours, as RoomLayoutScene sets them on each new room: from 9 to 1
                layer.startHour = 9.0f;
                layer.endHour = 1.0f;
                layer.add(new NightWindowsPart(layer, "w8"));
                DoorActor doorActor = new DoorActor(layer, "door");
                doorActor.openSound = "door_open-02";
                doorActor.closeSound = "door_close-01";
                doorActor.position = new Vector2(450.0f * getView().scale, 1147.0f * getView().scale);
                DoorActor.Motion swing = doorActor.openMotion;
                swing.setSpeed(120.0f);
                swing.setCount(2);
                layer.add(doorActor);
                this.door = doorActor;
                return;
            }
        }
    }
}
