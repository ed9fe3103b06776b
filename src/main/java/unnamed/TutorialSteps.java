/*
 * A timed landscape node whose content is fixed by a scenario id. onUpdateHook builds that
 * scenario's bubbles, rooms, window parts and doors through the node's SpeechBubbleBuilder.
 * randomizeRoom gives scenario 2 its own lighting schedule, while other scenarios use the
 * inherited one. The static FloatRange pairs are hour ranges from which light times are picked at
 * random. Scenario 2 builds its rooms through createStep, which also sets each room's light
 * chance.
 */
package unnamed;

public final class TutorialSteps extends AbstractTimedNode {
   /**
    * Each range is a (from, to) pair passed to RandomPicks.pickInRange. letterSize and posterSize
    * give scenario 0's start and end hours.
    */
   public static final FloatRange letterSize = new FloatRange(8.5f, 11.f);
   public static final FloatRange posterSize = new FloatRange(20.f, 23.f);
   /**
    * smallSize and squareLargeSize give scenario 1's start and end hours. squareLargeSize has
    * equal bounds, so a pick inside it can only be 23.
    */
   public static final FloatRange smallSize = new FloatRange(6.f, 6.1f);
   public static final FloatRange squareLargeSize = new FloatRange(23.f, 23.f);
   /**
    * mediumSize and mediumLargeSize feed scenario 2's daytime wake and sleep times.
    */
   public static final FloatRange mediumSize = new FloatRange(8.f, 8.1f);
   public static final FloatRange mediumLargeSize = new FloatRange(15.f, 17.f);
   /**
    * Final and set right after super() (the super constructors do not read it), so every switch
    * below sees the same scenario for the node's whole lifetime.
    */
   public final int scenarioId;

   /**
    * super takes the name before the scale, the reverse of this constructor's order.
    */
   public TutorialSteps(float scale, int scenarioId, String str) {
      super(str, scale);
      // set at once after the super constructor (Java allows nothing before it); RoomsLandscapePart
      // reads it only later, in updateRooms
      this.scenarioId = scenarioId;
   }

   private final void reset() {
   }

   private final void release() {
   }

   @Override
   public void randomizeRoom(CafeRoom room) {

      switch (this.scenarioId) {
         case 2: {
            RoomLightController lightController = room.lightController;
            boolean night = this.getContext().model.astro.isNight(1);
            // At night the wake and sleep times become NaN and isSleepHour is off. By day wake is
            // drawn from 8 to 8.1 and sleep from 15 to 17, and % 24 keeps both inside a day, e.g.
            // 16.3 stays 16.3. isSleepHour is true when the shared generator's float falls below
            // 0.05.
            if (night) {
               lightController.timeWake = Float.NaN;
               lightController.timeSleep = Float.NaN;
               lightController.isSleepHour = false;
            } else {
               lightController.timeWake = (RandomPicks.pickInRange(mediumSize) % 24.f);
               lightController.timeSleep = (RandomPicks.pickInRange(mediumLargeSize) % 24.f);
               lightController.isSleepHour = RandomGenerator.PROVIDER.nextFloat2() < 0.05f;
            }

            return;
         }
         default: {
            super.randomizeRoom(room);
         }


      }
   }

   /**
    * Creates a named bubble-room through the builder and sets its light chance to 0.9. Scenario 2
    * builds its rooms this way.
    */
   public CafeRoom createStep(String str) {
      CafeRoom room = this.updater.createBubble(str);
      room.lightController.setChance(0.9f);
      return room;
   }


   @Override
   public final void onUpdateHook() {

      int scenarioId = this.scenarioId;
      SpeechBubbleBuilder updater = this.updater;


      switch (scenarioId) {
         // Scenario 0 puts text w1 on an unnamed bubble, creates bubbles w2 to w4, and adds one
         // room with random light hours and a night-window part w5.
         case 0: {
            SpeechBubbleBuilder.attachText(updater.createBubble(null), "w1");
            updater.createBubble("w2");
            updater.createBubble("w3");
            updater.createBubble("w4");
            CafeRoom room = new CafeRoom(this, 2);
            // The light comes on between 8.5 and 11 and goes off between 20 and 23.
            room.startHour = RandomPicks.pickInRange(letterSize);
            room.endHour = RandomPicks.pickInRange(posterSize);
            room.addSprite(new NightWindowsPart(room, "w5"));

            break;
         }
         case 1: {

            CafeRoom room = new CafeRoom(this, 2);
            room.startHour = RandomPicks.pickInRange(smallSize);
            room.endHour = RandomPicks.pickInRange(squareLargeSize);

            room.addSprite(new NightWindowsPart(room, "w1"));


            break;
         }
         // Scenario 2 builds ten rooms through createStep. w2 and w11 are night-window parts of
         // rooms w1 and w10, w9 is text on room w8, w14 is only shown, and a last room holds two
         // doors.
         case 2: {
            CafeRoom room = this.createStep("w1");
            room.addSprite(new NightWindowsPart(room, "w2"));
            this.createStep("w3");
            this.createStep("w4");
            this.createStep("w5");
            this.createStep("w6");
            this.createStep("w7");
            CafeRoom room6 = this.createStep("w8");
            // getClass fails with a NullPointerException if updater is null, before attachText
            // runs.
            updater.getClass();
            SpeechBubbleBuilder.attachText(room6, "w9");

            CafeRoom room7 = this.createStep("w10");
            room7.addSprite(new NightWindowsPart(room7, "w11"));

            this.createStep("w12");

            this.createStep("w13");

            updater.showBubble("w14");
            CafeRoom room11 = new CafeRoom(this, 1);
            DoorActor door = new DoorActor(room11, "door1");
            door.openSound = "door_open-01";
            door.closeSound = "door_close-03";
            // Door positions are scaled by the landscape view's scale, e.g. at scale 0.5 door1
            // sits at (399, 520). Both doors share y 1040 before scaling and stand 36 units apart
            // in x.
            door.position = new Vector2(798.f * this.getLandscapeView().scale, this.getLandscapeView().scale * 1040.f);
            door.alignment = 4;
            // The two doors differ only in position, sounds and motion count, 1 for door1 and 2
            // for door2; both open at speed 120.
            DoorActor.Motion animator = door.openMotion;
            animator.setSpeed(120.f);

            animator.setCount(1);
            room11.addSprite(door);
            DoorActor door2 = new DoorActor(room11, "door2");
            door2.openSound = "door_open-02";
            door2.closeSound = "door_close-02";
            door2.position = new Vector2(834.f * this.getLandscapeView().scale, 1040.f * this.getLandscapeView().scale);
            door2.alignment = 4;
            DoorActor.Motion animator2 = door2.openMotion;
            animator2.setSpeed(120.f);

            animator2.setCount(2);

            room11.addSprite(door2);

            break;
         }
         // Scenarios 3 to 19 differ only in which names are created as bubbles and which are only
         // shown. Scenario 13 adds nothing.
         case 3: {

            updater.createBubble("w1");
            updater.createBubble("w2");
            updater.createBubble("w3");
            break;
         }
         case 4: {
            updater.showBubble("w1");
            updater.showBubble("w2");
            updater.showBubble("w3");
            break;
         }
         case 5: {
            updater.createBubble("w1");
            updater.createBubble("w2");
            updater.createBubble("w3");
            break;
         }
         case 6: {
            updater.createBubble("w1");
            updater.createBubble("w2");
            updater.createBubble("w3");
            break;
         }
         case 7: {
            updater.createBubble("w1");
            updater.createBubble("w2");
            updater.createBubble("w3");
            break;
         }
         case 8: {
            updater.showBubble("w0");
            updater.createBubble("w1");
            updater.createBubble("w2");
            updater.createBubble("w3");
            updater.createBubble("w4");
            updater.createBubble("w5");
            updater.createBubble("w6");
            updater.createBubble("w7");
            break;
         }
         case 9: {
            updater.createBubble("w1");
            updater.createBubble("w2");
            updater.createBubble("w3");
            updater.createBubble("w4");
            break;
         }
         case 10: {
            updater.createBubble("w1");
            updater.createBubble("w2");
            updater.createBubble("w3");
            break;
         }
         case 11: {
            updater.showBubble("w1");
            updater.showBubble("w2");
            updater.createBubble("w3");
            break;
         }
         case 12: {
            updater.showBubble("w0");
            updater.createBubble("w1");
            updater.createBubble("w2");
            updater.createBubble("w3");
            updater.createBubble("w4");
            updater.createBubble("w5");
            updater.createBubble("w6");
            break;
         }
         case 13: {
            break;
         }
         case 14: {
            updater.showBubble("w0");
            updater.createBubble("w1");
            updater.showBubble("w2");
            break;
         }
         case 15: {

            updater.createBubble("w1");
            updater.createBubble("w2");
            break;
         }
         case 16: {

            updater.showBubble("w1");
            updater.createBubble("w2");
            break;
         }
         case 17: {
            updater.showBubble("w0");
            updater.createBubble("w1");
            updater.createBubble("w2");
            updater.createBubble("w3");
            updater.createBubble("w4");
            break;
         }
         case 18: {
            updater.createBubble("w1");
            updater.createBubble("w2");
            updater.createBubble("w3");
            break;
         }
         case 19: {
            updater.createBubble("w1");
            updater.createBubble("w2");
            updater.createBubble("w3");
            updater.createBubble("w4");
            break;
         }

         // Any id not listed shows w1 to w5, then falls through into case 20, which adds nothing
         // more.
         default: {
            updater.showBubble("w1");
            updater.showBubble("w2");
            updater.showBubble("w3");
            updater.showBubble("w4");
            updater.showBubble("w5");
         }


         case 20: {
            break;
         }
      }
   }


}
