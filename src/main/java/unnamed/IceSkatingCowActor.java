/*
 * Scripts a cow skating across the village arena with skates and sounds. onStartRequest loads
 * sounds and activates the cow. With flag 1 it places the cow straight at the start point.
 * Otherwise it puts the cow on skates and either drops it at a target 1572 units off the start or
 * places it beyond the screen edge and walks it in. onThink pins the cow's x, may send the pig to
 * judge, and queues turn and glide actions with random skate sounds. onFinishSkating queues the
 * end move and a reversed walk away. All sounds go through one lazily created player.
 */
package unnamed;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class IceSkatingCowActor extends ActorBehavior {
   /**
    * Five sound paths built once, from numbers 1 to 5 and the "skates/default_" prefix.
    */
   public static final String[] skateSoundPaths;
   public static final Vector2 startPosition = new Vector2(940.0F, 1070.0F);
   public final LazyValue animationLazy;

   public IceSkatingCowActor() {
      super("cowIceSkating");
      SkatePlayerFactory factory = new SkatePlayerFactory(this, 10);
      // The sound player is created on first use, the first time getValue is called.
      this.animationLazy = new LazyValue(factory);
      this.enabled = true;
      this.priority = 3;
      this.weight = 0.5F;
   }

   static {
      byte count = 5;
      String[] paths = new String[count];

      for(int index = 0; index < count; ++index) {
         int number = index + 1;
         paths[index] = StringConcat.appendInt(number, "skates/default_");
      }

      skateSoundPaths = paths;
   }

   public final void playSkateSound(String path) {
      // Sound playback is queued as a command, so it runs in order with the other queued actions.
      this.addCommand(new AnimationCommand((SkateSoundPlayer)this.animationLazy.getValue(), path), null);
   }

   /**
    * Puts the "skate" attachment on slots skate_1 through skate_4.
    */
   public final void setSkateAttachments() {
      byte first = 1;
      byte last = 4;
      if (first <= last) {
         int index = first;

         while(true) {
            CowActor cow = (CowActor)this.getActor();
            StringBuilder builder = new StringBuilder();
            String slot = builder.append("skate_").append(index).toString();
            cow.spine.setAttachment(slot, "skate");
            if (index == last) {
               break;
            }

            ++index;
         }
      }

   }

   @Override
   public final void onThink() {
      ((CowActor)this.getActor()).setWorldX(startPosition.coords[0]);
      VillageArena scene = ((ArenaActor)this.getActor()).landscapeHost;
      // The pig judges only when it is idle, on the cycle where repeatCount reaches the threshold,
      // and with a 50% random chance.
      if (!scene.getPig().isBusy()
         && ((Number)this.repeatThreshold.getValue()).intValue() - this.repeatCount == 0
         && RandomSource2.instance.nextFloat() < 0.5F) {
         VillageArena currentScene = ((ArenaActor)this.getActor()).landscapeHost;
         currentScene.getPig().runScript(new PigJudgeScene(), null);
      }

      // The extra opening turn is skipped when repeatCount is 1.
      if (this.repeatCount != 1) {
         this.submitCallback(new SkateAction(this, 0));
         this.playSkateSound("skates/turn");
      }

      String[] paths = skateSoundPaths;
      this.playSkateSound((String)ArrayUtil.randomElement(paths));
      this.submitCallback(new SkateAction(this, 1));
      this.playSkateSound("skates/turn");
      this.playSkateSound((String)ArrayUtil.randomElement(paths));
   }

   @Override
   public final void onStartRequest() {
      ((SkateSoundPlayer)this.animationLazy.getValue()).loadSounds();
      if (!((CowActor)this.getActor()).isStarted) {
         ((CowActor)this.getActor()).activate();
      }

      ((CowActor)this.getActor()).setDirection(1);
      ((CowActor)this.getActor()).setVisible(false);
      ((CowActor)this.getActor()).setFacing(-1);
      // With flag 1 the cow appears at the start point at once, with no skates, walk-in or start
      // sound.
      boolean facingRight = this.hasFlag(1);
      Vector2 start = startPosition;
      if (facingRight) {
         ((CowActor)this.getActor()).setWorldPositionXZ(start);
         return;
      }

      ((CowActor)this.getActor()).setWorldZ(start.coords[1]);
      ((CowActor)this.getActor()).applyStyle(Constants2.DEFAULT_STYLE);
      this.setSkateAttachments();
      float startX = start.coords[0];
      // Target is 1572 units from the start x along the cow's direction: with sign -1 it is 940 -
      // 1572 = -632.
      float targetX = ((CowActor)this.getActor()).getDirectionSign() * 1572.0F + startX;
      float edgeX = ArenaActor.computeEdgeCoordinateDefault((CowActor)this.getActor(), 2, 2);
      // If the target lies past the edge coordinate, the cow is placed there directly. Otherwise
      // it starts beyond the edge by a whole number of gait steps plus the leg offset.
      if (targetX > edgeX) {
         ((CowActor)this.getActor()).setWorldX(targetX);
      } else {
         int leg = ((CowActor)this.getActor()).resolveLeg(1);
         ValueFunction legOffsets = ((CowActor)this.getActor()).getAnimationConfig().startOffsets;
         if (legOffsets == null) {
            Preconditions2.fail("Required value was null.");
            return;
         }

         float legOffset = ((Number)legOffsets.apply(leg)).floatValue();
         SpineGaitActor actor = (CowActor)this.getActor();
         String animationName = actor.resolveAnimationName(actor.hasDiagonalWalk ? "0" : "default");
         float animationDuration = actor.spine.getState().getAnimationDuration(animationName);
         float stepDistance = Math.abs(actor.getDirectionalWidth()) * animationDuration;
         float step = stepDistance / 1.0F;
         ((CowActor)this.getActor()).setWorldX(step * ((int)((edgeX - targetX) / step) + 1) + targetX + legOffset);
         // Walks to the target with the same leading leg used for the start offset, so the gait
         // lines up.
         CommandGo go = new CommandGo(targetX);
         if (go.leadingLeg != leg) {
            go.leadingLeg = leg;
         }

         this.enqueue(go, null);
      }

      this.playSkateSound("skates/start");
   }

   @Override
   public final void onFinishSkating() {
      // Finishing requires direction 2; any other direction only reports a failed check.
      if (!(((CowActor)this.getActor()).getDirection() == 2)) {
         Preconditions2.fail("Check failed.");
      } else {
         int leg = ((CowActor)this.getActor()).resolveLeg(2);
         this.submitCallback(new SkateAction(this, 2));
         this.playSkateSound("skates/end");
         this.submitCallback(new SwitchFunction1(leg, 4, this));
         CommandGo go = new CommandGo();
         if (go.leadingLeg != leg) {
            go.leadingLeg = leg;
         }

         // The closing walk is reversed, taking the cow back the way it came.
         go.reverse = true;
         this.enqueue(go, null);
      }
   }
}
