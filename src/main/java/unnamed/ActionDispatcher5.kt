/*
 * Packs many unrelated callbacks into one Callback2 object: the integer kind selects a branch of
 * invoke, and first, second and third hold the values that branch captured, cast back to their
 * real types on every call. A caller builds an instance with a kind and its values and hands it to
 * a task or signal; later the host calls invoke with its own argument p1, which some branches cast
 * and others ignore. Branches load photos and masks, delete comments with an undo snackbar, store
 * commenter data, cancel blocked flings, route Spine track events, load landscapes, ocean sounds
 * and location caches, and cache textures. Branch 25 builds a kind 26 instance as the finish
 * callback of the sound load task it starts, so two branches run one after the other. invoke
 * returns Unit unless a branch forwards to a helper and returns that helper's result.
 */
package unnamed

import android.view.View

import com.google.android.material.snackbar.Snackbar
import com.vk.id.VKIDAuthFail
import com.vk.id.VKIDUser
import com.vk.id.onetap.compose.button.CommonKt
import com.vk.id.onetap.compose.button.OnFetchingProgress

import kotlin.math.abs

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

import rs.core.RsError
import rs.core.log
import rs.lib.mp.pixi.MpTextureManager
import rs.lib.mp.spine.SpineTrackEntry
import rs.lib.mp.spine.TrackEvent

import yo.lib.mp.gl.landscape.arena.ArenaActor
import yo.lib.mp.model.YoModel
import yo.lib.mp.model.landscape.AcquireNewLandscapeIdTask
import yo.lib.mp.model.landscape.LandscapeInfo
import yo.lib.mp.model.landscape.LandscapeInfoCollection
import yo.lib.mp.model.landscape.LandscapeManifestDiskLoadTask
import yo.lib.mp.model.landscape.LandscapeManifestLoadTask
import yo.lib.mp.model.landscape.ui.LandscapeAction
import yo.lib.mp.model.landscape.ui.LandscapeActionCategory
import yo.lib.mp.model.radar.CapabilitiesLoadTask
import yo.lib.mp.model.radar.RadarModel
import yo.lib.mp.model.ui.LandscapeOrganizerResult
import yo.lib.mp.window.edit.EditLandscapeController
import yo.lib.mp.window.edit.NativePickPhotoPage

/**
 * The three stored values must have the types the chosen kind casts them to; a mismatch is not
 * caught when the object is built and only raises ClassCastException once invoke runs. Kinds 0 to
 * 28 each have a branch; any other kind goes to the radar capabilities handler.
 */
class ActionDispatcher5(
	val first: Any?,
	val kind: Int,
	val second: Any?,
	val third: Any?,
) : Callback2 {

	/**
	 * Builds a kind 13 instance with tasks as second and landscapeId as third, the order in which
	 * the kind 13 branch reads them.
	 */
	constructor(result: MultiLoadTask, landscapeId: String, tasks: CompositeTask) : this(result, 13, tasks, landscapeId)

	/**
	 * Builds a kind 9 instance, storing session as first, task as second and edgeStretch as third.
	 */
	constructor(
		session: FlingAnimator2,
		context: ZeroAnimator,
		task: CoroutineJob,
		edgeStretch: EdgeStretchHandler,
	) : this(session, 9, task, edgeStretch)

	/**
	 * Builds a kind 21 instance, storing listeners as second and otherListeners as third.
	 */
	constructor(
		source: ValueSource,
		listeners: ArrayList<*>,
		otherListeners: List<*>,
		flag: Boolean,
	) : this(source, 21, listeners, otherListeners)

	/**
	 * The type of p1 depends on the kind: an adapter position Int for kind 4, a Float scroll delta
	 * for kind 9, a TrackEvent for kind 10, a Boolean for kind 16 and an ArenaActor for kind 28.
	 */
	override fun invoke(p1: Any?): Any? {
		when (kind) {
			0 -> {
				val result = first as MultiLoadTask
				val tasks = second as CompositeTask
				val holder = third as ValueHolder3
				// A null byte result queues nothing. Non-null bytes are wrapped in a stream source
				// and passed to a PreparePhotoTask, which is added to the composite task.
				if (result.getResult() as ByteArray? != null) {
					log("AuthorLandscape.Wizard", "picked photo bytes loaded")
					val bytes = checkNotNull(result.getResult() as ByteArray?)
					val source = BitmapStreamSource(bytes)
					val prepareTask = PreparePhotoTask(source)
					// The finish listener gets holder and the prepare task, and it is attached
					// before the task joins tasks.
					prepareTask.onFinishSignal.add(CallbackDispatcher4(4, holder, prepareTask))
					tasks.add(prepareTask)
				}
			}
			1 -> {
				val collectionPropertyProxy = first as AnimatedValueState
				val tmp = second as AnimationStateHolder
				val ok = third as BooleanRef
				val propertyProxy = p1 as SubscriptionEntry
				// Syncs the entry's state with the animation. When clampToBounds returns a value
				// different from the entry's value, that value goes to both the animation and tmp,
				// the entry is deactivated, its policy runs and ok is set so the caller can see
				// that a correction took place.
				AnimationUtils.updateState(propertyProxy, collectionPropertyProxy.animation)
				val property = propertyProxy.valueState
				val targetTime = collectionPropertyProxy.clampToBounds(property.value)
				if (targetTime != property.value) {
					collectionPropertyProxy.animation.valueState.value = targetTime
					tmp.valueState.value = targetTime
					propertyProxy.activeState.value = false
					propertyProxy.policy.invoke()
					ok.value = true
				}
			}
			2 -> {
				val arena = first as ArenaOwner
				val script = second as Callback2
				val actor = third as ArenaActor
				// Once the arena is disposed, nothing happens. Otherwise the script callback runs
				// on the actor before the actor is added to the container.
				if (!arena.arena.disposed) {
					script.invoke(actor)
					arena.arena.getContainer().addChild(actor)
				}
			}
			3 -> {
				val actor = first as ArenaActor
				val character = second as ScriptArenaActor
				val onFinish = third as Callback2
				// A disposed actor gets no script.
				if (actor.isDisposed) return kotlin.Unit
				actor.runScript(character, onFinish)
			}
			4 -> {
				val fragment = first as CommentsFragment
				val anchor = second as View
				val listener = third as CommentDismissListener
				val pos = p1 as Int
				// Kind 4 deletes the comment at adapter position pos and then offers undo.
				val adapter = fragment.commentsAdapter
				val data = adapter.sectionItem(pos)
				val deleteObservable = data.listener
				// An item with no parent listener is removed together with its whole section.
				if (deleteObservable == null) {
					val adapter2 = fragment.commentsAdapter
					val start = 0
					var nextStart = start
					val snapshot = adapter2.sections.toList()
					// nextStart adds up the section sizes, and the first section where pos -
					// nextStart < size holds pos. For example, with sizes 3 and 4 and pos 5: 5-0<3
					// fails and nextStart becomes 3, then 5-3=2<4 holds, so the second section is
					// removed.
					for (element in snapshot) {
						if (pos - nextStart < element.size()) {
							val adapter3 = fragment.commentsAdapter
							val index = adapter3.sections.indexOf(element)
							val updStart = adapter3.sectionStart(index)
							// The adapter is detached from the section before the section is
							// dropped, and the removed range starts at the section's start and
							// spans its full size.
							element.removeListener(adapter3)
							adapter3.sections.removeAt(index)
							adapter3.notifyItemRangeRemoved(updStart, element.size())
							fragment.cancelled = false
							finishDeleteSnackbar(anchor, fragment, pos, data, listener)
							return kotlin.Unit
						}
						nextStart += element.size()
					}
					// A pos beyond the total item count throws, and the message reports that
					// total.
					ThrowHelpers.throwIndexOutOfBounds("Requested position $pos in group adapter but there are only $nextStart items")
					return null
				}
				// A comment with replies only loses its pending action child, if it has one; a
				// comment without replies is removed from its parent directly.
				if (data.comment.replies.isNotEmpty()) {
					val deletingCommentVM = data.pendingAction
					if (deletingCommentVM != null) {
						deleteObservable.removeChild(deletingCommentVM)
					}
				} else {
					deleteObservable.removeChild(data)
				}
				// Both removal paths clear cancelled and then show the undo snackbar.
				fragment.cancelled = false
				finishDeleteSnackbar(anchor, fragment, pos, data, listener)
			}
			5 -> {
				val repository = first as CommentsRepository
				val task = second as LoadTask2
				val token = third as String
				// pendingTask is cleared whether the load succeeded or failed.
				repository.pendingTask = null
				if (task.isSuccess()) {
					val commenter = task.value as CommenterInfo
					val strCommenter = commenter.toJson()
					log("success, strCommenter=" + strCommenter)
					// On success the token, the current time in milliseconds and the commenter
					// JSON are stored, and then the in-memory commenter is replaced and dispatched
					// to listeners.
					GarbageMonitor.putString("commenterToken", token)
					GarbageMonitor.putLong(System.currentTimeMillis(), "commenterTokenGmt")
					GarbageMonitor.putString("commenter", strCommenter)
					repository.commenter = commenter
					repository.mutex.dispatch(repository)
				}
			}
			6 -> {
				val updatePrfileTask = first as JsonUploadTask
				val repository = second as CommentsRepository
				val customName = third as String
				var success = false
				// success holds only if the cached JSON is an object whose "success" flag is true;
				// a missing flag counts as false. A failure is reported only when it comes with a
				// "message" text.
				val jsonObject = updatePrfileTask.cachedJson
				if (jsonObject != null && jsonObject is JsonObject) {
					val errorText = JsonUtils.getJsonString(jsonObject, "message")
					success = JsonUtils.getJsonBoolean(jsonObject, "success", false)
					if (!success && errorText != null) {
						CrashReporter.report(Error("Error updating name: " + errorText))
					}
				}
				val TAG = "CommentsRepository"
				log("Comments::" + TAG, "updateProfileName: success=$success")
				// The custom name is stored only after a successful update.
				if (success) {
					log("Comments::" + TAG, "setting customName " + customName)
					GarbageMonitor.putString("customName", customName)
				}
			}
			7 -> {
				// Forwards the captured values and p1 to a helper and returns its result; kinds 8,
				// 11, 12 and 24 work the same way.
				return CommonKt.c(first as ValueSource, second as GetQuery, third as OnFetchingProgress, p1)
			}
			8 -> {
				return com.vk.id.onetap.compose.onetap.sheet.content.CommonKt.c(
					first as Callback2,
					second as VKIDUser,
					third as Callback2,
					p1 as VKIDAuthFail
				)
			}
			9 -> {
				val session = first as FlingAnimator2
				val task = second as CoroutineJob
				val edgeStretch = third as EdgeStretchHandler
				val translate = p1 as Float
				// direction is +1 when the session is bounded and -1 otherwise. The delta times
				// the direction is converted to an offset, reversed if needed and dispatched
				// through the stretcher, and the consumed result is converted back and multiplied
				// by the direction again.
				val scrollDirection = if (session.bounded) 1f else -1f

				// Cancel the animation if scrolling is impossible
				val consumedPixels = scrollDirection * translate
				val impl = session.scrollingLogic
				val scrollTarget = impl.reverseOffsetIfNeeded(impl.floatToOffset(consumedPixels))
				val stretcher = edgeStretch.state
				val escapePos = impl.offsetToFloat(impl.reverseOffsetIfNeeded(stretcher.dispatchScroll(stretcher.scrollScope, (scrollTarget), 1)))
				// if not all the requested consumed, then the animation was blocked
				val unconsumed = (escapePos * scrollDirection)
				// For example, with a translate of 10 and only 4 consumed, 4 < 10, so the
				// coroutine job is cancelled with a cancellation exception. A full consumption
				// leaves the job running.
				if (abs(unconsumed) < abs(translate)) {
					task.cancel(
						JsonUtils.cancellationException(
							"Scroll animation cancelled because scroll was not consumed ($unconsumed < $translate)",
							null
						)
					)
				}
			}
			10 -> {
				val handler = first as BinaryFunction
				val name = second as String
				val panel = third as VillageDoorController
				val event = p1 as TrackEvent

				// Only event types 0, 3 and 5 reach the handler, which receives the type and the
				// name; any other type returns straight away.
				when (event.type) {
					0 -> handler.invoke(
						event.type, event.name)
					3 -> {
						// For type 3 with the "close_full" name, the panel actor becomes
						// interactive again before the handler runs.
						if (name == "close_full") {
							panel.getActor().isInteractive = true
						}
						handler.invoke(
						event.type, event.name,)
					}
					5 -> handler.invoke(
						event.type, event.name,)
					else -> return kotlin.Unit
				}
			}
			11 -> {
				return EditLandscapeController.handleNodeArrivalFinish(
					first as EditLandscapeController,
					second as OpenLandscapeTask,
					third as (RsError?) -> kotlin.Unit,
					p1
				)
			}
			12 -> {
				return EditLandscapeController.handlePhotoLoadFinish(
					first as EditLandscapeController,
					second as PhotoLoadTask,
					third as (RsError?) -> kotlin.Unit,
					p1
				)
			}
			13 -> {
				val result = first as MultiLoadTask
				val landscapeId = third as String
				val tasks = second as CompositeTask

				log("AuthorLandscape", "compressing mask success=" + result.isSuccess())
				// The mask is saved as mask.png under landscapeId only when the task succeeded and
				// returned bytes. The save task is added to tasks with false and "successive".
				if (result.isSuccess() && result.getResult() as ByteArray? != null) {
					val diskRepo = YoModel.landscapeManager.diskRepo
					val bytes = checkNotNull(result.getResult() as ByteArray?)
					val saveBytes = diskRepo.saveFile(landscapeId, bytes, "mask.png", "image/png")
					saveBytes.onStartSignal.add(DispatchFunction2(16))
					tasks.add(saveBytes, false, "successive")
				}
			}
			14 -> {
				val script = first as PanelScript
				val doorPos = second as Vector2
				val drag = third as SpineTrackEntry?
				script.getHomeState().stopScript()
				script.getHomeState().setAnimationFrame(0, 0, "scene/open_door")
				script.getHomeState().direction = 2
				log("Pig, HOME_IN_PIG")
				script.getHomeState().setWorldX(script.player.getScene().door.getActor().getWorldX())
				script.getHomeState().setWorldZ(doorPos.coords[1] + 1.0f)
				// The random index becomes part of the sound name, so an index of 4 plays "pig_4"
				// after a delay of 120 frames converted to milliseconds.
				val phraseIndex = RandomSource2.generator.nextInt(3, 6)
				SpritePlacer.runDelayed((script.getTarget() as ScriptArenaActor).getSoundContext(), SpineTrackEntry.frameToMs(120), "pig_$phraseIndex")
				// One of two door animations is picked at random and played once on track 0, at
				// the actor's default speed.
				val anim = ListUtils.randomElement(arrayOf("scene/open_door", "scene/open_door2")) as String
				val openDoorTrackEntry = script.getHomeState().spine.setAnimation(0, anim, false, true)
				openDoorTrackEntry.setTimeScale((script.getTarget() as ScriptArenaActor).defaultSpeed)
				// When the pig's door animation ends, the pig goes back to its idle script, posted the
				// way ActorModel.doScriptFinish does after any of its scripts (SwitchTask kind 20).
				openDoorTrackEntry.onComplete.addOnce(
					NoArgAction {
						val pig = script.getHomeState()
						pig.threadController.post(NoArgAction { SwitchTask(pig, 20).invoke() })
					}
				)
				// When a drag entry exists, it is paired with the new door entry in trackPairs.
				if (drag != null) {
					(script.getTarget() as ScriptArenaActor).trackPairs.add(
						ObjectPair2(
							drag,
							openDoorTrackEntry
						)
					)
				}
				// An update with zero delta applies the newly set animation without moving it
				// forward in time.
				script.getHomeState().spine.update(0.0f)
			}
			15 -> {
				val task = first as LandscapeImportTask
				val controller = second as ImportLandscapeController
				val task2 = third as LandscapeImportTask

				// All finish listeners on the first task are cleared, and the progress view is
				// disabled.
				task.onFinishSignal.removeAll()
				(controller.getOnProgressViewStateChanged() as LandscapeOrganizerCallback).invoke(ViewStateBase.DISABLED)

				val landscapeId = task2.resultPath
				// Only an import that produced a path passes "recent" and that path to the
				// controller's extra handler.
				if (landscapeId != null) {
					(controller.extra as BinaryFunction).invoke(
						"recent", landscapeId)
				}
			}
			16 -> {
				val wrapper = first as ArenaWrapper
				val arena = second as InteractionPartner
				val close = third as NoArgAction

				// false sets the wrapper state to "cancelled". true closes the arena only while it
				// is running.
				if (!(p1 as Boolean)) {
					wrapper.setState("cancelled")
				} else {
					// confirmed
					if (arena.running) {
						close.invoke()
					}
				}
			}
			17 -> {
				val panel = first as LandscapeActionsPanel
				val view = second as StateIconWidget
				val category = third as LandscapeActionCategory

				// Selection works like a radio group: the previously selected button is cleared,
				// this one is selected and stored, and then the host switches category.
				val selectedCategoryView = panel.selectedButton
				selectedCategoryView?.setSelected(false)
				view.setSelected(true)
				panel.selectedButton = view
				panel.host.setCategory(category.id)
			}
			18 -> {
				val categoryView = first as StateIconWidget
				val panel = second as LandscapeActionsContainer
				val action = third as LandscapeAction

				// An action counts as locked only when its category is locked and the license also
				// locks landscapes and actions; in that case onLockedAction receives it instead of
				// the panel.
				if (categoryView.locked && YoModel.licenseManager.areLandscapesAndActionsLocked) {
					panel.onLockedAction.dispatch(action)
				} else  {
					panel.panel.onActionClicked(action)
				}
			}
			19 -> {
				val task = first as LandscapeManifestLoadTask
				val view = second as LandscapeViewItem
				val vm = third as LandscapeCardViewModel
				// On success, a known landscape info fills view.landscapeInfo only if the view has
				// none yet, and then the menu state is refreshed and the view is emitted.
				if (task.isSuccess()) {
					Diagnostics.logFlag("manifest loaded=",
						"LandscapeOrganizer::LandscapeCardViewModel",
						task.isSuccess())
					val info = LandscapeInfoCollection.getOrNull(view.landscapeId)
					if (info != null) {
						if (view.landscapeInfo == null) {
							view.landscapeInfo = info
						}
						vm.updateMenuState()
						vm.landscapeItem.emit(view)
					}
				}
				// Whatever the outcome, the result is logged and passed to onPlayLoadedChanged,
				// and manifestLoadTask is cleared.
				log("LandscapeOrganizer::LandscapeCardViewModel", "onManifestLoaded: ok=" + task.isSuccess() + " for " + view.landscapeId)
				(vm.onPlayLoadedChanged)?.invoke(task.isSuccess())
				vm.manifestLoadTask = null
			}
			20 -> {
				val controller = first as RewardedAdController
				val landscapeInfo = second as LandscapeInfo
				val fragment = third as MainFragment

				val id = (p1 as LandscapeOrganizerResult).selectedLandscapeId
				// With no landscape selected, the dialog is shown again. With a selection, a trial
				// counter of zero resets the trial timestamp and the rewarded flag before the
				// controller closes.
				if (id == null) {
					val localDialog = controller.dialog
					localDialog.show()
				} else {
					if (landscapeInfo.getTrialDaysCounter() == 0) {
						landscapeInfo.setTrialTimestamp(0L)
						landscapeInfo.setRewardedTrial(false)
					}
					controller.close()
				}
				// Both paths notify the fragment afterwards.
				fragment.onAfterNativeActivityClosed2()
			}
			21 -> {
				val source = (first as ValueSource)
				val temp = second as ArrayList<*>
				val temp2 = third as List<*>

				val delta = p1 as LayerContext2
				// delta stays active while every listener in second and then in third is notified,
				// and it is deactivated after both lists have run.
				delta.active = true
				val t = source
				for (listener in temp) {
					listener as LayerUpdateListener
					listener.onUpdate(delta)
				}
				for (listener in temp2) {
					listener as LayerUpdateListener
					listener.onUpdate(delta)
				}
				delta.active = false
				// source.value is read and its result is discarded; the branch returns Unit.
				t.value
			}
			22 -> {
				val script = first as SkiScriptContract
				val cacheLoadTask = second as CacheLoadTask
				val task = third as Holder

				val signalHolder = p1 as TransactionScope

				// A rollback action with task and cacheLoadTask and a commit action are
				// registered, each after a thread check.
				val finishLambda = MultiActionLambda2(
					7,
					task,
					cacheLoadTask
				)
				val registry = (signalHolder as TransactionScopeImpl).transaction
				registry.checkThread()
				registry.rollbackActions.add(finishLambda)
				val disposer = SwitchSupplier(22)
				registry.checkThread()
				registry.commitActions.add(disposer)

				try {
					val database = (script as ArenaComponents).handlerOne
					val rowMapper = DispatchFunction(9)
					val mapper = CallbackAdapter2(rowMapper, 8)
					// The single "location" row, when it has JSON text, is parsed into
					// cacheLoadTask.json.
					val row = GetQuery(database, "location", mapper).executeAsOneOrNull() as JsonMap?
					val value = row?.jsonText
					if (value != null) {
						cacheLoadTask.json = JsonElements.toJsonObject(JsonUtils.parseJson(value))
					}
					val queries = script.handlerFour
					val locationRowMapper = DispatchFunction(13)
					val keys = arrayOf("location")
					val driver = queries.driver as DatabaseDriver
					val locationMapper = CallbackAdapter2(locationRowMapper, 8)
					// Every location row, ordered by locationId, is parsed into a LocationInfo and
					// cached under its id.
					for (location in SelectQuery(
						671383049,
						keys,
						driver,
						"Location.sq",
						"getAll",
						"SELECT location.locationId, location.json\nFROM location\nORDER BY locationId",
						locationMapper
					).executeAsList() as List<Location3>) {
						val round = location.json
						var info: LocationInfo? = null
						val locationJson: JsonElement? = try {
							JsonUtils.parseJson(round)
						} catch (e: Exception) {
							CrashReporter.putValue("json", round)
							CrashReporter.report(e)
							null
						}
						if (locationJson != null) {
							val json = JsonElements.toJsonObject(locationJson)
							info = LocationInfo()
							info.readJson(json)
						}
						if (info != null) {
							val locationInfoCollection = cacheLoadTask
							locationInfoCollection.cache.put(location.id, info)
						}
					}
					return kotlin.Unit
				} catch (e: Exception) {
					CrashReporter.logMessage("LocationManger db reading crash", true)
					CrashReporter.report(e)
					task.value = e
					throw e
				}
			}
			23 -> {
				val manager = first as MpTextureManager
				val textureId = second as String
				val framesHolder = third as ValueHolder3

				// The id leaves loadingTextures whether or not loading worked; only a successful
				// load is cached.
				manager.loadingTextures.remove(textureId)
				if ((framesHolder.value as TextureHolder).isSuccess()) {
					val frames = (framesHolder.value as TextureHolder).texture
					manager.textureCache.put(textureId, frames)
				}
			}
			24 -> {
				return NativePickPhotoPage.callOnLandscapeIdAcquired(
					first as AcquireNewLandscapeIdTask,
					second as CompositeTask,
					third as NativePickPhotoPage,
					p1 as PendingResponse
				)
			}
			25 -> {
				val waterUrlResolver = first as WaterUrlResolver
				val landscape = second as OceanLandscape
				val context = third as LandscapeContext

				// Sounds load only when the water URL resolved successfully.
				if (waterUrlResolver.isSuccess()) {
					val url = waterUrlResolver.getTaskLocation().path
					val channel = FileDirectory(url)
					val loomFactory = SoundEffect2(context.owner, 3)
					// cacheEnabled is set to false again before each create call, so all three ocean
					// tracks are built with it off.
					loomFactory.cacheEnabled = false
					val track1 = loomFactory.getOrCreateItem(url + "/ocean1.ogg")
					// Each of the three ocean tracks gets loops = -1.
					track1.loops = -1
					loomFactory.cacheEnabled = false
					val track2 = loomFactory.getOrCreateItem(url + "/ocean2.ogg")
					track2.loops = -1
					loomFactory.cacheEnabled = false
					val track3 = loomFactory.getOrCreateItem(url + "/ocean3.ogg")
					track3.loops = -1
					val task = LoadTask2(loomFactory, channel, arrayOf(track1, track2, track3))
					task.onStartSignal.add(OneTapDispatcher2(17))
					// The kind 26 finish callback is attached before start, and the task is kept
					// on the landscape.
					task.setOnFinishCallbackFun(
						ActionDispatcher5(
							task,
							26,
							landscape,
							context
						)
					)
					task.start()
					landscape.loadTask = task
				}
			}
			26 -> {
				val task = first as LoadTask2
				val landscape = second as OceanLandscape
				val context = third as LandscapeContext

				// The sound controller is built only when loading succeeded and produced a
				// non-empty track array.
				if (task.isSuccess() && (task.value as Array<*>).isNotEmpty()) {
					val stage = landscape.getView()
					val controller = WaterSoundController(context, task)
					// Set up only once: it pauses when needed, starts all three tracks (SoundStream's
					// looping-play request is named onPause), then sets their pause state.
					if (!controller.initialized) {
						controller.initialized = true
						if (controller.paused) {
							controller.applyPause()
						}
						val track1 = controller.track1
						track1.onPause()
						val track2 = controller.track2
						track2.onPause()
						val track3 = controller.track3
						track3.onPause()
						track1.setPaused(controller.paused)
						track2.setPaused(controller.paused)
						track3.setPaused(controller.paused)
						controller.update()
					}
					// The controller is active only while the stage has started and getStage
					// returns non-null.
					stage.soundController = controller
					controller.setActive(stage.started && stage.getStage() != null)
				}
			}
			27 -> {
				val landscapeManifestLoadTask = first as LandscapeManifestDiskLoadTask
				val loadTasks = second as MultiModeLoadTask
				val landscapeHolder = third as Holder

				// The manifest is applied only when the disk load returned one, but the landscape
				// flags are updated either way.
				landscapeManifestLoadTask.result?.let { manifest ->
					val landscape = landscapeHolder.value as LandscapeInfo
					landscape.setManifest(manifest)
				}
				loadTasks.updateLandscapeFlags()
			}
			28 -> {
				val id = first as String
				val panel = second as HalloweenScene
				val position = third as Vector2
				val tmp = p1 as ArenaActor
				// p1 is the spawned actor. It gets the skin, becomes visible and is placed in the
				// landscape container. A dispose listener with the panel and the actor is
				// attached, the actor is tracked in spawnedItems and it runs its fly-through
				// script.
				tmp.setSkin(id)
				tmp.isVisible = true
				val stage = (panel.getLandscape() as SeasonalLandscapeScreen).landscapeModel
				stage.getContainer().addChild(tmp)
				tmp.setWorldPositionXZ(position)
				tmp.onDisposed.add(SwitchLambda(22, panel, tmp))
				panel.spawnedItems.add(tmp)
				tmp.runScript(FlyThroughScene(9))
			}
			else -> return RadarModel.onCapabilitiesLoaded(
				first as ResultHandler?,
				second as CapabilitiesLoadTask,
				third as RadarModel,
				p1
			)
		}
		// Branches that do not return early end here with Unit.
		return kotlin.Unit
	}

	/**
	 * Shows a short localized "Comment deleted" snackbar after kind 4 has removed the item. Its
	 * Undo action gets fragment, pos and data, and its callback gets pos, fragment and onConfirm.
	 */
	private fun finishDeleteSnackbar(
		anchor: View,
		fragment: CommentsFragment,
		pos: Int,
		data: ListItem2,
		onConfirm: CommentDismissListener,
	) {
		val snackbar = Snackbar.make(anchor,
			LocaleManager.get("Comment deleted"),
			Snackbar.LENGTH_SHORT
		)
		snackbar.setAction(
			LocaleManager.get("Undo"),
			UndoDeletionListener(
				fragment,
				pos,
				data,
				0,
			)
		)
		snackbar.addCallback(CommentsSnackbarCallback(
			pos,
			fragment,
			onConfirm,
		))
		snackbar.show()
	}
}
