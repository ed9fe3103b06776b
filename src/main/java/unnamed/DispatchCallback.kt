/*
 * Turns one Callback2 into many small handlers. The type chosen at construction selects a single
 * branch of invoke, and only that branch runs on each call. Each branch casts first and second
 * back to the objects it expects, and some branches also read the call argument p1. Branches cover
 * landscape manifests, weather and comment downloads, arena actors, editor and eraser screens, and
 * UI state. Most branches return Unit. A few return the result of a static handler, and one
 * returns a disposer, so the caller should treat the return value according to the type.
 */
package unnamed

import android.widget.Toast
import com.vk.id.group.subscription.compose.ui.GroupSubscriptionSheetKt
import com.vk.id.group.subscription.compose.ui.GroupSubscriptionSheetState
import rs.core.d
import rs.core.p
import rs.core.severe
import rs.core.RsError
import yo.host.worker.DownloadGeoLocationInfoWorker
import yo.lib.mp.gl.landscape.arena.ArenaActor
import yo.lib.mp.model.YoModel
import yo.lib.mp.model.landscape.DownloadRandomLandscapeManifestTask
import yo.lib.mp.model.landscape.LandscapeInfo
import yo.lib.mp.model.landscape.LandscapeInfoCollection
import yo.lib.mp.model.landscape.LandscapeManifestDiskLoadTask
import yo.lib.mp.model.landscape.LandscapeManifestLoadTask
import yo.lib.mp.window.edit.EditLandscapeController
import yo.lib.mp.window.edit.Page
import unnamed.ScriptArenaActor as Character2
import unnamed.Task4 as AnimationTask

/**
 * No check ties type to the operands. A type whose branch casts first or second to a different
 * class fails with ClassCastException when invoked. Any type that matches no numbered case,
 * including a negative one, runs the else branch.
 */
public class DispatchCallback(public val type: Int,
                              public final val first: kotlin.Any?,
                              public final val second: kotlin.Any?) : Callback2 {
  /**
   * Only the branches for types 4, 5, 8, 9, 10, 14 and 19 read p1; every other branch ignores it.
   */
  public override fun invoke(p1: kotlin.Any?): kotlin.Any? {
    when (type) {
      0 -> {
        val manifestTask: LandscapeManifestLoadTask = first as LandscapeManifestLoadTask
        val viewModel: CoverViewModel = second as CoverViewModel
        run {
          // When the load fails, the landscape data is left untouched, but the task reference
          // below is still dropped.
          if (manifestTask.isSuccess) {
            val info: LandscapeInfo? = LandscapeInfoCollection.getOrNull(viewModel.landscapeItem.landscapeId)
            if (info != null) {
              // An info object already set on the item is kept, while populateLandscapeInfo still
              // receives the one just looked up.
              if (viewModel.landscapeItem.landscapeInfo == null) {
                viewModel.landscapeItem.landscapeInfo = info
              }
              viewModel.populateLandscapeInfo(info)
            }
          }
          viewModel.manifestLoadTask = null
        }
        return Unit
      }
      1 -> {
        run {
          val cow: CowActor = first as CowActor
          val part: ArenaLandscapePart = second as ArenaLandscapePart
          // The part is added to the arena container first. Its visibility, direction and position
          // are then copied from the cow.
          cow.getArena().getContainer2().addChild(part)
          part.isVisible = true
          part.direction = cow.direction
          // A new Vector2 is built from the two components, so the part gets its own value instead
          // of the cow's vector object.
          part.setWorldPositionXZ(Vector2(cow.getWorldPositionXZ().values[0], cow.getWorldPositionXZ().values[1]))
          // The cow's Z is scaled for sorting; for example, a worldZ of 2 gives a pseudoZ of 100.
          part.pseudoZ = cow.getWorldZ() * 50.0F
          // The world Z is jittered by (nextFloat - 0.5) * 20; for example, a draw of 0.75 adds 5
          // and a draw of 0.25 subtracts 5.
          part.setWorldZ(part.getWorldZ() + (RandomSource2.defaultSource.nextFloat() - 0.5F) * 20.0F)
          part.runScript(ArenaAction2(cow))
        }
        return Unit
      }
      2 -> {
        run {
          val downloadTask: WeatherCacheLoadTask = first as WeatherCacheLoadTask
          val loadTask: LoadTask2 = second as LoadTask2
          // When no weather is cached, the load task's value becomes null. Otherwise it gets a
          // clone of the cached record.
          loadTask.value = downloadTask.cachedWeather?.clone() as WeatherAlertsData?
        }
        return Unit
      }
      3 -> {
        run {
          val worker: DownloadGeoLocationInfoWorker = first as DownloadGeoLocationInfoWorker
          val task: CompositeTask = second as CompositeTask
          p("DownloadGeoLocationInfoWorker.taskFinished(), Waiting for Host to finish work")
          // The composite task is not finished here. A thunk holding the task and the worker runs
          // once the save watcher reports it is vacant.
          YoModel.saveWatcher.whenVacant(DispatchingThunk(5, task, worker))
        }
        return Unit
      }
      4 -> {
        run {
          val backgroundTask = first as ManualTask
          val requestId = second as String
          val info = p1 as WeatherCacheEntry?
          if (info?.isValid(-1L) == true) {
            if (backgroundTask.isCancelled.not()) {
              backgroundTask.done()
            }
          }
          else {
            p("request=" + requestId + ", good weather record not found, instantly update weather")
            val request: WeatherRequest = WeatherRequestCache.createRequest("#home", requestId)
            request.forceUpdate = true
            request.clientItem = "geoJob_s"
            val providerId: String? = request.providerId
            EngineLocator.main().checkThread()
            // A weather load already present in the request cache finishes the background task at
            // once. Only when none is found is a new load started.
            val weather: WeatherLoadTask? = WeatherRequestCache.findWeather("#home", requestId, providerId, true)
            if (weather != null) {
              backgroundTask.done()
            }
            else {
              val weatherTask: WeatherLoadTask = WeatherLoadTask(request)
              // A background load: WeatherRequest.getBackground() reads forceRefresh (the
              // scheduled downloads of OngoingNotificationController set it the same way).
              request.forceRefresh = true
              weatherTask.name = weatherTask.name + ", from " + "DownloadGeoLocationInfoWorker"
              // The one-shot finish handler is registered before start(), so the background task
              // is completed when this load ends.
              weatherTask.onFinishSignal.addOnce(MultiTaskEventHandler(4, weatherTask, backgroundTask))
              weatherTask.start()
            }
          }
        }
        return Unit
      }
      5 -> {
        val diskTask: LandscapeManifestDiskLoadTask = first as LandscapeManifestDiskLoadTask
        val task: DownloadRandomLandscapeManifestTask = second as DownloadRandomLandscapeManifestTask
        return DownloadRandomLandscapeManifestTask.onDiskLoadFinished(diskTask, task, p1 as PendingResponse)
      }
      6 -> {
        run {
          val task: DownloadRootCommentsTask = first as DownloadRootCommentsTask
          val event: JsonUploadTask = second as JsonUploadTask
          d("DownloadRootCommentsTask", "handleDownloadRootComments")
          val isSuccess: Boolean = event.isSuccess
          p("DownloadRootCommentsTask", "handleDownloadCommenterInfoResult: " + isSuccess)
          val error: RsError? = event.error
          // The error is logged whether or not the event reports success.
          if (error != null) {
            val internalMessage: String? = error.internalMessage
            val headers = event.headers
            val body: String? = event.resolvedUrl
            severe("comments download error: " + error + ", " + internalMessage + "\nheaders...\n" + headers + "\nbody\n" + body)
          }
          if (isSuccess) {
            val json = event.cachedJson
            val element: CommentsPage
            // A successful response whose cached JSON is not an object ends the task with an
            // error. A non-success event only gets the log above.
            if (json is kotlinx.serialization.json.JsonObject) {
              element = parseCommentsResponse(json)
              task.commentsResult = element
              // With an empty comment list, commentsResult is still set, but no tree-building
              // subtask is added.
              if ((element.comments as List<*>).isEmpty().not()) {
                d("DownloadRootCommentsTask", "buildCommentTree: ...")
                val loadCommentsTask: PhotoLoadResult = PhotoLoadResult(element, task)
                // The finish handler (type 7) is attached before the subtask joins the parent
                // task.
                loadCommentsTask.onFinishSignal.add(DispatchCallback(7, loadCommentsTask, task))
                task.add(loadCommentsTask)
              }
            }
            else {
              task.errorFinish(RsError("error", "Error getting comments", null as String?))
            }
          }
        }
        return Unit
      }
      7 -> {
        run {
          val event: PhotoLoadResult = first as PhotoLoadResult
          val task: DownloadRootCommentsTask = second as DownloadRootCommentsTask
          // rootComments stays unchanged when the tree build fails.
          if (event.isSuccess) {
            val result = event.result as ArrayList<*>
            d("DownloadRootCommentsTask", "buildCommentTree: root comment count " + result.size)
            task.rootComments = event.result as ArrayList<CommentNode>
          }
        }
        return Unit
      }
      8 -> {
        run {
          val holder: ModelOwner<DragValueModel> = first as ModelOwner<DragValueModel>
          val controller: PlaybackController = second as PlaybackController
          val packed: Long = PackedOffset.times((p1 as PackedOffset).packedValue, 1.0F)
          val orientation = controller.cache
          // the packed value holds x in the high and y in the low 32 bits
          val value: Float = java.lang.Float.intBitsToFloat(
            (if (orientation == Orientation.Vertical) packed and 0xffffffffL else packed shr 32).toInt())
          val model = holder.model
          val owner = model.owner as ModelOwner<DragTarget>
          val mapped: Float = model.convert(value)
          val target = owner.model
          (target.position as FloatValueState).update(mapped)
          (target.speed as FloatValueState).update(0.0F)
        }
        return Unit
      }
      9 -> {
        val landscapeTask: AnimationTask = first as AnimationTask
        val editLandscapeController: EditLandscapeController = second as EditLandscapeController
        // Delegates completely; its return value becomes this callback's result.
        return EditLandscapeController.onLandscapeTaskFinished(landscapeTask, editLandscapeController, p1 as PendingResponse)
      }
      10 -> {
        val controller: EditLandscapeController = first as EditLandscapeController
        val page: Page = second as Page
        val error: RsError = p1 as RsError
        // Forwards the page error with the controller and page captured at construction.
        return EditLandscapeController.onPageError(controller, page, error)
      }
      11 -> {
        run {
          val saveTask: CompositeTask = first as CompositeTask
          val viewModel: EraserViewModel = second as EraserViewModel
          LogHelper.logFlag("saveLandscape: success=", "AuthorLandscape.EraserViewModel", saveTask.isSuccess)
          // The task reference and the saving flag are cleared before any listener runs, and in
          // both outcomes.
          viewModel.saveTask = null
          viewModel.savingFlag.setValue(false)
          if (!saveTask.isSuccess) {
            // The fragment's toast callback (stateHandler = SkyEraserCallback2 kind 1) shows the
            // message; shown = true is its long duration.
            val errorCallback = viewModel.stateHandler
            if (errorCallback != null) {
              val text: String = Localizer.get("Error")
              val message = SwipeHintState()
              message.text = text
              message.shown = true
              errorCallback.invoke(message)
            }
            // The save-finished callback (SkyEraserCallback2 kind 2) hears the failure too.
            viewModel.saveHandler?.invoke(false)
          }
          else {
            // Only reached on success, so the handler receives true.
            viewModel.saveHandler?.invoke(saveTask.isSuccess)
          }
        }
        return Unit
      }
      12 -> {
        run {
          val event: PhotoAndMaskLoadTask = first as PhotoAndMaskLoadTask
          val viewModel: EraserViewModel = second as EraserViewModel
          val info: PhotoData? = event.result
          // The source landscape's info id is tried first, then the photo's own info. If neither
          // exists, the id stays null and is only logged.
          var landscapeId: String? = null
          if (info != null) {
            val sourceInfo: PhotoData? = info.sourceLandscape
            if (sourceInfo != null) {
              val landscapeInfo: LandscapeInfo? = sourceInfo.landscapeInfo
              if (landscapeInfo != null) {
                landscapeId = landscapeInfo.id
              }
            }
            if ((landscapeId == null)) {
              val ownInfo: LandscapeInfo? = info.landscapeInfo
              if (ownInfo != null) {
                landscapeId = ownInfo.id
              }
            }
          }
          p("AuthorLandscape.EraserViewModel", "landscape loaded: " + landscapeId + ", " + event.result)
          // Receives event.info, which may be null, not the resolved landscapeId.
          // cancelTask is the loaded-photo callback SkyEraserActivity sets before startEraseTask
          // (SkyEraserCallback kind 0 loads the PhotoData it is given).
          viewModel.cancelTask?.invoke(event.result)
          // The erase task reference is cleared after the callback has run.
          viewModel.eraseTask = null
        }
        return Unit
      }
      13 -> {
        val actor: InsectActor = first as InsectActor
        val callback: TaskCallback4 = second as TaskCallback4
        // The insect becomes visible before the callback receives it.
        actor.isVisible = true
        callback.invoke(actor)
        return Unit
      }
      14 -> {
        run {
          val controller: FireflyController = first as FireflyController
          val firefly: InsectActor = second as InsectActor
          val script: Script = p1 as Script
          // The finished firefly leaves the stage but stays in the controller's list.
          firefly.removeFromParent()
          val fireflyList = controller.fireflies
          // move the firefly to the end of the list
          fireflyList.remove(firefly)
          fireflyList.add(firefly)
          // A cancelled script does not chain the next firefly, which stops the sequence.
          // The next firefly: spawnFirefly(NaN) reuses the first one off stage (as
          // spawnInitialFireflies spawns them).
          if (script.cancelled.not()) {
            controller.spawnFirefly(Float.NaN)
          }
        }
        return Unit
      }
      15 -> {
        run {
          val node: LoaderOwner = first as LoaderOwner
          val context2 = second as RenderContext2
          // The preload uses the render context captured at construction.
          node.getLoader().preload(context2)
        }
        return Unit
      }
      16 -> {
        run {
          val channel: EventChannel = first as EventChannel
          val marker: Marker2 = second as Marker2
          // tryEmitValue's result is not checked, so a rejected emission passes silently.
          channel.tryEmitValue(marker)
        }
        return Unit
      }
      17 -> {
        run {
          val request: String = first as String
          val event: WeatherCacheLoadTask = second as WeatherCacheLoadTask
          // Only logs. With no cached weather, info is null and the template prints "null" after
          // the request.
          val locationInfo: LocationInfo? = LocationInfoCache.find(request)
          val locationName: String? = locationInfo?.getName()
          val info: String? = event.cachedWeather?.let {
            ", current.downloaded=" + Clock2.formatDateTime(Clock2.applyTimeOffset(it.getDownloadTimeMillis(), Float.NaN)) + ")"
          }
          p("vl: $locationName ($request)$info")
        }
        return Unit
      }
      18 -> {
        run {
          val task: BannerItemTask = first as BannerItemTask
          val queue: BannerQueue = second as BannerQueue
          // The queue's pending count drops only when the item finished without cancellation or
          // error.
          if (task.isCancelled.not() && task.error === null) {
            queue.pendingCount--
          }
        }
        return Unit
      }
      19 -> {
        val state: GroupSubscriptionSheetState = first as GroupSubscriptionSheetState
        val onSubscribeAction: Callback2 = second as Callback2
        val subscriptionError: Throwable? = p1 as Throwable?
        return GroupSubscriptionSheetKt.s(state, onSubscribeAction, subscriptionError)
      }
      20 -> {
        run {
          val dispatcher: MainDispatcher = first as MainDispatcher
          val scheduledRunnable: BackupRunnable = second as BackupRunnable
          // Removes the pending runnable from the dispatcher's handler so it will not run.
          dispatcher.handler.removeCallbacks(scheduledRunnable)
        }
        return Unit
      }
      21 -> {
        run {
          val parent: HandTrackedArenaActor = first as HandTrackedArenaActor
          var action: Character2 = second as Character2
          // The running script stops before the action is reset and rebound to the parent actor.
          parent.stopScript()
          action.onReset()
          action.setActor(parent)
          action.getDefaultPlan()?.let {
            val goAction: Character2 = GoTargetHumanAction(it)
            // Only the id carries over to the replacement go action. The reset and setActor calls
            // above were made on the original action.
            goAction.id = action.id
            action = goAction
          }
          parent.runScript(action, null)
        }
        return Unit
      }
      22 -> {
        run {
          val controller: ImportLandscapeController = first as ImportLandscapeController
          val event: ImportLandscapesTask = second as ImportLandscapesTask
          // The main-thread assertion comes before any controller state is changed.
          ArrayUtil.assertMainThread()
          controller.running = false
          val result: ImportFromDirResult = event.requireResult() as ImportFromDirResult
          controller.weightPointsBuffer = null
          val stateCallback: Callback2 = controller.getOnProgressViewStateChanged()
          (stateCallback as LandscapeOrganizerCallback).invoke(ViewStateBase(false))
          val hasAuthor: Boolean = result.hasAuthorLandscapes
          val hasRecent: Boolean = result.hasRecentLandscapes
          // Author and recent are checked independently, so both sections can be notified.
          if (hasAuthor) {
            val callback: LandscapeOrganizerCallback = controller.state as LandscapeOrganizerCallback
            callback.invoke("author")
          }
          if (hasRecent) {
            val callback: LandscapeOrganizerCallback = controller.state as LandscapeOrganizerCallback
            callback.invoke("recent")
          }
          // The toast text depends only on whether either kind of landscape was found; both toasts
          // use the long duration.
          if (hasAuthor.not() && hasRecent.not()) {
            val callback: LandscapeOrganizerCallback = controller.listener as LandscapeOrganizerCallback
            val text: String = Localizer.get("No landscapes found")
            val toast = ToastMessage()
            toast.text = text
            toast.longDuration = true
            callback.invoke(toast)
          }
          else {
            val callback: LandscapeOrganizerCallback = controller.listener as LandscapeOrganizerCallback
            val text: String = Localizer.get("Your landscapes restored")
            val toast = ToastMessage()
            toast.text = text
            toast.longDuration = true
            callback.invoke(toast)
          }
        }
        return Unit
      }
      23 -> {
        // CrashReporter.rememberTransition's effect: the infinite transition (ComposeEffectHolder)
        // takes the animation and is marked for a refresh (isActive, Compose's refreshChildNeeded).
        val tracker: ComposeEffectHolder = first as ComposeEffectHolder
        val animation: FloatAnimationState = second as FloatAnimationState
        // The animation joins the holder's effects and the holder is marked active. The returned
        // disposer carries the same holder and animation.
        tracker.effects.add(animation)
        tracker.isActive.value = true
        return AnimationDisposer(0, tracker, animation)
      }
      24 -> {
        run {
          val model: ModelHolder3 = first as ModelHolder3
          val state: CatFightState = second as CatFightState
          // setAiBehavior() is only called once cat2 has a script; otherwise the state is left open and
          // only a log entry is written.
          // cat2: the fight's second cat (ModelHolder3's rivalCat).
          if (model.rivalCat.script !== null) {
            state.setAiBehavior(model)
          } else {
            LogHelper.logMessage("cat2.script is null")
          }
        }
        return Unit
      }
      25 -> {
        run {
          val action: Character2 = first as Character2
          val cat: CatActor = second as CatActor
          // Flips the action actor's facing and puts the cat in the standing pose.
          action.actor.direction = Engine.flip(action.actor.direction)
          cat.setPose(CatPose.STAND)
        }
        return Unit
      }
      26 -> {
        run {
          val task: GrandmaCatTask = first as GrandmaCatTask
          val action: Character2 = second as Character2
          val cat: CatActor = task.sprite
          // The first track name is cleared before the cat is turned and repositioned.
          cat.trackNames[0] = ""
          cat.direction = Engine.flip(cat.direction)
          cat.setPose(CatPose.STAND)
          val location: ParkLevels = task.landscape.landscapeModel.landscapeTracker
          val x: Float = location.roadLevel.points[0].values[0] - 100.0F
          // With a first road point at x 500, x is 400. If sign gives 1, the cat lands at 550; if
          // it gives -1, at 250.
          cat.setWorldX(Engine.sign(cat.direction) * 150.0F + x)
          cat.spineObject.setAttachment("mouth_slot", "knite_1")
          val goTask: GoTargetAnimalTask = GoTargetAnimalTask(ScriptedLevel(14, 0.toByte()))
          goTask.animationName = "run"
          // The run-to-target child is queued on the action, then a callback bound to the task and
          // kind 26 is added.
          action.addChild(goTask, null)
          action.addCallback(CallbackDispatcher5(task, 26))
        }
        return Unit
      }
      27 -> {
        run {
          val script: GrandmaScript = first as GrandmaScript
          val task: GrandmaCatTask = second as GrandmaCatTask
          // The re-check GrandmaScript queues this for: it reads the same task from its payload.
          script.onThink()
        }
        return Unit
      }
      28 -> {
        run {
          val animal: FoodWatch = first as FoodWatch
          val grandpaActivity: GrandpaActivity = second as GrandpaActivity
          // The behavior switches only while the actor's current target equals the watched food.
          if (animal.actor.getCurrentTarget() == animal.food) {
            grandpaActivity.setAiBehavior(animal as ArenaInteraction)
          }
        }
        return Unit
      }
      else -> {
        run {
          val action: Character2 = first as Character2
          // For example, an owner worldZ of 3.5 gives the action's actor a pseudoZ of 4.5.
          val child: SceneStep = second as SceneStep
          // One unit above the owner actor's worldZ, so the action's actor is drawn just in front
          // of it.
          // The owner is the interaction's first script (SceneStep mode 1 queues this on the
          // second one, whose pseudoZ its onInit resets to NaN when the scene ends).
          action.getActor().pseudoZ = (child.getScriptA().getActor() as ArenaActor).getWorldZ() + 1.0F
        }
        return Unit
      }
    }
  }
}
