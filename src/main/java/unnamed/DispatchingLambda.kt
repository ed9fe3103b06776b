/*
 * Packs many small callbacks into one ScopeInitializer. Each instance stores a case number and up
 * to two captured objects, and invoke casts them and its single argument to the types that case
 * expects before running the body. Callers choose the case when they construct the object. The
 * argument passed to invoke differs by case: a ScriptAction, Script, TrackEvent, String, Boolean
 * or ArenaActor. The cases finish tasks, change an actor's pose, place or direction, play sounds
 * on named animation events, or add a loaded actor to the landscape container, and every branch
 * returns Unit.
 */
package unnamed

import rs.core.p
import rs.lib.mp.spine.TrackEvent
import yo.lib.mp.gl.landscape.arena.ArenaActor

/**
 * caseIndex picks the branch in invoke, and any value outside 0..28, negative ones included, runs
 * the SceneDirector branch. capturedA, capturedB and the argument are cast without checks, so a
 * type that does not match the chosen case throws a ClassCastException when invoke runs, not when
 * the object is built.
 */
class DispatchingLambda(val caseIndex: Int, val capturedA: Any?, val capturedB: Any?): ScopeInitializer {
  override fun invoke(value: Any?): Any? {
    return when (caseIndex) {
      0 -> {
        val script = capturedA as LandscapeActor2
        val onDone = capturedB as MultiCaseTask
        val action = value as ScriptAction
        // onDone runs only while the script is still running, has not been cancelled and the
        // action itself has not been stopped; if any of these fails, the callback does nothing.
        if (script.isRunning && !script.cancelled && !action.stopped) {
          onDone.invoke()
        }
        Unit
      }
      1 -> {
        val targetIndex = capturedA as Int?
        val task = capturedB as GoTargetAnimalTask
        val script = value as Script
        // A null targetIndex finishes the task without setting a target; otherwise the target is
        // set before finishing.
        // As GoTargetAnimalTask's own no-script paths end: the exit move (handleExitDirection)
        // when an exit kind was chosen, then the task ends.
        if (targetIndex == null) task.finish() else {
          task.handleExitDirection(targetIndex)
          task.finish()
        }
        Unit
      }
      2 -> {
        val task = capturedA as GoTargetAnimalTask
        // directionBox holds a direction captured earlier; it is read only when the stored target
        // direction is 0.
        val directionBox = capturedB as IntBox
        val script = value as Script
        // As resumeAfterEntry (the next callback) begins: a pending finish ends the task.
        val reachedTarget = task.finishPending
        val state = task.target
        // Only an unreached target resets the actor: it is hidden and given the stored pose and
        // direction before its standing frame is shown.
        if (reachedTarget) task.finish() else {
          (task.getActor() as AnimalActor).isVisible = false
          (task.getActor() as AnimalActor).setPose(state.pose)
          // A direction of 0 means "not set": turn away from the captured direction instead
          (task.getActor() as AnimalActor).direction = state.direction.let { if (it == 0) AngleMath.opposite(directionBox.value) else it }
          (task.getActor() as AnimalActor).playDefaultAnimation()
        }
        Unit
      }
      3 -> {
        val moveAction = capturedA as MoveAction2
        val bugPart = capturedB as BugLandscapePart
        val scriptAction = value as ScriptAction
        // Only a move whose target is named "offscreen" queues GoneState on the bug part; moves to
        // any other target leave the part as it is.
        if (moveAction.targetName == "offscreen") {
          bugPart.addAction(GoneState(), null)
        }
        Unit
      }
      4 -> {
        val moveAction = capturedA as MoveAction2
        val butterfly = capturedB as Butterfly
        val scriptAction = value as ScriptAction
        // Follows the same rule as kind 3, but for a butterfly.
        if (moveAction.targetName == "offscreen") {
          butterfly.addAction(GoneState(), null)
        }
        Unit
      }
      5 -> {
        val behavior = capturedA as GrandpaFisherBehavior
        val actor = capturedB as ScriptArenaActor
        val script = value as Script
        // When the script ends, the behaviour's AI is replaced by a new SceneStep built from the
        // behaviour, its actor, DisplayMode.BOTH and 0.
        behavior.setAiBehavior(SceneStep(behavior, actor, DisplayMode.BOTH, 0))
        Unit
      }
      6 -> {
        // SceneStepTask kind 3's cow placement (PlacementRequest); nothing builds a SceneStepTask
        // of kind 3, so nothing builds this kind either.
        val behavior = capturedA as PlacementRequest
        val cow = capturedB as CowActor
        val script = value as Script
        // A cancelled script leaves the cow in the list. Each completed script removes its cow,
        // and done() runs when the last one leaves; for example, two cows need two completed
        // scripts.
        if (!script.cancelled) {
          behavior.cows.remove(cow)
          if (behavior.cows.isEmpty()) {
            behavior.done()
          }
        }
        Unit
      }
      7 -> {
        val dogSkeleton = capturedA as InteractionPartner
        val dog = capturedB as ChasingSkeletonScene
        val script = value as Script
        // The partner's state is reset to "undef" before the skeleton is turned and moved.
        dogSkeleton.getPartner().setState("undef")
        // Reverses the current direction and picks a random level before the skeleton is placed at
        // the edge it now runs from.
        dog.skeleton.direction = AngleMath.opposite(dog.skeleton.direction)
        dog.skeleton.setLevelId(ArrayUtil.pick(ParkLevels.allTypes) as Labeled)
        // updateWorldXForDirection is called last, so it places the skeleton using the already
        // reversed direction and the new level.
        dog.skeleton.updateWorldXForDirection()
        Unit
      }
      8 -> {
        // ChestScene's event callback (its dog variant): the chest sounds are its content map,
        // keyed by dog action; the sounds play through the dog task's sound context.
        val scene = capturedA as ChestScene
        val explosion = capturedB as DogActionTask
        val name = value as String
        // An event name of the form "chest_<key>" looks up <key> in the scene's content map; for
        // example, "chest_open" plays the sound stored under "open".
        if (StringUtil.startsWith(name, "chest_", false)) {
          val sound = MapFactory.requireValue(StringSearch.removePrefix(name, "chest_"), scene.content as Map<*, *>) as SoundStream
          SpritePlacer.play(explosion.getSoundContext(), sound, 0.0f, 6)
        }
        if (name == "snd") {
          val player = explosion.getSoundContext()
          val names = DogPart.DIG_SOUNDS
          // checkNotNull throws an IllegalStateException if pickRandom returns null; otherwise
          // ".ogg" is appended to the chosen name.
          SpritePlacer.playFile(player, "${checkNotNull(ArrayUtil2.pickRandom(names))}.ogg", 0.0f, 6)
        }
        Unit
      }
      9 -> {
        val goScript = capturedA as GoToHumanScript
        val target = capturedB as String
        val script = value as Script
        (goScript.getActor() as ArenaActor).setIdleDirection(-1)
        // The actor steps along its facing: new x = x + sign * distance * scale, where distance
        // comes from GoToHumanScript.distances for target, or the literal fallback when target has
        // no entry. For example, sign -1, distance 100 and scale 0.5 lower x by 50.
        goScript.getActor().setWorldX(goScript.getActor().getWorldX() + goScript.getActor().getDirectionSign() * (GoToHumanScript.distances.get(target) ?: 4185.9f) * (goScript.getActor() as ArenaActor).scale)
        Unit
      }
      10 -> {
        val grandmaScript = capturedA as GrandmaScript
        // payload may be null; then neither "take_out" nor "take_in" matches, and only the end
        // events act.
        val actionName = grandmaScript.payload as String?
        val command = capturedB as SayCommand
        val event = value as TrackEvent
        // Only type-5 events carry the bowl cues. Types 3 and 4 finish the say command instead,
        // and other types do nothing.
        if (event.getType() == 5) {
          if (actionName == "take_out" && event.getName() == "on") {
            // The arena's milk bowl (MilkBowlController): loadBowl hands the loaded bowl to
            // MultiActionFunction kind 6, which puts it on the stage; disposeBowl takes it away.
            val milk = grandmaScript.getScene().milkBowl
            milk.loadBowl(MultiActionFunction(milk, 6))
          }
          if (actionName == "take_in" && event.getName() == "off") {
            (grandmaScript.getActor() as ArenaActor).spine.setAttachment("milk", "milk")
            grandmaScript.getScene().milkBowl.disposeBowl()
          }
        } else if (event.getType() == 3 || event.getType() == 4) {
          command.finish()
        }
        Unit
      }
      11 -> {
        // SantaGiftDropTask's sunbathe pose change (its data is the next pose) ends: the
        // behaviour's current pose becomes it.
        val giftTask = capturedA as SantaGiftDropTask
        val behavior = capturedB as GrandmaSunbatheBehavior
        val script = value as Script
        val pose = giftTask.data as String?
        if (pose == "sit") {
          behavior.needsToSit = false
        }
        behavior.currentPose = pose
        Unit
      }
      12 -> {
        val character = capturedA as YogaCharacter
        val giftTask = capturedB as SantaGiftDropTask
        val script = value as Script
        // Works like kind 11 but without a sit flag: the character's pose becomes the gift task's
        // data, which may be null.
        character.currentPose = giftTask.data as String?
        Unit
      }
      13 -> {
        val scene = capturedA as BadmintonScene
        val dogScene = capturedB as BadmintonDogScene
        val script = value as Script
        // The partner state becomes "ready" only after the dog's sit animation has been started.
        SpineGaitActor.playAnimationDefault(dogScene.getActor() as SpineGaitActor, "sit/idle_short", true, 28)
        dogScene.getPartner().setState("ready")
        Unit
      }
      14 -> {
        val duckScript = capturedA as GrandpaDuckSwimmingScript
        val action = capturedB as DuckAction
        val event = value as TrackEvent
        // The sound is played on the named type-5 event; action.finish() runs on the end types 3
        // and 4.
        if ((event.getType() == 5 && event.getName() == "snd")) {
          val player = duckScript.getSoundPlayer()
          val sound = duckScript.duckSound
          SpritePlacer.play(player, sound, 0.0f, 6)
        }
        if (event.getType() == 3 || event.getType() == 4) {
          action.finish()
        }
        Unit
      }
      15 -> {
        val fishingScene = capturedA as GrandpaFishingScene
        val item = capturedB as String
        val event = value as TrackEvent
        if (event.getType() == 5) {
          // getOrCreateItem fetches the "village/..." sounds by path from the landscape host's
          // ticker; the other sounds are fields of the scene.
          val sounds = (fishingScene.getActor() as ArenaActor).landscapeHost.getTicker()
          // Event names not listed here fall through the when and play nothing.
          when(event.getName()) {
            "ground_touch" -> {
              // The ground touch is heard only for the items "banka" and "cola"; any other item
              // lands without a sound.
              if (item == "banka" || item == "cola") {
                SpritePlacer.play(fishingScene.getSoundPlayer(), fishingScene.soundCan, 1.0f, 2)
              }
            }
            "splash" -> SpritePlacer.play(fishingScene.getSoundPlayer(), sounds.getOrCreateItem("village/splash_easy"), 1.0f, 2)
            "drinking_cola" -> SpritePlacer.play(fishingScene.getSoundPlayer(), fishingScene.soundDrinkingCola, 2.0f, 2)
            "water_catch" -> SpritePlacer.play(fishingScene.getSoundPlayer(), fishingScene.soundFloat, 2.0f, 2)
            "throw" -> SpritePlacer.play(fishingScene.getSoundPlayer(), sounds.getOrCreateItem("village/eeh.ogg"), 1.0f, 2)
            "float" -> SpritePlacer.play(fishingScene.getSoundPlayer(), fishingScene.soundFloat, 2.0f, 2)
          }
        }
        Unit
      }
      16 -> {
        val fishingScene = capturedA as GrandpaFishingScene
        val sound = capturedB as SoundStream
        val event = value as TrackEvent
        if (event.getType() == 5) {
          // Here "snd" plays the stream captured for this callback, while "float" and
          // "water_catch" both play soundFloat.
          when(event.getName()) {
            "snd" -> SpritePlacer.play(fishingScene.getSoundPlayer(), sound, 2.0f, 2)
            "bucket" -> SpritePlacer.play(fishingScene.getSoundPlayer(), fishingScene.soundFishBucket, 4.0f, 2)
            "float" -> SpritePlacer.play(fishingScene.getSoundPlayer(), fishingScene.soundFloat, 2.0f, 2)
            "water_catch" -> SpritePlacer.play(fishingScene.getSoundPlayer(), fishingScene.soundFloat, 2.0f, 2)
          }
        }
        Unit
      }
      17 -> {
        val fishingScene = capturedA as GrandpaFishingScene
        val animationTask = capturedB as MermaidAnimationTask
        val event = value as TrackEvent
        if (event.getType() == 5) {
          val sounds = (fishingScene.getActor() as ArenaActor).landscapeHost.getTicker()
          // Unlike kind 15, the sound is chosen by the mermaid task's current animation name, not
          // by the event name. So every type-5 event during "splash" plays the splash sound.
          when (animationTask.getAnimationName()) {
            "splash" -> SpritePlacer.play(fishingScene.getSoundPlayer(), sounds.getOrCreateItem("village/splash_easy"), 1.0f, 2)
            "bubbles" -> SpritePlacer.play(fishingScene.getSoundPlayer(), sounds.getOrCreateItem("village/bubbles_short"), 1.0f, 2)
            "float" -> SpritePlacer.play(fishingScene.getSoundPlayer(), fishingScene.soundFloat, 2.0f, 2)
          }
        }
        Unit
      }
      18 -> {
        // GrandpaMushrooms' pluck: the found mushroom goes into grandpa's hand (the skeleton's
        // "mushroom" slot, which ActionHandler clears again with "").
        val pigChase = capturedA as GrandpaMushrooms
        val box = capturedB as Holder
        val script = value as Script
        (pigChase.getActor() as Player).spineObject.skeleton.setAttachment("mushroom", box.value as String?)
        Unit
      }
      19 -> {
        val monitor = capturedA as ViewPortMonitor
        val pigChase = capturedB as GrandpaPigChaseLandscape
        val script = value as Script
        // side is the viewport edge reported by the monitor; the log maps 1, 2, 3 and 4 to LEFT,
        // RIGHT, UP and DOWN.
        val side = monitor.side
        p("Off Viewport spawn, impact.side=${when(side) {
          1 -> "LEFT"
          2 -> "RIGHT"
          4 -> "DOWN"
          3 -> "UP"
          else -> "UNDEFINED"
        }},  pos=${(pigChase.getActor() as Player).getWorldPositionXZ()}")
        // Facing direction 1 with progress past progressLimit ends the chase. The actor is put at
        // the spawn level's z and the monitor's spawn x, respawned, sent off by a mode-1
        // CommandGo, given two queued TaskBehaviors, and the landscape part is finished. Otherwise
        // the actor re-enters from the spawn x facing away from the side.
        if ((pigChase.getActor() as Player).direction == 1 && pigChase.progress > pigChase.progressLimit) {
          (pigChase.getActor() as Player).setWorldZ(pigChase.spawnLevel.z)
          (pigChase.getActor() as Player).setWorldX(monitor.getSpawnWorldX())
          GrandpaPigChaseLandscape.respawn(pigChase)
          val command = CommandGo(2, Vector2(0.0f, 0.0f))
          command.mode = 1
          pigChase.submitScript(command, null)
          pigChase.addAction(TaskBehavior(4), null)
          pigChase.addAction(TaskBehavior(2), null)
          pigChase.finish()
        } else {
          (pigChase.getActor() as Player).direction = AngleMath.opposite(side)
          (pigChase.getActor() as Player).setWorldX(monitor.getSpawnWorldX())
          p("new offViewportWorldX=${(pigChase.getActor() as Player).getWorldX()}, direction=${(pigChase.getActor() as Player).direction}, viewportSideWorldX.left=${(pigChase.getActor() as Player).computeEdgeCoordinate(Float.NaN, 1)}")
          GrandpaPigChaseLandscape.respawn(pigChase)
          (pigChase.getActor() as Player).setIdleDirection(if ((pigChase.getActor() as Player).direction == 2) 0 else 180)
          // Walk 200 units further in the new direction
          val worldX = (pigChase.getActor() as Player).getWorldX()
          // For example, x = 50 with sign -1 gives targetX = -150, while z stays unchanged.
          val targetX = AngleMath.sign((pigChase.getActor() as Player).direction) * 200.0f + worldX
          val worldZ = (pigChase.getActor() as Player).getWorldZ()
          val command = CommandGo(Vector2(targetX, worldZ))
          pigChase.submitScript(command, null)
        }
        Unit
      }
      20 -> {
        val startPart = capturedA as GrandpaPigChaseLandscape
        val position = capturedB as Position
        val script = value as Script
        (startPart.getActor() as Player).walkSpeed = 10.0f
        // A random boolean picks facing 1 or 2, and this must happen before the x below is
        // computed, because getDirectionSign reads the new facing.
        if (RandomWrapper.shared.nextBoolean()) {
          (startPart.getActor() as Player).direction = 1
        } else {
          (startPart.getActor() as Player).direction = 2
        }
        startPart.getActor().setWorldZ(position.z)
        // x = edge - (width / 2 + 200) * sign, so the actor starts half its width plus 200 units
        // behind the edge, measured against its facing. For example, edge 1000, width 100 and sign
        // 1 give 1000 - 250 = 750.
        startPart.getActor().setWorldX(ArenaActor.computeEdgeCoordinateDefault(startPart.getActor() as Player, 0, 3) - (startPart.getActor().getBounds().getWidth() / 2.0f + 200.0f) * startPart.getActor().getDirectionSign())
        Unit
      }
      21 -> {
        val part = capturedA as GrandpaShamanPart
        val child = capturedB as ArenaActor
        val arena = value as ArenaActor
        // The loaded child is added only while the part's landscape is not disposed, so a load
        // that completes after disposal adds nothing to the container.
        if (!(part.getActor() as ArenaActor).landscape.isDisposed) {
          (part.getActor() as ArenaActor).landscapeHost.getContainer().addChild(child)
        }
        Unit
      }
      22 -> {
        val part = capturedA as SceneVariantPart
        val child = capturedB as ArenaActor
        val arena = value as ArenaActor
        // Uses the same disposal guard as kind 21, for a SceneVariantPart.
        if (!(part.getActor() as ArenaActor).landscape.isDisposed) {
          (part.getActor() as ArenaActor).landscapeHost.getContainer().addChild(child)
        }
        Unit
      }
      23 -> {
        val part = capturedA as GrandpaWinterFishingScene
        val child = capturedB as ArenaActor
        val arena = value as ArenaActor
        // Uses the same disposal guard as kind 21, for the winter fishing scene.
        if (!(part.getActor() as ArenaActor).landscape.isDisposed) {
          (part.getActor() as ArenaActor).landscapeHost.getContainer().addChild(child)
        }
        Unit
      }
      24 -> {
        val fishingScene = capturedA as GrandpaWinterFishingScene
        val sound = capturedB as SoundStream
        val event = value as TrackEvent
        if (event.getType() == 5) {
          // Works like kind 16 but without "float"; a "float" event here plays nothing.
          when(event.getName()) {
            "snd" -> SpritePlacer.play(fishingScene.getSoundPlayer(), sound, 2.0f, 2)
            "bucket" -> SpritePlacer.play(fishingScene.getSoundPlayer(), fishingScene.soundFishBucket, 4.0f, 2)
            "water_catch" -> SpritePlacer.play(fishingScene.getSoundPlayer(), fishingScene.soundFloat, 2.0f, 2)
          }
        }
        Unit
      }
      25 -> {
        val fishingScene = capturedA as GrandpaWinterFishingScene
        val item = capturedB as String
        val event = value as TrackEvent
        if (event.getType() == 5) {
          // Here "drinking_cola" is loaded by path from the ticker, where kind 15 plays the
          // scene's soundDrinkingCola field.
          when(event.getName()) {
            "throw" -> SpritePlacer.play(fishingScene.getSoundPlayer(), (fishingScene.getActor() as ArenaActor).landscapeHost.getTicker().getOrCreateItem("village/eeh.ogg"), 1.0f, 2)
            "drinking_cola" -> SpritePlacer.play(fishingScene.getSoundPlayer(), (fishingScene.getActor() as ArenaActor).landscapeHost.getTicker().getOrCreateItem("village/drinking_cola.ogg"), 2.0f, 2)
            "water_catch" -> SpritePlacer.play(fishingScene.getSoundPlayer(), fishingScene.soundFloat, 2.0f, 2)
          }
        }
        // An event of type 2 with a can item ("banka" or "cola") plays soundCan, separately from
        // the type-5 branch above.
        if ((event.getType() == 2 && (item == "banka" || item == "cola"))) {
          SpritePlacer.play(fishingScene.getSoundPlayer(), fishingScene.soundCan, 1.0f, 2)
        }
        Unit
      }
      26 -> {
        // GrandpaWoodcutterAction's firewood actor, once loaded (as kinds 21-23 for their parts).
        val part = capturedA as GrandpaWoodcutterAction
        val child = capturedB as ArenaActor
        val arena = value as ArenaActor
        if (!(part.getActor() as ArenaActor).landscape.isDisposed) {
          (part.getActor() as ArenaActor).landscapeHost.getContainer().addChild(child)
        }
        Unit
      }
      27 -> {
        val controller = capturedA as GrandpaWorkoutScene
        val command = capturedB as SayCommand
        val boolean = value as Boolean
        // The arena direction becomes 1 before the say command is finished.
        controller.setArenaDirection(1)
        command.finish()
        Unit
      }
      28 -> {
        val controller = capturedA as GrandpaWorkoutScene
        val task = capturedB as ActionTask
        val boolean = value as Boolean
        // Mirrors kind 27, with direction 2 and an ActionTask in place of the say command.
        controller.setArenaDirection(2)
        task.finish()
        Unit
      }
      else -> {
        val director = capturedA as SceneDirector
        val action = capturedB as ArenaAction2
        val arena = value as ArenaActor
        // The captured action runs as a script on the director's main actor, not on the ArenaActor
        // passed in.
        director.getMainActor().runScript(action)
        Unit
      }
    }
  }
}
