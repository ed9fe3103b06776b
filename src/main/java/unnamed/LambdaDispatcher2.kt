package unnamed

import android.os.Bundle
import androidx.core.os.bundleOf

/**
 * caseId picks which action to run on target, and target must be of the type that case casts to;
 * other ids fall to the label case.
 */
public class LambdaDispatcher2(@JvmField public val target: Any?, @JvmField public val caseId: Int) : () -> Any?, NoArgAction {

    override fun invoke(): Any? {
        return when (caseId) {
            0 -> {
                val state = target as BridgeState
                val handler = state.handler
                val value = state.value
                // Throws with this message if the state value has not been set.
                handler.apply(state, requireNotNull(value) { "Value should be initialized" })
            }
            1 -> {
                val saver = (target as SavedStateOwnerImpl).savedStateController
                var result: Bundle? = null
                if (saver != null) {
                    val bundle = bundleOf()
                    saver.save(bundle)
                    // An empty bundle is reported as null, so nothing is saved when the saver
                    // wrote no keys.
                    if (!bundle.isEmpty) {
                        result = bundle
                    }
                }
                result
            }
            2 -> ModelFactory.create(target as ViewModelStoreHolder2)
            3 -> {
                // SavedStateRestarter2's attach callback (SavedStateOwnerImpl): the owner's lifecycle
                // gets the observer (attach, as SavedStateRestarter2.attach adds its own).
                val host = target as SavedStateOwnerImpl
                host.lifecycle.attach(LifecycleListener(host, 0))
                Unit
            }
            4 -> HarvestLoader((target as HarvestState).items)
            5 -> {
                val dialog = target as StageDialog
                // Dismiss only while the dialog is on stage.
                if (dialog.isOnStage) {
                    dialog.dismiss()
                }
                Unit
            }
            6 -> {
                (target as LambdaDispatcher2).invoke()
                Unit
            }
            7 -> {
                // LandscapeShotController's "landscape" step: a do-nothing Task4 finished here.
                (target as Task4).done()
                Unit
            }
            // Script's lazy command queue (Script.getCommands casts the value to CommandProcessor).
            8 -> CommandProcessor(target as Script)
            9 -> {
                (target as AnimatedPart).onAnimationEnd()
                Unit
            }
            10 -> {
                val part: LandscapePart = target as ArenaStand
                ArenaHelper((part.getLandscape() as SeasonalLandscapeScreen).arena)
            }
            11 -> {
                // DogTailPlayScript's cat, once its own activity has finished, plays the cat's
                // side of the tail play (CatPlayAction, "DogTailPlay.Cat").
                val part = target as DogTailPlayScript
                part.getScriptState2().runScript(CatPlayAction(part))
                Unit
            }
            12 -> {
                val part: LandscapePart = target as ArenaSign
                LandscapeHelper((part.getLandscape() as ArenaLandscape).landscape)
            }
            // Cases 13, 15, 20 and 26 make a script's lazy default plan (getDefaultPlan), made as
            // the sibling scripts make theirs (FitnessSequence, AnimationStateAction and
            // AnimationIdleTask kind 0): a DefaultAnimation of the script.
            13 -> DefaultAnimation(target as GrandmaBenchScript)
            14 -> {
                val part: ArenaPart = target as ArenaGate
                ArenaHelper(part.getArena())
            }
            15 -> DefaultAnimation(target as GrandpaBenchScenario)
            16 -> {
                // DoorTrackHandler's snowman state (5): GrandpaSnowmanStep's part_1..part_3 steps.
                val event = target as DoorTrackHandler
                // Only part_3 finishes the snowman: it moves to step 2, is no longer being built
                // (as onDispose clears it), and its build time is stored.
                if (event.actionId == "part_3") {
                    val snowman = event.target as GrandpaSnowmanStep
                    snowman.setStep(2)
                    snowman.getSnowman().isBuilding = false
                    snowman.getSnowman().landscapeInfo.setGmtTimestamp("snowman_build_timestamp")
                }
                Unit
            }
            17 -> PartHelper(target as SnowPart)
            18 -> {
                // SayCommand's digging "treasure" step: once diging/dig_treasure has played, the
                // chest is placed (addChest, which nothing else calls).
                (target as DiggingScene).addChest()
                Unit
            }
            19 -> {
                (target as TimedPart).onTimer()
                Unit
            }
            20 -> DefaultAnimation(target as FootballScript)
            21 -> {
                // GrandpaIceSkatingLandscape's lazy skate sounds, for the landscape it runs in.
                SkateSoundPlayer((target as GrandpaIceSkatingLandscape).getLandscape())
            }
            // KiteAnimationTask's at-rest check reads the BooleanRef its loop sets.
            22 -> (target as BooleanRef).value
            23 -> {
                val board = target as ArenaScoreboard
                // The bounds span the board width shifted 50 to the left and the full arena
                // height.
                Bounds(Vector2(board.left - 50.0f, board.getArena().frame.min.y), Vector2(board.right - 50.0f, board.getArena().frame.max.y))
            }
            // This case always throws the exception it was given.
            24 -> throw target as IllegalStateException
            25 -> PartHelper(target as LightPart)
            26 -> DefaultAnimation(target as GrandpaSunbatheScene)
            27 -> {
                // The cart is made before the script starts (onStartRequest needs it); initCart is
                // the only step of HarvestCartLandscape that nothing else calls.
                (target as HarvestCartLandscape).initCart()
                Unit
            }
            28 -> {
                // HomeInCommand's walk flip is over: the home-in starts now.
                (target as HomeInCommand).startHomeIn()
                Unit
            }
            else -> {
                val view: LandscapeView = target as LandscapeView
                LandscapeHelper(view.getLandscape())
            }
        }
    }
}
