/*
 * Drives a chicken actor in an arena. onStartRequest places it near its slot node with a random
 * offset, connects onStageMotion to the stage motion signal, listens for the "book_fall" timer and
 * registers cat and dog targets. It then calls graze2, which plans walks, pecks and idles through
 * chooseNextAction, and onThink calls chooseNextAction again when it is not dark. runAway2 swaps
 * the queue for a walk route picked by currentPose; a cat or dog approach, a nearby tap, a nearby
 * book fall or the idleTimeLeft countdown triggers it. onFinishQueued removes the signal and timer
 * registrations.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

import rs.core.MpLogger;
import rs.core.MpLoggerKt;
import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class ChickenBehavior extends ScriptArenaActor implements ResultCallback3 {
  public final int slotIndex;
  /**
   * Nav node the chicken is at or heading for; chooseNextAction compares against it and runAway2
   * picks its route from it.
   */
  public int currentPose;
  /**
   * Countdown in milliseconds run by onTick; only a positive value counts down, and graze2 sets it
   * to 0.
   */
  public long idleTimeLeft;
  /**
   * Nodes 27 and 28: reaching one in onStep resets currentPose to 25, and runAway2 from 25 flees
   * to one at random.
   */
  public final List peckPoses;

  public ChickenBehavior(int i) {
    super("chicken");
    this.slotIndex = i;
    this.currentPose = 25;
    this.peckPoses = CollectionUtils2.listOf(new Integer[] { 27, 28 });
    getLazyAnimator().speedFactor = 4.0f;
  }

  // Random offset, flattened vertically; poses 5 and 34 force the sign of its second component
  public static Vector2 computeVelocity(int i) {
    DefaultRandom random = RandomGenerator.PROVIDER;
    float direction = random.nextFloat() * 360.0f;
    // The square root spreads points evenly over a disc of radius 100 instead of bunching them at
    // the centre; u = 0.25 gives length 50. Scaling y by 0.2 then flattens the disc into a 100 by
    // 20 ellipse.
    float length = 100.0f * (float) Math.sqrt(random.nextFloat());
    Vector2 velocity = new Vector2(length, 0.0f).rotate(direction).timesComponents(new Vector2(1.0f, 0.2f));
    float[] values = velocity.data;
    switch (i) {
      case 5: {
        values[1] = Math.abs(values[1]);
        // So for pose 5 the y offset lies between 20 and 40; for 34 it lies between -20 and 0.
        values[1] += 20.0f;
        break;
      }
      case 34: {
        values[1] = -Math.abs(values[1]);
        break;
      }
    }
    return velocity;
  }

  @Override
  public final void attachAction(ScriptAction command) {
    command.getClass();
    this.pending.clear();
    boolean isWalk = Checks.equalsNullSafe(((ArenaActor) getActor()).getGaitName(), "walk");
    if (isWalk) {
      Vector2 target = getNavGraph().getNode(25).position;
      float[] components = getOffsetPosition().minus(target).data;
      float x = components[0];
      float y = components[1];
      float distance = (float) Math.sqrt(x * x + y * y);
      // Only while walking: farther than 200 from node 25 triples the speed, otherwise base speed;
      // an offset of (300, 0) gives 300 and 3 × baseSpeed.
      if ((double) distance > 200.0d) {
        ((ArenaActor) getActor()).speed = ((ArenaActor) getActor()).baseSpeed * 3.0f;
      } else {
        ((ArenaActor) getActor()).speed = ((ArenaActor) getActor()).baseSpeed;
      }

    }
  }

  @Override
  public final void onTargetReached(ApproachData te) {
    DisplayObject target = te.cachedActor;
    if (target != null) {
      String name = target.getName();
      // A cat or a dog, the names registered in onStartRequest, makes the chicken flee; any other
      // name is ignored.
      boolean isCat = AppUtilsKt.equalsNullSafe(name, "cat");
      if (isCat) {
        runAway2();
      }
      boolean isDog = AppUtilsKt.equalsNullSafe(name, "dog");
      if (isDog) {
        runAway2();
      }
    } else {
      ThrowHelpers.throwIllegalState("Required value was null.");
    }
  }

  @Override
  public final void onStep(int i) {
    // Arriving at a peck pose goes back to walking with currentPose reset to 25, so the next
    // runAway2 uses the route from 25.
    boolean isPeckPose = this.peckPoses.contains(i);
    if (isPeckPose) {
      ((ArenaActor) getActor()).setGaitName("walk");
      this.currentPose = 25;
    } else {
      boolean isMoveToPose = i == 25 || i == 34;
      if (isMoveToPose) {
        ((ArenaActor) getActor()).setGaitName("walk");
      }
    }
  }

  @Override
  public final void onResult(LabelSpec hitInfo) {
    boolean fallBook = hitInfo.name.equals("book_fall");
    if (fallBook) {
      // A chicken already running ignores the fall; otherwise it flees only when within 100 of the
      // actor carried in the hit info.
      boolean notRunning = !Checks.equalsNullSafe(((ArenaActor) getActor()).getGaitName(), "run");
      if (notRunning) {
        Vector2 thisPosition = getOffsetPosition();
        ScriptArenaActor other = hitInfo.type;
        if (other == null) {
          ThrowHelpers.throwIllegalState("Required value was null.");
          return;
        }
        float[] components = thisPosition.minus(other.getOffsetPosition()).data;
        float x = components[0];
        float y = components[1];
        float distance = (float) Math.sqrt(x * x + y * y);
        if ((double) distance < 100.0d) {
          runAway2();
        }

      }

    }
  }

  public final void faceTowardPose(int i) {
    Vector2 target = getNavGraph().getNode(i).position;
    float dx = getRelativeOffset(getActor().getWorldPositionXZ(), target).data[0];
    int nextDirection = 0;
    // Direction codes: 1 when the target lies at smaller x, 2 at larger x, 0 when level or when
    // the offset is NaN.
    boolean nonNan1 = !Float.isNaN(dx);
    if (nonNan1) {
      nextDirection = dx < 0.0f ? 1 : (dx > 0.0f ? 2 : 0);
    }
    boolean directionChanged = nextDirection != ((CircleArena) getActor()).getDirection();
    if (directionChanged) {
      runAction(this, "walk/turn");
      insertAction(new ActionHandler(this, 5));
    }

  }

  public final void graze2(int startPose) {
    if (debugMode && MpLogger.INSTANCE.getRd()) {
      MpLoggerKt.p("===" + getActor().getName() + ".graze()");
    }
    // Resetting the countdown keeps onTick from triggering runAway2 while the new plan runs.
    this.idleTimeLeft = 0L;
    ((ArenaActor) getActor()).setGaitName("walk");
    getActionQueue().clear();
    chooseNextAction(startPose);
  }

  public final void chooseNextAction(int nextPose) {
    Vector2 velocity = computeVelocity(nextPose);
    // Same pose: face it and loop around it with the random offset; a new pose is recorded in
    // currentPose and reached through a DirectionHandler.
    boolean movingToPose = nextPose == this.currentPose;
    if (movingToPose) {
      faceTowardPose(nextPose);
      WalkLoop walkLoop = new WalkLoop(nextPose);
      walkLoop.offsetOrt = velocity;
      walkLoop.stopTrackOnExit = true;
      addAction(walkLoop, null);
    } else {
      this.currentPose = nextPose;
      addAction(new DirectionHandler(nextPose, velocity), null);
    }
    // Half the time a short peck of 1000 to 3000 is queued first.
    boolean peckFirst = getRandom().nextBoolean();
    if (peckFirst) {
      addAction(new PeckAction(this, RandomGenerator.PROVIDER.nextIntRange(1000, 3000)), null);
    }
    // Then 1 to 3 rounds, each running idle/default 1 to 3 times and queuing a longer peck of 5000
    // to 9000.
    int actionCount = getRandom().nextIntRange(1, 3);
    for (int actionIndex = 0; actionIndex < actionCount; actionIndex++) {
      RandomGenerator random = RandomGenerator.PROVIDER;
      int repeatCount = random.nextIntRange(1, 3);
      for (int i = 0; i < repeatCount; i++) {
        runAction(this, "idle/default");
      }

      addAction(new PeckAction(this, random.nextIntRange(5000, 9000)), null);
    }

  }

  public final void onStageMotion(TouchEvent fa) {
    fa.getClass();
    fa.consumed = true;
    boolean upNow = fa.isUp();
    if (upNow) {
      boolean hasModifier = fa.hasModifier();
      if (!hasModifier) {
        boolean hasParent = getActor().parent != null;
        if (hasParent) {
          Vector2 v = new Vector2(fa.positionX, fa.positionY);
          DisplayObject parent = getActor().parent;
          if (parent != null) {
            // Converts the stage point in place into the parent's coordinates so it can be
            // compared with getX and getY.
            parent.globalToLocal(v, v);
          }
          float[] components = v.data;
          float localX = components[0];
          float localY = components[1];
          float x = getActor().getX();
          float y = getActor().getY();
          float dx = x - localX;
          float dy = y - localY;
          float distance = (float) Math.sqrt(dx * dx + dy * dy);
          // A release without modifier within 40 of the actor makes it flee.
          if ((double) distance < 40.0d) {
            runAway2();
          }

        }

      }

    }
  }

  public final void runAway2() {
    if (debugMode && MpLogger.INSTANCE.getRd()) {
      MpLoggerKt.p("===" + getActor().getName() + ".runAway()");
    }
    // The queue is cleared for any pose; a currentPose other than 5, 25 or 34 leaves it empty.
    getActionQueue().clear();
    switch (this.currentPose) {
      case 5: {
        // From 5: turn toward 18, then walk 18, 25 and 28, stopping the track after the last; the
        // route from 34 goes through 3 instead of 18.
        faceTowardPose(18);
        addAction(new WalkLoop(18), null);
        addAction(new WalkLoop(25), null);
        WalkLoop walkLoop = new WalkLoop(28);
        walkLoop.stopTrackOnExit = true;
        addAction(walkLoop, null);
        break;
      }
      case 25: {
        List poses = this.peckPoses;
        DefaultRandom defaultRandom = RandomGenerator.DEFAULT_INSTANCE;
        int nextPose = ((Number) CollectionUtils.random((Collection) poses)).intValue();
        faceTowardPose(nextPose);
        WalkLoop walkLoop0 = new WalkLoop(nextPose);
        walkLoop0.stopTrackOnExit = true;
        addAction(walkLoop0, null);
        break;
      }
      case 34: {
        faceTowardPose(3);
        addAction(new WalkLoop(3), null);
        addAction(new WalkLoop(25), null);
        WalkLoop walkLoop1 = new WalkLoop(28);
        walkLoop1.stopTrackOnExit = true;
        addAction(walkLoop1, null);
        break;
      }
    }
  }

  @Override
  public final void onFinishQueued() {
    super.onFinishQueued();
    SignalDispatcher onMotion = ((ArenaActor) getActor()).landscapeView.getRenderer().getStage().getOnMotion();
    DelegatingFunction2 callback = new DelegatingFunction2(1, this, ChickenBehavior.class, "onStageMotion", "onStageMotion(Lrs/lib/mp/pixi/RsMotionEvent;)V", 0, 27);
    onMotion.getClass();
    // Disconnects a callback built from the same receiver, class and method signature as the one
    // connected in onStartRequest, then drops the book_fall listener.
    onMotion.disconnect(callback);
    getLandscape().timers.removeListener(this);
  }

  @Override
  public final void onStartRequest() {
    ((ArenaActor) getActor()).resetState();
    ((CircleArena) getActor()).setAnimationName("");
    getActor().setVisible(true);
    ((ArenaActor) getActor()).speed = ((ArenaActor) getActor()).baseSpeed;
    SignalDispatcher onMotion = ((ArenaActor) getActor()).landscapeView.getRenderer().getStage().getOnMotion();
    DelegatingFunction2 callback = new DelegatingFunction2(1, this, ChickenBehavior.class, "onStageMotion", "onStageMotion(Lrs/lib/mp/pixi/RsMotionEvent;)V", 0, 28);
    onMotion.getClass();
    onMotion.connect(callback);
    getLandscape().timers.addListener("book_fall", this);
    // Cat and dog approach targets, with 70 and 110; onTargetReached answers both names by
    // fleeing.
    this.proximityTargets.add(new ApproachData("cat", 70.0f));
    this.proximityTargets.add(new ApproachData("dog", 110.0f));
    Vector2 target = getRelativeOffset(getActor().getWorldPositionXZ(), getNavGraph().getNode(this.slotIndex).position);
    ((CircleArena) getActor()).setDirection(!Float.isNaN(target.data[0]) ? (target.data[0] < 0.0f ? 1 : (target.data[0] > 0.0f ? 2 : 0)) : 0);
    if (debugMode && MpLogger.INSTANCE.getRd()) {
      MpLoggerKt.p("===" + getActor().getName() + ".scatter(" + this.slotIndex + ")");
    }
    NavGraph g = getNavGraph();
    Vector2 v = g.getNode(this.slotIndex).position;
    float[] components = v.plus(computeVelocity(this.slotIndex)).data;
    // World position is the slot node plus a random offset plus this.offset, the vector's second
    // component going to world Z.
    getActor().setWorldX(components[0] + this.offset.data[0]);
    getActor().setWorldZ(components[1] + this.offset.data[1]);
    this.currentPose = this.slotIndex;
    graze2(this.slotIndex);
  }

  @Override
  public final void onThink() {
    boolean isIdle = !getSpineObject().getState().isNull();
    if (isIdle) {
      boolean isDark = ((TintController) ((ArenaActor) getActor()).lightTint.getValue()).isDark();
      // In the dark the chicken only idles 1 to 3 times; in light it crouches if on the ground and
      // starts another cycle at currentPose.
      if (isDark) {
        RandomGenerator random = RandomGenerator.PROVIDER;
        int repeatCount = random.nextIntRange(1, 3);
        for (int i = 0; i < repeatCount; i++) {
          runAction(this, "idle/default");
        }

      } else {
        boolean onGround = ((CircleArena) getActor()).onGround;
        if (onGround) {
          addAction(new CrouchIdleAnimation(this), null);
        }

        chooseNextAction(this.currentPose);
      }

    }
  }

  @Override
  public final void onTick(long deltaMs) {
    int intDeltaMs = (int) deltaMs;
    long idleTimeLeft = this.idleTimeLeft;
    boolean hasIdleTimeLeft = idleTimeLeft > 0L;
    if (hasIdleTimeLeft) {
      this.idleTimeLeft = idleTimeLeft - intDeltaMs;
      idleTimeLeft = this.idleTimeLeft;
      // Fires once, on the tick that crosses zero: 500 left with a 600 delta gives -100 and
      // runAway2, and later ticks skip because the value is no longer positive.
      if (idleTimeLeft <= 0L) {
        runAway2();
      }

    }
  }

  @Override
  public final float getTransitionCost(String startName, String finishName) {
    startName.getClass();
    finishName.getClass();
    // Moving between peck/default and idle/default in either direction costs 1; other pairs use
    // the base cost.
    boolean isPeckToIdle = startName.equals("peck/default") && finishName.equals("idle/default");
    if (isPeckToIdle) {
      return 1.0f;
    } else {
      boolean isIdleToPeck = startName.equals("idle/default") && finishName.equals("peck/default");
      return isIdleToPeck ? 1.0f : super.getTransitionCost(startName, finishName);
    }
  }
}
