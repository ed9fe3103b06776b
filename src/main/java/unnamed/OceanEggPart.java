/*
 * Animates one egg floating on the ocean. onAttachShallow builds the egg actor, adds it to the
 * ocean life container, registers its reflection and connects a tick method to the stage ticker;
 * onDetachHook removes all three. updateMotion bobs and swings the egg every call and moves it
 * through SINK, DIVE, RISE and FLOAT, using depth (0 at the surface, 1 fully down) and phaseTimer.
 * setPhase sets up depth and the timer for the phase it enters.
 */
package unnamed;

import rs.core.MpLoggerKt;

import yo.lib.mp.model.landscape.eggHunt.Egg;

public final class OceanEggPart extends BaseScene {
   /**
    * The egg's phases, in the order updateMotion reads their ordinals: SINK, RISE, FLOAT, DIVE (the
    * wait under water). Not the particle system's Phase.
    */
   public enum Phase {
      SINK,
      RISE,
      FLOAT,
      DIVE
   }

   public Phase phase;
   public float baseY;
   /**
    * Fraction of the actor's height that the content is pushed down; updateMotion keeps it between
    * 0 and 1.
    */
   public float depth;
   /**
    * Milliseconds left in the FLOAT or DIVE phase, counted down by the ticker's delta.
    */
   public long phaseTimer;
   public EggHuntBehavior actor;
   public DisplayAlphaHolder reflection;

   public OceanEggPart(String name, int index) {
      super(name, index);
   }

   public final EggHuntBehavior getActor() {
      EggHuntBehavior actor = this.actor;
      if (actor != null) {
         return actor;
      } else {
         AppUtilsKt.throwUninitialized("actor");
         throw null;
      }
   }

   /**
    * Requires the actor to be in a container; it throws when the actor has no parent.
    */
   public final void updateMotion() {
      if (this.getActor().parent != null) {
         long delta = this.getContext().renderer.stage.ticker.deltaMs;
         long time = this.getContext().renderer.stage.ticker.timeMs;
         // The 2000 ms cycle maps to 0..π, where sine is never negative, so the bob only pushes
         // the content down from baseY, by up to 5% of the height; at 500 ms the phase is π/4 and
         // the offset is about 0.035 of the height.
         float wavePhase = time % 2000L * 3.1415927F / 2000.0F;
         DisplayObject content = this.getActor().content;
         float baseY = this.baseY;
         float waveY = this.getActor().getHeight() * 0.05F * (float) Math.sin(wavePhase) + baseY;
         float currentDepth = this.depth;
         content.setY(this.getActor().getHeight() * currentDepth + waveY);
         // A full 3000 ms sine cycle, with the rotation swinging up to π/32 radians either way.
         float swingPhase = time % 3000L * 6.2831855F / 3000.0F;
         this.getActor().content.setRotation((float) Math.sin(swingPhase) * 0.09817477F);
         int ordinal = this.phase.ordinal();
         if (ordinal != 0) {
            if (ordinal != 1) {
               if (ordinal != 2) {
                  if (ordinal != 3) {
                     ThrowHelpers.throwNoWhenBranch();
                     return;
                  }
                  // DIVE: the egg stays hidden until the timer runs out, then reappears at a
                  // random depth of 70 to 150 and a random x at least one egg width inside the
                  // container's left and right screen edges, and starts rising.
                  if ((this.phaseTimer -= delta) < 0L) {
                     this.phaseTimer = 0L;
                     this.getActor().setVisible(true);
                     PhysicsBodyActor egg = this.getActor();
                     egg.setWorldZ(ListUtils.lerpRandom(70.0F, 150.0F, Float.NaN));
                     float leftX = ((OceanLandscape) this.getLandscape()).getLife().getContainer().globalToLocal(new Vector2(0.0F, 0.0F)).components[0];
                     egg.setScreenX(ListUtils.lerpRandom(egg.getWidth() + leftX,
                           ((OceanLandscape) this.getLandscape()).getLife().getContainer().globalToLocal(new Vector2(this.getLandscapeContext().host.width, 0.0F)).components[0] - egg.getWidth(),
                           Float.NaN));
                     this.setPhase(Phase.RISE);
                     return;
                  }
               } else if ((this.phaseTimer -= delta) < 0L) {
                  this.phaseTimer = 0L;
                  this.setPhase(Phase.SINK);
                  return;
               }
            } else if ((this.depth -= delta / 3000.0F) < 0.0F) {
               this.depth = 0.0F;
               this.setPhase(Phase.FLOAT);
               return;
            }
         } else {
            // SINK speeds up as it goes, at (10·depth+1)/5000 per ms: 0.0002 per ms at depth 0 and
            // 0.0012 per ms at depth 0.5. Past 1 the depth is clamped, the egg is hidden and DIVE
            // begins.
            float oldDepth = this.depth;
            if ((this.depth = (10.0F * oldDepth + 1.0F) * delta / 5000.0F + oldDepth) > 1.0F) {
               this.depth = 1.0F;
               this.getActor().setVisible(false);
               this.setPhase(Phase.DIVE);
            }
         }
         return;
      }
      ThrowHelpers.throwIllegalState("Check failed.");
   }

   @Override
   public final void onAttachShallow() {
      MpLoggerKt.p("OceanEggPart.doAttach()");
      Egg item = this.getLandscapeContext().eggHunt.getEgg(15);
      LandscapeView2 view = this.getView();
      item.getClass();
      view.getClass();
      EggHuntBehavior behavior = new EggHuntBehavior(item, view);
      behavior.setName("egg1");
      behavior.setRotation(0.0F);
      behavior.setScale(2.0F);
      Object bounds = FloatRect.$$delegatedProperties;
      // The clip box is twice the actor's width, centred, and ends at the origin, so any content
      // moved below the origin by depth is cut off.
      float x = -behavior.getWidth() * 2.0F / 2.0F;
      float y = -behavior.getHeight();
      float width = behavior.getWidth() * 2.0F;
      float height = behavior.getHeight();
      behavior.setClipRect(new FloatRect(x, y, width, height));
      behavior.setHeight(35.8F);
      // baseY is half the height set just above; updateMotion adds the bob and the depth to it.
      float contentY = this.baseY = behavior.getHeight() * 0.5F;
      behavior.content.setY(contentY);
      this.actor = behavior;
      ((OceanLandscape) this.getLandscape()).getLife().getContainer().addChild(this.getActor());
      EggHuntBehavior reflected = this.getActor();
      (this.reflection = new DisplayAlphaHolder(reflected)).alpha = 0.4F;
      LandscapeReflection landscapeReflection = ((OceanLandscape) ((OceanLandscape) this.getLandscape()).getLife().getLandscape()).getReflection();
      DisplayAlphaHolder holder = this.reflection;
      if (holder == null) {
         AppUtilsKt.throwUninitialized("reflection");
         throw null;
      }
      landscapeReflection.reflectedActors.add(holder);
      SignalDispatcher onTick = this.getContext().renderer.stage.ticker.onTick;
      CommandFunction tick = new CommandFunction(1, this, OceanEggPart.class, "tick", "tick(J)V", 0, 15);
      onTick.getClass();
      onTick.connect(tick);
      // An egg attached while already in DIVE gets its depth and wait timer set again.
      if (this.phase == Phase.DIVE) {
         this.prepareDive();
      }
   }

   @Override
   public final void onDetachHook() {
      MpLoggerKt.p("OceanEggPart.doDetach()");
      if (this.getActor().parent != null) {
         ((OceanLandscape) this.getLandscape()).getLife().getContainer().removeChild(this.getActor());
      }

      SignalDispatcher onTick = this.getContext().renderer.stage.ticker.onTick;
      CommandFunction tick = new CommandFunction(1, this, OceanEggPart.class, "tick", "tick(J)V", 0, 16);
      onTick.getClass();
      onTick.disconnect(tick);
      LandscapeReflection landscapeReflection = ((OceanLandscape) ((OceanLandscape) this.getLandscape()).getLife().getLandscape()).getReflection();
      DisplayAlphaHolder holder = this.reflection;
      if (holder == null) {
         AppUtilsKt.throwUninitialized("reflection");
         throw null;
      }
      landscapeReflection.reflectedActors.remove(holder);
   }

   public final void prepareDive() {
      this.depth = 1.0F;
      // A random value from 1000 to 4001, floored, gives a wait of whole milliseconds.
      this.phaseTimer = (long) Math.floor(ListUtils.lerpRandom(1000L, 4000L + 1.0F, (4 & 4) != 0 ? Float.NaN : 0.0F));
   }

   /**
    * SINK and RISE keep the current depth, so the motion continues from where the last phase left
    * it.
    */
   public final void setPhase(Phase phase) {
      this.phase = phase;
      if (phase == Phase.DIVE) {
         this.prepareDive();
      }

      if (phase == Phase.FLOAT) {
         this.depth = 0.0F;
         this.phaseTimer = (long) ListUtils.lerpRandom(500.0F, 1500.0F, Float.NaN);
      }
   }
}
