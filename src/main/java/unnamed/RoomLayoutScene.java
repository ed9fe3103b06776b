/*
 * Builds and lights one of many fixed room layouts in a scene, chosen by the integer variant given
 * at construction. onUpdateHook switches on variant and uses the inherited bubbleBuilder to create
 * speech bubbles. It also creates CafeRoom objects with NightWindowsPart children and startHour
 * and endHour values, plus one DoorActor per layout, which it stores in the shared door field.
 * getDoor hands that door back and never returns null, so door must be assigned before any getDoor
 * call. applyNightColors acts only for variant 20, where it lights the scene and light color
 * arrays and the chimney and snow children.
 */
package unnamed;

public final class RoomLayoutScene extends AbstractTimedNode {
   /**
    * Read by onUpdateHook and applyNightColors to pick a branch; any value without a case of its
    * own falls to that method's default branch.
    */
   public final int variant;
   /**
    * Null until onUpdateHook runs; every branch of that method assigns it, and getDoor throws
    * instead of returning it while it is null.
    */
   public DoorActor door;
   public static final FloatRange roomSizeA = new FloatRange(6.75F, 7.1666665F);
   public static final FloatRange roomSizeB = new FloatRange(0.0F, 0.5F);
   public static final FloatRange roomSizeC = new FloatRange(8.5F, 9.1F);
   /**
    * roomSizeD and roomSizeH hold the same bounds, 19.0 to 19.5, but are separate objects used by
    * different variants.
    */
   public static final FloatRange roomSizeD = new FloatRange(19.0F, 19.5F);
   public static final FloatRange roomSizeE = new FloatRange(10.5F, 11.0F);
   public static final FloatRange roomSizeF = new FloatRange(23.0F, 1.0F);
   public static final FloatRange roomSizeG = new FloatRange(6.0F, 6.0F);
   public static final FloatRange roomSizeH = new FloatRange(19.0F, 19.5F);
   public static final FloatRange roomSizeI = new FloatRange(9.75F, 10.166667F);
   public static final FloatRange roomSizeJ = new FloatRange(21.0F, 21.5F);
   public static final FloatRange roomSizeK = new FloatRange(7.0F, 7.0F);
   public static final FloatRange roomSizeL = new FloatRange(1.0F, 1.5F);
   public static final FloatRange roomSizeM = new FloatRange(7.0F, 7.0F);
   public static final FloatRange roomSizeN = new FloatRange(1.0F, 1.5F);

   /**
    * Passes name and distance to the superclass in the order (name, distance), the reverse of this
    * constructor's parameter order; variant is final, so the layout choice is fixed for the node's
    * life.
    */
   public RoomLayoutScene(float distance, int variant, String name) {
      super(name, distance);
      this.variant = variant;
   }

   /**
    * Only variant 20 changes anything; every other value hits the empty default and returns at
    * once. The branch works on this node's own sceneColorTransform and lightColorTransform arrays
    * and looks children up by name in getContainer().
    */
   @Override
   public void applyNightColors(float[] colorTransform, float[] airColorTransform, boolean active) {
      switch(this.variant) {
      // Each lighting call reads the light model and distance again through the getters, so they
      // must be ready before this method runs.
      case 20:
         // the last argument selects which optional parameters keep their defaults
         LandscapeContext light = this.getLightModel();
         float distance = this.getDistance();
         float[] sceneTransform = this.sceneColorTransform;
         // The scene array is lit first, with a null name and 12; the light array follows with
         // "light" and 8. The scene array has to be finished before it is handed to the chimney
         // below.
         LandscapeContext.applyLight(light, sceneTransform, distance, null, 12);
         LandscapeContext secondLight = this.getLightModel();
         float secondDistance = this.getDistance();
         LandscapeContext.applyLight(secondLight, this.lightColorTransform, secondDistance, "light", 8);
         // The chimney is given sceneTransform as lit above and gets no lighting call of its own;
         // if getChildByNameOrNull returns null, this step is skipped.
         DisplayObject chimney = this.getContainer().getChildByNameOrNull("chimney");
         if (chimney != null) {
            chimney.setColorTransform(sceneTransform);
         }

         // Keep these three calls in order: applyLight writes into the array that
         // requestColorTransform returned, and applyColorTransform comes after that write; a
         // missing snow2 child skips all three.
         DisplayObject snow = this.getContainer().getChildByNameOrNull("snow2");
         if (snow != null) {
            float[] snowTransform = snow.requestColorTransform();
            LandscapeContext.applyLight(this.getLightModel(), snowTransform, this.getDistance(), "snow", 8);
            snow.applyColorTransform();
         }
         break;
      // Variants other than 20 leave every color array untouched.
      default:
      }
   }

   /**
    * Every case, default included, reads the same door field and runs the same null check, so the
    * result never depends on variant. If door is null, throwUninitialized is called with "door",
    * and the throw null after it makes sure the method still ends in an exception if that call
    * returns. Callers therefore never receive null.
    */
   public DoorActor getDoor() {
      DoorActor result;
      DoorActor current;
      switch(this.variant) {
      case 0:
         current = this.door;
         if (current == null) {
            Intrinsics.throwUninitialized("door");
            throw null;
         }

         result = current;
         break;
      case 7:
         current = this.door;
         if (current == null) {
            Intrinsics.throwUninitialized("door");
            throw null;
         }

         result = current;
         break;
      case 9:
         current = this.door;
         if (current == null) {
            Intrinsics.throwUninitialized("door");
            throw null;
         }

         result = current;
         break;
      case 10:
         current = this.door;
         if (current == null) {
            Intrinsics.throwUninitialized("door");
            throw null;
         }

         result = current;
         break;
      case 12:
         current = this.door;
         if (current == null) {
            Intrinsics.throwUninitialized("door");
            throw null;
         }

         result = current;
         break;
      case 13:
         current = this.door;
         if (current == null) {
            Intrinsics.throwUninitialized("door");
            throw null;
         }

         result = current;
         break;
      case 14:
         current = this.door;
         if (current == null) {
            Intrinsics.throwUninitialized("door");
            throw null;
         }

         result = current;
         break;
      case 16:
         current = this.door;
         if (current == null) {
            Intrinsics.throwUninitialized("door");
            throw null;
         }

         result = current;
         break;
      case 17:
         current = this.door;
         if (current == null) {
            Intrinsics.throwUninitialized("door");
            throw null;
         }

         result = current;
         break;
      case 18:
         current = this.door;
         if (current == null) {
            Intrinsics.throwUninitialized("door");
            throw null;
         }

         result = current;
         break;
      case 19:
         current = this.door;
         if (current == null) {
            Intrinsics.throwUninitialized("door");
            throw null;
         }

         result = current;
         break;
      case 20:
         current = this.door;
         if (current == null) {
            Intrinsics.throwUninitialized("door");
            throw null;
         }

         result = current;
         break;
      case 21:
         current = this.door;
         if (current == null) {
            Intrinsics.throwUninitialized("door");
            throw null;
         }

         result = current;
         break;
      // Variants 1 to 6, 8, 11, 15 and any other value without a case land here and behave exactly
      // like the listed cases.
      default:
         current = this.door;
         if (current == null) {
            Intrinsics.throwUninitialized("door");
            throw null;
         }

         result = current;
      }

      return result;
   }

   /**
    * Each branch creates its bubbles, rooms and parts, then builds one DoorActor, stores it in
    * door and adds it to the room it was built with. Branches that configure the door through
    * getDoor assign this.door first, because getDoor throws while door is null. Door positions are
    * design coordinates multiplied by getView().scale, so with a scale of 0.5 variant 0 puts its
    * door at (341.5, 559.5).
    */
   @Override
   public final void onUpdateHook() {
      // createBubble and createSimpleBubble both return a CafeRoom, which several branches keep so
      // they can attach windows, text or the door to it.
      SpeechBubbleBuilder builder = this.bubbleBuilder;
      CafeRoom room;
      CafeRoom secondRoom;
      DoorActor doorSpec;
      NightWindowsPart windowsPart;
      switch(this.variant) {
      // Variant 0 creates no bubbles: one CafeRoom built with 2 takes startHour from roomSizeA and
      // endHour from roomSizeB, plus windows w1 and w2 and the door.
      case 0:
         room = new CafeRoom(this, 2);
         room.startHour = ArrayUtil.randomValue(roomSizeA);
         room.endHour = ArrayUtil.randomValue(roomSizeB);
         room.add(new NightWindowsPart(room, "w1"));
         room.add(new NightWindowsPart(room, "w2"));
         this.door = new DoorActor(room, "door");
         // From here on getDoor can be used because door was assigned on the line above; moving
         // these lines above that assignment would make getDoor throw.
         this.getDoor().openSound = "door_open-01";
         this.getDoor().closeSound = "door_close-03";
         this.getDoor().position = new Vector2(683.0F * this.getView().scale, 1119.0F * this.getView().scale);
         this.getDoor().openMotion.setSpeed(120.0F);
         this.getDoor().openMotion.setCount(2);
         room.add(this.getDoor());
         break;
      // Variant 1 creates four bubbles, then a fifth from createBubble with a null name, which
      // keeps windows w5 and w6.
      case 1:
         builder.createBubble("w1");
         builder.createBubble("w2");
         builder.createBubble("w3");
         builder.createBubble("w4");
         room = builder.createBubble((String)null);
         room.add(new NightWindowsPart(room, "w5"));
         room.add(new NightWindowsPart(room, "w6"));
         // The door goes on this second room, whose hours come from roomSizeC and roomSizeD.
         secondRoom = new CafeRoom(this, 2);
         secondRoom.startHour = ArrayUtil.randomValue(roomSizeC);
         secondRoom.endHour = ArrayUtil.randomValue(roomSizeD);
         secondRoom.add(new NightWindowsPart(secondRoom, "w7"));
         doorSpec = new DoorActor(secondRoom, "door");
         doorSpec.openSound = "door_open-02";
         doorSpec.closeSound = "door_close-02";
         doorSpec.position = new Vector2(180.0F * this.getView().scale, this.getView().scale * 1157.0F);
         doorSpec.openMotion.setSpeed(120.0F);
         doorSpec.openMotion.setCount(2);
         secondRoom.add(doorSpec);
         this.door = doorSpec;
         // room is reassigned here, so this third room makes its own randomValue calls on
         // roomSizeC and roomSizeD and holds windows w8 to w10 but no door.
         room = new CafeRoom(this, 2);
         room.startHour = ArrayUtil.randomValue(roomSizeC);
         room.endHour = ArrayUtil.randomValue(roomSizeD);
         room.add(new NightWindowsPart(room, "w8"));
         room.add(new NightWindowsPart(room, "w9"));
         room.add(new NightWindowsPart(room, "w10"));
         break;
      // Variant 2 creates four simple bubbles, a null-named bubble with windows w5 and w6, and two
      // more bubbles before the door room, whose hours come from roomSizeE and roomSizeF.
      case 2:
         builder.createSimpleBubble("w1");
         builder.createSimpleBubble("w2");
         builder.createSimpleBubble("w3");
         builder.createSimpleBubble("w4");
         secondRoom = builder.createBubble((String)null);
         secondRoom.add(new NightWindowsPart(secondRoom, "w5"));
         windowsPart = new NightWindowsPart(secondRoom, "w6");
         secondRoom.add(windowsPart);
         // The controller is not stored, so anything it does with windowsPart has to happen
         // through its constructor.
         new FlowerProfileController(windowsPart);
         builder.createBubble("w7");
         builder.createBubble("w8");
         room = new CafeRoom(this, 2);
         room.startHour = ArrayUtil.randomValue(roomSizeE);
         room.endHour = ArrayUtil.randomValue(roomSizeF);
         room.add(new NightWindowsPart(room, "w9"));
         room.add(new NightWindowsPart(room, "w10"));
         room.add(new NightWindowsPart(room, "w11"));
         doorSpec = new DoorActor(room, "door");
         doorSpec.openSound = "door_open-01";
         doorSpec.closeSound = "door_close-01";
         doorSpec.position = new Vector2(813.0F * this.getView().scale, 1147.0F * this.getView().scale);
         doorSpec.openMotion.setSpeed(120.0F);
         doorSpec.openMotion.setCount(2);
         room.add(doorSpec);
         this.door = doorSpec;
         break;
      // Variant 3 is the only branch that gives the door a speed of 80, with a count of 1; at a
      // scale of 2 its position works out to (1816, 2306).
      case 3:
         builder.createBubble("w1");
         builder.createBubble("w2");
         builder.createBubble("w3");
         builder.createBubble("w4");
         room = new CafeRoom(this, 2);
         room.startHour = ArrayUtil.randomValue(roomSizeG);
         room.endHour = ArrayUtil.randomValue(roomSizeH);
         room.add(new NightWindowsPart(room, "w5"));
         doorSpec = new DoorActor(room, "door");
         doorSpec.openSound = "door_open-01";
         doorSpec.closeSound = "door_close-01";
         doorSpec.position = new Vector2(908.0F * this.getView().scale, 1153.0F * this.getView().scale);
         doorSpec.openMotion.setCount(1);
         doorSpec.openMotion.setSpeed(80.0F);
         room.add(doorSpec);
         this.door = doorSpec;
         break;
      // Variant 4 creates two rooms with separate draws from roomSizeI and roomSizeJ; only the
      // second one, holding window w7, gets the door.
      case 4:
         builder.createBubble("w1");
         builder.createBubble("w2");
         builder.createBubble("w3");
         builder.createBubble("w4");
         builder.createBubble("w5");
         room = new CafeRoom(this, 2);
         room.startHour = ArrayUtil.randomValue(roomSizeI);
         room.endHour = ArrayUtil.randomValue(roomSizeJ);
         room.add(new NightWindowsPart(room, "w6"));
         secondRoom = new CafeRoom(this, 2);
         secondRoom.startHour = ArrayUtil.randomValue(roomSizeI);
         secondRoom.endHour = ArrayUtil.randomValue(roomSizeJ);
         secondRoom.add(new NightWindowsPart(secondRoom, "w7"));
         doorSpec = new DoorActor(secondRoom, "door");
         doorSpec.openSound = "door_open-01";
         doorSpec.closeSound = "door_close-03";
         doorSpec.position = new Vector2(1064.0F * this.getView().scale, 1143.0F * this.getView().scale);
         doorSpec.openMotion.setCount(2);
         doorSpec.openMotion.setSpeed(120.0F);
         secondRoom.add(doorSpec);
         this.door = doorSpec;
         break;
      // Variant 5 creates six bubbles and one room with hours from roomSizeK and roomSizeL, window
      // w7 and the door.
      case 5:
         builder.createBubble("w1");
         builder.createBubble("w2");
         builder.createBubble("w3");
         builder.createBubble("w4");
         builder.createBubble("w5");
         builder.createBubble("w6");
         room = new CafeRoom(this, 2);
         room.startHour = ArrayUtil.randomValue(roomSizeK);
         room.endHour = ArrayUtil.randomValue(roomSizeL);
         room.add(new NightWindowsPart(room, "w7"));
         doorSpec = new DoorActor(room, "door");
         doorSpec.openSound = "door_open-01";
         doorSpec.closeSound = "door_close-02";
         doorSpec.position = new Vector2(1271.0F * this.getView().scale, 1157.0F * this.getView().scale);
         doorSpec.alignment = 4;
         doorSpec.openMotion.setSpeed(90.0F);
         // Variant 5 is the only branch that sets closeMotion. It reads openMotion.speed after
         // setSpeed(90.0F), so swapping these two lines would copy whatever speed held before that
         // call.
         doorSpec.closeMotion.setSpeed(doorSpec.openMotion.speed);
         doorSpec.openMotion.setCount(2);
         room.add(doorSpec);
         this.door = doorSpec;
         break;
      // Variant 6 starts with simple bubble w0, then four bubbles and one room with hours from
      // roomSizeM and roomSizeN, holding windows w5 and w6 and a door at speed 100.
      case 6:
         builder.createSimpleBubble("w0");
         builder.createBubble("w1");
         builder.createBubble("w2");
         builder.createBubble("w3");
         builder.createBubble("w4");
         room = new CafeRoom(this, 2);
         room.startHour = ArrayUtil.randomValue(roomSizeM);
         room.endHour = ArrayUtil.randomValue(roomSizeN);
         room.add(new NightWindowsPart(room, "w5"));
         room.add(new NightWindowsPart(room, "w6"));
         doorSpec = new DoorActor(room, "door");
         doorSpec.openSound = "door_open-01";
         doorSpec.closeSound = "door_close-03";
         doorSpec.position = new Vector2(1363.0F * this.getView().scale, 1140.0F * this.getView().scale);
         doorSpec.openMotion.setCount(2);
         doorSpec.openMotion.setSpeed(100.0F);
         room.add(doorSpec);
         this.door = doorSpec;
         break;
      // Unlike branches 0 to 6, variant 7 builds its door room with 1 instead of 2 and sets no
      // startHour or endHour on it.
      case 7:
         builder.createSimpleBubble("w1");
         builder.createSimpleBubble("w2");
         room = new CafeRoom(this, 1);
         room.add(new NightWindowsPart(room, "w3"));
         this.door = new DoorActor(room, "door");
         this.getDoor().openSound = "door_open-02";
         this.getDoor().closeSound = "door_close-01";
         this.getDoor().position = new Vector2(169.0F * this.getView().scale, 1045.0F * this.getView().scale);
         this.getDoor().alignment = 8;
         this.getDoor().openMotion.setSpeed(120.0F);
         this.getDoor().openMotion.setCount(2);
         room.add(this.getDoor());
         break;
      // Variant 8 names its room "shop" and sets fixed hours of 9.0 and 23.0 instead of drawing
      // from a roomSize range.
      case 8:
         builder.createBubble("w1");
         builder.createBubble("w2");
         builder.createBubble("w3");
         builder.createBubble("w4");
         builder.createBubble("w5");
         builder.createBubble("w6");
         builder.createBubble("w7");
         room = new CafeRoom(this, 2);
         room.name = "shop";
         room.startHour = 9.0F;
         room.endHour = 23.0F;
         room.add(new NightWindowsPart(room, "w8"));
         doorSpec = new DoorActor(room, "door");
         doorSpec.openSound = "door_open-01";
         doorSpec.closeSound = "door_close-02";
         // The negative design x gives a negative screen x as well, for example -466 at a scale of
         // 2.
         doorSpec.position = new Vector2(-233.0F * this.getView().scale, 1146.0F * this.getView().scale);
         doorSpec.alignment = 4;
         doorSpec.openMotion.setSpeed(120.0F);
         doorSpec.openMotion.setCount(1);
         room.add(doorSpec);
         this.door = doorSpec;
         break;
      // Variant 9 puts the door on the room returned for bubble w4, after the static attachText
      // has attached texts w5 and w6 to that same room.
      case 9:
         builder.createBubble("w1");
         builder.createSimpleBubble("w2");
         builder.createBubble("w3");
         room = builder.createBubble("w4");
         SpeechBubbleBuilder.attachText(room, "w5");
         SpeechBubbleBuilder.attachText(room, "w6");
         this.door = new DoorActor(room, "door");
         this.getDoor().openSound = "door_open-02";
         this.getDoor().closeSound = "door_close-01";
         this.getDoor().position = new Vector2(-208.0F * this.getView().scale, 1094.0F * this.getView().scale);
         this.getDoor().alignment = 0;
         this.getDoor().openMotion.setSpeed(120.0F);
         this.getDoor().openMotion.setCount(2);
         room.add(this.getDoor());
         break;
      // Variant 10 puts its door on the room of bubble w3, the last of its three bubbles.
      case 10:
         builder.createSimpleBubble("w1");
         builder.createSimpleBubble("w2");
         room = builder.createBubble("w3");
         this.door = new DoorActor(room, "door");
         this.getDoor().openSound = "door_open-02";
         this.getDoor().closeSound = "door_close-02";
         this.getDoor().position = new Vector2(102.0F * this.getView().scale, 1152.0F * this.getView().scale);
         this.getDoor().alignment = 8;
         this.getDoor().openMotion.setSpeed(120.0F);
         this.getDoor().openMotion.setCount(2);
         room.add(this.getDoor());
         break;
      // Variant 11 repeats variant 8's shop setup, adding a leading simple bubble w0 and using
      // window w7 with its own door sounds and position.
      case 11:
         builder.createSimpleBubble("w0");
         builder.createBubble("w1");
         builder.createBubble("w2");
         builder.createBubble("w3");
         builder.createBubble("w4");
         builder.createBubble("w5");
         builder.createBubble("w6");
         room = new CafeRoom(this, 2);
         room.name = "shop";
         room.startHour = 9.0F;
         room.endHour = 23.0F;
         room.add(new NightWindowsPart(room, "w7"));
         doorSpec = new DoorActor(room, "door");
         doorSpec.openSound = "door_open-03";
         doorSpec.closeSound = "door_close-01";
         doorSpec.position = new Vector2(94.0F * this.getView().scale, 1141.0F * this.getView().scale);
         doorSpec.alignment = 4;
         doorSpec.openMotion.setSpeed(120.0F);
         doorSpec.openMotion.setCount(2);
         room.add(doorSpec);
         this.door = doorSpec;
         break;
      // Bubble w5 is created before w4 here, and the door goes on the room returned for w4, the
      // last bubble created.
      case 12:
         builder.createBubble("w1");
         builder.createBubble("w2");
         builder.createBubble("w3");
         builder.createBubble("w5");
         room = builder.createBubble("w4");
         this.door = new DoorActor(room, "door");
         this.getDoor().openSound = "door_open-02";
         this.getDoor().closeSound = "door_close-02";
         this.getDoor().position = new Vector2(57.0F * this.getView().scale, 1100.0F * this.getView().scale);
         this.getDoor().alignment = 8;
         this.getDoor().openMotion.setSpeed(120.0F);
         this.getDoor().openMotion.setCount(2);
         room.add(this.getDoor());
         break;
      // Variant 13 gives the door the highest speed set in this method, 180, with a count of 1.
      case 13:
         builder.createSimpleBubble("w1");
         room = builder.createBubble("w2");
         this.door = new DoorActor(room, "door");
         this.getDoor().openSound = "door_open-01";
         this.getDoor().closeSound = "door_close-01";
         this.getDoor().position = new Vector2(236.0F * this.getView().scale, 1156.0F * this.getView().scale);
         this.getDoor().alignment = 8;
         this.getDoor().openMotion.setSpeed(180.0F);
         this.getDoor().openMotion.setCount(1);
         room.add(this.getDoor());
         break;
      // Variant 14 gives simple bubble w1 a window part and reuses room three times: texts go on
      // bubbles w6 and w8, and only the room of bubble w10 gets the door.
      case 14:
         secondRoom = builder.createSimpleBubble("w1");
         secondRoom.add(new NightWindowsPart(secondRoom, "w2"));
         builder.createSimpleBubble("w3");
         builder.createBubble("w4");
         builder.createBubble("w5");
         room = builder.createBubble("w6");
         SpeechBubbleBuilder.attachText(room, "w7");
         room = builder.createBubble("w8");
         SpeechBubbleBuilder.attachText(room, "w9");
         room = builder.createBubble("w10");
         this.door = new DoorActor(room, "door");
         this.getDoor().openSound = "door_open-02";
         this.getDoor().closeSound = "door_close-01";
         this.getDoor().position = new Vector2(315.0F * this.getView().scale, 1103.0F * this.getView().scale);
         this.getDoor().alignment = 0;
         this.getDoor().openMotion.setSpeed(120.0F);
         this.getDoor().openMotion.setCount(2);
         room.add(this.getDoor());
         break;
      // Variant 15 creates seven plain bubbles and attaches text w9 to bubble w8, which also gets
      // the door.
      case 15:
         builder.createBubble("w1");
         builder.createBubble("w2");
         builder.createBubble("w3");
         builder.createBubble("w4");
         builder.createBubble("w5");
         builder.createBubble("w6");
         builder.createBubble("w7");
         room = builder.createBubble("w8");
         SpeechBubbleBuilder.attachText(room, "w9");
         doorSpec = new DoorActor(room, "door");
         // this.door is assigned right after construction, and the rest of the setup goes through
         // the local doorSpec, which is the same object.
         this.door = doorSpec;
         doorSpec.openSound = "door_open-03";
         doorSpec.closeSound = "door_close-01";
         doorSpec.position = new Vector2(1025.0F * this.getView().scale, 1049.0F * this.getView().scale);
         doorSpec.alignment = 4;
         doorSpec.openMotion.setSpeed(120.0F);
         doorSpec.openMotion.setCount(2);
         room.add(doorSpec);
         break;
      // Variant 16 creates one more simple bubble, w5, after the door has been added to bubble w4.
      case 16:
         builder.createSimpleBubble("w1");
         builder.createSimpleBubble("w2");
         builder.createBubble("w3");
         room = builder.createBubble("w4");
         this.door = new DoorActor(room, "door");
         this.getDoor().openSound = "door_open-03";
         this.getDoor().closeSound = "door_close-01";
         this.getDoor().position = new Vector2(897.0F * this.getView().scale, 1105.0F * this.getView().scale);
         this.getDoor().alignment = 8;
         this.getDoor().openMotion.setSpeed(120.0F);
         this.getDoor().openMotion.setCount(2);
         room.add(this.getDoor());
         builder.createSimpleBubble("w5");
         // This is the only branch that adds a part to the scene node itself, a Gate named
         // "basket" built with 245.0.
         this.addPart(new Gate("basket", 245.0F));
         break;
      // Variant 17 puts its door on bubble w3 with a count of 1.
      case 17:
         builder.createBubble("w1");
         builder.createBubble("w2");
         room = builder.createBubble("w3");
         this.door = new DoorActor(room, "door");
         this.getDoor().openSound = "door_open-02";
         this.getDoor().closeSound = "door_close-02";
         this.getDoor().position = new Vector2(820.0F * this.getView().scale, 1154.0F * this.getView().scale);
         this.getDoor().alignment = 8;
         this.getDoor().openMotion.setSpeed(120.0F);
         this.getDoor().openMotion.setCount(1);
         room.add(this.getDoor());
         break;
      // Like variant 14, variant 18 gives simple bubble w1 a window part and attaches texts to two
      // bubbles, w4 and w6.
      case 18:
         secondRoom = builder.createSimpleBubble("w1");
         secondRoom.add(new NightWindowsPart(secondRoom, "w2"));
         builder.createSimpleBubble("w3");
         room = builder.createBubble("w4");
         SpeechBubbleBuilder.attachText(room, "w5");
         room = builder.createBubble("w6");
         SpeechBubbleBuilder.attachText(room, "w7");
         builder.createBubble("w8");
         builder.createBubble("w9");
         // The door room here is a new CafeRoom built with 1, not one returned by the builder, and
         // has no hours set.
         room = new CafeRoom(this, 1);
         this.door = new DoorActor(room, "door");
         this.getDoor().openSound = "door_open-01";
         this.getDoor().closeSound = "door_close-01";
         this.getDoor().position = new Vector2(1103.0F * this.getView().scale, 1103.0F * this.getView().scale);
         this.getDoor().alignment = 8;
         this.getDoor().openMotion.setSpeed(120.0F);
         this.getDoor().openMotion.setCount(2);
         room.add(this.getDoor());
         break;
      // Variant 19 puts the door on bubble w2 before any other bubble is finished.
      case 19:
         builder.createBubble("w1");
         room = builder.createBubble("w2");
         this.door = new DoorActor(room, "door");
         this.getDoor().openSound = "door_open-01";
         this.getDoor().closeSound = "door_close-01";
         this.getDoor().position = new Vector2(965.0F * this.getView().scale, 1132.0F * this.getView().scale);
         this.getDoor().alignment = 8;
         this.getDoor().openMotion.setSpeed(120.0F);
         this.getDoor().openMotion.setCount(2);
         room.add(this.getDoor());
         // Bubbles w3 and w4 are created only after the door has been added.
         builder.createBubble("w3");
         builder.createSimpleBubble("w4");
         break;
      // Variant 20 is also the only variant that applyNightColors lights; its door room is a plain
      // CafeRoom built with 1, with no hours set.
      case 20:
         builder.createSimpleBubble("w1");
         builder.createBubble("w2");
         builder.createBubble("w3");
         builder.createSimpleBubble("w4");
         builder.createSimpleBubble("w5");
         builder.createSimpleBubble("w6");
         room = new CafeRoom(this, 1);
         this.door = new DoorActor(room, "door");
         this.getDoor().openSound = "door_open-01";
         this.getDoor().closeSound = "door_close-01";
         this.getDoor().position = new Vector2(1261.0F * this.getView().scale, 1113.0F * this.getView().scale);
         this.getDoor().alignment = 0;
         this.getDoor().openMotion.setSpeed(120.0F);
         this.getDoor().openMotion.setCount(2);
         room.add(this.getDoor());
         break;
      // Variant 21 puts the door on the room from simple bubble w2 instead of one from a
      // createBubble call.
      case 21:
         builder.createBubble("w1");
         secondRoom = builder.createSimpleBubble("w2");
         this.door = new DoorActor(secondRoom, "door");
         this.getDoor().openSound = "door_open-02";
         this.getDoor().closeSound = "door_close-02";
         this.getDoor().position = new Vector2(1219.0F * this.getView().scale, 1157.0F * this.getView().scale);
         this.getDoor().alignment = 8;
         this.getDoor().openMotion.setSpeed(120.0F);
         this.getDoor().openMotion.setCount(2);
         secondRoom.add(this.getDoor());
         break;
      // Any value above 21 or below 0 lands here: five bubbles with the door on w5, then bubble
      // w6.
      default:
         builder.createBubble("w1");
         builder.createBubble("w2");
         builder.createBubble("w3");
         builder.createBubble("w4");
         room = builder.createBubble("w5");
         this.door = new DoorActor(room, "door");
         this.getDoor().openSound = "door_open-01";
         this.getDoor().closeSound = "door_close-01";
         this.getDoor().position = new Vector2(1372.0F * this.getView().scale, 1157.0F * this.getView().scale);
         this.getDoor().alignment = 8;
         this.getDoor().openMotion.setSpeed(120.0F);
         this.getDoor().openMotion.setCount(2);
         room.add(this.getDoor());
         // w6 is created after the door has already been attached to w5.
         builder.createBubble("w6");
      }

   }
}
