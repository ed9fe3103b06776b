/*
 * Routes TimeBar callbacks by selectorId: drag and scroll-lock updates, two refresh methods, and,
 * for ids 5 and up, a full recolor and redraw.
 */
package unnamed;

import rs.core.MpLoggerKt;

public final class TimeBarCallback implements Callback2 {
   public final int selectorId;
   public final TimeBarView target;

   public TimeBarCallback(TimeBarView target, int selectorId) {
      this.selectorId = selectorId;
      this.target = target;
   }

   @Override
   public final Object invoke(Object value) {
      switch(this.selectorId) {
         case 0:
            // The drag state is dispatched before refresh n runs, so n sees the new value.
            this.target.draggingFlag.dispatch((Boolean)value);
            this.target.n();
            break;
         case 1:
            Boolean locked = (Boolean)value;
            MpLoggerKt.log("TimeBar, before isScrollLocked=" + locked.booleanValue());
            // The new lock value goes to the stage's interaction manager and applies across the
            // whole stage.
            this.target.requireStage().getInteractionManager().scrollLockState.setValue(locked);
            break;
         case 2:
            this.target.m();
            break;
         case 3:
            this.target.n();
            break;
         case 4:
            this.target.m();
            break;
         // Any other selector recolors, refreshes the background, temperature and grid layers,
         // updates the flip, then calls n.
         default:
            this.target.updateColors();
            this.target.background.refresh();
            this.target.temperatureLayer.refresh();
            this.target.hourGrid.refresh();
            this.target.flipX.update();
            this.target.n();
      }

      return VoidResult.INSTANCE;
   }
}
