/*
 * Dispatches one callback entry point to one of 29 numbered handlers or a fallback, chosen by
 * caseIndex. Each instance carries two captured values, firstArg and secondArg, and invoke casts
 * them, plus the runtime arg, to the types the selected branch expects. Most branches run side
 * effects against that state, such as scheduling tasks, mutating actors, storing settings or
 * updating view models, and return UnitValue. A few return the result of a delegated call instead.
 */
package unnamed

import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.vk.id.AuthResultHandler
import com.vk.id.auth.VKIDAuthParams
import com.vk.id.onetap.compose.onetap.sheet.content.g
import com.vk.id.onetap.compose.onetap.sheet.style.OneTapBottomSheetStyle
import rs.core.p
import rs.lib.mp.spine.SpineTrackEntry
import rs.lib.mp.spine.TrackEvent
import yo.app.AppHolder
import yo.lib.mp.gl.landscape.arena.ArenaActor
import yo.lib.mp.model.YoModel
import yo.lib.mp.model.landscapeStorage
import yo.lib.mp.model.ad.RewardedVideoResult
import yo.lib.mp.model.landscape.ui.LandscapeAction
import yo.lib.mp.model.radar.CapabilitiesLoadTask
import yo.lib.mp.model.storage.YoStorage
import yo.lib.mp.model.landscapeStorage
import yo.lib.mp.model.ui.LandscapeOrganizerResult
import java.util.Locale

/**
 * caseIndex is fixed at construction and picks the branch on every invoke, so the two captured
 * arguments must match that branch's casts or invoke throws ClassCastException.
 */
class CallbackDispatcher4(
    val caseIndex: Int,
    val firstArg: Any?,
    val secondArg: Any?
) : ScopeInitializer {

    /**
     * Branches that never read arg ignore whatever the caller passes, so the same instance can be
     * reused for repeated events.
     */
    override fun invoke(arg: Any?): Any? = when (caseIndex) {
        0 -> {
            val eventChannel = firstArg as EventChannel
            val emit = secondArg as Marker2
            emit.let {
                // arg is unused here. The value emitted is always the captured secondArg.
                eventChannel.tryEmitValue(it)
                UnitValue
            }
        }

        1 -> {
            val threadHolder = firstArg as LandscapeActionsPanel3
            val action = secondArg as LandscapeAction
            val result = arg as RewardedVideoResult
            // Only results whose id is not 2, 5 or 6 post the unlock task. Any of those three ids
            // ends the branch with no effect.
            if (result.id != 6 && result.id != 2 && result.id != 5) {
                // The unlock is posted rather than run inline, so it executes later on whatever
                // EngineLocator.main() schedules, not inside this callback.
                EngineLocator.main().post(LandscapeUnlockTask(threadHolder, action, 1))
            }
            UnitValue
        }

        2 -> {
            val onResult = firstArg as ScopeInitializer?
            val it = secondArg as Script
            // A null callback makes this branch a no-op, with no error.
            onResult?.invoke(it)
            UnitValue
        }

        3 -> {
            val holder = firstArg as Holder
            val triple = secondArg as IntBox
            val it = arg as String
            // Parses a "key: value" line of the CPU info
            val parts = SerialNames.split(
                it,
                arrayOf(":")
            )
            val triple1 = parts
            // A line that splits into other than two pieces is skipped. For example, a line with
            // no colon or with a second colon in its value is ignored.
            if (triple1.size == 2) {
                // Spaces become underscores after trimming. For example, "model name\t: X" gives
                // the key "model_name" and the value "X".
                val key = StringUtil.replace(
                    SerialNames.trim(triple1[0]).toString(),
                    " ",
                    "_"
                )
                if (StringUtil.startsWith(key, "model_name", false)) {
                    holder.value = SerialNames.trim(triple1[1]).toString()
                } else if (key == "processor") {
                    // Each "processor" line adds one to the counter, so after all lines the box
                    // holds the number of processor entries seen.
                    triple.value++
                } else {
                    val lowerCase = key.toLowerCase(Locale.getDefault())
                    // Lowercasing lets "Hardware" match. The hardware value is only a fallback,
                    // written while the holder still reads "unknown", so an earlier model_name
                    // value is kept.
                    if (StringUtil.startsWith(lowerCase, "hardware", false) && holder.value == "unknown") {
                        holder.value = SerialNames.trim(triple1[1]).toString()
                    }
                }
            }
            UnitValue
        }

        4 -> {
            val holder = firstArg as ValueHolder3
            val task = secondArg as PreparePhotoTask
            p("AuthorLandscape.Wizard", "prepared photo for inference")
            // A null task result leaves the holder null rather than wrapping an empty value.
            holder.value = task.result?.let(::ByteHolder)
            UnitValue
        }

        5 -> {
            val topmostState = firstArg as PromiseLambdaTask
            val screen = secondArg as AppHolder
            val result = arg as LandscapeOrganizerResult
            // The result is forwarded before the storage check, so the wrapped task sees it even
            // when storage is then requested.
            topmostState.invoke(result)
            // Storage is requested only when all three hold: the landscape changed, SAF is
            // available and landscape storage is not yet initialized.
            if (result.isLandscapeModified &&
                YoStorage.isSafAvailable() &&
                !YoStorage.INSTANCE.landscapeStorage.isInitialized
            ) {
                screen.mainController.requestLandscapeStorage()
            }
            UnitValue
        }

        6 -> {
            val callback = firstArg as PickPhotoCallback
            val token = secondArg as ValueHolder3
            // token.value is read at invoke time, so it reflects whatever was stored in the holder
            // before this callback fired.
            callback.invoke(token.value)
            UnitValue
        }

        7 -> {
            val authResultHandler = firstArg as AuthResultHandler
            val callback = secondArg as NoArgAction
            val throwable = arg as Throwable
            // Unlike most branches, this returns the delegated call's result rather than
            // UnitValue.
            AuthResultHandler.a(authResultHandler, callback, throwable)
        }

        8 -> {
            val overlayView = firstArg as RadarOverlayView
            val overlayState = secondArg as RadarHost
            val it = arg
            // The pending job is cancelled and cleared first, so a later event does not cancel it
            // again.
            overlayView.pendingJob?.cancel()
            overlayView.pendingJob = null
            val jobHandle = overlayState.pendingDeferred
            // Completing the deferred resumes anything awaiting it. Clearing the field afterwards
            // keeps a later event from completing it a second time.
            jobHandle?.complete(UnitValue)
            overlayState.pendingDeferred = null
            UnitValue
        }

        9 -> {
            val birdSpawner = firstArg as BirdSpawner
            val player = secondArg as BirdActor
            val previousBird = birdSpawner.currentBird
            if (previousBird != null) {
                // Follow the previously spawned bird with a small random offset
                player.direction = previousBird.direction
                // nextFloat() - 0.5 lies in [-0.5, 0.5), so Z moves by up to ±50 and Y by up to
                // ±100 around the leader bird.
                player.setWorldZ(previousBird.getWorldZ() + (RandomGenerator.PROVIDER.nextFloat() - 0.5f) * 100.0f)
                player.setWorldY(previousBird.getWorldY() + (RandomGenerator.PROVIDER.nextFloat() - 0.5f) * 200.0f)
                // X is placed at the edge opposite the travel direction, so the bird enters from
                // one side and flies across.
                player.setWorldX(ArenaActor.computeEdgeCoordinateDefault(
                    player,
                    AngleMath.oppositeDirection(player.direction),
                    2
                ))
                // Clearing the leader means only one spawn follows it. The new bird may still
                // become a leader itself below.
                birdSpawner.currentBird = null
            } else {
                player.randomizePlacement()
                player.setWorldX(ArenaActor.computeEdgeCoordinateDefault(
                    player,
                    AngleMath.oppositeDirection(player.direction),
                    2
                ))
            }
            player.runScript(FlyThroughScene(0))
            birdSpawner.resetSpawnTimer()
            // Only species in perchingBirds can lead, and then only half the time.
            if (ArrayUtil2.contains(BirdActor.perchingBirds, player.speciesName) &&
                RandomGenerator.PROVIDER.nextFloat() < 0.5f
            ) {
                birdSpawner.spawnCountdown =
                    (RandomGenerator.PROVIDER.nextFloat() * 0.2 * 1000.0).toLong()
                birdSpawner.currentBird = player
            }
            UnitValue
        }

        10 -> {
            val bitmapThumbnailLoader = firstArg as BitmapThumbnailLoader
            val item = secondArg as LandscapeViewItem
            p("BitmapThumbnailLoader", "onThumbnailReady")
            // A new TaggedDispatcher wrapping the same loader is passed as the callback for this
            // load.
            bitmapThumbnailLoader.load(0, item, TaggedDispatcher(bitmapThumbnailLoader, 19))
            UnitValue
        }

        11 -> {
            val path = firstArg as PathWrapper
            val color = secondArg as InputStreamSource
            (arg as ContentCanvas).let {
                // Content is drawn before the path, so the path appears on top of it.
                it.drawContent()
                CommonHelpers.drawPath(
                    it,
                    path,
                    color, 0.0f, null, 60
                )
                UnitValue
            }
        }

        12 -> {
            val imageResource = firstArg as PathOutline
            val color = secondArg as InputStreamSource
            (arg as ContentCanvas).let {
                // Same as the previous case, but the path is taken from the outline object.
                it.drawContent()
                CommonHelpers.drawPath(
                    it,
                    imageResource.path,
                    color, 0.0f, null, 60
                )
                UnitValue
            }
        }

        13 -> {
            val worker = firstArg as PendingRequests
            val pendingRequest = secondArg as BringIntoViewRequest
            val throwable = arg as Throwable?
            worker.requests.remove(pendingRequest)
            UnitValue
        }

        14 -> {
            val player = firstArg as InsectActor
            val button = secondArg as InsectSpawner
            val container = Butterfly().apply {
                setActor(player)
                // The new butterfly is paired with the one stored from the previous spawn,
                // possibly null. The slot is then cleared so that one is paired only once.
                partner = button.butterfly
            }
            button.butterfly = null
            player.runScript(container)
            button.resetSpawnCooldown()
            // With 50% chance this butterfly is kept as the next partner, and the cooldown becomes
            // nextFloat() * 5000, for example 0.1 gives 500.
            if (RandomGenerator.PROVIDER.nextFloat() < 0.5f) {
                button.spawnCooldown =
                    (RandomGenerator.PROVIDER.nextFloat() * 5.0f * 1000.0f).toLong()
                button.butterfly = player
            }
            UnitValue
        }

        15 -> {
            val capabilitiesLoadTask = firstArg as CapabilitiesLoadTask
            val prefs = secondArg as TextResponseTask
            val pendingResponse = arg as PendingResponse
            // The delegated result is returned unchanged, not UnitValue.
            CapabilitiesLoadTask.`requestAuthToken$lambda$0$0`(capabilitiesLoadTask, prefs, pendingResponse)
        }

        16 -> {
            val capabilitiesLoadTask = firstArg as CapabilitiesLoadTask
            val composedTask = secondArg as TextResponseTask
            val pendingResponse = arg as PendingResponse
            CapabilitiesLoadTask.`requestCapabilities$lambda$0$0`(
                capabilitiesLoadTask,
                composedTask,
                pendingResponse
            )
        }

        17 -> {
            val landscapeId = firstArg as String
            val viewModel = secondArg as CategoryItemsViewModel
            (arg as List<*>?)?.let { list ->
                list.find { item ->
                    val listItem = item as LandscapeViewItem
                    // The first item with the matching id is selected. A null list or no match
                    // leaves the selection untouched.
                    listItem.landscapeId == landscapeId
                }?.let {
                    viewModel.selectItem(it as LandscapeViewItem)
                }
            }
            UnitValue
        }

        18 -> {
            val roadsideSpawner = firstArg as RoadsideSpawner
            val actor = secondArg as CatActor2
            val it = arg as Script
            // A cancelled script leaves the actor alive and in place.
            if (!it.cancelled) {
                val streetSlot = roadsideSpawner.streetLife
                // Containment is checked first, so disposal proceeds even when the actor has
                // already left the street slot.
                if (streetSlot.checkActorContainment(actor)) {
                    streetSlot.removeActor(actor)
                }
                actor.dispose()
            }
            UnitValue
        }

        19 -> {
            val elapsed = firstArg as IntBox
            val actor = secondArg as ArenaActor
            // The box value is read when the callback runs, not when it was created.
            actor.runScript(ChickenBehavior(elapsed.value))
            UnitValue
        }

        20 -> {
            val script = firstArg as TrackEventHandler
            val state = secondArg as CatPose
            (script.getScript().getActor() as AnimalActor).setPose(state)
            UnitValue
        }

        21 -> {
            val scriptId = firstArg as TaskBehavior
            val actor = secondArg as ArenaActor
            (arg as TrackEvent).let {
                // Only events of type 5 named "snd" produce a sound sprite.
                if (it.type == 5 && it.name == "snd") {
                    val eventName = if (scriptId.taskName == "idle/moo_1") {
                        val animations = CowActor.MOO_ANIMATIONS
                        // For the moo task a random moo animation is chosen. An empty list fails
                        // through ThrowHelpers.throwIllegalState.
                        ListUtils.randomOf(animations) ?: ThrowHelpers.throwIllegalState(
                            "Required value was null."
                        )
                    } else {
                        CowActor.BASE_SKIN
                    }
                    SpritePlacer.showSprite(
                        actor.eventHandler,
                        eventName as String,
                        2.0f,
                        2
                    )
                }
                UnitValue
            }
        }

        22 -> {
            val spineAnimationAction = firstArg as SpineAnimationAction
            val trackEntry = secondArg as SpineTrackEntry
            val specificEvent = (arg as TrackEvent).let {
                // The event is forwarded before loop is read, so onTrackEvent can affect which
                // branch runs below.
                spineAnimationAction.onTrackEvent(it.type, it.name)
                spineAnimationAction.loop
            }
            // In looping mode a type-3 event restarts the animation only when spineState exists
            // and returns true.
            if (specificEvent && arg.type == 3) {
                spineAnimationAction.spineState?.let {
                    if (it.invoke() as Boolean) {
                        trackEntry.stop()
                        spineAnimationAction.start2()
                    }
                }
            }
            if (arg.type == 5) {
                // Either the fixed sound object or a random one of the list
                val player = spineAnimationAction.target ?: spineAnimationAction.targets?.let { objects ->
                    ArrayUtil2.random(objects) as SoundStream?
                }
                // The sound plays only for "snd" events. Every type-5 event is still dispatched to
                // the script and the optional callback, whatever its name.
                if (player != null && arg.name == "snd") {
                    SpritePlacer.placeActorAt(
                        (spineAnimationAction.getScript2() as ScriptArenaActor).getLazyHelper(),
                        player,
                        spineAnimationAction.timeScale,
                        2
                    )
                }
                (spineAnimationAction.getScript2() as ScriptArenaActor).dispatchTrackEvent(
                    trackEntry,
                    arg.name
                )
                spineAnimationAction.onEventCallback?.invoke(arg.name)
            }
            // Non-looping actions react only once the actor has started. Type 3 ends and restarts,
            // and type 4 starts only if not already started.
            if (((spineAnimationAction.getScript2() as ScriptArenaActor).getActor() as ArenaActor).isStarted && !specificEvent) {
                if (arg.type == 3) {
                    spineAnimationAction.onEnd()
                    spineAnimationAction.start2()
                } else if (arg.type == 4 && !spineAnimationAction.started) {
                    spineAnimationAction.start2()
                }
            }
            UnitValue
        }

        23 -> {
            val script = firstArg as WalkLoop
            val animations = secondArg as Array<String?>
            val playerActor = (script.getScript2() as ScriptArenaActor).getActor() as ArenaActor
            // The switch is posted to the landscape's thread controller rather than run inline.
            playerActor.landscape
                .threadController
                .post(
                    SwitchTask2(
                        28,
                        script,
                        animations
                    )
                )
            UnitValue
        }

        24 -> {
            val commentsRepository = firstArg as CommentsRepository
            val loadTask = secondArg as CommenterTokenTask
            val pendingResponse = arg as PendingResponse
            // The pending task is cleared before the success check, so a failed load also allows a
            // new request.
            commentsRepository.pendingTask = null
            if (loadTask.isSuccess) {
                val commenter = loadTask.commenter
                val json = commenter.toJson()
                val tokenSettings = YoModel.getSettings()
                val token = loadTask.commenterToken
                // The token, the current time under "commenterTokenGmt" and the commenter JSON are
                // stored together. The repository is then updated and notified through its mutex.
                GarbageMonitor.putString("commenterToken", token)
                val timeSettings = YoModel.getSettings()
                val currentTime = System.currentTimeMillis()
                GarbageMonitor.putLong(currentTime, "commenterTokenGmt")
                GarbageMonitor.putString("commenter", json)
                commentsRepository.commenter = commenter
                commentsRepository.mutex.dispatch(commentsRepository)
            }
            UnitValue
        }

        25 -> {
            val commentsRepository = firstArg as CommentsRepository
            val pendingRequest = secondArg as MultiModeLoadTask
            val pendingResponse = arg as PendingResponse
            // Same flow as the previous case, but the commenter and token come from the generic
            // task's holder and input.
            commentsRepository.pendingTask = null
            if (pendingRequest.isSuccess) {
                val commenter = pendingRequest.holder as CommenterInfo
                val json = commenter.toJson()
                val tokenSettings = YoModel.getSettings()
                val token = pendingRequest.input as String
                GarbageMonitor.putString("commenterToken", token)
                val timeSettings = YoModel.getSettings()
                val currentTime = System.currentTimeMillis()
                GarbageMonitor.putLong(currentTime, "commenterTokenGmt")
                GarbageMonitor.putString("commenter", json)
                commentsRepository.commenter = commenter
                commentsRepository.mutex.dispatch(commentsRepository)
            }
            UnitValue
        }

        26 -> {
            val loadTask = firstArg as LoadTask2
            val commentsViewModel = secondArg as CommentsViewModel
            if (loadTask.isSuccess && commentsViewModel.repository.commenter != null) {
                // The name is the commenter's own unless it is empty or "anonymous", then the
                // stored customName, then "". For example, "anonymous" with customName "Ann" gives
                // "Ann".
                val commenter = GarbageMonitor.getString("customName")?.takeIf(String::isNotEmpty)
                    ?: ""
                val name = commentsViewModel.repository.commenter?.takeIf {
                    it.name.isNotEmpty() && it.name != "anonymous"
                }?.name ?: commenter
                // On the HUAWEI store the name prompt is always shown. Elsewhere it appears only
                // when no name was found. A missing onNameRequired throws IllegalStateException.
                if (name.isEmpty() || StoreFeatures.storeType == StoreType.HUAWEI) {
                    (commentsViewModel.onNameRequired ?: throw IllegalStateException(
                        "Required value was null."
                    )).invoke(name)
                } else {
                    commentsViewModel.proceed()
                }
            } else {
                // Failure, or success with no commenter, resets both flags, shows an error toast
                // only when a host is attached, and signs out.
                commentsViewModel.isSigningIn.setValue(false)
                commentsViewModel.host?.run {
                    Toast.makeText(
                        requireActivity(),
                        LocaleManager.translate("Error"),
                        Toast.LENGTH_SHORT
                    ).show()
                }
                commentsViewModel.progressVisible.setValue(false)
                commentsViewModel.repository.signOut()
            }
            UnitValue
        }

        27 -> {
            val tokenTask = firstArg as CommenterTokenTask
            val viewModel = secondArg as CommentsViewModel
            val session = viewModel.repository
            if (tokenTask.isSuccess && session.commenter != null) {
                val customName = GarbageMonitor.getString("customName")?.takeIf(String::isNotEmpty)
                    ?: ""
                val name = session.commenter?.takeIf {
                    it.name.isNotEmpty() && it.name != "anonymous"
                }?.name ?: customName
                // Unlike the previous case, there is no store check: the prompt appears only for
                // an empty name.
                if (name.isEmpty()) {
                    (viewModel.onNameRequired ?: throw IllegalStateException(
                        "Required value was null."
                    )).invoke(name)
                } else {
                    viewModel.proceed()
                }
            } else {
                viewModel.isSigningIn.setValue(false)
                viewModel.host?.run {
                    Toast.makeText(
                        this.requireActivity(),
                        LocaleManager.translate("Error"),
                        Toast.LENGTH_SHORT
                    ).show()
                }
                viewModel.progressVisible.setValue(false)
                session.signOut()
            }
            UnitValue
        }

        28 -> {
            val rootCommentsTask = firstArg as DownloadRootCommentsTask
            val viewModel = secondArg as CommentsViewModel
            val swipeableRootCommentIds =
                if (rootCommentsTask.isSuccess) rootCommentsTask.rootComments else null
            viewModel.onCommentsUpdated(swipeableRootCommentIds as List<CommentItem>?)
            UnitValue
        }

        else -> g(
            firstArg as OneTapBottomSheetStyle,
            secondArg as Map<*, *>,
            arg as VKIDAuthParams.Builder
        )
    }
}
