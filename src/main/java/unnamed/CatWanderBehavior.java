/*
 * Runs a cat actor's idle life. Each onThink picks one next destination in a fixed priority order
 * (gift carrier, bench or tree targets, winter snow, tree swings, UFO abduction, then a roaming
 * target) and starts a go-to script for it. handleAction accepts grandma play and knitting
 * requests by queuing step tasks and marking the behavior busy. walkTarget survives across thinks
 * while pathFinder yields intermediate steps toward it. onStartRequest registers for the
 * "beware_road" timer and onDispose removes that registration.
 */
package unnamed;

import java.util.LinkedHashMap;

import rs.core.MpLoggerKt;
import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class CatWanderBehavior extends CatBase implements ResultCallback3 {
   /**
    * Roaming destination kept between thinks. It is cleared whenever a direct go-to script is
    * started, so the next think chooses a fresh one.
    */
   public ArenaTarget walkTarget;
   /**
    * Set once a play or knit action is accepted; while true, isBusy reports busy without starting
    * a new walk.
    */
   public boolean pendingPlay;
   /**
    * Step source for walkTarget; nextStep returns an intermediate target, or null when the cat can
    * go straight there.
    */
   public final MultiRoleHolder pathFinder;

   public CatWanderBehavior(CatActor cat) {
      super("CatWander");
      pathFinder = new MultiRoleHolder(this, 21);
      this.keepAlive = false;
      // A null cat leaves the behavior without an actor; setActor must run before any method that
      // casts getActor.
      if (cat == null) {
         return;
      }

      this.setActor(cat);
   }

   @Override
   public final void onResult(LabelSpec e) {
      String n = e.name;
      // With debugMode off only the identity is logged; with it on, a trace line with the actor
      // name and timer name is written.
      if (!this.debugMode) {
         this.logDebugIdentity();
      } else {
         MpLoggerKt.log("===" + this.getActor().getName() + ".onEvent(" + n + ")");
      }

      n.equals("beware_road");
   }

   @Override
   public final InputResult handleAction(String action) {
      // A busy cat refuses every action, so neither play branch can start while another activity
      // runs.
      if (((CatActor)this.getActor()).isBusy()) {
         return InputResult.REJECT;
      }
      boolean equals = action.equals("cat_play_grandma");
      InputResult accept = InputResult.ACCEPT;
      // Grandma play is only accepted while the cat is on the TREE level.
      if (equals && ((CatActor)this.getActor()).getLevelId() == PlaceType.TREE) {
         // The grandma's current task is cast to the concrete task type, so this action must only
         // arrive while that task is running.
         GrandmaCatTask task = (GrandmaCatTask)this.getLandscape().getGrandma().currentTask;
         ((CatActor)this.getActor()).setActivity(action);
         this.interruptCurrent();
         this.pendingPlay = true;
         // The wander step with selector 4 is queued before the scene step so both run in this
         // order after the interrupt.
         this.submitCallback(new CatWanderAction(this, 4));
         this.submitCallback(new SceneStepTask(this, 1, task, action));
         // Marks the behavior exclusive so the play sequence is not shared with other work.
         this.exclusive = true;
         return accept;
      }
      if (action.equals("activity_knit")
         && (((CatActor)this.getActor()).getLevelId() == PlaceType.BENCH || !((CatActor)this.getActor()).isVisible())) {
         Labeled levelId = ((CatActor)this.getActor()).getLevelId();
         boolean visible = ((CatActor)this.getActor()).isVisible();
         MpLoggerKt.log("cat before play knit, cat.levelId=" + levelId + ", cat.isVisible=" + visible);
         // Sets a static flag just before the knitting sequence is queued.
         AnalyticsAsserts.analyticsApi = true;
         KnittingScript knitting = (KnittingScript)this.getLandscape().getGrandma().currentTask;
         ((CatActor)this.getActor()).setActivity(action);
         this.interruptCurrent();
         this.pendingPlay = true;
         this.submitCallback(new CatWanderAction(this, 4));
         this.submitCallback(new SceneStepTask(this, 2, knitting, action));
         this.exclusive = true;
         // Unlike grandma play, the knitting sequence also turns off interruption.
         this.setInterruptible(false);
         return accept;
      }
      return InputResult.PASS;
   }

   @Override
   public final boolean isBusy() {
      if (this.pendingPlay) {
         return true;
      } else {
         this.walkTarget = null;
         // Chooses a random park level and keeps the current facing, flipped with a 10% chance.
         Labeled level = (Labeled)ArrayUtil.randomElement(ParkLevels.allTypes);
         int direction = ((AnimalActor)this.getActor()).getDirection();
         if (RandomGenerator.defaultRandom.nextFloat() < 0.1F) {
            direction = DirectionUtils.flipDirection(((AnimalActor)this.getActor()).getDirection());
         }

         ArenaTarget target = this.walkTarget;
         if (target == null) {
            // walkTo starts the walk with callback selector 9 and the method reports busy.
            this.walkTo(level, direction, new BehaviorCallback(this, 9));
            return true;
         } else {
            DebugLog.logMessage("walkTarget is ", target);
            return false;
         }
      }
   }

   @Override
   public final InputResult handleEvent(LiteralMatcher event) {
      // A busy cat rejects the event; otherwise the behavior asks to finish and lets the event
      // pass on.
      if (((CatActor)this.getActor()).isBusy()) {
         return InputResult.REJECT;
      } else {
         this.requestFinishWith(null);
         return InputResult.PASS;
      }
   }

   public final void startFight() {
      ((CatActor)this.getActor()).stopMovement();
      ((CatActor)this.getActor()).setActivity("cat_fight");
      // The fight waits for the second cat's load task before the selector 2 step runs; a missing
      // cat2 throws here.
      this.submitAction(new WaitingTask(this.requireCat2().createLoadTask(null)), null);
      this.submitCallback(new CatWanderAction(this, 2));
   }

   public final void maybeStartWalk() {
      // Only in the backyard, and only with a 10% chance, does a freshly placed cat start walking
      // along its current direction.
      if (this.getPlaceType() == PlaceType.BACKYARD && RandomGenerator.defaultRandom.nextFloat() < 0.1F) {
         this.runScript(new GoTargetAnimalTask(new ScriptedLevel(((CatActor)this.getActor()).getDirection())), null);
      }
   }

   public final void startUfoAbduction() {
      // The UFO must finish loading before step 3 runs; the abduction weather script is started at
      // the same time.
      this.submitAction(new WaitingTask(this.getLandscape().getUfo().createLoadTask(null)), null);
      this.submitCallback(new CatWanderAction(this, 3));
      this.runScript(new WeatherLayerTask("catUfoAbduction", 0), null);
   }

   public final CatActor requireCat2() {
      CatActor cat2 = this.getLandscape().cat2;
      // A missing cat2 ends in an exception and is never returned as null.
      if (cat2 == null) {
         Intrinsics.throwUninitialized("cat2");
         throw null;
      }
      return cat2;
   }

   public final void resetCatPosition() {
      // An off-stage cat is attached again before its visibility, direction and level are set.
      if (!((ArenaActor)this.getActor()).isOnStage()) {
         this.attachActor();
      }

      ((AnimalActor)this.getActor()).setVisible(true);
      ((AnimalActor)this.getActor()).setDirection(!RandomGenerator.defaultRandom.nextBoolean() ? 2 : 1);
      ((AnimalActor)this.getActor()).setLevelId((Labeled)ArrayUtil.randomElement(ParkLevels.allTypes));
      MilkBowlController milkBowl = this.getLandscape().milkBowl;
      // Bench wins when the milk bowl is attached and shown, or when the grandma_bench timer runs;
      // otherwise a fishing timer puts the cat on the TREE facing direction 2. Without either, the
      // random level stays.
      if ((milkBowl.bowl != null && milkBowl.bowl.parent != null && milkBowl.isShown())
         || ((ArenaActor)this.getActor()).landscapeHost.timers.has("grandma_bench")) {
         ((AnimalActor)this.getActor()).setLevelId(PlaceType.BENCH);
      } else if (this.getLandscape().timers.has("fishing")) {
         ((AnimalActor)this.getActor()).setDirection(2);
         ((AnimalActor)this.getActor()).setLevelId(PlaceType.TREE);
      }

      ((AnimalActor)this.getActor()).updateWorldXForDirection();
   }

   @Override
   public final void onDispose() {
      // Undoes the timer listener registered in onStartRequest.
      this.getLandscape().timers.removeListener(this);
   }

   @Override
   public final void onStartRequest() {
      this.getLandscape().timers.addListener("beware_road", this);
   }

   @Override
   public final void onThink() {
      // An off-stage cat is placed again first; the think then carries on with the new position
      // instead of returning.
      if (!((ArenaActor)this.getActor()).isOnStage()) {
         this.resetCatPosition();
         this.maybeStartWalk();
      }
      // An UNDEFINED level skips all choices and reaches the failed check at the end.
      if (!Intrinsics.areEqual(((CatActor)this.getActor()).getLevelId(), Constants2.UNDEFINED)) {
         // A waiting gift carrier is looked up by the cat's name and takes priority over every
         // other target.
         GiftLandscapeActor carrier = this.getLandscape().widgets.findWaitingChild(this.getActor().getName());
         PlaceType bench = PlaceType.BENCH;
         PlaceType tree = PlaceType.TREE;
         ArenaTarget nextTarget;
         // The labeled block lets a valid milk-bowl spot leave the bench checks early.
         pick: {
            if (carrier != null) {
               CatActor cat = (CatActor)this.getActor();
               nextTarget = new FollowTarget(carrier);
               ((FollowTarget) nextTarget).isActive = () -> carrier.getIndex() == 0;
               if (carrier.getIndex() == 0) {
                  float x = nextTarget.targetX;
                  // For a carrier with sign 1 and a cat scale of 0.5, the target moves by 0.5 ×
                  // -131.7 = -65.85, behind the carrier on its facing side.
                  float shift = carrier.getDirectionSign() * -131.7F;
                  nextTarget.setTargetX(cat.getScale() * shift + x);
               }
               nextTarget.callback = new SwitchFactory(carrier, 0);
            } else if (this.getPlaceType() == bench) {
               MilkBowlController milkBowl = this.getLandscape().milkBowl;
               // With the milk_bowl timer running and the bowl shown, the bowl spot is used if
               // valid; an invalid spot falls through to the grandma and bowl-delay checks.
               if (this.getLandscape().timers.has("milk_bowl") && milkBowl.isShown()) {
                  CatTargetItem spot = new CatTargetItem(this.getLandscape(), 1);
                  nextTarget = spot;
                  if (spot.isValid()) {
                     break pick;
                  }
               }
               if (this.getLandscape().timers.has("grandma_bench")
                  && Clock2.getCurrentTime() - this.getLandscape().getVisitLog().lastGrandmaBenchTime > RandomGenerator.defaultRandom.nextInt(10, 100) * 1000L) {
                  nextTarget = new CatPetSpawner(this);
               } else if (this.getLandscape().timers.has("milk_bowl") && !milkBowl.isShown()
                  && Clock2.getCurrentTime() - this.getLandscape().getVisitLog().lastMilkBowlTime > RandomGenerator.defaultRandom.nextInt(30, 60) * 1000L) {
                  nextTarget = new CatTargetItem(this.getLandscape(), 1);
               } else {
                  nextTarget = null;
               }
            } else if (this.getPlaceType() == tree) {
               // On the tree the grandma target is kept only when it reports valid.
               CatPetSpawner grandmaTarget = new CatPetSpawner((CatBase) this);
               nextTarget = grandmaTarget;
               if (!grandmaTarget.isValid()) {
                  nextTarget = null;
               }
            } else {
               nextTarget = null;
            }
         }
         // A ready target runs as an uninterruptible script; walkTarget is cleared so roaming
         // restarts afterward.
         if (nextTarget != null && nextTarget.isReady()) {
            this.walkTarget = null;
            ScriptArenaActor script = new GoTargetAnimalTask(nextTarget);
            script.interruptible = false;
            this.runScript(script, null);
            return;
         }
         // In winter, any level except the bench may start a snow scene, with a 20% chance, if
         // there is room ahead.
         if (Intrinsics.areEqual(this.getSeasonId(), "winter") && ((CatActor)this.getActor()).getLevelId() != bench) {
            CatActor cat = (CatActor)this.getActor();
            float levelEnd = cat.getEdgeWorldCoordinate(Float.NaN, cat.getDirection());
            float sign = cat.getDirectionSign();
            // The limit is 50 units short of the level edge in the facing direction.
            float limit = levelEnd - cat.getDirectionSign() * 50.0F;
            float worldX = cat.getWorldX();
            // Example: sign 1, edge 3000, scale 1, worldX 1000. limit = 2950 and the reach ends at
            // 2239.8, so (2950 - 2239.8) × 1 = 710.2 > 0 and the scene may start.
            float reach = cat.getDirectionSign() * 1239.8F;
            // only when there is enough room ahead before the level edge
            if ((limit - (cat.getScale() * reach + worldX)) * sign > 0.0F && RandomGenerator.defaultRandom.nextFloat() < 0.2F) {
               this.runScript(new SnowScene(), null);
               return;
            }
         }
         LandscapeContext context = this.getLandscape().getContext();
         int hour = Clock2.getHour(context.moment.getLocalTime());
         // night is 0 only for local hours 7 through 22 when the sun is not night; hour 23 gives
         // 1.
         int night = 7 <= hour && hour < 23 && !context.sun.isNight(1) ? 0 : 1;
         WeatherInfo2 weather = context.weather.current;
         // The butterfly hunt has a 1% chance on warm, clear days. No return follows, so later
         // branches in the same think may still start their own script.
         if (night == 0 && weather.sky.isClear() && weather.temperature.value > 15.0F && RandomGenerator.defaultRandom.nextFloat() < 0.01F) {
            this.runScript(new ButterflyHuntScript(), null);
         }
         DefaultRandom random = RandomGenerator.defaultRandom;
         // On the tree with the swings unowned, a 20% chance sends the cat to the tree item spot
         // instead.
         if (random.nextFloat() < 0.2F && ((CatActor)this.getActor()).getLevelId() == tree && this.getLandscape().treeSeasonController.getSwingsOwner() == null) {
            CatTargetItem spot = new CatTargetItem(this.getLandscape(), 0);
            this.runScript(new GoTargetAnimalTask(spot), null);
            return;
         }
         // The abduction chance grows with UFO light: a light level of 0.5 gives 0.5 × 0.02 = 1%.
         // It also needs the cat in view and the UFO idle.
         if (random.nextFloat() < this.getLandscape().getUfo().getLightLevel() * 0.02F
            && this.getLandscape().isInView((CatActor)this.getActor())
            && !this.getLandscape().getUfo().isBusy()) {
            this.getLandscape().getUfo().setActivity("catUfoAbduction");
            this.startUfoAbduction();
            return;
         }
         ArenaTarget target = this.walkTarget;
         if (target == null) {
            choose: {
               // In the backyard a scripted level target is used, with a 20% chance, only when it
               // lies ahead of the cat.
               if (((CatActor)this.getActor()).getLevelId() == PlaceType.BACKYARD) {
                  target = new ScriptedLevel(this.getLandscape());
                  if ((target.targetX - ((CatActor)this.getActor()).getWorldX()) * DirectionUtils.directionSign(((CatActor)this.getActor()).getDirection()) > 0.0F
                     && random.nextFloat() < 0.2F) {
                     break choose;
                  }
               }
               if (((CatActor)this.getActor()).getLevelId() == tree) {
                  // On the tree, a fixed target at node 8 with stops in both directions becomes
                  // the default choice.
                  target = new CatOnTreeFactory();
                  target.levelId = tree;
                  target.nodeId = 8;
                  target.offsetZ = -3.0F;
                  target.offsets = new Float[]{-132.0F, -10.0F};
                  target.stops = new TransitionCondition[]{new TransitionCondition(1, 2), new TransitionCondition(2, 1)};
                  target.flipAllowed = true;
                  target.isStop = true;
                  // Without a tree_shake timer, a 20% chance accepts this target at once when its
                  // resolved x is ahead; otherwise the roaming pick below may replace it.
                  if (!this.getLandscape().timers.has("tree_shake") && random.nextFloat() < 0.2F) {
                     ArenaActor actor = (ArenaActor)this.getActor();
                     if ((target.resolveX(actor.landscapeHost.navigation.getGraph(), actor.getDirection()) - actor.getWorldX()) * DirectionUtils.directionSign(actor.getDirection())
                        > 0.0F) {
                        break choose;
                     }
                  }
               }
               fallback: {
                  // Half the time, candidates ahead of the cat are collected from its transform
                  // targets, keyed by vertical stop kind 3 or 4. A later candidate with the same
                  // kind replaces the earlier one, so the map holds at most two entries.
                  if (random.nextFloat() < 0.5F) {
                     // candidate targets ahead of the cat, keyed by vertical direction
                     LinkedHashMap map = new LinkedHashMap<>();
                     for (ArenaTarget candidate : ((AnimalActor)this.getActor()).getCoordinateTransform().targets) {
                        float sign = AngleMath.directionSign(this.getActor().getDirection());
                        ArenaActor actor = (ArenaActor)this.getActor();
                        float x;
                        // nodeId -1 marks an absolute targetX. A NaN value fails the check and
                        // ends the think without starting any script.
                        if (candidate.nodeId == -1) {
                           if (Float.isNaN(candidate.targetX)) {
                              Checks.fail("Check failed.");
                              return;
                           }
                           x = candidate.targetX;
                        } else {
                           // A node-based x is the node's first coordinate plus offsetX, plus the
                           // offset for the cat's facing.
                           float levelX = actor.landscapeHost.navigation.getGraph().getNode(candidate.nodeId).position.components[0] + candidate.offsetX;
                           x = candidate.getOffsetFor(actor.getDirection()) + levelX;
                        }
                        // Candidates behind the cat are skipped; one exactly at the cat's x counts
                        // as ahead.
                        if (!((x - this.getActor().getWorldX()) * sign < 0.0F)) {
                           for (TransitionCondition approach : candidate.stops) {
                              int vDirection = approach.kind;
                              if (vDirection == 3 || vDirection == 4) {
                                 int direction = ((AnimalActor)this.getActor()).getDirection();
                                 int approachDirection = approach.fromDirection;
                                 // An approach direction of 0 matches either facing.
                                 if (approachDirection == 0 || direction == approachDirection) {
                                    // A vertical stop with no adjacent tile in that direction is
                                    // treated as broken level data and throws.
                                    if (((AnimalActor)this.getActor()).getAdjacentTile(vDirection) == null) {
                                       String s = ("level not found, levelId=" + this.getPlaceType() + ", vDirection="
                                          + vDirection).toString();
                                       throw new IllegalStateException(s);
                                    }
                                    this.getPlaceType().getClass();
                                    map.put(vDirection, candidate);
                                 }
                              }
                           }
                        }
                     }
                     if (map.isEmpty()) {
                        target = null;
                     } else {
                        Iterable iterable = (Iterable)map.keySet();
                        int size = map.size();
                        // One of the collected stop kinds is drawn at random, and its candidate
                        // becomes the target.
                        target = (ArenaTarget)CollectionUtils4.getValue(((Number)kotlin.collections.CollectionsKt.elementAt(iterable, RandomGenerator.defaultRandom.nextInt(size))).intValue(), map);
                     }
                     if (target != null) {
                        break fallback;
                     }
                  }
                  // Fixed fallback target used when neither the candidate pick nor the earlier
                  // cases produced one.
                  target = new ScriptedLevel(14, (byte)0);
               }
            }
            this.walkTarget = target;
         }
         // With no intermediate step the cat goes straight to target and walkTarget is dropped.
         // Otherwise it walks to the step, walkTarget is kept, and callback selector 0 runs on
         // arrival.
         ArenaTarget step = this.pathFinder.nextStep(target);
         if (step == null) {
            this.walkTarget = null;
            this.runScript(new GoTargetAnimalTask(target), null);
            return;
         }
         this.runScript(new GoTargetAnimalTask(step), new CatWanderAction(this, 0));
         return;
      }
      // Reached only when the cat's level is UNDEFINED.
      Checks.fail("level undefined");
   }
}
