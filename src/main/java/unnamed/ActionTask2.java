/*
 * Runs one touch reaction chosen by variant: fourteen numbered cases (0 to 13) and a default, each
 * tied to one kind of scene object held in target. handle reads variant, casts target to that
 * case's type and changes that object. The reactions include starting an airplane turn, marking an
 * egg found, posting follow-up tasks to the main engine, toggling lights, snow, doors and the
 * star, and driving an animal's sound and walk sequence. Many cases play a sound panned by the
 * object's horizontal position. Both fields are final and set only in the constructor, so an
 * instance always performs the same reaction.
 */
package unnamed;

import java.util.Arrays;

import yo.lib.mp.model.landscape.eggHunt.Egg;
import yo.lib.mp.model.options.UiOptions;

// Touch action whose behaviour depends on the variant it was created with.
public final class ActionTask2 extends AngleMath {
   /**
    * Selects the switch branch in handle, and with it the runtime type that target must have; a
    * mismatched pair fails with ClassCastException on the first touch.
    */
   public final int variant;
   /**
    * Typed as Object because each variant needs a different class; handle casts it again on every
    * touch.
    */
   public final Object target;

   /**
    * Nothing checks the pairing here, so a target that does not match variant only fails once
    * handle runs.
    */
   public ActionTask2(Object target, int variant) {
      super();
      this.variant = variant;
      this.target = target;
   }

   /**
    * Each branch returns after its work. Only the default branch sets e.consumed, and variant 10
    * passes e on to the gate's signal; the other branches leave e as it is.
    */
   @Override
   public final void handle(TouchEvent e) {
      int switchVar = this.variant;
      // These locals serve single branches. flagAngle is the flag target used in variant 8 when
      // snow is switched on, landscapeId collects the destination in variant 3, and reachedTarget
      // records in variant 8 whether the flag already sits at its target.
      float flagAngle = 0.0F;
      String landscapeId = null;
      boolean reachedTarget = false;
      Object task = this.target;

      switch(switchVar) {
         case 0: {
            AirplaneActor airplane = (AirplaneActor)task;
            // While turning is already set, a touch changes nothing, so repeated taps cannot
            // restart a turn that is under way.
            if (!airplane.turning) {
               airplane.turning = true;
               airplane.targetTurnSpeed = 0.0026179939F;
               airplane.turnAcceleration = 1.7453293E-6F;
               float speed = airplane.speed;
               // The new target speed is the current speed scaled by a random factor from
               // ArrayUtil.randomFloat with bounds 3.5 and 5.0; for example, speed 2 and factor 4
               // give 8.
               airplane.targetSpeed = ArrayUtil.randomFloat(3.5F, 5.0F, Float.NaN) * speed;
               int airplaneCount = AirplaneActor.airplaneCount;
               airplane.turnPhase = 1;
               // Adding 2π and taking the remainder maps any rotation above -2π into [0, 2π); for
               // example, -π/2 becomes 3π/2, and 7 becomes about 0.717.
               airplane.targetRotation = (float)((airplane.getRotation() + 2.0D * Math.PI) % (2.0D * Math.PI));
               airplane.turnCount = 1;
               // One roll sets the turn count: below 0.05 gives 3, from 0.05 up to 0.2 gives 2,
               // and anything else keeps 1. For example, a roll of 0.12 gives 2; testing 0.2 first
               // would hide the 3-turn case.
               double roll = RandomGenerator.PROVIDER.nextDouble();
               if (roll < 0.05D) {
                  airplane.turnCount = 3;
               } else if (roll < 0.2D) {
                  airplane.turnCount = 2;
               }
            }

            return;
         }
         case 1: {
            ClockController clock = (ClockController)task;
            clock.clockSound.playChime("cuckoo_chime");
            return;
         }
         case 2: {
            EggView eggView = (EggView)task;
            Egg egg = eggView.egg;
            // The egg is marked found in the model before its view is hidden, and the bell plays
            // only when the landscape context has a sound player.
            egg.setFound(true);
            eggView.setVisible(false);
            SoundEffect2 soundEffects = eggView.landscapeView.getContext().soundEffects;
            if (soundEffects != null) {
               // Pan is computed from the egg's screen x against the view's scaledWidth, with the
               // same 2.0 and 1.0 arguments as every other panned sound here.
               float pan = MathUtils.computePan(eggView.getScreenX(), eggView.landscapeView.scaledWidth, 2.0F, 1.0F);
               soundEffects.play("core/bike_bell_1", 0.5F, pan, 0);
            }

            return;
         }
         case 3: {
            EggHuntWidget widget = (EggHuntWidget)task;
            HudScreenBase owner = widget.owner;
            // With no eggs missing, a ChoiceSource with variant 4 is posted and no next egg is
            // looked up.
            if (widget.missingEggCount == 0) {
               int zero = NumberFormats.ZERO;
               EngineLocator.main().post(new ChoiceSource(widget, 4));
            } else {
               String currentId = owner.getScreen().getLandscape().getInfo().getId();
               Egg nextEgg = widget.getModel().findNextMissingEgg(currentId);
               // If the next missing egg lies in another landscape, FeedbackTask mode 0 is posted.
               // If there is none, or it is in the current landscape, the else branch handles it
               // with mode 2.
               if (nextEgg != null && !AppUtilsKt.equalsNullSafe(nextEgg.landscapeId, currentId)) {
                  String id = owner.getScreen().getLandscape().getInfo().getId();
                  Egg missingEgg = widget.getModel().findNextMissingEgg(id);
                  if (missingEgg != null) {
                     landscapeId = missingEgg.landscapeId;
                  }

                  // A null id here means the lookup found no egg, so no task is posted and
                  // Checks.throwIllegalState is called instead.
                  if (landscapeId != null) {
                     int zero = NumberFormats.ZERO;
                     EngineLocator.main().post(new FeedbackTask(widget, landscapeId, 0));
                  } else {
                     Checks.throwIllegalState("Required value was null.");
                  }
               } else {
                  String id = owner.getScreen().getLandscape().getInfo().getId();
                  Egg missingEgg = widget.getModel().findNextMissingEgg(id);
                  if (missingEgg != null) {
                     landscapeId = missingEgg.landscapeId;
                  }

                  if (landscapeId != null) {
                     int zero = NumberFormats.ZERO;
                     EngineLocator.main().post(new FeedbackTask(widget, landscapeId, 2));
                  } else {
                     Checks.throwIllegalState("Required value was null.");
                  }
               }
            }

            return;
         }
         case 4: {
            FootballBallSprite ball = (FootballBallSprite)task;
            HudScreenBase owner = ball.hud;
            // Nothing happens while DeviceQuirks.enabled is set or while the host's mode is 2.
            if (!DeviceQuirks.enabled) {
               HostApp host = owner.host;
               if (host.mode != 2) {
                  // The hint is cleared by writing -1 and hiding any tooltip before the game
                  // screen is considered.
                  if (ball.hintDeadline != -1L) {
                     ball.hintDeadline = -1L;
                  }

                  RsTooltip tooltip = ball.tooltip;
                  if (tooltip != null) {
                     tooltip.hide();
                  }

                  NativeBannerController viewController = owner.host.getGameController();
                  // A FootballGameScreen starts only when no screen is pending, so quick repeated
                  // taps do not start a second game; the LazyValueSupplier(2) post still runs on
                  // every accepted tap.
                  if ((GameScreen) viewController.pendingScreen == null) {
                     viewController.start(new FootballGameScreen(owner));
                  }

                  int zero = NumberFormats.ZERO;
                  EngineLocator.main().post(new LazyValueSupplier(2));
               }
            }

            return;
         }
         case 5: {
            GhostableActor ghost = (GhostableActor)task;
            // The push is vy = zScale × -0.15 × pixelScale; for example, zScale 2 and pixelScale
            // 1.5 give -0.45.
            double velocity = ghost.getZScale() * -0.15D;
            LandscapeView2 landscapeView = ghost.landscapeView;
            ghost.vy = (float)(velocity * landscapeView.pixelScale);
            // Each touch adds 5000 to ghostTimer, so taps in a row add up.
            ghost.ghostTimer += 5000.0F;
            SoundEffect2 soundEffects = landscapeView.getContext().soundEffects;
            if (soundEffects != null) {
               String[] reactionNames = ghost.reactionNames;
               // The random pick works on a copy, which leaves reactionNames itself untouched.
               Object picked = ArrayUtil.randomElement(Arrays.copyOf(reactionNames, reactionNames.length));
               if (picked != null) {
                  String soundName = (String)picked;
                  float pan = MathUtils.computePan(ghost.getScreenX(), ghost.landscapeView.scaledWidth, 2.0F, 1.0F);
                  float distance = ghost.distanceCache;
                  // A distanceCache of -1 means the reference depth is unset; Checks.throwError is
                  // called and no sound plays.
                  if (distance != -1.0F) {
                     float worldZ = ghost.getWorldZ();
                     // Volume is (distance / worldZ)²; for example, distance 10 and worldZ 20 give
                     // 0.25.
                     float volume = distance * distance / (ghost.getWorldZ() * worldZ) * 1.0F;
                     soundEffects.play("core/".concat(soundName), volume, pan, 0);
                  } else {
                     Checks.throwError("identityVolumeZ is not defined");
                  }
               } else {
                  Checks.throwIllegalState("Required value was null.");
               }
            }

            return;
         }
         case 6: {
            MoonActor progressActor = (MoonActor)task;
            // Each tap adds 0.05 and wraps to 0 once past 1.02: from 0.95 the tap shows 1.0, and
            // from 1.0 it gives 1.05 and resets. The margin lets a sum that lands just above 1.0
            // through float rounding still be shown.
            progressActor.progress += 0.05F;
            if ((double)progressActor.progress > 1.02D) {
               progressActor.progress = 0.0F;
            }

            float progress = progressActor.progress;
            progressActor.setPhase(progress);
            return;
         }
         case 7: {
            NewYearTree lightSwitch = (NewYearTree)task;
            LandscapeView2 landscapeView = lightSwitch.landscape;
            SoundEffect2 soundEffects = landscapeView.getContext().soundEffects;
            if (soundEffects != null) {
               // The tree's origin goes from tree-local space to global space and then into the
               // landscape container's local space, giving an x in the same space as scaledWidth.
               Vector2 origin = new Vector2(0.0F, 0.0F);
               Vector2 globalPoint = lightSwitch.treeContainer.localToGlobal(origin);
               DisplayObject root = landscapeView.container;
               if (root != null) {
                  float pan = MathUtils.computePan(root.globalToLocal(globalPoint).components[0], landscapeView.scaledWidth, 2.0F, 1.0F);
                  soundEffects.play("core/light_switch_1", 0.1F, pan, 0);
               } else {
                  // With no container, the branch returns after reporting, so showStar is not
                  // toggled.
                  Checks.throwIllegalState("Required value was null.");
                  return;
               }
            }

            // XOR with true flips showStar, and updateLighting applies the change whether or not a
            // sound played.
            lightSwitch.showStar = lightSwitch.showStar ^ true;
            lightSwitch.updateLighting();
            return;
         }
         case 8: {
            WeatherFlagActor flagActor = (WeatherFlagActor)task;
            LandscapeView2 landscapeView = flagActor.getView();
            SoundEffect2 soundEffects = landscapeView.getContext().soundEffects;
            if (soundEffects != null) {
               Vector2 origin = new Vector2(0.0F, 0.0F);
               Vector2 globalPoint = flagActor.getContainer().localToGlobal(origin);
               float pan = MathUtils.computePan(landscapeView.getContainer2().globalToLocal(globalPoint).components[0], landscapeView.scaledWidth, 2.0F, 1.0F);
               soundEffects.play("core/light_switch_1", 0.1F, pan, 0);
            }

            // Switching snow off sets the target angle -1.5707964; switching it on uses flagAngle,
            // which is 0.
            boolean wasVisible = flagActor.snowVisible;
            flagActor.snowVisible = !wasVisible;
            flagActor.progress = wasVisible ? -1.5707964F : flagAngle;
            TaskEventHandler frameTick = flagActor.frameTick;
            DisplayObject flag = flagActor.flag;
            if (flag == null) {
               AppUtilsKt.throwUninitialized("flag");
               throw null;
            }

            // The comparison is exact, so reachedTarget is set only when the rotation already
            // equals the new target bit for bit.
            if (flag.getRotation() == flagActor.progress) {
               reachedTarget = true;
            }

            boolean interactive = !reachedTarget;
            // The ticker is changed only when interactive differs from wasInteractive, so taps
            // that keep the same state leave the frame tick subscription alone.
            if (flagActor.wasInteractive != interactive) {
               flagActor.wasInteractive = interactive;
               if (reachedTarget) {
                  flagActor.getContext().engine.ticker.onTick.remove(frameTick);
               }

               flagActor.getContext().engine.ticker.onTick.add(frameTick);
            }

            return;
         }
         case 9: {
            SnowEffect2 snowEffect = (SnowEffect2)task;
            // When the light rig is dark, a tap toggles the light and plays the switch sound;
            // otherwise it plays a random name from dogSpriteNames.
            if (snowEffect.landscapeView.getContext().lightRig.isDark()) {
               boolean active = snowEffect.lightEnabled;
               snowEffect.lightEnabled = active ^ true;
               snowEffect.updateVisuals();
               snowEffect.playSound("light_switch_1");
            } else {
               String[] soundNames = snowEffect.dogSpriteNames;
               Object picked = ArrayUtil.randomElement(Arrays.copyOf(soundNames, soundNames.length));
               if (picked != null) {
                  snowEffect.playSound((String)picked);
               } else {
                  Checks.throwIllegalState("Required value was null.");
               }
            }

            return;
         }
         case 10: {
            Gate gate = (Gate)task;
            // The touch event itself is handed to the gate's signal listeners.
            gate.signal.dispatch(e);
            return;
         }
         case 11: {
            ViewBinder binder = (ViewBinder)task;
            // Only when the HUD option reports not visible does the tap set the HUD controller to
            // mode 0.
            if (!UiOptions.hud.isVisible()) {
               binder.parent.controller.getHudController().setMode(0);
            }

            return;
         }
         case 12: {
            LandscapePart clip = (CafeLightsClip)task;
            SkyScene scene = (SkyScene)clip.getLandscape();
            // A clip named tvTower_mc passes the layer's qKeyAction to runIfAssetsLoaded, and any
            // other clip passes wKeyAction.
            boolean isTvTower = AppUtilsKt.equalsNullSafe(clip.name, "tvTower_mc");
            SceneItemView runaway = scene.world;
            PlaneLayer layer;
            if (isTvTower) {
               // If the scene's world is unset, the branch fails through throwUninitialized with
               // the name runaway.
               if (runaway != null) {
                  layer = (PlaneLayer)runaway.item;
                  layer.runIfAssetsLoaded(layer.qKeyAction);
               } else {
                  AppUtilsKt.throwUninitialized("runaway");
                  throw null;
               }
            } else {
               if (runaway != null) {
                  layer = (PlaneLayer)runaway.item;
                  layer.runIfAssetsLoaded(layer.wKeyAction);
               } else {
                  AppUtilsKt.throwUninitialized("runaway");
                  throw null;
               }
            }

            return;
         }
         case 13: {
            DoorActor door = (DoorActor)task;
            // Touches while the door is busy are ignored.
            if (!door.busy) {
               boolean wasOpen = door.open;
               door.setOpen(!wasOpen);
               LandscapePart part = door.host.scene;
               SoundEffect2 soundEffects = part.getContext().soundEffects;
               if (soundEffects != null) {
                  String closeSound = door.closeSound;
                  // The sound follows the state before the toggle: a door that was closed plays
                  // openSound and one that was open plays closeSound.
                  String soundName = !wasOpen ? door.openSound : closeSound;
                  float pan = MathUtils.computePan(door.getPosition().components[0], part.getView().scaledWidth, 2.0F, 1.0F);
                  soundEffects.play(StringConcat.concat2("core/", soundName), 1.0F, pan, 0);
               }
            }

            return;
         }
         default: {
            // Any variant outside 0 to 13, negative ones included, lands here, and the event is
            // marked consumed before anything else.
            e.consumed = true;
            WalkingHorsePart part = (WalkingHorsePart)task;
            HorseTrackController horse = part.horseSprite;
            int horseVariant = horse.variant;
            String soundName;
            // Horse variant 0 rolls twice: a first roll below 0.2 picks a neigh, otherwise a fresh
            // roll below 0.05 picks a long neigh, and anything else picks a snort. Variant 1 picks
            // a moo. copyOf takes the first 2, 1, 3 or 4 names, padding with null if an array is
            // shorter, and a null pick is reported.
            if (horseVariant == 0) {
               RandomBase random = RandomGenerator.PROVIDER;
               if (random.nextDouble() < 0.2D) {
                  Object picked = ArrayUtil.randomElement(Arrays.copyOf(AnimalSoundPlayer.horseNeighSounds, 2));
                  if (picked == null) {
                     Checks.throwIllegalState("Required value was null.");
                     return;
                  }
                  soundName = (String)picked;
               } else if (random.nextDouble() < 0.05D) {
                  Object picked = ArrayUtil.randomElement(Arrays.copyOf(AnimalSoundPlayer.horseNeighLongSounds, 1));
                  if (picked == null) {
                     Checks.throwIllegalState("Required value was null.");
                     return;
                  }
                  soundName = (String)picked;
               } else {
                  Object picked = ArrayUtil.randomElement(Arrays.copyOf(AnimalSoundPlayer.horseSnortSounds, 3));
                  if (picked == null) {
                     Checks.throwIllegalState("Required value was null.");
                     return;
                  }
                  soundName = (String)picked;
               }
            } else if (horseVariant == 1) {
               Object picked = ArrayUtil.randomElement(Arrays.copyOf(AnimalSoundPlayer.mooSounds, 4));
               if (picked == null) {
                  Checks.throwIllegalState("Required value was null.");
                  return;
               }
               soundName = (String)picked;
            } else {
               soundName = null;
            }

            AnimalSoundPlayer horseControls = part.horseControls;
            if (horseControls != null) {
               horseControls.playSound(soundName);
            }

            // The reset timer is restarted on every press, before pressCount is incremented.
            RsTimer resetTimer = part.resetPressCountTimer;
            if (resetTimer == null) {
               AppUtilsKt.throwUninitialized("resetPressCountTimer");
               throw null;
            }

            resetTimer.restart();
            int pressCount = part.pressCount + 1;
            part.pressCount = pressCount;
            // Press 1 with no walk running starts an 8000 ms idle script that reports to
            // onStandIdleFinish, and press 2 adds nothing. Press 3 onward, or any press while
            // walkState is set, goes to the walk branch.
            if (pressCount <= 2 && part.walkState == null) {
               if (pressCount == 1) {
                  IdleScriptTask idleTask = new IdleScriptTask(horse);
                  idleTask.mode = 3;
                  idleTask.durationMillis = 8000L;
                  idleTask.stateListener = new ActionDispatcher2(1, part, WalkingHorsePart.class, "onStandIdleFinish", "onStandIdleFinish(Lrs/lib/mp/script/Script;)V", 0, 26);
                  part.horseSprite.runNextScript(idleTask);
               }
            } else {
               ScriptTrackTask walkState = part.walkState;
               // A running walk gets position -5 and a stop request, and the request is processed
               // at once if the actor is idle.
               if (walkState != null) {
                  if (walkState.running3) {
                     walkState.position = -5.0F;
                     if (!walkState.stopping) {
                        walkState.stopRequested = true;
                        if (walkState.getActor().isIdle()) {
                           walkState.processPendingRequests();
                        }
                     }
                  }
               } else {
                  // With no walk yet, a new track task starts with speed set to the horse's world
                  // y. The exit timer is stopped and the task is kept in walkState so that later
                  // presses reach the branch above.
                  ScriptTrackTask flyTask = new ScriptTrackTask(horse);
                  flyTask.mode = 3;
                  horse.getWorldY();
                  flyTask.speed = horse.getWorldY();
                  flyTask.stateListener = new ActionDispatcher2(1, part, WalkingHorsePart.class, "onFlyScriptFinish", "onFlyScriptFinish(Lrs/lib/mp/script/Script;)V", 0, 25);
                  horse.runNextScript(flyTask);
                  RsTimer exitTimer = part.exitTimer;
                  if (exitTimer == null) {
                     AppUtilsKt.throwUninitialized("exitTimer");
                     throw null;
                  }

                  exitTimer.stop();
                  part.walkState = flyTask;
               }
            }

            return;
         }
      }
   }
}
