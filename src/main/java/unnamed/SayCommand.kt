/*
 * A scene task tagged by an integer kind. Each secondary constructor fixes the kind, the target
 * and a name. describe, onStart and update2 all branch on the kind and cast target back to the
 * type that constructor took. onStart does the one-time setup, usually starting an animation, and
 * update2 tracks progress each frame and calls finish when done. Kinds with no branch fall through
 * to the superclass.
 */
package unnamed

import kotlin.math.floor
import kotlin.math.max
import kotlin.math.min
import yo.lib.mp.gl.landscape.arena.ArenaActor

// One scene step; [kind] selects the behaviour and [target] is the object it drives.
class SayCommand private constructor(val kind: Int, val target: Any, val name: String) : ScopedSceneTask() {
	/**
	 * payload must be a String, or both this cast and the later ones in kind 3 throw.
	 */
	constructor(script: GrandmaScript) : this(3, script, "home_milk_bowl_" + script.payload as String)

	/**
	 * For kind 1, "mouth" is passed as setAttachment's first argument and the attachment string as
	 * its second.
	 */
	constructor(attachment: String) : this(1, attachment, "mouth")

	constructor(location: GrandpaWellLocation) : this(8, location, "takeWater")

	constructor(bench: GrandpaBenchScenario) : this(4, bench, "getup")

	constructor(step: GrandpaSnowmanStep) : this(5, step, "waitAttachments")

	constructor(walker: WalkActor) : this(10, walker, "spawn")

	/**
	 * This is the only constructor where the caller supplies the name; kind 2 plays it as the
	 * animation.
	 */
	constructor(clap: PattyCakeClapBehavior, name: String) : this(2, clap, name)

	constructor(action: GrandpaSingleAction) : this(0, action, "feedChicken")

	constructor(workout: GrandpaWorkoutScene) : this(9, workout, "moonwalkL")

	constructor(kite: KiteRopeController) : this(7, kite, "unroll")

	constructor(digging: DiggingScene) : this(6, digging, "treasure")

	/**
	 * Only kinds 1 and 2 return fixed labels; every other kind returns name.
	 */
	override fun describe(): String {
		when (this.kind) {
			0 -> return this.name
			1 -> return "SetAttachment"
			2 -> return "clap"
			3 -> return this.name
			4 -> return this.name
			5 -> return this.name
			6 -> return this.name
			7 -> return this.name
			8 -> return this.name
			9 -> return this.name
			else -> return this.name
		}
	}

	override fun onStart() {
		when (this.kind) {
			0 -> {
				val action = target as GrandpaSingleAction
				action.enabled = true
				action.getLazySpineController().play(0, "feed_chicken", false, false)
			}
			// Kind 1 finishes within onStart, so it never needs per-frame work.
			1 -> {
				(character.actor as ArenaActor).spineObject.setAttachment(this.name, target as String)
				finish()
			}
			2 -> {
				val actor = character
				val controller = actor.getLazySpineController()
				val clap = target as PattyCakeClapBehavior
				// Speed rises by step with every pair of claps; counter 5, maxClaps 4 gives
				// (floor(2.5) / 4 + 1) * 1.5 = (0.5 + 1) * 1.5 = 2.25.
				val speed = (floor(clap.counter / 2.0F) / clap.maxClaps + 1.0F) * 1.5F
				val entry = checkNotNull(controller.playAnimation(0, AnimationRequest(this.name, false, false, false, 0.0F, 0.0F, speed, false, 188)))
				// Animation events from the clap are routed to the actor's handler with code 12.
				entry.getOnEvent().connect(ArenaActionHandler(actor, 12))
			}
			3 -> {
				val script = target as GrandmaScript
				val speed = script.defaultSpeed
				script.setZone(2)
				// The arena is placed at the door's X and a fixed Z before it is shown; update2
				// later toggles its pseudoZ.
				arena.setWorldX(script.getScene().door.getActor().getWorldX())
				arena.setWorldZ(1219.0F)
				arena.isVisible = true
				val controller = script.animationController
				val payload = script.payload as String
				val entry = checkNotNull(controller.play(0, "bowl_milk/" + payload, false, false))
				entry.getOnEvent().connect(DispatchingLambda(10, script, this))
				// The door plays the matching grandma animation at the script's default speed, and
				// then its looping idle.
				script.getScene().door.playAnimation(speed, "grandma/" + payload, false)
				script.getScene().door.playAnimation(speed, "idle", true)
			}
			4 -> {
				(target as GrandpaBenchScenario).getLazySpineController().playAnimation(0, AnimationRequest("bench/bench_sit", false, false, true, 0.0F, 0.0F, 0.0F, false, 240))
			}
			6 -> {
				(target as DiggingScene).getLazySpineController().play(0, "diging/dig_treasure", false, false)
			}
			7 -> {
				val kite = target as KiteRopeController
				kite.elapsedTime = 0.0F
				val actors = kite.actors
				// windEnabled guards the one-time physics setup, so a repeated start reuses the
				// rope shapes and joints already made.
				if (!kite.windEnabled) {
					kite.windEnabled = true
					val kiteBody = kite.kiteActor.content as BatchRenderer
					kite.kiteActor.addConvexShape(3.0F, 0.5F, 1.0F, 0.3F, -1.2F, -25.0F)
					val start: Vector2 = (kite.actor as ArenaActor).getBoneScreenPosition("object_l")
					// Kite point 2, rotated with the kite, is the rope's far end and also the
					// anchor for all three ball joints.
					val end: Vector2 = kite.kiteActor.getWorldPositionXY().plus(kiteBody.points[2].rotate(kite.kiteActor.rotation))
					val rope = kite.ropeActor.content as SplineRibbonRenderer

					// Lay the rope out as a straight line from the anchor to the kite.
					for (index in 0 until 15) {
						// With 15 points and a divisor of 14, index 0 lands on start, 14 on end,
						// and 7 at the midpoint.
						rope.controlPoints[index] = start.plus(end.minus(start).times(index / 14.0F))
					}

					kite.ropeActor.isVisible = true
					actors.addAll(kite.ropeActor.addRopeShape(rope.ribbonWidth, 0.1F, Vector2(0.0F, 10.0F), 0.0F, true, true))
					kite.kiteActor.addJointBall(kite.ropeActor, 0, 14, kiteBody.points[2], Vector2(0.0F, 0.0F))
					(kite.freeRopeActor1.content as SplineRibbonRenderer).controlPoints.fill(end)
					// Both free ropes start collapsed onto the kite end, so the physics pulls them
					// out from there.
					kite.freeRopeActor1.isVisible = true
					actors.addAll(kite.freeRopeActor1.addRopeShape(rope.ribbonWidth * 2.0F, 0.1F, Vector2(0.0F, 18.0F), 1.3F, true))
					kite.kiteActor.addJointBall(kite.freeRopeActor1, 0, 0, kiteBody.points[2], Vector2(0.0F))
					(kite.freeRopeActor2.content as SplineRibbonRenderer).controlPoints.fill(end)
					kite.freeRopeActor2.isVisible = true
					actors.addAll(kite.freeRopeActor2.addRopeShape(rope.ribbonWidth * 2.0F, 0.1F, Vector2(0.0F, 12.0F), 1.3F, true))
					kite.kiteActor.addJointBall(kite.freeRopeActor2, 0, 0, kiteBody.points[2], Vector2(0.0F))
				}

				// The joint length starts at 0 and is grown in update2.
				kite.applyJointLength(0.0F)
				kite.getLazySpineController().play(0, "stand", true, false)
			}
			8 -> {
				val location = target as GrandpaWellLocation
				val entry = checkNotNull(location.getLazySpineController().play(0, "well/take_water2", false, false))
				entry.getOnEvent().connect(ActionHandler(location, 29))
				// The well prop starts its own animation here; update2 keeps its track time in
				// step with the grandpa's.
				SpineGaitActor.playAnimationDefault(location.getLandscape().props2.actor, "animation2", false, 24)
				val offset = location.getMotion().velocity
				// Components 0 and 2 of the velocity array receive zero, one from each element of
				// the zero vector.
				val zero = Vector2(0.0F).components
				val components = offset.components
				components[0] = zero[0]
				components[2] = zero[1]
			}
			9 -> {
				val workout = target as GrandpaWorkoutScene
				// This throws IllegalStateException before any animation starts if the target
				// point's X is NaN.
				check(!workout.findTargetPoint().components[0].isNaN()) { "wp.x is NaN, L" }
				// The moonwalk entry is kept on the workout because update2 reads its timing every
				// frame.
				workout.trackMoonwalk = checkNotNull(workout.getLazySpineController().play(0, "fitness/moon_walk", false, true))
				val rotation = checkNotNull(workout.getLazySpineController().play(0, "rotation/0", false, true))
				rotation.getOnComplete().connect(DispatchingLambda(27, workout, this))
			}
			10 -> {
				// Kind 10 logs, refreshes the walker and finishes at once.
				MathUtils.logConcat("CommandSpawn.set() before spawn(), actor=", arena.name)
				(target as WalkActor).refreshArena()
				finish()
			}
			else -> super.onStart()
		}
	}

	override fun update2(delta: Float) {
		when (this.kind) {
			0 -> {
				val action = target as GrandpaSingleAction
				val entry = (action.actor as ArenaActor).trackEntries[0]
				// The flock is sent to node 25 only once, when the track passes 15% of its
				// duration (0.3 s into a 2 s track), because enabled is cleared right after.
				if (action.enabled && entry != null && entry.getTrackTime() / entry.getTrackDuration() > 0.15F) {
					val flock = action.getLandscape().getChickenFlock()
					val point = action.getNavigation().getNode(25).position
					flock.forEachChicken(SwitchFunction1(25, 2, point))
					action.enabled = false
				}

				animateAndThen(delta, DefaultProviderFactory(9))
			}
			2 -> {
				animateAndThen(delta, DefaultProviderFactory(9))
			}
			3 -> {
				val script = target as GrandmaScript
				val progress = (script.actor as ArenaActor).getTrackEntry(0).getTrackTimeNormalized()
				// pseudoZ is 1090 only inside the window (0.6–0.8 of the track for "take_out",
				// otherwise 0.4–0.8) and NaN outside it, and it is written only when it changes.
				if (progress > (if (script.payload as String == "take_out") 0.6F else 0.4F) && progress < 0.8) {
					if (arena.pseudoZ.isNaN()) {
						arena.pseudoZ = 1090.0F
					}
				} else if (!arena.pseudoZ.isNaN()) {
					arena.pseudoZ = Float.NaN
				}
			}
			4 -> {
				animateAndThen(delta, DefaultProviderFactory(9))
				(target as GrandpaBenchScenario).updatePose(delta)
			}
			5 -> {
				val step = target as GrandpaSnowmanStep
				// The step waits frame by frame until the snowman's lighting is on, and then
				// requires its skeleton to be loaded before it finishes.
				if (step.getSnowman().lightingEnabled) {
					check(step.getSnowman().spineObject.isLoaded)
					finish()
				}
			}
			6 -> {
				val digging = target as DiggingScene
				val condition = LambdaDispatcher2(digging, 18)
				animateAndCheck(delta, SwitchTask2(27, this, condition))
			}
			7 -> {
				val kite = target as KiteRopeController
				kite.elapsedTime += delta
				// Joint length grows linearly over 5 seconds: at 2.5 s it is 0.5, and from 5 s it
				// stays at 1, which is also when the completion flag turns true.
				kite.applyJointLength(min(max(kite.elapsedTime / 5.0F, 0.0F), 1.0F))
				animateAndCheck(delta, BooleanActionTask(kite.elapsedTime >= 5.0F, 3))
			}
			8 -> {
				val location = target as GrandpaWellLocation
				val entry = (location.actor as ArenaActor).trackEntries[0]
				val wellEntry = location.getLandscape().props2.actor.getTrackEntry(0)
				if (entry != null && wellEntry != null) {
					// The well prop's track is forced to the same time as the grandpa's so the two
					// animations stay aligned.
					wellEntry.setTrackTime(entry.getTrackTime())
				}

				// A missing entry ends the task as well as a completed one.
				if (entry == null || entry.isComplete()) {
					finish()
				}
			}
			9 -> {
				val workout = target as GrandpaWorkoutScene
				val start: Vector2 = workout.scheduler
				// The moonwalk slides the actor 70 units along X from the scheduler point.
				val end: Vector2 = start.plus(Vector2(70.0F, 0.0F))
				val startComponents = start.components
				val endComponents = end.components
				if (workout.trackMoonwalk.isDisposed()) {
					finish()
				} else {
					val trackTime = workout.trackMoonwalk.getTrackTime()
					// Progress is elapsed over total track time; 1 s played with 3 s remaining
					// gives 0.25, clamped to 0–1.
					val progress = min(max(trackTime / (workout.trackMoonwalk.getTrackRemainingTime() + trackTime), 0.0F), 1.0F)
					val endX = endComponents[0]
					val x = CommonHelpers.mapScaleOffset(startComponents[0], endX, progress, endX)
					// A NaN position is reported with its inputs and the actor is not moved that
					// frame; the task keeps running.
					if (x.isNaN()) {
						val registry = Registry.sharedInstance
						CrashlyticsReporter.setCustomKeyFloat("trackRemainingTime", workout.trackMoonwalk.getTrackRemainingTime())
						CrashlyticsReporter.setCustomKeyFloat("a.x", startComponents[0])
						CrashlyticsReporter.setCustomKeyFloat("b.x", endComponents[0])
						CrashlyticsReporter.setCustomKeyFloat("t", progress)
						CrashlyticsReporter.setCustomKeyFloat("getTrackTime()", workout.trackMoonwalk.getTrackTime())
						CrashlyticsReporter.setCustomKeyString("anim.name", workout.trackMoonwalk.getAnimationName())
						CrashlyticsReporter.logException(IllegalStateException("GrandpaWorkout, left, x is NaN"))
					} else {
						workout.actor.setWorldX(x)
					}
				}
			}
			else -> super.update2(delta)
		}
	}
}
