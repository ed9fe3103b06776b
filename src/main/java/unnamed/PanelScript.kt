/*
 * Starts the player's walk into the home. It picks a random variant from the allowed ones and,
 * unless animState already holds one, chooses a matching pair of player and door animation names.
 * It sets a duration threshold if none is set, starts the player and door animations together and
 * records the two tracks as a pair on the target. For variant 2 it also hands the pig an action
 * tied to the door position and the player's track.
 */
package unnamed

import java.util.ArrayList
import rs.lib.mp.spine.SpineAnimationState
import rs.lib.mp.spine.SpineTrackEntry

class PanelScript(val player: Player) : HomeInCommand() {
	val direction: Int = 1

	override fun startHomeIn() {
		player.direction = this.direction
		// Variant 0 is always a candidate; 1 only when enabled and the player isn't busy; 2 also
		// needs the pig, who opens the door in it, not busy.
		val list = ArrayList<Int>()
		list.add(0)
		if (this.enabled && !player.isBusy()) {
			list.add(1)
			if (!this.getHomeState().isBusy()) {
				list.add(2)
			}
		}

		// The list is never empty, because 0 is always added, so random() cannot throw here.
		val variant: Int = list.random()
		val doorPoint: Vector2 = player.getScene().door.getActor().getWorldPositionXZ()
		// A preset animState wins over the variant, and the door animation name then comes from it
		// as well.
		var animPair = animState
		if (animPair == null) {
			val state: SpineAnimationState = player.spineObject.state
			val busy = player.isBusy()
			// Each scene variant falls back to the direct animation when the player is busy or the
			// skeleton lacks that scene's animation.
			animPair = if (!busy && variant == 1 && state.hasAnimation("home_in/scene")) {
				ObjectPair2("home_in/scene", "open_home_in_scene")
			} else if (!busy && variant == 2 && state.hasAnimation("home_in/scene_pig2")) {
				ObjectPair2("home_in/scene_pig2", "open_scene_pig2")
			} else if (!busy && variant == 3 && state.hasAnimation("home_in/scene_pig2")) {
				ObjectPair2("home_in/scene_pig2", "open_with_pan")
			} else {
				val animationName: String
				if (!state.hasAnimation("home_in/direct")) {
					animationName = "home_in"
				} else {
					animationName = "home_in/direct"
				}

				ObjectPair2(animationName, "open_home_in")
			}
		}

		// NaN marks the threshold as unset, so a value set earlier is kept; for example, variant 1
		// sets it to 3.0, variant 0 to 1.0.
		if (this.pseudoZThreshold.isNaN()) {
			val duration: Float
			if (variant == 1) {
				duration = 3.0F
			} else if (variant == 2) {
				duration = SpineTrackEntry.frameToSeconds(286)
			} else if (variant == 3) {
				duration = SpineTrackEntry.frameToSeconds(286)
			} else {
				duration = 1.0F
			}

			this.pseudoZThreshold = duration
		}

		val te = getTarget().getLazySpineController().play(0, animPair.first as String, false, false)
		val door = player.getScene().door
		val doorEntry = door.playAnimation(getTarget().defaultSpeed, animPair.second as String, false)
		// The pair is recorded only when both tracks actually started.
		if (te != null && doorEntry != null) {
			getTarget().trackPairs.add(ObjectPair2(te, doorEntry))
		}

		if (variant == 2) {
			// The pig's action receives te even when it is null.
			this.getHomeState().runAction(ActionDispatcher5(this, 14, doorPoint, te))
		} else if (variant == 3) {
			val character = player.getScene().getGrandma()
			character.direction = 2
			character.runScript(CommandGo(doorPoint))
		}

		player.getScene().door.playAnimation(1.0F, "idle", true)
	}

	fun getHomeState(): ActorModel {
		return this.player.getScene().getPig()
	}
}
