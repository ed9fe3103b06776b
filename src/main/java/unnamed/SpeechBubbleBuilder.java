package unnamed;

public final class SpeechBubbleBuilder extends Cache {
   /**
    * Builds a bubble: a room whose light is on with a 0.6 chance; with a null name the room has no
    * name and no window part is attached.
    */
   public final CafeRoom createBubble(String speechBubbleName) {
      CafeRoom part = new CafeRoom((RoomsLandscapePart)this.target, 1);
      RoomLightController info = part.lightController;
      info.setChance(0.6F);
      part.name = speechBubbleName;
      if (speechBubbleName != null) {
         // A window named after the bubble
         attachText(part, speechBubbleName);
      }

      return part;
   }
   public static void attachText(CafeRoom bubbleLandscape, String text) {
      NightWindowsPart childPart = new NightWindowsPart(bubbleLandscape, text);
      bubbleLandscape.add(childPart);
      // The people effect sits in the window part, so the part must exist before the effect is set.
      FlowerProfileController controller = new FlowerProfileController(childPart);
      childPart.setEffect(controller);
   }

   /**
    * A bubble with a plain window part (no people in it), under the names the scenes call.
    */
   public final CafeRoom createSimpleBubble(String name) {
      return createRoom(name);
   }

   public final CafeRoom showBubble(String name) {
      return createRoom(name);
   }

   public SpeechBubbleBuilder(Object host, int mode) {
      super(host, mode);
   }
}
