/*
 * Reacts to egg-hunt events for one EggHuntWidget, picking the reaction by the kind given at
 * construction so that one class serves several listeners. Kind 0 shows the bulb indicator. Kind 1
 * points the user to another landscape that still holds a missing egg. Kind 2 handles a change in
 * the missing-egg count. Any other kind only refreshes the widget. Work aimed at other parts of
 * the app is posted to the main engine thread through EngineLocator.main() instead of running
 * inline.
 */
package unnamed;

import yo.lib.mp.model.landscape.eggHunt.Egg;

public final class EggHuntEventListener implements EventHandler5 {
   public final int kind;
   public final EggHuntWidget owner;

   public EggHuntEventListener(EggHuntWidget owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final void onEvent(Object event) {
      int kind = this.kind;
      EggHuntWidget widget = this.owner;
      switch(kind) {
         case 0:
            widget.getBulbIndicator().updateVisibility(true);
            break;
         case 1:
            String landscapeId = widget.owner.getScreen().getLandscape().getInfo().getId();
            Egg egg = widget.getModel().findNextMissingEgg(landscapeId);
            // Acts only when a missing egg exists and lies in a landscape other than the current
            // one; the ids are compared null-safely, so a null egg id also counts as different.
            if (egg != null && !AppUtilsKt.equalsNullSafe(egg.landscapeId, landscapeId)) {
               String currentId = widget.owner.getScreen().getLandscape().getInfo().getId();
               Egg nextEgg = widget.getModel().findNextMissingEgg(currentId);
               String targetId;
               if (nextEgg == null) {
                  targetId = null;
               } else {
                  targetId = nextEgg.landscapeId;
               }

               if (targetId != null) {
                  // The FeedbackTask takes the target landscape id and is posted rather than run
                  // directly.
                  EngineLocator.main().post(new FeedbackTask(widget, targetId, 0));
               } else {
                  Checks.check("Required value was null.");
               }
            }
            break;
         case 2:
            RsTimer timer = widget.refreshTimer;
            int missingCount = widget.getModel().findMissingEggsCount();
            // Repeated events with an unchanged count do nothing, because the cached count is
            // compared first and updated only on change.
            if (widget.missingEggCount != missingCount) {
               widget.missingEggCount = missingCount;
               timer.stop();
               // The timer stays stopped once no eggs are missing; otherwise it restarts with a
               // 30-second delay.
               if (missingCount != 0) {
                  timer.stop();
                  timer.setDelay(30000L);
                  timer.start();
               }

               widget.getBulbIndicator().updateVisibility(false);
               // Posts ChoiceSource when the count reaches 0 and LazyValueSupplier(1) when it is
               // exactly 18; other counts post nothing.
               if (missingCount == 0) {
                  EngineLocator.main().post(new ChoiceSource(widget, 3));
               } else if (missingCount == 18) {
                  EngineLocator.main().post(new LazyValueSupplier(1));
               }

               widget.refresh();
            }
            break;
         default:
            widget.refresh();
      }

   }
}
