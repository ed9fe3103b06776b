/*
 * A single listener class for a football game screen, where kind selects the reaction. Kind 0
 * forwards a button click, 1 routes touch drags, 2 posts a follow-up task to the main engine
 * thread, and 3 restarts the game. Any other kind treats the event as a timer tick that advances
 * the physics.
 */
package unnamed;

public final class SceneEventHandler2 implements EventListener2 {
   public final int kind;
   public final FootballGameScreen scene;

   public SceneEventHandler2(FootballGameScreen scene, int kind) {
      this.kind = kind;
      this.scene = scene;
   }

   @Override
   public final void onEvent(Object event) {
      FootballGameScreen scene = this.scene;
      switch (this.kind) {
         case 0:
            ((LabeledButton)event).getClass();
            scene.onButtonClick();
            return;
         case 1:
            TouchEvent touchEvent = (TouchEvent)event;
            touchEvent.getClass();
            // handled is cleared on every touch. Action 0 also marks the event consumed before
            // dragging, action 2 only drags, and action 1 or any other value does nothing further.
            touchEvent.handled = false;
            switch (touchEvent.action) {
               case 0:
                  touchEvent.consumed = true;
                  scene.onDrag(touchEvent);
                  return;
               case 1:
               default:
                  return;
               case 2:
                  scene.onDrag(touchEvent);
                  return;
            }
         case 2: {
            ((LabeledButton)event).getClass();
            EngineLocator.main().post(new ActionTask4(scene, 3));
            return;
         }
         case 3: {
            ((LabeledButton)event).getClass();
            scene.gameOver = false;
            scene.score = 0L;
            HeroLabel message = scene.createMessage();
            message.label.setText(LocaleManager.translate("Start"));
            message.startAnimation();
            scene.lives = 3;
            scene.updateLives();
            scene.highScoreLabel.setVisible(false);
            scene.shareReveal.mode = 2;
            scene.shareReveal.slide();
            scene.startReveal.mode = 2;
            scene.startReveal.slide();
            scene.getFoot().addPoint(scene.width / 2.0F, scene.getFloorY() - scene.getFoot().target.getHeight());
            scene.getFoot().tracking = true;
            if (scene.footRevealController == null) {
               AppUtilsKt.throwUninitialized("footRevealController");
               throw null;
            }

            scene.footRevealController.mode = 1;
            scene.footRevealController.slide();
            // The first ball is due one second after the restart.
            scene.nextBallTime = System.currentTimeMillis() + 1000L;
            return;
         }
         default: {
            ((RsTimer)event).getClass();
            long now = System.currentTimeMillis();
            long elapsed = now - scene.startTime;
            scene.startTime = now;
            // A gap over 250 ms counts as a single 16 ms frame, so a long stall does not produce a
            // burst of physics steps.
            if (elapsed > 250L) {
               elapsed = 16L;
            }

            // Long frames are split into roughly 16 ms physics steps
            if (elapsed <= 16L) {
               scene.updatePhysics(elapsed);
            } else {
               // Example: 50 ms gives 3 steps of 50 / 3 = 16 ms, which advances 48 ms and drops
               // the integer remainder. 250 ms gives 15 steps of 16 ms.
               int steps = CollectionUtils2.safeToInt(elapsed / 16L);
               long step = elapsed / (long)steps;

               for (int i = 0; i < steps; i++) {
                  scene.updatePhysics(step);
               }
            }
         }
      }
   }
}
