/*
 * Dispatches one event to a ClockWidget by the kind fixed at construction: kinds 0 and 2 refresh
 * the time and then the blink, kind 1 reapplies the style, and any other kind rotates the column
 * text.
 */
package unnamed;

public final class ColumnEventHandler implements EventHandler5 {
   public final int kind;
   public final ClockWidget column;

   public ColumnEventHandler(ClockWidget column, int i) {
      this.kind = i;
      this.column = column;
   }

   @Override
   public final void onEvent(Object data) {
      int i = this.kind;
      ClockWidget column = this.column;
      switch (i) {
         case 0:
            column.refreshTime();
            column.updateColumnBlink();
            return;
         case 1:
            column.applyStyle();
            return;
         case 2:
            column.refreshTime();
            column.updateColumnBlink();
            return;
         default:
            // The rotation is one full turn (2π radians) per second since lastTickTime; for
            // example, 250 ms gives about 1.571 radians.
            long deltaTime = System.currentTimeMillis() - column.lastTickTime;
            float angle = (float) (((float) deltaTime) / 1000.0f * 6.283185307179586D);
            column.columnText.setRotation(angle);
      }
   }
}
