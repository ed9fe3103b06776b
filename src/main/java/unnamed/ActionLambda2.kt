/*
 * Runs one of many unrelated callbacks through a single function object: the integer kind picks a
 * branch in invoke, and that branch casts first and second to the types it needs. Some branches
 * chain more work by building new instances. Kind 13 registers a kind 15 callback on the load task
 * it creates, and the fallback branch returns a DisposableAction2. Nothing checks the casts
 * against kind, so each kind must be built with arguments of exactly the types its branch casts
 * to, or invoke throws ClassCastException.
 */
package unnamed

import android.content.Intent
import java.io.File
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import rs.core.p
import yo.host.ui.landscape.LandscapeOrganizerFragment
import yo.lib.mp.gl.landscape.arena.ArenaActor
import yo.lib.mp.model.ad.LandscapeInfoRewardUtil
import yo.lib.mp.model.ad.RewardedVideoResult
import yo.lib.mp.model.landscape.LandscapeInfo
import yo.lib.mp.model.landscape.LandscapeRepository
import yo.lib.mp.model.landscape.`LandscapeRepository$handleCollectionChange$writeTask$1`
import yo.lib.mp.model.landscape.ui.LandscapeSurpriseMenuItem
import yo.lib.mp.model.ui.LandscapeOrganizerResult

// Callback shared by several call sites; [kind] picks which action runs with the two captured values.
class ActionLambda2(val kind: Int, val first: Any?, val second: Any?) : (Any?) -> Any?, Callback2 {

    /**
     * Swaps the order, so the script becomes first and the behaviour second, which matches the
     * branches that read first as ScriptArenaActor.
     */
    constructor(behavior: Behavior, script: ScriptArenaActor, kind: Int) : this(kind, script, behavior)

    /**
     * Most branches ignore param. Kinds 16 and 17 read it as a Boolean, kinds 19, 23 and 28 read
     * it as an Int index, and kinds 24 to 27 pass it on or read it as a result. The return value
     * is Unit for most kinds, null for kind 23, a list for kind 28, the delegate's result for
     * kinds 24 to 26, and a DisposableAction2 for the fallback.
     */
    override fun invoke(param: Any?): Any? {
        return when (kind) {
            0 -> {
                val script = first as ScriptArenaActor
                val encounter = second as SleepBenchmarkTask
                // Sets pseudoZ to the partner's world Z plus 1.0, so a partner at Z 4.0 gives 5.0.
                script.actor.pseudoZ = (encounter.scriptB.actor as ArenaActor).getWorldZ() + 1.0f
                Unit
            }
            // Kinds 1/2/3/5/7/9 are GrandpaActivity's pair step (kinds 1 ice skating, 2 patty cake, 3 photo,
            // 5 snow angels, 7 snowball, 9 swings): grandpa's script takes the pair behaviour as its AI,
            // which starts it, as AbductionLandscape.onThink starts its pair.
            1 -> {
                (first as ScriptArenaActor).setAiBehavior(second as ArenaInteraction)
                Unit
            }
            2 -> {
                (first as ScriptArenaActor).setAiBehavior(second as Behavior)
                Unit
            }
            3 -> {
                (first as ScriptArenaActor).setAiBehavior(second as ArenaInteraction)
                Unit
            }
            4 -> {
                val behavior = second as SnowAngelsBehavior
                val script = first as ScriptArenaActor
                // The dissolve script starts on the snow angel sprite before the actor is released
                // and the script finished, the same release-then-finish order that closes kinds 6,
                // 8 and 10.
                behavior.snowAngel.snowAngelsSprite.runScript(FlyThroughScene("snow_angels_dissolve", 3))
                (script.actor as ArenaActor).releaseControl()
                script.finish()
                Unit
            }
            5 -> {
                (first as ScriptArenaActor).setAiBehavior(second as SnowAngelsBehavior)
                Unit
            }
            6 -> {
                // SnowballEncounter queues this on its runner (the first script, a ScriptArenaActor,
                // through the (behavior, script, kind) constructor); the partner is the second.
                val encounter = second as SnowballEncounter
                val script = first as ScriptArenaActor
                // The partner is interrupted only while it is externally controlled. The cast
                // throws if externalControlled holds null.
                if ((encounter.scriptB.actor as ArenaActor).externalControlled.value as Boolean) {
                    encounter.scriptB.interruptCurrent()
                }
                (script.actor as ArenaActor).releaseControl()
                script.finish()
                Unit
            }
            7 -> {
                (first as ScriptArenaActor).setAiBehavior(second as SnowballEncounter)
                Unit
            }
            8 -> {
                val behavior = second as SwingsFinishBehavior
                val script = first as ScriptArenaActor
                val container = behavior.getGameScreenActor()
                val node = behavior.trunkTarget
                // Detaching happens only when the trunk target is attached, so a node that is
                // already gone is skipped.
                if (container.hasAttachedSkeleton(node)) {
                    behavior.getGameScreenActor().detachActor(node)
                }
                (script.actor as ArenaActor).releaseControl()
                script.finish()
                Unit
            }
            9 -> {
                (first as ScriptArenaActor).setAiBehavior(second as SwingsFinishBehavior)
                Unit
            }
            10 -> {
                val component = second as TimedArenaComponent
                val script = first as ScriptArenaActor
                // The component is marked as finishing before control is released and the script
                // ends.
                component.finishing = true
                (script.actor as ArenaActor).releaseControl()
                script.finish()
                Unit
            }
            11 -> {
                val sequence = first as AbductionSequence
                val actor = second as ArenaActor
                val character = sequence.ufo
                // The UFO turns away from the actor's direction and lands, running.
                character.direction = AngleMath.oppositeDirection(actor.direction)
                character.setGaitName("run")
                character.flying = false
                val worldX = character.getWorldX()
                val offset = character.getDirectionSign() * 6.0f
                // Jumps the UFO ahead by six gait steps in the direction it faces. With sign -1
                // and gait speed 2, the offset is -6 and X moves by -12.
                character.setWorldX(character.getGaitSpeed() * offset + worldX)
                // A NaN target replaces whatever target X was set before.
                character.setTargetWorldX(Float.NaN)
                Unit
            }
            12 -> {
                val script = first as AbductionScript
                val abductionLandscape = second as AbductionLandscape
                val character = script.actor
                // The opposite direction is taken from the script's skinVariant, not from the
                // actor's current direction.
                character.direction = AngleMath.oppositeDirection(script.skinVariant)
                character.stopMovement()
                character.setLevelId(PlaceType.ROAD)
                character.flying = false
                character.setGaitName("run")
                val balloon = character.ufoBoneSkeleton
                // The balloon plays but stays hidden while its looping default animation starts
                // and it joins the landscape container.
                balloon.spineObject.isPlaying = true
                balloon.isVisible = false
                SpineGaitActor.playAnimationDefault(balloon, "default", true, 28)
                abductionLandscape.getLandscape().getContainer().addChild(balloon)
                character.extraSkins = arrayOf("mouth")
                // The fourth argument scales the offset by the ratio of the two scales. A balloon
                // scale of 0.5 on a character scale of 2 gives -0.25.
                character.spineObject.attachActorToSlot(
                    "mouth", "mouth", 0.0f, -balloon.scale / character.scale, 0.0f, 0.0f, 0.0f, 0.0f,
                    0.0f, 0.0f, true, character.ufoBoneSkeleton
                )
                // Once the balloon is set up, a reversed go command is submitted to the landscape.
                val command = CommandGo()
                command.reverse = true
                abductionLandscape.submit(command, null)
                Unit
            }
            13 -> {
                val postTask = first as PostTextTask
                val uploadTask = second as JsonUploadTask
                // Only a successful post with a non-null body continues, by queuing a
                // MultiLoadTask of that body whose finish runs kind 15. A failure or a null body
                // ends the chain with nothing else done.
                if (postTask.isSuccess()) {
                    val text = postTask.body
                    if (text != null) {
                        val loadTask = MultiLoadTask(text, 3)
                        loadTask.onFinishSignal.add(ActionLambda2(15, loadTask, uploadTask))
                        uploadTask.add(loadTask)
                    }
                }
                Unit
            }
            14 -> {
                val loadTask = first as MultiLoadTask
                val uploadTask = second as JsonUploadTask
                // The resolved URL is set and the upload started only when loading had no error.
                // Otherwise the upload task is left untouched.
                if (loadTask.getError() == null) {
                    uploadTask.resolvedUrl = loadTask.result as String
                    uploadTask.startUpload()
                }
                Unit
            }
            15 -> {
                val loadTask = first as MultiLoadTask
                val uploadTask = second as JsonUploadTask
                val json = loadTask.result as JsonElement?
                if (json is JsonObject) {
                    val error = UpdateErrorParser.parseUpdateError(json)
                    if (error != null) {
                        uploadTask.errorFinish(error)
                        return Unit
                    }
                }
                uploadTask.cachedJson = loadTask.result as JsonElement?
                Unit
            }
            16 -> {
                val panel = first as LandscapeActionsPanel
                val button = second as StateIconWidget
                // Nothing happens on false. If the button is not among the container's children,
                // indexOf gives -1 and that is passed to scrollToCell.
                if (param as Boolean) {
                    val index = panel.buttonContainer.children.indexOf(button)
                    panel.scrollHelper.scrollToCell(index)
                    panel.selectedButton = button
                }
                Unit
            }
            17 -> {
                // The carousel's cells hold `columns` buttons each (doLayout: cellCount =
                // ceil(buttons / columns)), so a button's cell is its index / columns.
                val container = first as LandscapeActionsContainer
                val button = second as StateIconWidget
                if (param as Boolean) {
                    val index = container.contentContainer.children.indexOf(button)
                    // With 4 columns, index 9 goes to cell 2. A missing button keeps -1 instead of
                    // becoming -1 / 4, which truncates to cell 0.
                    val page = if (index != -1) index / container.columns else -1
                    container.scrollHelper.scrollToCell(page)
                    container.preferredItem = button
                }
                Unit
            }
            18 -> {
                val holder = first as LoadTask2
                val loadTask = second as MultiLoadTask
                // The downloaded file is stored in the holder so later steps can read it from
                // there.
                holder.value = loadTask.result as File
                p("AuthorLandscape", "landscape archive saved to " + holder.value)
                Unit
            }
            19 -> {
                val items = first as List<*>
                val fragment = second as LandscapeCardFragment
                // param indexes items, so an index out of range throws. The chosen surprise id is
                // sent through completeWith with code 14.
                val id = (items[param as Int] as LandscapeSurpriseMenuItem).id
                val viewModel = fragment.viewModel
                val args = PreferenceStore()
                args.values.put("surprise_id", id)
                viewModel.completeWith(14, args, null)
                Unit
            }
            20 -> {
                val fragment = first as LandscapeCardFragment
                val holder = second as LoadTask2
                // 8 is View.GONE, so the progress view is hidden before the stored intent, if any,
                // is started with request code 11.
                fragment.progressView.setVisibility(8)
                val intent = holder.value as Intent?
                if (intent != null) {
                    fragment.startActivityForResult(intent, 11)
                }
                Unit
            }
            21 -> {
                val loader = first as CoverImageLoader2
                val response = second as FileDownloadTask
                // The loading flag and the current task are cleared before either outcome. On
                // success, checkNotNull throws if there is no result file, and the local cover
                // loads in a coroutine on the loader's scope. On failure, null is dispatched to
                // listeners.
                loader.loadingState.setValue(false)
                loader.currentDownloadTask = null
                if (response.isSuccess()) {
                    val localUrl = checkNotNull(response.getResultFile()).path
                    loader.scope.launch { loader.loadLocalCover(localUrl) }
                } else {
                    loader.loadingSignal.dispatch(null)
                }
                Unit
            }
            22 -> {
                val controller = first as LandscapeOrganizerController
                val fragment = second as LandscapeOrganizerFragment
                controller.bind(fragment)
                Unit
            }
            23 -> {
                val fragment = first as LandscapeOrganizerFragment
                val items = second as List<*>
                val id = (items[param as Int] as LandscapeSurpriseMenuItem).id
                // Delivered as the fragment delivers a card's surprise result (code 14): through the
                // view model's onResult.
                val handler = fragment.viewModel.onResult
                val result = LandscapeOrganizerResult()
                result.resultCode = 14
                result.surpriseId = id
                handler.invoke(result)
                // Unlike the other branches, this one returns null.
                null
            }
            // Kinds 24 to 26 forward their captures and param, cast to TransactionScope, to
            // repository helpers and return whatever those return.
            24 -> LandscapeRepository.invokeReadOptionsJson(first as SkiScriptContract, second as LandscapeRepository, param as TransactionScope)
            25 -> LandscapeRepository.WriteOptionsJsonTask.invokeDoRun(
                first as LandscapeRepository.WriteOptionsJsonTask,
                second as SkiScriptContract,
                param as TransactionScope
            )
            26 -> `LandscapeRepository$handleCollectionChange$writeTask$1`.invokeDoRun(
                first as List<*>,
                second as DatabaseScope,
                param as TransactionScope
            )
            27 -> {
                val trialTask = first as LandscapeTrialTask
                val info = second as LandscapeInfo
                val result = param as RewardedVideoResult
                // Result ids 6, 2 and 5 clear the trial state. Any other id updates trial mode
                // from whether the ad was watched, stamps the current time, applies the change and
                // shows the unlocked message.
                if (result.id != 6 && result.id != 2 && result.id != 5) {
                    LandscapeInfoRewardUtil.INSTANCE.updateTrialModeAfterRewardedVideo(info, result.wasAdWatched())
                    info.setTrialTimestamp(System.currentTimeMillis())
                    info.apply()
                    trialTask.showUnlockedMessage()
                } else {
                    trialTask.clearTrialState()
                }
                Unit
            }
            28 -> {
                val pages = first as PagedItemList
                val layout = second as LayoutBuilder
                val page = pages.loadPage(param as Int)
                // Item indices continue from page.mode, and offset sums the spans before each
                // item.
                var index = page.mode
                val spans = page.items
                val list = ArrayList<Any>(spans.size)
                val size = spans.size
                var offset = 0
                for (i in 0 until size) {
                    val span = (spans[i] as GridItemSpan).packedValue.toInt()
                    // With mode 3 and spans [2, 1], the pairs are (3, computeWidth(0, 2)) and (4,
                    // computeWidth(2, 1)).
                    list.add(ObjectPair(index, PackedConstraints.box(layout.computeWidth(offset, span))))
                    index++
                    offset += span
                }
                list
            }
            else -> {
                // Any kind outside 0 to 28 lands here. It adds second to the holder's active set
                // and returns a DisposableAction2 that captures the same holder and value.
                val tags = first as DecoratedNodeHolder
                tags.active.add(second)
                DisposableAction2(1, tags, second)
            }
        }
    }
}
