/*
 * Plans and queues a scripted walk of an arena actor to a navigation node plus an offset, or to a
 * fixed point whose z may be NaN. When the start is requested, onStartRequest resolves the
 * destination and rejects a z above 2000. It works out facing, the 8-way angle and the distance,
 * then queues subtasks in order: a pose change, a rotation or turn, a start-walk action, one or
 * two walk loops, an arrive action and a track wait. For step-based actors walking with a stop, it
 * rounds the walk to whole steps so the stop lands near the destination, optionally rescaling
 * playback time. onCleanup detaches the lazily built debug marker.
 */
package unnamed;

import java.util.List;

import rs.core.MpLogger;
import rs.core.MpLoggerKt;
import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class CommandGo extends ScriptArenaActor {
   /**
    * -1 means no step plan; only the step-based stop planning in onStartRequest sets it, and walk
    * loops get it as stepFrames only when it is above 0.
    */
   public int stepCount = -1;
   public final boolean stepAnimated = true;
   /**
    * When false and the walk needs a different facing, onStartRequest places the actor at the
    * destination and finishes instead of turning and walking.
    */
   public boolean turnFirst = true;
   /**
    * False only through the no-argument constructor; start then fails unless reverse is set, and
    * the final walk loop gets no destination.
    */
   public boolean useTargetActor = true;
   /**
    * 0 means undefined; getStepOffset accepts 1 to 4, and onStartRequest may pick 1 or 2 at random
    * when it is 0 and the actor has a start animation.
    */
   public int leadingLeg;
   /**
    * Facing to end in; 0 means none. Near-arrival turns use it only when it is 1 or 2.
    */
   public int targetDirection;
   /**
    * x and z of the target point; a NaN z is filled in at start, from the actor's world z on
    * NO_LEVEL or from the coordinate transform otherwise.
    */
   public Vector2 destination;
   public boolean reverse;
   public boolean withStop;
   public boolean skipPathing;
   /**
    * Stretches playback so whole steps cover the distance exactly, forces CLOSEST_TO_DST and
    * shrinks the close-enough threshold from 5 to 1e-6.
    */
   public boolean scaleToDistance;
   /**
    * Passed to the final walk loop as stopOnEnd in the no-stop path, and one of the conditions for
    * queuing a WaitTracksCommand.
    */
   public boolean restartOnStop;
   /** Set only by the dead case 19 of DispatchingLambda; nothing in the tree reads it. */
   public int mode;
   public StopMode stopMode;
   /**
    * Built on first getValue; attached to the actor's parent only when debugMarkers is set.
    */
   public final LazyValue markerNode;
   public final boolean debugMarkers;
   /**
    * -1 means no navigation node; otherwise the destination is recomputed from this node on every
    * start.
    */
   public final int targetId;
   /**
    * Offset added to the node's position; also forms the walk loops' offsetOrt.
    */
   public final Vector2 targetPosition;

   public CommandGo(int targetId, Vector2 targetPosition) {
      super("ScriptGo");
      this.stopMode = StopMode.CLOSEST_TO_DST;
      this.markerNode = new LazyValue(() -> new ActorNode(((ArenaActor)this.getActor()).getLandscape()));
      this.debugMarkers = MpLogger.INSTANCE.getRd();
      this.targetId = targetId;
      this.targetPosition = targetPosition;
      // needsInit is cleared, so this command never asks for the init step.
      this.needsInit = false;
   }

   public CommandGo(int targetId) {
      this(targetId, new Vector2());
   }

   public CommandGo(Vector2 destination) {
      this(-1, new Vector2());
      this.destination = new Vector2(destination);
   }

   /**
    * Only x is known; the NaN z is resolved when the walk starts.
    */
   public CommandGo(float targetX) {
      this(-1, new Vector2());
      this.destination = new Vector2(targetX, Float.NaN);
   }

   public CommandGo() {
      this(-1, new Vector2());
      this.useTargetActor = false;
   }

   public final boolean isStepAnimated() {
      // stepAnimated is always true here, so the result depends only on the actor's animation
      // config.
      return this.stepAnimated && ((ArenaActor)this.getActor()).getAnimationConfig().stepAnimated;
   }

   /**
    * Animals get a TurnAction and hand-tracked actors a TurnCommand; any other actor type throws.
    */
   public final ScopedSceneTask createWalkCommand(int direction) {
      ArenaActor var2 = (ArenaActor)this.getActor();
      if (var2 instanceof AnimalActor) {
         return new TurnAction(direction);
      } else if (var2 instanceof HandTrackedArenaActor) {
         return new TurnCommand(direction);
      } else {
         throw new IllegalStateException("Unexpected");
      }
   }

   /**
    * Looks up the stop length after `index` steps, picking the leg from the parity of the step
    * index. Example: leading leg 2 and index 3 give legIndex 4, which is even, so leg 1, whose
    * ordinal is passed to the actor's stepOffsets function.
    */
   public final float getStepOffset(int index) {
      if (index < 0) {
         throw new IllegalArgumentException("Unexpected stepCount");
      } else {
         // The command's own leadingLeg counts only when the actor usesLeadingLeg; otherwise, or
         // when it is 0, the actor's own leading leg is taken.
         int direction = (!((ArenaActor)this.getActor()).usesLeadingLeg ? 0 : this.leadingLeg);
         int leadingLeg;
         if (direction == 0) {
            leadingLeg = ((ArenaActor)this.getActor()).getLeadingLeg();
         } else {
            leadingLeg = direction;
         }

         if (leadingLeg == 0) {
            throw new IllegalStateException("leadingLeg undefined");
         } else {
            int legIndex;
            // Legs 1 and 3 keep the index's parity, while 2 and 4 shift it by one, so the same
            // step count lands on the other leg.
            switch(leadingLeg) {
            case 1:
               legIndex = index + 0;
               break;
            case 2:
               legIndex = index + 1;
               break;
            case 3:
               legIndex = index + 0;
               break;
            case 4:
               legIndex = index + 1;
               break;
            default:
               throw new IllegalStateException("Unexpected direction");
            }

            int leg = 1;
            // index is non-negative here, so the remainder is 0 (leg 1) or 1 (leg 2).
            switch(legIndex % 2) {
            case 0:
               leg = 1;
               break;
            case 1:
               leg = 2;
               break;
            default:
               throw new IllegalStateException("Unexpected index");
            }

            int legOrdinal = KotlinHelpers.ordinalOf(leg);
            ValueFunction stepOffsets = ((ArenaActor)this.getActor()).getAnimationConfig().stepOffsets;
            if (stepOffsets != null) {
               return ((Number)stepOffsets.apply(legOrdinal)).floatValue();
            } else {
               throw new IllegalStateException("Required value was null.");
            }
         }
      }
   }

   @Override
   public final void onCleanup() {
      ((ActorNode)this.markerNode.getValue()).removeFromParent();
   }

   @Override
   public final void onStartRequest() {
      // NO_LEVEL decides below whether a NaN z comes from the actor's world z or from the
      // coordinate transform.
      Labeled mixedLevel = Constants2.NO_LEVEL;
      Vector2 currentDst = this.destination;
      if (currentDst != null) {
         float[] components = currentDst.components;
         // A destination z above 2000 is reported with the actor name as crash-report keys and
         // thrown before any node lookup.
         if (components[1] > 2000.0F) {
            CrashlyticsReporter.setCustomKeyString("actor.name", ((ArenaActor)this.getActor()).getName());
            CrashlyticsReporter.setCustomKeyFloat("z", components[1]);
            throw new IllegalStateException("Unexpectedly large z");
         }
      }

      Vector2 targetPosition = this.targetPosition;
      int targetId = this.targetId;
      // A node target overrides any stored destination with the node's position plus
      // targetPosition.
      if (targetId != -1) {
         this.destination = new Vector2(
            this.getNavigation()
               .getNode(targetId)
               .position.plus(targetPosition)
         );
      }

      ArenaActor actor = (ArenaActor)this.getActor();
      // An actor that is not on stage is logged with the script's finishing, cancelled and path
      // state, then the command cancels instead of throwing.
      if (!actor.isOnStage()) {
         IllegalStateException e = new IllegalStateException(StringConcat.concat("Actor ", actor.getName(), " is not spawned"));
         CrashlyticsReporter.setCustomKeyBoolean("s.isFinishing", this.finishing);
         CrashlyticsReporter.setCustomKeyBoolean("s.isCancelled", this.cancelled);
         CrashlyticsReporter.setCustomKeyString("script.stack", this.getPathTitle(", "));
         CrashlyticsReporter.logException(e);
         this.cancel();
         return;
      }

      actor.onScriptStart();
      // A command without a target actor is accepted only in reverse.
      if (!this.useTargetActor && !this.reverse) {
         throw new IllegalStateException("Check failed.");
      }

      ArenaActor subject = (ArenaActor)this.getActor();
      AnimalActor animal = subject instanceof AnimalActor ? (AnimalActor)subject : null;
      // Animals are first brought to their configured default pose, or STAND when that is not a
      // CatPose, as a queued task.
      if (animal != null) {
         Object pose = animal.getAnimationConfig().defaultPose;
         if (!(pose instanceof CatPose)) {
            pose = CatPose.STAND;
         }

         if (animal.pose != pose) {
            this.addTask(animal.getPose((CatPose)pose), null);
         }
      }

      // A leg fixed before start is kept; only an unset leg is randomized, and only for actors
      // with a start animation.
      if (this.leadingLeg == 0 && actor.hasStartAnimation()) {
         int leg;
         if (RandomGenerator.PROVIDER.nextBoolean2()) {
            leg = 1;
         } else {
            leg = 2;
         }

         if (this.leadingLeg != leg) {
            this.leadingLeg = leg;
         }
      }

      Vector2 dst = this.destination;
      if (dst != null) {
         float[] dstComponents = dst.components;
         // dst is the same object as destination, so this in-place z fill persists for later uses
         // of destination.
         if (Float.isNaN(dstComponents[1]) && Checks.equalsNullSafe(actor.getLevelId(), mixedLevel)) {
            dstComponents[1] = actor.getWorldZ();
         }
      }

      // The debug marker is placed at a copy of the destination, so its NaN z fallback does not
      // change dst.
      if (this.debugMarkers && dst != null) {
         GroupActor container = actor.requireParent();
         container.addChild((ActorNode)this.markerNode.getValue());
         Vector2 marker = dst.copy();
         float[] markerComponents = marker.components;
         if (Float.isNaN(markerComponents[1])) {
            markerComponents[1] = actor.getCoordinateTransform().z;
         }

         ((ActorNode)this.markerNode.getValue()).setWorldPositionXZ(marker);
      }

      // Without a destination, angle8 stays 0 for facing 2 (+x) and 180 otherwise.
      int direction = actor.getDirection();
      Vector2[] directionVectors = DirectionUtils.DIRECTION_VECTORS;
      int angle8;
      if (direction == 2) {
         angle8 = 0;
      } else {
         angle8 = 180;
      }

      float timeScale = 1.0F;
      float startOffset = 0.0F;
      Vector2 delta;
      float distance;
      boolean flip;
      if (dst != null) {
         float[] dstComponents = dst.components;
         Vector2 target;
         if (Float.isNaN(dstComponents[1])) {
            if (Checks.equalsNullSafe(actor.getLevelId(), mixedLevel)) {
               throw new IllegalStateException("Check failed.");
            }

            // Off NO_LEVEL, a NaN z is taken from the coordinate transform at the actor's current
            // world x.
            target = new Vector2(dstComponents[0], actor.getCoordinateTransform().getZ(actor.getWorldX()));
         } else {
            target = dst;
         }

         float[] targetComponents = target.components;
         delta = target.minus(this.getOffsetPosition());
         float[] deltaComponents = delta.components;
         float dx = deltaComponents[0];
         float dz = deltaComponents[1];
         // Within 1 unit the actor is snapped to the target and the command finishes; for example,
         // a delta of (0.6, 0.8) has length 1.0 and snaps. A turn to targetDirection 1 or 2 is
         // queued on the parent, since this command is ending.
         if ((float)Math.sqrt(dz * dz + dx * dx) <= 1.0F) {
            actor.setWorldPositionXZ(target);
            int currentDirection = actor.getDirection();
            int targetDirection = this.targetDirection;
            if (currentDirection != targetDirection && (targetDirection == 1 || targetDirection == 2)) {
               this.parent.add(this.createWalkCommand(this.targetDirection), null);
            }

            this.finish();
            return;
         }

         // Facing comes from the sign of the relative offset's x: negative gives 1, positive gives
         // 2, and zero or NaN gives 0.
         float[] offset = this.getRelativeOffset(((ArenaActor)this.getActor()).getWorldPositionXZ(), target).components;
         float offsetX = offset[0];
         if (!Float.isNaN(offsetX)) {
            if (offsetX < 0.0F) {
               direction = 1;
            } else if (offsetX > 0.0F) {
               direction = 2;
            } else {
               direction = 0;
            }
         } else {
            direction = 0;
         }

         // atan2 in degrees rounded to the nearest 45; for example, an offset of (3, -3) gives
         // -45°, which roundAngle8 turns into 315.
         angle8 = DirectionUtils.roundAngle8((float)Math.atan2(offset[1], offset[0]) * 57.29578F);
         float newX = offset[0];
         int newDirection;
         if (!Float.isNaN(newX)) {
            if (newX < 0.0F) {
               newDirection = 1;
            } else if (newX > 0.0F) {
               newDirection = 2;
            } else {
               newDirection = 0;
            }
         } else {
            newDirection = 0;
         }

         // flip is true when the needed facing differs from the actor's current one.
         flip = newDirection != actor.getDirection();
         float lengthX = deltaComponents[0];
         float lengthZ = deltaComponents[1];
         distance = (float)Math.sqrt(lengthZ * lengthZ + lengthX * lengthX);
         // On a horizontal angle (0 or 180) only |dx| counts, so any z difference is left out of
         // the distance.
         if (DirectionUtils.isHorizontal(angle8)) {
            distance = Math.abs(deltaComponents[0]);
         }

         // The same z guard runs on the resolved target, adding the construction stack trace when
         // one was recorded.
         if (targetComponents[1] > 2000.0F) {
            CrashlyticsReporter.setCustomKeyString("actor.name", actor.getName());
            CrashlyticsReporter.setCustomKeyFloat("z", targetComponents[1]);
            Exception constructionStack = this.createTrace;
            if (constructionStack != null) {
               CrashlyticsReporter.setCustomKeyString("construction stack", MpLoggerKt.formatStackTrace(constructionStack));
            }

            throw new IllegalStateException("Unexpectedly large z");
         }
      } else {
         // A NaN distance makes every later distance comparison false, so no close-enough finish,
         // no turn before walking and no step planning.
         flip = false;
         distance = Float.NaN;
         delta = null;
      }

      MpLoggerKt.p(
         "CommandGo(),"
            + " pos="
            + this.getOffsetPosition()
            + ", dst="
            + dst
            + ", actor.levelId="
            + actor.getLevelId().getLabel()
            + " actor.name="
            + actor.getName()
            + ", angle8="
            + angle8
            + ", withStop="
            + this.withStop
      );
      // Motion capabilities come from the actor's motion state; without them no single rotation is
      // planned.
      ValueHolder motionState = ((ArenaActor)this.getActor()).motionState;
      MotionCapabilities capabilities;
      if (motionState != null) {
         capabilities = (MotionCapabilities)motionState.value;
      } else {
         capabilities = null;
      }

      boolean suitableHand = capabilities != null;
      boolean handTracked = actor instanceof HandTrackedArenaActor;
      boolean rotateOnce;
      if (handTracked && capabilities != null) {
         // Hand-tracked actors may not move along a vertical angle (90 or 270) unless their
         // capabilities allow it.
         if (DirectionUtils.getMoveAxis(angle8) == LineDirection.VERTICAL && !capabilities.allowsVertical) {
            throw new IllegalStateException("CommandGo attempting vertical angle motion");
         }

         int currentAngle8 = actor.getDirectionAngle();
         MpLoggerKt.p("CommandGo(), angle8=" + angle8 + ", currentAngle8=" + currentAngle8);
         // A single rotation replaces turning when the needed 8-way angle differs from the actor's
         // current direction angle.
         rotateOnce = suitableHand && angle8 != currentAngle8;
      } else {
         rotateOnce = false;
      }

      // With turnFirst off, a facing change means placing the actor at the destination and
      // finishing at once.
      if (direction != ((ArenaActor)this.getActor()).getDirection() && !this.turnFirst) {
         if (dst != null) {
            actor.setWorldPositionXZ(dst);
         }

         this.finish();
         return;
      }

      boolean isLooping = actor.isLoopingAnimation();
      // Turning before the walk needs a looping animation, a distance above 1e-6, a facing change
      // and turnFirst.
      boolean turnBeforeWalk = isLooping && distance > 1.0E-6F && direction != ((ArenaActor)this.getActor()).getDirection() && this.turnFirst;
      // Turning at the end needs a set targetDirection that differs from the walking facing.
      boolean turnAtEnd = actor.isLoopingAnimation()
         && this.targetDirection != 0
         && direction != this.targetDirection
         && this.turnFirst;
      // Close enough to skip walking: below 5 units, or below 1e-6 with scaleToDistance. For
      // example, distance 3 without scaling finishes here unless a turn at the end is due.
      boolean finalStepAnimated = distance < (!this.scaleToDistance ? 5.0F : 1.0E-6F);
      if (!turnAtEnd && finalStepAnimated) {
         this.finish();
         return;
      }

      StartWalkAction startAction;
      // The rotation path starts on the leg the actor resolves for 2; otherwise the command's
      // leading leg is used when the actor has a start animation and uses legs or will turn first.
      // skipPathing suppresses the start action.
      if (!this.skipPathing) {
         if (rotateOnce) {
            startAction = new StartWalkAction();
            startAction.leg = actor.resolveLeg(2);
         } else if (actor.hasStartAnimation() && (((ArenaActor)this.getActor()).usesLeadingLeg || turnBeforeWalk)) {
            startAction = new StartWalkAction();
            startAction.leg = this.leadingLeg;
         } else {
            startAction = null;
         }
      } else {
         startAction = null;
      }

      float stopLength;
      // Stop planning runs only with withStop, a finite distance and a walk long enough not to be
      // skipped.
      if (this.withStop && !Float.isNaN(distance) && !finalStepAnimated) {
         // Stop animation names are tried in order: "stop", then "end", then the hand-tracked
         // angle name plus "_end".
         String walkStop = ((ArenaActor)this.getActor()).resolveAnimationName("stop");
         if (!((ArenaActor)this.getActor()).spine.getState().hasAnimation(walkStop)) {
            walkStop = ((ArenaActor)this.getActor()).resolveAnimationName("end");
         }

         if (!((ArenaActor)this.getActor()).spine.getState().hasAnimation(walkStop) && handTracked) {
            walkStop = actor.resolveAnimationName(((HandTrackedArenaActor)actor).getAngleName().concat("_end"));
         }

         // The walk cycle must exist and last over 0.001 s, because its duration defines the step
         // length.
         String walkLoop = actor.resolveAnimationName(actor.hasDiagonalWalk ? "0" : "default");
         if (!((ArenaActor)this.getActor()).spine.getState().hasAnimation(walkLoop)) {
            throw new IllegalStateException(CommonHelpers.concat4("anim not found ", walkLoop, ", actor=", actor.getName()));
         }

         float animationDuration = actor.spine.getState().getAnimationDuration(walkLoop);
         if (!(animationDuration > 0.001F)) {
            throw new IllegalArgumentException("move cycle is too short");
         }

         // For non-step-based actors this animation speed stays the stop length; step-based
         // planning replaces it with a step offset.
         stopLength = ((ArenaActor)this.getActor()).getAnimationSpeed(walkStop);
         ValueFunction startOffsets = actor.getAnimationConfig().startOffsets;
         if (startOffsets != null && startAction != null) {
            // startOffset counts only when a start action is actually queued.
            startOffset = ((Number)startOffsets.apply(this.leadingLeg)).floatValue();
         }

         ValueFunction stepOffsets = actor.getAnimationConfig().stepOffsets;
         if (actor.stepBased && stepOffsets != null) {
            boolean debugEnabled = DebugSettings.enabled;
            // One step is half a walk cycle; for example, speed 100 and a cycle of 1.2 s give a
            // step length of 60.
            float stepLength = Math.abs(actor.getSpeed() * (animationDuration / 1.0F / 2.0F));
            int multiplier;
            // Without step animation, steps go in pairs, so the count stays even.
            if (this.isStepAnimated()) {
               multiplier = 1;
            } else {
               multiplier = 2;
            }

            // Whole steps that fit before the stop; for example, distance 200, startOffset 10 and
            // step length 60 give (190 / 60) truncated to 3.
            this.stepCount = (int)((distance - startOffset) / (multiplier * stepLength)) * multiplier;
            stopLength = this.getStepOffset(this.stepCount);
            int nextCount = this.stepCount;
            float walkLengthAfterDst = nextCount * stepLength + startOffset + stopLength;
            float nextOffset;
            float walkLengthBeforeDst;
            // If that plan falls short, one more step (or pair) is tried; otherwise the "next"
            // plan is the same count and offset.
            if (walkLengthAfterDst < distance) {
               nextCount += multiplier;
               nextOffset = this.getStepOffset(nextCount);
               walkLengthBeforeDst = walkLengthAfterDst;
               walkLengthAfterDst = nextCount * stepLength + startOffset + nextOffset;
            } else {
               walkLengthBeforeDst = walkLengthAfterDst;
               nextOffset = stopLength;
            }

            int currentCount = this.stepCount;
            // If the plan overshoots, one step (or pair) is removed so there is a plan on each
            // side of the destination.
            if (currentCount > 0 && walkLengthBeforeDst > distance) {
               this.stepCount = currentCount - multiplier;
               stopLength = this.getStepOffset(this.stepCount);
               walkLengthBeforeDst = this.stepCount * stepLength + startOffset + stopLength;
            }

            // After these adjustments the longer plan must reach the destination; if not, the
            // values are reported and the walk fails.
            if (walkLengthAfterDst < distance) {
               CrashlyticsReporter.setCustomKeyFloat("walkLengthAfterDst", walkLengthAfterDst);
               CrashlyticsReporter.setCustomKeyFloat("length", distance);
               CrashlyticsReporter.setCustomKeyFloat("stepLength", stepLength);
               CrashlyticsReporter.setCustomKeyFloat("walkLengthBeforeDst", walkLengthBeforeDst);
               throw new IllegalStateException("CommandGo, walkLengthAfterDst > xDistance");
            }

            // choose between stopping just before or just after the destination
            StopMode closest = StopMode.CLOSEST_TO_DST;
            StopMode mode;
            if (this.scaleToDistance) {
               mode = closest;
            } else {
               mode = this.stopMode;
            }

            // Example: with stop offsets of 20 for 3 steps and 25 for 2 steps, the plans are 210
            // (3 steps) and 155 (2 steps). For a distance of 200 under CLOSEST_TO_DST, 10 < 45, so
            // 3 steps and a stop length of 20 are chosen.
            if (walkLengthBeforeDst < distance
               && (mode == StopMode.AFTER_DST
                  || mode == closest && Math.abs(walkLengthAfterDst - distance) < Math.abs(walkLengthBeforeDst - distance))) {
               this.stepCount = nextCount;
               stopLength = nextOffset;
            }

            if (this.scaleToDistance) {
               // Planned length over real distance, for example 210 / 200 = 1.05. A zero distance
               // makes it infinite, which is reported and thrown.
               timeScale = (this.stepCount * stepLength + startOffset + stopLength) / distance;
               if (Float.isInfinite(timeScale)) {
                  CrashlyticsReporter.setCustomKeyString("actor", actor.getName());
                  CrashlyticsReporter.setCustomKeyFloat("length", distance);
                  throw new IllegalStateException("animationTimeScale is infinite");
               }
            }
         } else {
            timeScale = 1.0F;
         }
      } else {
         timeScale = 1.0F;
         stopLength = 0.0F;
      }

      if (Float.isInfinite(timeScale)) {
         throw new IllegalStateException("Check failed.");
      }

      // The start action plays at the same time scale as the walk.
      if (startAction != null) {
         startAction.timeScale = timeScale;
      }

      // The rotation path replaces both the gait transition and the turn.
      if (rotateOnce) {
         this.addTask(new ScriptRunTask(new RotateHumanCommand(angle8), null), null);
         if (startAction != null) {
            this.addTask(startAction, null);
         }
      } else {
         // Before turning, if the root script actor's track 0 is playing a named walk or run clip
         // and the actor's gait differs from that clip's first path segment, a transition
         // animation is queued: "run/to_walk" for gait walk and "run/from_walk" for gait run.
         if (turnBeforeWalk) {
            Script rootScript = this.getRootScript();
            if (((ArenaActor)rootScript.getActor()).trackEntries[0] != null && ((ArenaActor)rootScript.getActor()).trackNames[0].length() > 0) {
               List gaits = CollectionUtils2.listOf(
                  new String[]{"walk", "run"}
               );
               String trackGait = SerialNames.firstSegment(((ArenaActor)this.getActor()).trackNames[0], '/');
               if (gaits.contains(trackGait.length() == 0 ? ((ArenaActor)this.getActor()).getGaitName() : trackGait)) {
                  String currentMotion = ((ArenaActor)this.getActor()).getGaitName();
                  String currentTrackGait = SerialNames.firstSegment(((ArenaActor)this.getActor()).trackNames[0], '/');
                  if (!Checks.equalsNullSafe(currentMotion, currentTrackGait.length() == 0 ? ((ArenaActor)this.getActor()).getGaitName() : currentTrackGait)) {
                     String motion = ((ArenaActor)this.getActor()).getGaitName();
                     if (AppUtilsKt.equalsNullSafe(motion, "walk")) {
                        this.addTask(new SpineAnimationAction("run/to_walk"), null);
                     } else if (AppUtilsKt.equalsNullSafe(motion, "run")) {
                        this.addTask(new SpineAnimationAction("run/from_walk"), null);
                     }
                  }
               }
            }
         }

         if (turnBeforeWalk) {
            this.addTask(this.createWalkCommand(direction), null);
         }

         if (startAction != null) {
            this.addTask(startAction, null);
         }
      }

      boolean isAnimal;
      // Animals get DogCommand(true) before the walk tasks and DogCommand(false) after them.
      if (actor instanceof AnimalActor) {
         this.addTask(new DogCommand(true), null);
         isAnimal = true;
      } else {
         isAnimal = false;
      }

      if (this.withStop && delta != null) {
         Vector2 unit = delta.normalizedOrZero();
         float[] unitComponents = unit.components;
         // The stop offset points back along the walk by the stop length; for example, a delta of
         // (30, 40) and a stop length of 20 give (-12, -16).
         Vector2 stopOffset = new Vector2(-unitComponents[0], -unitComponents[1]).times(stopLength);
         if (this.scaleToDistance && !actor.stepBased) {
            stopOffset = stopOffset.times(1.4F);
         }

         // A turn at the end uses a stopping walk loop towards the node target shifted by the stop
         // offset, with forceFlip set opposite to flip. With scaleToDistance, a second loop then
         // goes to the target shifted the other way.
         if (turnAtEnd) {
            WalkLoop walkLoop = new WalkLoop();
            walkLoop.destinationNode = targetId;
            if (targetId != -1) {
               walkLoop.offsetOrt = targetPosition.plus(stopOffset);
            }

            walkLoop.destinationOrt = dst;
            walkLoop.stopOnEnd = true;
            walkLoop.autoTurn = this.isStepAnimated();
            walkLoop.forceFlip = !flip;
            walkLoop.toCheckExit = this.reverse;
            walkLoop.stopTrackOnExit = true;
            this.addTask(walkLoop, null);
            if (this.scaleToDistance) {
               WalkLoop walkFinal = new WalkLoop();
               walkFinal.destinationNode = targetId;
               if (targetId != -1) {
                  walkFinal.offsetOrt = targetPosition.minus(stopOffset);
               }

               walkFinal.destinationOrt = dst;
               walkFinal.toCheckExit = this.reverse;
               walkFinal.stopTrackOnExit = true;
               this.addTask(walkFinal, null);
            }
         } else {
            // Otherwise a loop runs only when the step plan has at least one step, playing at the
            // planned time scale.
            int steps = this.stepCount;
            if (steps > 0) {
               WalkLoop walkLoop = new WalkLoop();
               walkLoop.stepFrames = steps;
               walkLoop.destinationOrt = dst;
               walkLoop.speedScale = timeScale;
               walkLoop.toCheckExit = this.reverse;
               walkLoop.moveByPosition = this.scaleToDistance;
               walkLoop.autoTurn = this.isStepAnimated();
               walkLoop.stopTrackOnExit = true;
               this.addTask(walkLoop, null);
            }
         }

         if (dst != null) {
            boolean scaleToDistance = this.scaleToDistance;
            // A scaled, non-step-based walk shorter than the stop passes the fraction of the stop
            // to play; for example, distance 10 and stop 20 give 0.5. Otherwise NaN is passed.
            if (scaleToDistance && distance < stopLength && !actor.stepBased) {
               ArriveAction arriveAction = new ArriveAction(scaleToDistance, dst, distance / stopLength);
               arriveAction.timeScale = timeScale;
               this.addTask(arriveAction, null);
            } else {
               ArriveAction arriveAction = new ArriveAction(scaleToDistance, dst, Float.NaN);
               arriveAction.timeScale = timeScale;
               this.addTask(arriveAction, null);
            }
         }
      } else {
         int steps = this.stepCount;
         WalkLoop walkFinal;
         // stepFrames is set only for a positive plan; without planning stepCount stays -1 and the
         // loop gets none.
         if (steps > 0) {
            walkFinal = new WalkLoop();
            walkFinal.stepFrames = steps;
         } else {
            walkFinal = new WalkLoop();
         }

         walkFinal.moveByPosition = this.scaleToDistance;
         if (this.useTargetActor) {
            // A node target is tracked by node id and offset; otherwise the fixed point is
            // required.
            if (targetId != -1) {
               walkFinal.destinationNode = targetId;
               walkFinal.offsetOrt = targetPosition;
            } else {
               if (dst == null) {
                  throw new IllegalStateException("Unexpected destination");
               }

               walkFinal.destinationOrt = dst;
            }
         }

         walkFinal.toCheckExit = this.reverse;
         walkFinal.stopOnEnd = this.restartOnStop;
         walkFinal.autoTurn = this.isStepAnimated();
         walkFinal.stopTrackOnExit = true;
         this.addTask(walkFinal, null);
         // In this path the turn to the final facing comes after the walk loop.
         if (turnAtEnd) {
            this.addTask(this.createWalkCommand(this.targetDirection), null);
         }
      }

      // Only plain walks with restartOnStop wait on tracks: Player and CowActor stop at once, and
      // other actors wait for the cycle.
      if (!actor.stepBased && !this.withStop && !this.scaleToDistance && this.restartOnStop) {
         WaitTracksCommand waitTracks = new WaitTracksCommand();
         if (!(actor instanceof Player) && !(actor instanceof CowActor)) {
            waitTracks.waitCycle = true;
         } else {
            waitTracks.stopNow = true;
         }

         this.addTask(waitTracks, null);
      }

      if (isAnimal) {
         this.addTask(new DogCommand(false), null);
      }

      // Asks the command queue to start processing the queued tasks if it is idle.
      this.getCommands().processIfIdle();
   }
}
