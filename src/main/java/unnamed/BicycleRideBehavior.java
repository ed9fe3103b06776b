/*
 * Drives the actor, cast to Player, through a bicycle ride. onStartRequest switches it to a bike
 * gait and bounds, may move it 1000 units back against its facing, starts a looping bicycle sound
 * and queues a reversed CommandGo. Each onTick, the first time the actor comes within 300 units of
 * the range from computeScreenPoint, it may schedule one gait-dependent track animation. It also
 * keeps the loop's parallax tied to the gait scale and rings a random bell at delays sampled from
 * GrandpaBikeRideScene.delayRange. soundLoop is created in onStartRequest and read by onTick,
 * onEnabledChanged and onDispose, so the start request must run first.
 */
package unnamed;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class BicycleRideBehavior extends ControllerScript {
  /**
   * Elapsed-millis time after which onTick rings the next bell; re-sampled from delayRange each
   * time a bell fires.
   */
  public long nextSoundTime;
  /**
   * Set the first time the actor enters the widened screen range, so the track animation roll
   * happens at most once per behavior.
   */
  public boolean trackStarted;
  /**
   * Countdown in millis to the track animation; -1 means nothing is pending, and it is set to -1
   * as soon as the animation plays.
   */
  public long trackTimer;
  public String trackAnimName;
  public boolean placedAtStart;
  /**
   * Set by GrandpaBikeRideScene when it submits the ride; nothing in the tree reads it (the ride
   * starts when the scene submits it).
   */
  public boolean autoStart;
  public SoundStream soundLoop;

  @Override
  public final boolean isStaticTrack(String type) {
    return false;
  }

  @Override
  public final void onDispose() {
    ((Player) this.getActor()).setGaitName("walk");
    ((Player) this.getActor()).setClothSkin(null);
    ((Player) this.getActor()).getBounds().assignFrom(((Player) this.getActor()).getSkinBounds());
    // Requires onStartRequest to have created the loop; otherwise the uninitialized check fires
    // instead of disposing.
    SoundStream soundLoop = this.soundLoop;
    if (soundLoop == null) {
      AppUtilsKt.throwUninitialized("soundLoop");
    }

    soundLoop.dispose();
  }

  @Override
  public final void onEnabledChanged(boolean value) {
    // soundLoop exists only after the start request, so an enabled change before that is ignored.
    if (this.started) {
      SoundStream soundLoop = this.soundLoop;
      if (soundLoop == null) {
        AppUtilsKt.throwUninitialized("soundLoop");
      }

      soundLoop.setPaused(!this.enabled);
    }

  }

  @Override
  public final void onStartRequest() {
    long now = this.elapsedMillis;
    DelayRange delayRange = GrandpaBikeRideScene.delayRange;
    DefaultRandom random = RandomGenerator.DEFAULT_INSTANCE;
    // The first bell is due one sampled delay after the start.
    this.nextSoundTime = now + Platform.sample(delayRange);
    ((Player) this.getActor()).baseScale = 1000.0F;
    SoundManager soundManager = this.getLandscapeCamera().getContext().owner;
    KeyedItemRegistry registry = (KeyedItemRegistry) (new SoundEffect2(soundManager, 3));
    registry.enabled = false;
    SoundStream stream = registry.getOrCreateItem("village/old_bicycle_loop.ogg");
    // loops -1 keeps the stream repeating; it is paused at once and then unpaused only if the
    // behavior is enabled, so a disabled behavior starts silent.
    stream.loops = -1;
    stream.started = true;
    this.soundLoop = stream;
    stream.onPause();
    SoundStream soundLoop = this.soundLoop;
    if (soundLoop == null) {
      AppUtilsKt.throwUninitialized("soundLoop");
    }

    soundLoop.setPaused(!this.enabled);
    if (!((Player) this.getActor()).scriptSuspended) {
      ((Player) this.getActor()).activate();
    }

    ((Player) this.getActor()).getBounds().assignFrom(((Player) this.getActor()).getAnimationBounds("bike/riding"));
    ((Player) this.getActor()).setGait((SettingEntry) GrandpaBikeRideScene.bikeStates.get());
    ((Player) this.getActor()).updateWorldXForDirection();
    // Unless already placed, the actor starts 1000 units back along its facing: with direction
    // sign 1 and worldX 500 it moves to -500.
    if (!this.placedAtStart) {
      PhysicsBodyActor actor = (Player) this.getActor();
      actor.setWorldX(actor.getWorldX() - ((Player) this.getActor()).getDirectionSign() * 1000.0F);
    }

    CommandGo go = new CommandGo();
    go.reverse = true;
    this.submitScript(go, (ScopeInitializer) null);
    // Running the queue right after submitting lets the CommandGo be processed within this start
    // request.
    this.runQueue();
  }

  @Override
  public final void onTick(long dt) {
    if (!this.trackStarted) {
      FloatPair screenEdges = ArenaActor.computeScreenPoint((ArenaActor) this.getActor());
      FloatRange range = new FloatRange(screenEdges.x, screenEdges.y);
      range.setTolerance(300.0F);
      if (range.contains(((ArenaActor) this.getActor()).getWorldX())) {
        this.trackStarted = true;
        RandomBase provider = RandomGenerator.PROVIDER;
        // 30% of rides get a track animation, chosen by gait: riding_fast picks koza at 40% and
        // otherwise hello, riding picks free_hand at 40% and otherwise hello, wheelie picks koza
        // at 60% and otherwise hello.
        if (provider.nextFloat2() < 0.3F) {
          String gaitName = ((Player) this.getActor()).getGaitName();
          String animName;
          switch (gaitName.hashCode()) {
            case -1778341512: // bike/riding_fast
              if (!gaitName.equals("bike/riding_fast")) {
                DebugLog.report(StringConcat.concat2("Unexpected gait=", ((Player) this.getActor()).getGaitName()));
                return;
              }

              animName = "bike/tracks/koza";
              if (!(provider.nextFloat2() < 0.4F)) {
                animName = "bike/tracks/hello";
              }
              break;
            case -1528760925: // bike/riding
              if (!gaitName.equals("bike/riding")) {
                DebugLog.report(StringConcat.concat2("Unexpected gait=", ((Player) this.getActor()).getGaitName()));
                return;
              }

              animName = "bike/tracks/hello";
              if (provider.nextFloat2() < 0.4F) {
                animName = "bike/tracks/free_hand";
              }
              break;
            case -32223863: // bike/wheelie
              if (!gaitName.equals("bike/wheelie")) {
                DebugLog.report(StringConcat.concat2("Unexpected gait=", ((Player) this.getActor()).getGaitName()));
                return;
              }

              animName = "bike/tracks/hello";
              if (provider.nextFloat2() < 0.6F) {
                animName = "bike/tracks/koza";
              }
              break;
            // An unexpected gait is reported and the whole tick returns early, which skips the
            // parallax and bell update for that tick.
            default:
              DebugLog.report(StringConcat.concat2("Unexpected gait=", ((Player) this.getActor()).getGaitName()));
              return;
          }

          this.trackAnimName = animName;
          this.trackTimer = 0L;
          // Only the plain riding gait gets a random delay bounded by 500 ms; other gaits keep 0,
          // so with any positive dt they play in this same tick.
          if (Checks.equalsNullSafe(((Player) this.getActor()).getGaitName(), "bike/riding")) {
            this.trackTimer = provider.nextLongBounded(500L);
          }
        }
      }
    }

    if (this.trackTimer != -1L) {
      this.trackTimer -= dt;
      if (this.trackTimer < 0L) {
        // Resetting to -1 before playing makes the track animation start only once.
        this.trackTimer = -1L;
        String animName = this.trackAnimName;
        if (animName == null) {
          AppUtilsKt.throwUninitialized("bodyAnimName");
        }

        SpineGaitActor.playAnimation((Player) this.getActor(), 1, animName, false, false, 0.0F, 0.3F, 92);
      }
    }

    SpineGaitActor actor = (Player) this.getActor();
    SettingEntry entry = (SettingEntry) MapFactory.get(actor.getGaitName(), actor.gaits);
    ScaledNamedItem gait = (ScaledNamedItem) entry;
    SpritePlacer placer = this.getLazyHelper();
    SoundStream soundLoop = this.soundLoop;
    if (soundLoop == null) {
      AppUtilsKt.throwUninitialized("soundLoop");
    }

    // The loop's parallax scales with the current gait's scale: a gait scale of 2 gives 0.5.
    placer.applyParallax(soundLoop, 0.25F * gait.scale);
    // Shows a random name from bellSounds through the helper, then schedules the next bell from
    // the current time.
    if (this.elapsedMillis > this.nextSoundTime) {
      SpritePlacer bellPlacer = this.getLazyHelper();
      String[] bellSounds = GrandpaBikeRideScene.bellSounds;
      DefaultRandom random = RandomGenerator.DEFAULT_INSTANCE;
      SpritePlacer.showSprite(bellPlacer, (String) ArrayUtil.randomElement(bellSounds), 0.0F, 6);
      long now = this.elapsedMillis;
      this.nextSoundTime = now + Platform.sample(GrandpaBikeRideScene.delayRange);
    }
  }

  public BicycleRideBehavior(String name) {
    super(name);
  }
}
