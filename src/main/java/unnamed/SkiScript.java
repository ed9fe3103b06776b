/*
 * Controls a skiing character in winter. It either claims the arena's sport-actor slot or follows
 * the skier already holding it, then puts the actor at one edge of the road or backyard level and
 * moves it across. Horizontal speed follows the current animation. onStartRequest places the
 * actor, listens for the landscape's beware_road and disappear timer events, and starts a random
 * animation sequence. onThink waits, sends the actor across the other level, and after enough
 * passes may submit a DogCommand. onDispose frees the sport slot and unregisters from the timers.
 */
package unnamed;

import java.util.Arrays;

import rs.core.MpLoggerKt;
import rs.lib.mp.spine.SpineTrackEntry;
import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class SkiScript extends ControllerScript implements ResultCallback3 {
   /**
    * Set by a beware_road event and cleared when the tractor disappears.
    */
   public boolean bewareRoad;
   public String currentAnimation;
   public final String[] animationOptions;
   public int pushCount;
   /**
    * The number of passes after which onThink may submit a DogCommand.
    */
   public final int maxPushes;

   public SkiScript() {
      super("grandpa_ski");
      this.currentAnimation = "ski/push2";
      this.animationOptions = new String[]{"ski/push2", "ski/walk2", "ski/walk"};
      this.maxPushes = 4;
   }

   @Override
   public final void onResult(LabelSpec event) {
      String name = event.name;
      if (this.debugMode) {
         MpLoggerKt.p("===" + this.getActor().getName() + ".onEvent(" + name + ")");
      }

      if (name.equals("beware_road")) {
         this.bewareRoad = true;
         this.playAnimationSequence(4, "ski/walk");
      } else if (name.equals("disappear")) {
         ScriptActorNode node = event.type;
         if (node != null) {
            if (AppUtilsKt.equalsNullSafe(node.getActor().getName(), "tractor")) {
               this.bewareRoad = false;
            }
         } else {
            ThrowHelpers.throwIllegalState("Required value was null.");
         }
      }

   }

   @Override
   public final boolean isAvailable() {
      // Available only while the main character is not busy and the season is winter.
      return !this.getMainCharacter().isBusy() && Checks.equalsNullSafe(this.getSeasonId(), "winter");
   }

   @Override
   public final void onDispose() {
      // The sport slot is cleared whether or not this actor was the one holding it.
      this.getLandscape().sportActor = null;
      ((ArenaActor)this.getActor()).setLevelId(Constants2.DEFAULT_SHAPE);
      this.getLandscape().timers.removeListener(this);
   }

   /** The skier already on the slopes (the arena's sport actor), whose place and direction a later skier takes. */
   public final ArenaActor getCompanion() {
      return this.getLandscape().sportActor;
   }

   /**
    * Sets the actor on the level's z and starts it at the edge opposite its facing direction, then
    * submits a move to the edge it faces, so it crosses the whole level. The z velocity is zeroed.
    * The x velocity is the direction sign times 0.25 times a multiplier chosen by animation; sign
    * 1 with ski/push2 gives 3.
    */
   public final void placeOnPath(int direction, Labeled place) {
      ((ArenaActor)this.getActor()).setDirection(direction);
      Position position = this.getLandscape().landscapeTracker.requireLevel(place);
      ((ArenaActor)this.getActor()).setLevelId(place);
      ((ArenaActor)this.getActor()).setWorldZ(position.z);
      this.getActor().setWorldX(ArenaActor.computeEdgeCoordinateDefault((ArenaActor)this.getActor(), AngleMath.flipDirection(direction), 2));
      this.submitAction(new MoveSkiAction(ArenaActor.computeEdgeCoordinateDefault((ArenaActor)this.getActor(), direction, 2)), null);
      float baseSpeed = AngleMath.directionSign(this.getDirection2()) * 0.5F * 0.5F;
      float multiplier = 0.0F;
      this.getMotion().velocity.values[2] = 0.0F;
      Vector3 velocity = this.getMotion().velocity;
      // An animation name not listed here leaves the multiplier at 0, so the actor gets no
      // horizontal velocity.
      switch(this.currentAnimation){
         case "ski/push2":
            multiplier = 12.0F;
            break;
         case "ski/walk2":
            multiplier = 8.0F;
            break;
         case "ski/walk":
            multiplier = 4.0F;
            break;
         default:
            break;
      }

      velocity.values[0] = baseSpeed * multiplier;
   }

   /**
    * Only event type 5 plays a sound: ski_long and ski_short each map to a village ogg file, and
    * any other name stays silent.
    */
   public final void playEventSound(int type, String name) {
      if (type == 5) {
         String sound;
         if (AppUtilsKt.equalsNullSafe(name, "ski_long")) {
            sound = "village/ski_long.ogg";
         } else if (AppUtilsKt.equalsNullSafe(name, "ski_short")) {
            sound = "village/ski_short.ogg";
         } else {
            sound = null;
         }

         if (sound != null) {
            SpritePlacer.showSprite(this.getSoundContext(), sound, 1.0F, 2);
         }
      }

   }

   /**
    * Picks one of the three animation options by random index and plays it a number of times taken
    * from nextInt(2, 5).
    */
   public final void pickRandomAnimation() {
      RandomGenerator random = this.getRandom();
      String[] options = this.animationOptions;
      this.currentAnimation = options[random.nextIntBounded(options.length)];
      if (AppUtilsKt.equalsNullSafe(null, "run_through")) {
         this.currentAnimation = "ski/push2";
      } else {
         String animation = this.currentAnimation;
         this.playAnimationSequence(this.getRandom().nextInt(2, 5), animation);
      }

   }

   /**
    * Plays the animation count times on track 0. The first count − 1 plays connect a kind-0 event
    * forwarder and the last connects a kind-1 forwarder. The fourth play argument is false only
    * for the first play of the loop, so count 3 passes false, true, true. A count of 1 gives only
    * the final play, and a null entry throws.
    */
   public final void playAnimationSequence(int count, String animation) {
      this.currentAnimation = animation;
      int repeats = count - 1;

      for(int i = 0; i < repeats; ++i) {
         SpineTrackEntry entry = this.getLazySpineController().play(0, animation, false, i > 0);
         if (entry == null) {
            ThrowHelpers.throwIllegalState("Required value was null.");
            return;
         }

         SignalDispatcher onEvent = entry.getOnEvent();
         onEvent.connect(new TrackEventForwarder(this, 0));
      }

      SpineTrackEntry lastEntry = this.getLazySpineController().play(0, animation, false, true);
      if (lastEntry == null) {
         ThrowHelpers.throwIllegalState("Required value was null.");
      } else {
         SignalDispatcher onEvent = lastEntry.getOnEvent();
         onEvent.connect(new TrackEventForwarder(this, 1));
      }
   }

   @Override
   public final void onStartRequest() {
      ArenaMotion motion = this.getMotion();
      motion.getClass();
      // Inertial motion at half speed is set before placement, since placeOnPath writes the
      // velocity.
      motion.inertia = MotionMode.INERTIA;
      this.getMotion().speedFactor = 0.5F;
      ((ArenaActor)this.getActor()).speedFunction = new DispatchingLambda2(this, 20);
      ((Player)this.getActor()).setClothSkin(Checks.equalsNullSafe(null, "run_through") ? null : "cloth/sport2");
      ((ArenaActor)this.getActor()).prepare();
      int direction;
      if (AppUtilsKt.equalsNullSafe(null, "run_through")) {
         this.placeOnPath(1, PlaceType.ROAD);
         this.runQueue();
      } else {
         Labeled place;
         ObjectPair2[] options;
         // The first skier claims the sport slot and picks road or backyard with equal weight,
         // plus a random direction. A later skier copies the companion's place and direction.
         if (this.getLandscape().sportActor == null) {
            this.getLandscape().sportActor = (Player)this.getActor();
            options = new ObjectPair2[]{new ObjectPair2(0.5F, PlaceType.ROAD), new ObjectPair2(0.5F, PlaceType.BACKYARD)};
            Object picked = new GradientBuilder(Arrays.copyOf(options, options.length)).build();
            if (picked == null) {
               ThrowHelpers.throwIllegalState("Required value was null.");
               return;
            }

            place = (PlaceType)picked;
            if (RandomGenerator.PROVIDER.nextBoolean2()) {
               direction = 1;
            } else {
               direction = 2;
            }
         } else {
            place = this.getCompanion().getPlace();
            direction = this.getCompanion().getDirection();
         }

         this.placeOnPath(direction, place);
      }

      // The timer listeners added here are removed in onDispose.
      this.getLandscape().timers.addListener("beware_road", this);
      this.getLandscape().timers.addListener("disappear", this);
      this.pickRandomAnimation();
   }

   @Override
   public final void onThink() {
      // Each think first waits 5000 ms. A positive x then gives direction 1, and any other x gives
      // 2. The actor switches level: road goes to backyard, and any other level goes to road.
      // Example: an actor at x = 40 on the road gets direction 1 and moves to the backyard.
      this.delay(5000L);
      short direction;
      if (this.getActor().getWorldX() > 0.0F) {
         direction = 1;
      } else {
         direction = 2;
      }

      Labeled currentPlace = ((Player)this.getActor()).getLevelId();
      PlaceType road = PlaceType.ROAD;
      Labeled nextPlace;
      if (currentPlace == road) {
         nextPlace = PlaceType.BACKYARD;
      } else {
         nextPlace = road;
      }

      this.placeOnPath(direction, nextPlace);
      // pushCount only grows, so from the fourth pass on, every think submits a DogCommand
      // whenever nextFloat2 is below 0.5.
      ++this.pushCount;
      if (this.pushCount >= this.maxPushes && RandomGenerator.PROVIDER.nextFloat2() < 0.5F) {
         this.submitAction(new DogCommand(), null);
      }
   }

   @Override
   public final float getDefaultOffset() {
      // Applies only to a live ski/walk entry on track 0. It returns -1.01 while the track time
      // lies within frames 10 to 21, 0.99 within frames 32 to 43, and -0.01 at other times. Any
      // other animation, or no entry, gives 0.
      SpineTrackEntry entry = ((ArenaActor)this.getActor()).getTrackEntry(0);
      if (entry != null && !entry.isDisposed()) {
         String animationName = entry.getAnimationName();
         float trackTime = entry.getTrackTime();
         if (AppUtilsKt.equalsNullSafe(animationName, "ski/walk")) {
            SpineTrackEntry.Companion companion = SpineTrackEntry.Companion;
            if (((RangeCheck)companion.frameToSeconds(new IntRange(10, 21, 1))).contains(trackTime)) {
               return -1.01F;
            }

            if (((RangeCheck)companion.frameToSeconds(new IntRange(32, 43, 1))).contains(trackTime)) {
               return 0.99F;
            }

            return -0.01F;
         }
      }

      return 0.0F;
   }
}
