package unnamed;

/**
 * Ids 0 and 1 both refresh the binder; any other id lays the binder's screen out again.
 */
public final class ArenaEventListener2 implements EventListener2 {
   public final int id;
   public final ViewBinder target;

   public ArenaEventListener2(ViewBinder target, int id) {
      this.id = id;
      this.target = target;
   }

   // Dispatches on the listener id given at construction.
   @Override
   public final void onEvent(Object event) {
      int id = this.id;
      ViewBinder target = this.target;
      switch (id) {
         case 0:
            target.refreshState();
            return;
         case 1:
            target.refreshState();
            return;
         default:
            // The time indicator's size changed: the screen lays it out again.
            target.parent.invalidate();
            return;
      }
   }
}
