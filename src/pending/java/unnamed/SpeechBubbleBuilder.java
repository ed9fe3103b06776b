package unnamed;

public final class SpeechBubbleBuilder extends Cache {
   /**
    * Builds a bubble at 0.6 scale; with a null name the text field is left null and no text part
    * is attached.
    */
   public final CafeRoom createBubble(String speechBubbleName) {
      CafeRoom part = new CafeRoom((RoomsLandscapePart)this.host, 1);
      LandscapeInfo info = part.info;
      info.setScale(0.6F);
      part.text = speechBubbleName;
      if (speechBubbleName != null) {
         // Text on a bubble
         attachText(part, speechBubbleName);
      }

      return part;
   }
   public static void attachText(CafeRoom bubbleLandscape, String text) {
      BubbleCommand childPart = new BubbleCommand(bubbleLandscape, text);
      bubbleLandscape.addPart(childPart);
      // The wave effect wraps the text part, so the part must exist before the effect is set.
      WaveCommand controller = new WaveCommand(childPart);
      childPart.setEffect(controller);
   }

   public SpeechBubbleBuilder(Object host, int mode) {
      super(host, mode);
   }
}
