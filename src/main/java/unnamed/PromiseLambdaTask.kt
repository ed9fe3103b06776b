/*
 * Runs one of several small callbacks behind the single Callback2 entry point, chosen by the
 * integer kind fixed at construction. Each branch casts first and second to the values it was
 * built with and arg to what its caller passes in. The branches cover disposal setup for effects,
 * copying into the custom unit system, per-frame delta delivery, arena and actor cleanup, weather
 * cache loading, download and deferral decisions, landscape organizer results, texture and refresh
 * completion, and export file name checks. No state is shared between branches; each works only on
 * its two captured values, its argument and the singletons it reads.
 */
package unnamed

import android.app.Dialog
import android.view.View
import kotlin.jvm.internal.Ref
import rs.core.MpLogger
import rs.core.RsError
import rs.core.log
import yo.app.AppHost
import yo.app.view.ads.PopupAdController
import yo.lib.mp.gl.landscape.arena.Arena
import yo.lib.mp.gl.landscape.arena.ArenaActor
import yo.lib.mp.model.LandscapeManager
import yo.lib.mp.model.YoModel
import yo.lib.mp.model.landscape.GeoLandscapeBinding
import yo.lib.mp.model.landscape.LandscapeInfo
import yo.lib.mp.model.landscape.LandscapeInfoCollection
import yo.lib.mp.model.landscape.NativeLandscapeIds
import yo.lib.mp.model.options.UiOptions
import yo.lib.mp.model.ui.GeoLandscapeBindingDialogViewModel
import yo.lib.mp.model.ui.LandscapeOrganizerResult
import yo.lib.mp.window.edit.EditLandscapeController
import java.io.File
import java.util.LinkedHashMap
import java.util.Objects
import unnamed.WeatherCacheEntry as WeatherCacheRecord
import unnamed.PendingResponse as TaskEvent
import unnamed.TimeUtils as TimeUtil
import unnamed.WeatherAlertsData as CurrentWeatherRecord
import unnamed.WeatherRequestCache as WeatherManager
import unnamed.LocationInfoCache as LocationRegistry
import unnamed.WeatherAlertViewModel as WeatherAlertController
import unnamed.Fetcher as WeatherUpdater
import unnamed.Task4 as RefreshTask
import unnamed.ZipDownloadTask as RefreshOwner
import unnamed.SpriteTreeLoadTask as FileExporter
import unnamed.YoWindowApp as LandscapeOrganizerHost
import unnamed.AndroidWindow as MainWindowController
import unnamed.TickerDialogHost as GeoLandscapeBindingDialog
import unnamed.DismissListener as DismissHandler
import unnamed.InspectorWidgetController as ObservedTask
import unnamed.TimeAlignedTicker as TickHandler
import unnamed.UnitSystemScreen as UnitsSettingsController
import unnamed.ListPreferenceItem as ListPreference
import unnamed.BindingPromptCallback as OrganizerCallback

/**
 * kind decides how first and second are read, so the pair passed in must match the branch; a
 * mismatched value fails with ClassCastException only when invoke runs, not at construction.
 */
class PromiseLambdaTask(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Callback2 {
    /**
     * Most branches return Unit. Kinds 0 and 12 return an EffectDisposal, and kind 17 returns the
     * file name or null. A kind outside 0..17 falls into the else branch.
     */
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            // Kind 0 works like kind 12. It takes a DisposableScope and returns a disposal object
            // built from the captured host and target, here with kind 3.
            0 -> {
                val host = first as EffectHost
                val target = second as EffectTarget
                arg as DisposableScope
                EffectDisposal(3, host, target)
            }
            1 -> {
                val controller = first as UnitsSettingsController
                val aspectId = second as String
                val value = arg as String
                // While the controller reports isUpdating, the whole block is skipped and nothing
                // is written to the custom unit system.
                val isUpdating = controller.isUpdating
                val unitSystemPref = controller.unitSystemPref
                if (!isUpdating) {
                    // isApplyingCustom stays true from here until the reset at the end of this
                    // block, so anything that reads it during the copy sees the custom edit in
                    // progress.
                    controller.isApplyingCustom = true
                    // Switching to "custom" first copies the currently selected units into the custom system
                    if (unitSystemPref.selection.value != "custom") {
                        val customSystem = UnitSystems.get("custom")
                        val items = controller.aspectsGroup.items
                        // Each aspect preference except pressureLevel has its current selection
                        // copied into aspectUnits, and onChange is dispatched once per copied
                        // aspect.
                        for (item in items) {
                            val pref = item as ListPreference
                            val aspectCode = pref.id
                            if (aspectCode != "pressureLevel") {
                                val aspectValue = pref.selection.value as String
                                customSystem.aspectUnits[aspectCode] = aspectValue
                                customSystem.onChange.dispatch()
                            }
                            // The pressure level is kept apart from aspectUnits. It is read from
                            // the "pressureLevel" preference and stored through setPressureLevel.
                            val pressureLevel =
                                (controller.findPref("pressureLevel") as ListPreference).selection.value as String
                            customSystem.setPressureLevel(pressureLevel)
                        }
                        // Applying here commits the copied selection before the edited aspect
                        // overrides it. If the user was on another system and changes aspect A,
                        // every aspect first keeps its shown unit, and then only A changes.
                        customSystem.apply()
                    }
                    // The selection is set to "custom" even when it already was, and only then is
                    // the edited value written.
                    unitSystemPref.selection.set("custom")
                    val customSystem = UnitSystems.get("custom")
                    // The edited aspect follows the same split as the copy loop: pressureLevel
                    // goes through setPressureLevel, and any other id goes into aspectUnits with
                    // an onChange dispatch. The apply call below commits either case.
                    if (aspectId == "pressureLevel") {
                        customSystem.setPressureLevel(value)
                    } else {
                        customSystem.aspectUnits[aspectId] = value
                        customSystem.onChange.dispatch()
                    }
                    customSystem.apply()
                    controller.isApplyingCustom = false
                }
                Unit
            }
            2 -> {
                val accumulator = first as FrameAccumulator
                val callback = second as Callback2
                arg as Long
                // The accumulated delta is read and zeroed before the callback runs, so the
                // callback gets the sum since the last frame. Deltas of 0.016 and 0.017 arrive as
                // 0.033, and the next frame starts from 0.
                val delta = accumulator.delta
                accumulator.delta = 0.0f
                callback.invoke(delta)
                Unit
            }
            3 -> {
                val task = first as ObservedTask
                val handler = second as TickHandler
                arg as RsTimer
                // On the timer tick the observed task is cancelled first and the tick handler
                // stopped second.
                task.cancel()
                handler.stop()
                Unit
            }
            4 -> {
                val node = first as AnimatedNode
                val listener = second as ExitCallback
                arg as DisplayObject
                // The exit listener is notified only while the node is not disposed, so a disposed
                // node ends without a callback.
                if (!node.isDisposed) {
                    listener.exited()
                }
                Unit
            }
            5 -> {
                // Grandpa and grandma's sled ride: VillageArena's "sled_ride" command (place ROAD) and
                // WanderScript's winter activity (place Constants2.NO_LEVEL, "any place").
                val host = first as ArenaOwner
                val place = second as Labeled
                // ArenaActor.runAction hands over the loaded actor (grandma or grandpa).
                arg as ArenaActor
                // The safe calls skip an actor that has no current script; any running script on
                // either actor is cancelled before the ride starts.
                host.getGrandpa().getCurrentScript()?.cancel()
                host.getGrandma().getCurrentScript()?.cancel()
                val leadActor = host.getGrandpa()
                // The ride runs on the lead actor only, after both actors' scripts are cancelled.
                // The script is a "ScriptGrandpaGrandmaSledSequence" (path, 4 steps,
                // speed 0.4, mode 1): that is GrandmaSunbatheDrink's kind 1 (its name constructor),
                // which takes the place as owner (NO_LEVEL picks BACKYARD or ROAD per ride), has
                // grandma join through GrandmaScript and submits one SledRideScript per repeat;
                // its repeat count is at least repeatMultiplier (4 steps); past that, each roll
                // of repeatChance (0.4) may end it.
                val script = GrandmaSunbatheDrink("ScriptGrandpaGrandmaSledSequence")
                script.owner = place
                script.repeatMultiplier = 4
                script.repeatChance = 0.4f
                leadActor.runScript(script)
                Unit
            }
            6 -> {
                val controller = first as WeatherAlertController
                val alertId = second as String
                val event = arg as TaskEvent
                // The finished task is expected to be a WeatherCacheLoadTask, and its record is
                // what the alert view is built from.
                val task = event.getTask()
                val record = (task as WeatherCacheLoadTask).record
                val isDisposed = controller.isDisposed
                val alertTitle = controller.areaNameSignal
                // A disposed controller ignores the result entirely, and its title, selection and
                // report are left untouched.
                if (!isDisposed) {
                    // The title is cleared first. When the record or report is missing, an error
                    // is reported and the title stays null.
                    alertTitle.setValue(null)
                    if (record == null) {
                        ErrorReporter.instance.report(RuntimeException("record is null"))
                    } else {
                        val alertReport = (record as CurrentWeatherRecord).report
                        // activeAlert is the first alert whose id equals alertId, or null when the
                        // report has no alerts or none match.
                        val activeAlert = alertReport?.alerts?.firstOrNull { (it as WeatherAlert).id() == alertId }
                        controller.selectedAlert = activeAlert
                        controller.setReport(alertReport)
                        if (alertReport != null) {
                            val headline = alertReport.area
                            alertTitle.setValue(headline?.text)
                            val states = WeatherManager.cacheState
                            // checkNotNull throws IllegalStateException when no alert matched
                            // alertId, so this path requires the id to be present in the report.
                            val selectedAlert = checkNotNull(controller.selectedAlert)
                            val state = states.getState(selectedAlert)
                            // Marks the opened alert as read
                            if (!state.isRead) {
                                state.isRead = true
                                state.isChanged = true
                                state.apply()
                            }
                            state.apply()
                            // The read state of the selected alert is persisted through
                            // states.save() on every successful open, even when it was already
                            // read.
                            states.save()
                        } else {
                            ErrorReporter.instance.report(RuntimeException("alertReport is null"))
                        }
                    }
                }
                Unit
            }
            7 -> {
                val loadTask = first as WeatherCacheLoadTask
                val cache = second as WeatherCache
                arg as TaskEvent
                // The cache is asked for loadTask.key with false as the second argument, and
                // checkNotNull throws IllegalStateException if it returns null.
                val record = checkNotNull(cache.load(loadTask.key, false))
                // The record is stored on the task even when it was cancelled; done() is signalled
                // only for a task that is still live.
                loadTask.record = record
                if (!loadTask.isCancelled()) {
                    loadTask.done()
                }
                Unit
            }
            8 -> {
                val loadTask = first as WeatherLoadTask
                val cacheTask = second as WeatherCacheLoadTask
                arg as TaskEvent
                // A cancelled load task skips everything, so it neither finishes nor downloads.
                if (!loadTask.isCancelled()) {
                    val weatherCacheRecord = cacheTask.cachedWeather
                    val request = loadTask.request
                    Objects.toString(weatherCacheRecord)
                    if (weatherCacheRecord != null) {
                        // Freshness is judged against updateInterval. A record that is not fresh
                        // can still count as fresh inside the download delay: with downloadGmt
                        // 1,000,000, downloadDelay 60,000 and now 1,030,000, now is below
                        // 1,060,000, so isUpdated becomes true.
                        var isUpdated = weatherCacheRecord.isUpdated(request.updateInterval)
                        if (!isUpdated && request.downloadDelay != 0L) {
                            val downloadGmt = weatherCacheRecord.downloadGmt()
                            if (!TimeUtil.isNaN(downloadGmt) && TimeUtil.now() < downloadGmt + request.downloadDelay) {
                                isUpdated = true
                            }
                        }
                        // Record downloaded less than 5 seconds ago
                        if (request.isManual && TimeUtil.now() - weatherCacheRecord.downloadGmt() < 5000L) {
                            loadTask.done()
                            return Unit
                        }
                        // A fresh record is accepted only when it has no error and updateInterval
                        // is non-zero. An updateInterval of 0 always goes on to a download.
                        if (isUpdated && weatherCacheRecord.error == null && request.updateInterval != 0L) {
                            loadTask.done()
                            return Unit
                        }
                    }
                    // Without a network, the task ends through errorFinish with code
                    // "noConnection" instead of starting a download.
                    if (!NetworkConnectivity.isNetworkAvailable()) {
                        loadTask.errorFinish(RsError("noConnection", "No connection", null as String?))
                    } else {
                        val updateLevel = request.updateInterval
                        val error = weatherCacheRecord?.error
                        TimeUtil.now()
                        Objects.toString(weatherCacheRecord)
                        Objects.toString(error)
                        log("WeatherLoadTask.downloadWeather(), request=$request")
                        val timeoutMs = loadTask.timeoutMs
                        // The timeout timer is started only for a non-zero timeoutMs; with 0 the
                        // download runs without it.
                        if (timeoutMs != 0L) {
                            require(timeoutMs != 0L) { "myTimeoutMs is 0" }
                            (loadTask.`lazyController$delegate`.value as RsTimer).start()
                        }
                        // The download task reports through the load task's own onProgress and
                        // onFinish handlers. It is kept as currentTask before it starts.
                        val task = WeatherDownloadTask(request)
                        task.setName("WeatherDownloadTask from WeatherLoadTask, requestId=" + request.requestId)
                        task.onProgressSignal.add(loadTask.onProgress)
                        task.onFinishSignal.add(loadTask.onFinish)
                        loadTask.currentTask = task
                        task.start()
                    }
                }
                Unit
            }
            9 -> {
                val locationId = first as String?
                val callback = second as ScopeInitializer
                val record = arg as WeatherCacheRecord?
                if (WeatherManager.debugRequestId == locationId) {
                    val text = if (record != null) {
                        val name = LocationRegistry.findInfo(record.locationId)?.name
                        "$name (${record.locationId})"
                    } else {
                        "null"
                    }
                    log("transient weather result is $text")
                }
                // The record is always passed on, including null, whether or not it was logged.
                callback.invoke(record)
                Unit
            }
            10 -> {
                val callback = first as Callback2
                val cachedRecord = second as WeatherCacheRecord?
                val record = arg as WeatherCacheRecord?
                if (record != null && record.isUpdated(-1L)) {
                    callback.invoke(record)
                } else {
                    if (cachedRecord != null && cachedRecord.isLoaded && !cachedRecord.isExpired()) {
                        if (cachedRecord.downloadTime != null) {
                            callback.invoke(cachedRecord)
                            return Unit
                        }
                        // A loaded, unexpired record without a download time is reported but not
                        // returned, and the search moves on to the next candidate.
                        ErrorReporter.instance.report(RuntimeException("record.getDownloadTime() is null"))
                    }
                    if (record != null && record.isLoaded && !record.isExpired()) {
                        if (record.downloadTime != null) {
                            callback.invoke(record)
                            return Unit
                        }
                        ErrorReporter.instance.report(RuntimeException("record.getDownloadTime() is null"))
                    }
                    if (cachedRecord?.downloadTime != null) {
                        callback.invoke(cachedRecord)
                    } else {
                        callback.invoke(null)
                    }
                }
                Unit
            }
            11 -> {
                val updater = first as WeatherUpdater
                var bestRecord = second as WeatherCacheRecord?
                val record = arg as WeatherCacheRecord?
                if (updater.isRunning) {
                    // An incoming record that is fresh replaces the captured best record.
                    // Otherwise the captured one is kept, even if it is stale.
                    if (record != null && record.isUpdated(-1L)) {
                        bestRecord = record
                    }
                    if (bestRecord == null) {
                        updater.log("WeatherUpdater, best-record is null")
                        updater.finish()
                    } else {
                        val now = TimeUtil.now()
                        val downloadGmt = bestRecord.downloadGmt()
                        // By default the next update time is the record's expiration in seconds
                        // converted to milliseconds and added to downloadGmt.
                        var nextTime = WeatherCacheRecord.expirationSeconds(bestRecord.expiration) * 1000L + downloadGmt
                        var isUpdated = bestRecord.isUpdated(-1L)
                        if (!isUpdated) {
                            // A stale record inside its download delay moves the next time to
                            // downloadGmt + downloadDelay. With downloadGmt 1,000,000, a delay of
                            // 60,000 and now 1,020,000, nextTime is 1,060,000 and the record
                            // counts as updated.
                            if (updater.request.downloadDelay != 0L && !TimeUtil.isNaN(downloadGmt)) {
                                nextTime = downloadGmt + updater.request.downloadDelay
                                if (now < nextTime) {
                                    updater.log("WeatherUpdater, updated is true because of downloadDelay")
                                    isUpdated = true
                                }
                            }
                        }
                        if (isUpdated) {
                            check(downloadGmt != 0L) { "downloadGmt is NaN" }
                            // The deferral delay is the time left until nextTime: in the example,
                            // 40,000 ms, logged as 40 sec. The defer timer gets that delay and is
                            // started.
                            val delay = nextTime - now
                            updater.log(
                                "WeatherUpdate, Deferring because bestWeatherRecord is updated, delay=" + delay / 1000L +
                                    " sec, bestWeatherRecord.locationId=" + bestRecord.locationId,
                            )
                            updater.deferTimer().setDelay(delay)
                            updater.deferTimer().start()
                        } else {
                            // A record that is neither fresh nor inside its download delay is
                            // applied at once instead of deferring.
                            updater.applyRecord(bestRecord)
                        }
                    }
                }
                Unit
            }
            12 -> {
                val effect = first as ViewEffect
                val view = second as View
                arg as DisposableScope
                // The effect is attached now; the returned EffectDisposal with kind 4 undoes it
                // when the scope is disposed.
                effect.attach(view)
                EffectDisposal(4, effect, view)
            }
            13 -> {
                val part = first as ArenaScenePart
                val arena = second as Arena
                arg as ArenaEvent
                // When the arena's event fires, the arena is dropped from this part's active set.
                // The else branch does the same for ArenaLandscapePart.
                part.activeArenas.remove(arena)
                Unit
            }
            14 -> {
                // The organizer result is handled in two stages. The result code may run a
                // specific action first, and unless that action marks the result handled, the
                // landscape selection follow-up below runs.
                val host = first as LandscapeOrganizerHost
                val callback = second as Callback2?
                val result = arg as LandscapeOrganizerResult
                val model = YoModel.INSTANCE
                val landscapeManager: LandscapeManager = model.landscapeManager
                // true when the result is fully handled and the selection follow-up is skipped
                val isHandled = when (result.resultCode) {
                    14 -> {
                        // Code 14 defers the rest of the work to OrganizerLoadCallback, which runs
                        // when the pending landscape load completes.
                        val promise = host.loadPromise() as PendingResultImpl?
                        val onLoaded = OrganizerLoadCallback(host, result)
                        // With no landscape load running, the result is handed on at once.
                        if (promise != null) promise.whenDone(onLoaded) else onLoaded.invoke(null)
                        true
                    }
                    15 -> {
                        // Codes 15 and 16 run their action and still go through the selection
                        // follow-up, because they yield false.
                        host.execute(ShowLandscapesAction)
                        false
                    }
                    16 -> {
                        host.execute(ReopenOrganizerAction)
                        false
                    }
                    17 -> {
                        // Codes 17 to 19 open an editor page only when the editor is idle. An
                        // editor that is already running makes the result count as handled, so the
                        // follow-up is skipped.
                        val controller: EditLandscapeController = host.editLandscapeController()
                        if (controller.isRunning) {
                            true
                        } else {
                            controller.editPage(controller.horizonPage, callback = EditPageCallback(host, 0))
                            false
                        }
                    }
                    18 -> {
                        val controller: EditLandscapeController = host.editLandscapeController()
                        if (controller.isRunning) {
                            true
                        } else {
                            controller.editPage(controller.panPage, callback = EditPageCallback(host, 1))
                            false
                        }
                    }
                    19 -> {
                        val controller: EditLandscapeController = host.editLandscapeController()
                        if (controller.isRunning) {
                            true
                        } else {
                            // Only the sky edge page receives the result's landscapeId; the
                            // horizon and pan pages are opened without one.
                            controller.editPage(controller.skyEdgePage, result.landscapeId, EditPageCallback(host, 2))
                            false
                        }
                    }
                    else -> false
                }
                if (!isHandled) {
                    val locationId = ModelLocations.current(model).locationId
                    val selectedLandscapeId = result.selectedLandscapeId
                    val currentLandscapeId = landscapeManager.selectedLandscapeId
                    val boundLandscapeId = GeoLandscapeBinding.INSTANCE.read(locationId)
                    // With no landscape picked in the organizer, the currently selected landscape
                    // is used for selection and reload.
                    val landscapeId = selectedLandscapeId ?: currentLandscapeId
                    val toPromptBinding: Boolean
                    // The binding prompt can appear only for the "#home" location while
                    // geolocation is enabled; any other case never prompts.
                    if (locationId == "#home" && model.locationManager.isGeoLocationEnabled()) {
                        val isLandscapeChange = selectedLandscapeId != null && currentLandscapeId != selectedLandscapeId
                        val isBindingSame = boundLandscapeId == result.geoLandscapeBinding
                        val isBindingChange = !isBindingSame
                        // The minimum gap between prompts is 60,000 ms when MpLogger.INSTANCE.rd
                        // is set and 300,000 ms otherwise.
                        val promptInterval = if (MpLogger.INSTANCE.rd) 60000L else 300000L
                        val now = TimeUtil.now()
                        val options = UiOptions.INSTANCE
                        val bindingPromptTimeout = now - options.lastGeoLandscapeBindingRequestTimestamp
                        var isBindingTimeout = bindingPromptTimeout > promptInterval
                        // The first time, while the stored timestamp is NaN, the timestamp is set
                        // to now and no prompt is shown. This starts the interval instead of
                        // prompting at once.
                        if (TimeUtil.isNaN(options.lastGeoLandscapeBindingRequestTimestamp)) {
                            options.lastGeoLandscapeBindingRequestTimestamp = TimeUtil.now()
                            isBindingTimeout = false
                        }
                        // A prompt needs a changed landscape, an unchanged binding and an elapsed
                        // interval. For example, now minus the last prompt time is 400,000 against
                        // 300,000, the binding is equal, and a new id was picked.
                        toPromptBinding = isLandscapeChange && isBindingSame && isBindingTimeout
                        log(
                            "bindingPromptTimeout=" + bindingPromptTimeout + ", isLandscapeChange=" + isLandscapeChange +
                                ", isBindingChange=" + isBindingChange + ", isBindingTimeout=" + isBindingTimeout +
                                ", toPromptBinding=" + toPromptBinding,
                        )
                    } else {
                        toPromptBinding = false
                    }
                    host.selectLandscape(landscapeId, result.geoLandscapeBinding)
                    if (selectedLandscapeId != null) {
                        // A picked landscape enables badges. A native one is marked viewed, and
                        // onChange is invalidated only when the id was not already marked.
                        val resolvedId = landscapeManager.resolveLandscapeId(selectedLandscapeId)
                        LandscapeBadges.setEnabled(true)
                        if (NativeLandscapeIds.isNative(resolvedId)) {
                            val onChange = LandscapeBadges.onChange
                            val viewedIds: LinkedHashMap<String, Boolean> = LandscapeBadgeStore.viewedIds
                            if (viewedIds[resolvedId] != true) {
                                viewedIds[resolvedId] = true
                                onChange.invalidate()
                            }
                        }
                    }
                    if (result.isLandscapeModified) {
                        // A modified landscape is flagged for reload through its info entry; an id
                        // missing from the collection is skipped.
                        val info: LandscapeInfo? = LandscapeInfoCollection.getOrNull(landscapeId)
                        if (info != null) {
                            info.setReloadPending(true)
                        }
                    }
                    // The popup ad is requested only when no binding prompt follows, nothing was
                    // unlocked or created, and no popup is active. This relies on the host being a
                    // MainWindowController.
                    if (!toPromptBinding && !result.isLandscapeUnlocked && !result.isLandscapeCreated &&
                        host.popupState().activePopup == null
                    ) {
                        val popupAdController: PopupAdController? = (host as MainWindowController).popupAdController
                        popupAdController?.requestShow()
                    }
                    host.refresh(true)
                    // Either the binding dialog is shown or onOrganizerClosed runs at once. The
                    // dialog's dismiss handler wraps an OrganizerCallback with the dialog model.
                    if (toPromptBinding) {
                        val dialogModel = GeoLandscapeBindingDialogViewModel(locationId)
                        dialogModel.selectedId.set(result.geoLandscapeBinding)
                        val windowHost = host.windowHost()
                        val onDismiss = OrganizerCallback(host, 0)
                        val appHost = windowHost as AppHost
                        val dialog: Dialog = GeoLandscapeBindingDialog(dialogModel, appHost.getActivity()).create()
                        dialog.setOnDismissListener(DismissHandler(1, onDismiss, dialogModel))
                        dialog.show()
                    } else {
                        host.onOrganizerClosed()
                    }
                }
                // The optional callback receives every result, including those handled early by
                // codes 14, 17, 18 and 19.
                callback?.invoke(result)
                Unit
            }
            15 -> {
                val task = first as TextureAtlasLoadTask
                val receiver = second as ResultReceiver
                arg as TaskEvent
                // The texture is published to the receiver only on success; a failed load leaves
                // the target value unchanged.
                if (task.isSuccess()) {
                    receiver.target.setValue(task.texture)
                }
                Unit
            }
            16 -> {
                val task = first as RefreshTask
                val owner = second as RefreshOwner
                arg as TaskEvent
                // The owner is notified only after a successful refresh task; a failure produces
                // no call.
                if (task.isSuccess()) {
                    owner.onRefreshed()
                }
                Unit
            }
            17 -> {
                val exporter = first as FileExporter
                val counter = second as IntBox
                val fileName = arg as String
                val directory = exporter.exportSettings().directory
                // The candidate path is the export directory, the platform separator and the name,
                // for example directory d and name n give d/n on Android.
                val path = directory + File.separator + fileName
                // The lazy wrapper is read at once, so the file object is created on this call.
                val file = lazy(PathFileFactory(path, 4)).value
                // An existing file is reported and rejected with null. A new name raises the
                // shared counter by one and is returned as accepted.
                if (file.exists()) {
                    exporter.reportError("file already exists", "outFileName=$fileName")
                    null
                } else {
                    counter.element++
                    fileName
                }
            }
            else -> {
                // Any kind not matched above lands here and is treated as an ArenaLandscapePart
                // with an Arena.
                val part = first as ArenaLandscapePart
                val arena = second as Arena
                arg as ArenaEvent
                part.activeArenas.remove(arena)
                Unit
            }
        }
    }
}
