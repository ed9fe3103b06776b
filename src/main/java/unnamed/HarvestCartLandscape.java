/*
 * Runs a horse-drawn cart ride in the landscape. onStartRequest builds the cart if needed, places
 * the horse at the edge of its range, waits for the cart to load, then sends the horse off with a
 * reversed go command that skips pathing. Each onTick keeps the cart on the horse's position,
 * direction and animation time, and keeps a looping wheel sound panned; only wheeled carts have
 * this sound. onDispose undoes the ride: it empties the slots, frees the home actor, and disposes
 * the cart and the sound. The cart field must be set through prepareActors before onTick or
 * onDispose run, or they throw.
 */
package unnamed;

import rs.lib.mp.spine.SpineObject;
import rs.lib.mp.spine.SpineTrackEntry;
import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class HarvestCartLandscape extends HorseAnimationController {
   public static final String[] SOUNDS = new String[]{"harvest", "haymaking", "pigs"};
   public HorseDrawnActor cart;
   /**
    * Wheel sound loop; it stays null for a sleigh, so every use of it checks for null.
    */
   public SoundStream cartLoop;

   public HarvestCartLandscape() {
      this.isBlocking = true;
   }

   public final Player getHomeActor() {
      return this.getLandscape().getGrandpa();
   }

   @Override
   public final void onStartRequest() {
      // Only a ride on the road level claims the landscape's sportActor slot; onDispose clears it
      // again.
      if (this.getArenaActor().getLevelId() == PlaceType.ROAD) {
         this.getLandscape().sportActor = this.getArenaActor();
      }

      this.prepareActors();
      this.getArenaActor().speed = 200.0F;
      ArenaActor horse = (ArenaActor)this.getHorse();
      int direction = Directions.normalizeDirection(this.getDirection2());
      // The horse starts at the edge coordinate of its range end for the normalized direction.
      this.getHorse().setWorldX(horse.computeEdgeCoordinate(((AnimalActor)(ArenaActor)this.getHorse()).getRange().end, direction));
      // Without flag 1 the horse is pushed a further 1000 units against its direction sign: with x
      // 500 and sign +1 it starts at -500.
      if (!this.hasFlag(1)) {
         this.getHorse().setWorldX(this.getHorse().getWorldX() - DirectionUtils.directionSign(this.getDirection2()) * (float)1000);
      }

      HorseDrawnActor cart = this.cart;
      if (cart == null) {
         Intrinsics.throwUninitializedPropertyAccessException("cart");
         throw null;
      }

      // These steps are issued in this order: wait for the cart's load task, run the callback,
      // then submit the go command with pathing skipped and direction reversed.
      CompositeTask task = cart.createLoadTask(null);
      this.runTask(new WaitingTask(task), null);
      this.runCallback(new HarvestCartCallback(this, 0));
      CommandGo command = new CommandGo();
      command.skipPathing = true;
      command.reverse = true;
      this.submit(command, null);
      HorseDrawnActor currentCart = this.cart;
      if (currentCart == null) {
         Intrinsics.throwUninitializedPropertyAccessException("cart");
         throw null;
      }

      if (!currentCart.isSleigh) {
         SoundManager soundManager = this.getLandscapeCamera().getContext().owner;
         // A disabled pool of 3 items supplies the loop. The stream is marked started but is
         // paused at once, and it is unpaused only if the simulation plays.
         SoundEffect2 pool = new SoundEffect2(soundManager, 3);
         pool.enabled = false;
         SoundStream stream = pool.getOrCreateItem("village/cart_loop.ogg");
         // loop forever
         stream.loops = -1;
         stream.started = true;
         stream.onPause();
         this.cartLoop = stream;
         stream.setPaused(!this.playSimulation);
      }

   }

   @Override
   public final void onTick(long dt) {
      HorseDrawnActor cart = this.cart;
      if (cart == null) {
         Intrinsics.throwUninitializedPropertyAccessException("cart");
         throw null;
      }

      // Each tick the cart copies the horse's direction, x and y. Its z is one unit less than the
      // horse's.
      cart.setDirection(this.getHorse().getDirection());
      cart = this.cart;
      if (cart == null) {
         Intrinsics.throwUninitializedPropertyAccessException("cart");
         throw null;
      }

      cart.setWorldX(this.getHorse().getWorldX());
      cart = this.cart;
      if (cart == null) {
         Intrinsics.throwUninitializedPropertyAccessException("cart");
         throw null;
      }

      cart.setWorldY(this.getHorse().getWorldY());
      cart = this.cart;
      if (cart == null) {
         Intrinsics.throwUninitializedPropertyAccessException("cart");
         throw null;
      }

      cart.setWorldZ(this.getHorse().getWorldZ() - 1.0F);
      SoundStream loop = this.cartLoop;
      if (loop != null) {
         // The parallax factor is 1.0, applied each tick while a wheel loop exists.
         this.getSoundContext().applyParallax(loop, 1.0F);
      }

      cart = this.cart;
      if (cart == null) {
         Intrinsics.throwUninitializedPropertyAccessException("cart");
         throw null;
      }

      // keep the cart animation in step with the horse
      SpineTrackEntry entry = cart.getTrackEntry(0);
      SpineTrackEntry other = ((ArenaActor)this.getHorse()).trackEntries[0];
      if (other != null && entry != null) {
         entry.setTrackTime(other.getTrackTime());
      }

   }

   /**
    * Sets up the ride's actors: the cart, the horse's direction and the level (initCart), unless the
    * caller did so before the start (ArenaScriptAction), whose level the road claim has read.
    */
   public final void prepareActors() {
      // A cart that is already assigned is kept, so initCart only runs when the field is still
      // null.
      if (this.cart == null) {
         this.initCart();
      }
   }

   public final void initCart() {
      // The cart is told whether the season is winter. onStartRequest and onDispose read its
      // isSleigh flag to decide whether there is a wheel sound.
      this.cart = new HorseDrawnActor(this.getLandscape(), Intrinsics.areEqual(this.getSeasonId(), "winter"));
      // The horse faces direction 1 or 2, picked at random.
      this.getHorse().setDirection(RandomGenerator.PROVIDER.nextBoolean2() ? 1 : 2);
      ArenaActor actor = this.getArenaActor();
      // The level is built from two weighted place pairs: backyard 0.3 and road 0.9. A road result
      // makes onStartRequest claim sportActor.
      actor.setLevelId((Labeled)(new GradientBuilder(new ObjectPair[]{new ObjectPair(0.3F, PlaceType.BACKYARD), new ObjectPair(0.9F, PlaceType.ROAD)})).build());
   }

   @Override
   public final void onEnabledChanged(boolean value) {
      // The pause state follows playSimulation only while the ride runs; otherwise the loop is
      // left as it is.
      if (this.running) {
         SoundStream loop = this.cartLoop;
         if (loop != null) {
            loop.setPaused(!this.playSimulation);
         }

      }
   }

   @Override
   public final void onDispose() {
      this.getLandscape().sportActor = null;
      HorseDrawnActor cart = this.cart;
      if (cart == null) {
         Intrinsics.throwUninitializedPropertyAccessException("cart");
         throw null;
      }

      SpineObject spineObject = cart.spineObject;
      // The home actor is released only if it is externally controlled; any script it runs is then
      // cancelled.
      if ((Boolean)this.getHomeActor().externalControlled.value) {
         this.getHomeActor().releaseControl();
      }

      Script script = this.getHomeActor().getScript();
      if (script != null) {
         script.cancel();
      }

      // Both cart slots are emptied and the horse is shown again before the cart is disposed.
      spineObject.removeSkeletonFromSlot("Grandpa");
      spineObject.removeSkeletonFromSlot("horse");
      ((ArenaActor)this.getHorse()).setVisible(true);
      cart.dispose();
      this.getArenaActor().speed = 0.0F;
      // Speed returns to 0 and bounds are restored from the skin bounds, undoing the ride's
      // settings on the arena actor.
      this.getArenaActor().getBounds().assignFrom(this.getArenaActor().getSkinBounds());
      if (this.started) {
         this.finish();
      }

      HorseDrawnActor currentCart = this.cart;
      if (currentCart == null) {
         Intrinsics.throwUninitializedPropertyAccessException("cart");
         throw null;
      }

      if (!currentCart.isSleigh) {
         SoundStream loop = this.cartLoop;
         if (loop != null) {
            loop.dispose();
         }
      }

   }

   public final void attachGrandpaToCart(SpineGaitActor grandpa, float handXOffset, float handYOffset) {
      // The Y offset is rescaled into grandpa's space: with home scale 1, grandpa scale 0.5 and
      // handYOffset 10, the result is -20. handXOffset is passed through unchanged.
      grandpa.spineObject.attachActorToSlot("Grandpa", "Grandpa", 0.0F, this.getHomeActor().getScale() * -handYOffset / grandpa.getScale(), 180.0F, 0.0F, 0.0F, handXOffset, -500.0F, 0.0F, true, this.getHomeActor());
   }
}
