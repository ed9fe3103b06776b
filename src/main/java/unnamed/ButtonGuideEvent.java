/*
 * Event named "buttonGuide" that carries a tooltip guide and the index of the button it refers to.
 */
package unnamed;

public final class ButtonGuideEvent extends EventWrapper {
   public final TooltipGuide guide;
   public final int buttonIndex;

   public ButtonGuideEvent(TooltipGuide guide, int buttonIndex) {
      super("buttonGuide");
      this.guide = guide;
      this.buttonIndex = buttonIndex;
   }
}
