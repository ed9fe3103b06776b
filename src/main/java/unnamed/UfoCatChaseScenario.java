/*
 * Scripts an actor that flies across the arena one to three times with the fly/default_cat_fire
 * animation. This only happens while the host's cat is externally controlled. onPrepare2 hides the
 * actor, subscribes to control changes and waits. Each onThink pass then either ends with a
 * GoneState or launches one straight flight from an edge at a random depth and height.
 */
package unnamed;

import rs.core.MpLogger;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class UfoCatChaseScenario extends ScriptArenaActor {
   public static final FloatRange MAX_BOUNDS = new FloatRange(2000.0F, 3000.0F);
   public int frameCount;
   public final int minFrames;
   public final int maxFrames;

   public UfoCatChaseScenario() {
      super("ufo_cat_chase");
      minFrames = 1;
      maxFrames = 3;
   }

   public final CatActor getCatController() {
      VillageArena landscapeHost = ((ArenaActor) this.getActor()).landscapeHost;
      return landscapeHost.getCat();
   }

   @Override
   public final void onStartRequest() {
      ((ArenaActor) this.getActor()).getBounds().copyFrom(((ArenaActor) this.getActor()).getSkinBounds());
      if ((Boolean) this.getCatController().externalControlled.value) {
         this.getCatController().resetControl();
      }

      SignalDispatcher externalControlled = this.getCatController().externalControlled;
      ReceiverDispatchFunction callback = new ReceiverDispatchFunction(1, this, UfoCatChaseScenario.class, "onCatExternalControlChange", "onCatExternalControlChange(Z)V", 0, 3);
      externalControlled.disconnect(callback);
   }

   @Override
   public final void onPrepare2() {
      this.refreshArena();
      ((ArenaActor) this.getActor()).setAnimationFrame(0, 60, "fly/default_cat_fire");
      ((ArenaActor) this.getActor()).getBounds().copyFrom(((ArenaActor) this.getActor()).getBoundsScaled());
      if ((Boolean) this.getCatController().externalControlled.value) {
         SignalDispatcher externalControlled = this.getCatController().externalControlled;
         ReceiverDispatchFunction callback = new ReceiverDispatchFunction(1, this, UfoCatChaseScenario.class, "onCatExternalControlChange", "onCatExternalControlChange(Z)V", 0, 4);
         externalControlled.connect(callback);
         this.getActor().setDirection(RandomGenerator.random.nextBoolean() ? 1 : 2);
         this.getActor().setVisible(false);
         this.delay(MpLogger.INSTANCE.getRd() ? 5000L : 10000L);
         this.submitCallback(new ScriptCallback(this, 23));
         return;
      }

      // Reached only when the cat is not externally controlled, so that state is a precondition
      // here.
      Checks.fail("Check failed.");
   }

   @Override
   public final void onThink() {
      // The first pass always flies, because 1 is not above minFrames. The second and third passes
      // end with 20% chance (nextFloat of 0.8 or more). A fourth pass always ends, since 4 exceeds
      // maxFrames.
      if (++this.frameCount > this.minFrames && (!(RandomGenerator.random.nextFloat() < 0.8F) || this.frameCount > this.maxFrames)) {
         this.submitAction(new GoneState(), null);
         return;
      }

      this.getActor().setDirection(DirectionUtils.flipDirection(this.getActor().getDirection()));
      this.getActor().setWorldZ(MAX_BOUNDS.random());
      float sideCoordinate = ((ArenaActor) this.getActor()).getSideCoordinate(3);
      // Screen Y is drawn between the larger of 700 and zScale*200 plus the side coordinate, and
      // 1250. It is then converted to world Y at the chosen depth.
      float screenY = ListUtils.randomFloat(Math.max(700.0F, this.getActor().getZScale() * 200.0F + sideCoordinate), 1250.0F, Float.NaN);
      this.getActor().setWorldY(this.getActor().requireProjector().toWorldY(screenY, this.getActor().getWorldZ()));
      // The start X is the edge opposite the new direction, so the actor enters from the side it
      // flies away from.
      this.getActor().setWorldX(ArenaActor.computeEdgeCoordinateDefault((ArenaActor) this.getActor(), DirectionUtils.flipDirection(this.getActor().getDirection()), 2));
      FlyPathBehavior m = new AnimationNameResolver(1.0F, 0);
      m.animationName = "fly/default_cat_fire";
      // x is the direction's sign and y is the sine of a random angle from -2 to 2 degrees, so the
      // normalized path is nearly horizontal.
      Vector3 velocity = new Vector3(AngleMath.directionSign(this.getActor().getDirection()), (float) Math.sin(ListUtils.randomFloat(-2.0F, 2.0F, Float.NaN) * 3.1415927F / 180.0F), 0.0F);
      velocity.normalize();
      m.velocity = velocity;
      this.submitAction(m, null);
   }
}
