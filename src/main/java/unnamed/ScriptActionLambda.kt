/*
 * Runs one of many staged arena scene actions, chosen by index, each time the callback is invoked.
 * Most branches stop an actor's current script, reset its activity, level or position on
 * host.arena, and start a new script on it. Some branches chain into others: 1 and 4 give
 * loadSpine a new instance for index 7 or 11. The grandpa scripts started by 6, 10 and 11 get
 * instances for 13, 14 and 16 as their second argument, and those branches call
 * updateActivityFinished on grandpa.
 */
package unnamed

import rs.core.MpLogger
import yo.lib.mp.gl.landscape.arena.ArenaActor

/**
 * The scope cast in each branch throws ClassCastException on a mismatch: branches 13, 14 and 16
 * expect a Script, and every other branch expects an ArenaActor.
 */
class ScriptActionLambda(val host: ArenaOwner, val index: Int) : Callback2 {
  override fun invoke(scope: Any): Any? {
    when (index) {
      0 -> {
        scope as ArenaActor
        val arena = host.arena
        arena.pig.stopScript()

        val tractorScript = TractorScene()
        tractorScript.setActor(arena.tractor)
        tractorScript.updateVariant()

        tractorScript.flags = 1

        tractorScript.mode = 4
        // The location is checked only after setActor and updateVariant have run; the safe call
        // skips the stop when sportActor is null.
        if (tractorScript.location == PlaceType.ROAD) {
          arena.sportActor?.stopScript()
        }
        arena.tractor.runScript(tractorScript)
      }

      1 -> {
        scope as ArenaActor
        // The new instance with index 7 is the grandma and cat play branch below.
        host.arena.cat.loadSpine(ScriptActionLambda(host, 7))
      }

      2 -> {
        scope as ArenaActor
        val arena = host.arena
        arena.cat.stopScript()

        arena.cat.activate()
        // Picks direction 1 or 2 from a single random boolean.
        arena.cat.direction = if (RandomGenerator.PROVIDER.nextBoolean()) 1 else 2
        arena.cat.setLevelId(PlaceType.ABOVE_ROAD)

        // X is the edge coordinate for the normalized direction plus 50 times the direction sign,
        // so an edge of -600 with a sign of -1 gives -650.
        arena.cat.setWorldX(arena.cat.getEdgeWorldCoordinate(Float.NaN, Directions.normalizeDirection(arena.cat.direction)) + 50 * arena.cat.getDirectionSign())

        // When rd is set, the random direction and edge placement above are replaced by fixed
        // values.
        if (MpLogger.INSTANCE.rd) {
          arena.cat.direction = 2
          arena.cat.setWorldX(-700f)
          arena.cat.setWorldZ(900f)
        }

        arena.cat.runScript(SnowScene())
      }

      3 -> {
        scope as ArenaActor
        val arena = host.arena
        arena.pig.stopScript()
        arena.pig.runScript(PigOffCurtainScene())
      }

      4 -> {
        scope as ArenaActor
        host.arena.dog.loadSpine(ScriptActionLambda(host, 11))
      }

      5 -> {
        val actor = scope as ArenaActor
        // The second cast also requires the actor to be a BirdActor, or it throws.
        actor as BirdActor
        actor.activate()
        val arena = host.arena
        arena.container.addChild(actor)

        actor.randomizePlacement()
        // The start X is taken after randomizePlacement so that it uses the direction that call
        // leaves.
        actor.setWorldX(ArenaActor.computeEdgeCoordinateDefault(actor, Directions.normalizeDirection(actor.direction), 2))

        val script = FlyThroughScene(0)
        actor.runScript(script)

        val speciesName = actor.speciesName
        if (ArrayUtil.contains(BirdActor.perchingBirds, speciesName)) {
          val fakeScene = arena.birdSpawner
          // The countdown is nextFloat times 200, so a draw of 0.5 gives 100.
          fakeScene.spawnCountdown = (RandomGenerator.PROVIDER.nextFloat() * 0.2 * 1000.0).toLong()
          fakeScene.currentBird = actor
        }
      }

      6 -> {
        scope as ArenaActor
        val arena = host.arena
        arena.grandpa.stopScript()
        arena.dog.stopScript()
        arena.dog.setLevelId(PlaceType.ABOVE_ROAD)
        // One script object is shared: grandpa holds it as currentTask, and the dog's and
        // grandpa's scripts are built from it.
        val script = DogSausageScript(arena.grandpa, arena.dog)
        script.refreshState()
        arena.grandpa.setGoingActivity("dog_eats_sausage")
        arena.grandpa.currentTask = script
        arena.dog.setPose(CatPose.STAND)
        arena.dog.setGoingActivity("dog_eats_sausage")
        arena.dog.activate()
        arena.dog.runScript(SausageScript(script, host, 1))
        val action = GoTargetHumanAction(SegmentCursor(script, 1))
        action.flags = 1
        // The instance with index 13 is passed alongside the action, and branch 13 calls
        // updateActivityFinished on grandpa.
        arena.grandpa.runScript(
          action,
          ScriptActionLambda(
            host,
            13
          )
        )
      }

      7 -> {
        scope as ArenaActor

        val arena = host.arena
        arena.grandma.stopScript()
        arena.cat.stopScript()
        val values = GrandmaCatTask(arena.grandma, arena.cat)
        arena.grandma.setGoingActivity("cat_play_grandma")
        arena.grandma.currentTask = values
        arena.grandma.activate()
        arena.grandma.setIdleDirection(-1)
        arena.cat.activate()
        arena.cat.runScript(
          ArenaAction2(
            CatPetSpawner(
              values
            )
          ).also {
            it.startAnimation = "cat_play_grandma"
            it.flags = 1
          })
        // Grandma's action goes through attachScript rather than runScript, but it is built from
        // the same task object as the cat's.
        HandTrackedArenaActor.attachScript(arena.grandma,
          GoTargetHumanAction(
            DefaultAnimation(values)
          ).also {
            it.startAnimation = "cat_play_grandma"
            it.flags = 1
          })
      }

      8 -> {
        scope as ArenaActor
        host.arena.dog.stopScript()
        host.arena.dog.activate()
        host.arena.dog.direction = if (RandomGenerator.PROVIDER.nextBoolean()) 1 else 2
        host.arena.dog.setLevelId(PlaceType.ABOVE_ROAD)
        // Uses the same edge-plus-50 placement as the cat in branch 2.
        host.arena.dog.setWorldX(host.arena.dog.getEdgeWorldCoordinate(Float.NaN, Directions.normalizeDirection(host.arena.dog.direction)) + 50 * host.arena.dog.getDirectionSign())
        host.arena.dog.runScript(DogUnderSnowScript())
      }

      9 -> {
        scope as ArenaActor
        host.arena.grandma.stopScript()
        // Grandma's spine load is given a MilkingScriptHandler with index 3 as its argument.
        host.arena.grandma.loadSpine(MilkingScriptHandler(host.arena.grandma, 3))
      }

      10 -> {
        scope as ArenaActor
        val arena = host.arena
        arena.grandpa.stopScript()
        arena.dog.stopScript()
        arena.dog.setLevelId(PlaceType.ABOVE_ROAD)
        val values = DogEatsSausageScript(arena.grandpa, arena.dog)
        values.refreshState()
        arena.grandpa.setGoingActivity("dog_eats_sausage")
        arena.grandpa.currentTask = values
        // The direction is derived from variant only after refreshState has run.
        arena.dog.direction = Directions.normalizeDirection(values.variant)
        arena.dog.activate()
        arena.dog.setGoingActivity("dog_eats_sausage")
        arena.dog.runScript(DogSausageScene(values, host, 1))
        val action = GoTargetHumanAction(SegmentCursor(values, 1))
        action.flags = 1
        arena.grandpa.runScript( action,  ScriptActionLambda( host, 14 ))
      }

      11 -> {
        scope as ArenaActor
        val arena = host.arena
        arena.grandpa.stopScript()
        arena.dog.stopScript()
        arena.dog.setLevelId(PlaceType.ABOVE_ROAD)

        val script = DogStickPlay(arena.grandpa, arena.dog)
        script.refreshState()

        if (MpLogger.INSTANCE.rd) {
          script.variant = 1
        }

        arena.grandpa.setGoingActivity("play_dog_stick")
        arena.grandpa.currentTask = script
        arena.dog.direction = Directions.normalizeDirection(script.variant)
        arena.dog.setGoingActivity("play_dog_stick")
        arena.dog.activate()
        arena.dog.runScript(StickTask(script, host, 1))
        // placeStick runs after the dog's StickTask has been started.
        script.placeStick()

        val action = GoTargetHumanAction(SegmentCursor(script, 1))
        action.flags = 1

        arena.grandpa.runScript( action,  ScriptActionLambda( host, 16 ))
      }

      12 -> {
        scope as ArenaActor

        val arena = host.arena
        arena.cat.stopScript()
        arena.cat2.stopScript()

        arena.cat.activate()
        arena.cat.setLevelId(PlaceType.ABOVE_ROAD)

        arena.cat.direction = 2
        // Only the start X depends on rd: 0 when it is set, 400 otherwise.
        if (MpLogger.INSTANCE.rd) {
          arena.cat.setWorldX(0f)
        } else {
          arena.cat.setWorldX(400f)
        }

        val script = CatWanderBehavior(arena.cat)
        script.startFight()

        script.flags = 1

        arena.cat.runScript(script)
      }

      13 -> {
        // Here scope is a Script, and only grandpa's activity state is updated.
        scope as Script
        host.arena.grandpa.updateActivityFinished()
      }

      14 -> {
        scope as Script
        host.arena.grandpa.updateActivityFinished()
      }

      15 -> {

        scope as ArenaActor
        host.arena.dog.stopScript()

        host.arena.dog.activate()

        host.arena.dog.runScript(KennelLifeScript().also { it.pendingFlag = true })
      }

      16 -> {
        scope as Script
        host.arena.grandpa.updateActivityFinished()
      }

      else -> {
        scope as ArenaActor
        host.arena.dog.stopScript()
        host.arena.dog.activate()
        host.arena.dog.setLevelId(PlaceType.ABOVE_ROAD)
        host.arena.dog.direction = if (RandomGenerator.PROVIDER.nextBoolean()) 1 else 2
        // X is the bounds' x minus 40 times the direction sign, so a sign of 1 and an x of 300
        // gives 260.
        host.arena.dog.setWorldX(host.arena.dog.computeScreenBounds(Float.NaN).x - 40 * AngleMath.toSign(host.arena.dog.direction))
        host.arena.dog.runScript(
          DogActionTask().also {
            // checkNotNull throws IllegalStateException if no element is returned.
            it.payload = checkNotNull(ListUtils.randomElementOfVarargs("bone", "dinoSkull", "helmet", "chest"))
          }
        )
      }
    }

    // Every branch ends here and returns UnitValue.
    return UnitValue
  }
}
