package unnamed

import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import rs.core.MpLogger
import rs.core.p
import yo.lib.mp.model.YoModel

/**
 * Dispatches on caseIndex to one of thirteen bodies. Each case casts captured (or scope, for case
 * 8) to its own type, so a mismatched pairing fails with ClassCastException on first invocation.
 */
class SuspendBlock(
    val caseIndex: Int,
    var label: Int,
    var captured: Any? = null,
) : suspend (Any?) -> Any? {

    /**
     * The form the Java launchers use: the captured object, the (unused) completion and the case.
     */
    constructor(captured: Any?, completion: Continuation2?, caseIndex: Int) : this(caseIndex, 0, captured)

    /**
     * The scope argument is ignored except by case 8, which reads its source from scope rather
     * than captured.
     */
    override suspend fun invoke(scope: Any?): Any? =
        when (caseIndex) {
            0 -> downloadProgress(captured as FileDownloadTask2, label)
            1 -> downloadFlow(captured as DownloadFlowHolder)
            2 -> loadCommenters(captured as CommentBanViewModel)
            3 -> highlightPainterSetup(captured as HighlightPainter)
            4 -> commentPoll(captured as CommentPoller)
            5 -> modifierStateUpdate(captured as ModifierState, label)
            6 -> multiRoleLoad(captured as MultiRoleAdapter)
            7 -> flowHolderCollect(captured as FlowHolder)
            // Unlike the other cases, this one casts the invocation argument, not the captured
            // object.
            8 -> suspendWhileActive(scope as NpSource)
            9 -> importLandscapeEvent(captured as ImportLandscapeController)
            10 -> pointerInput(captured as SuspendingPointerInputNode)
            11 -> actionRunner(captured as ActionRunner3)
            else -> tileAnimation(captured as RadarTileOverlayController)
        }

    /**
     * Here label carries the percentage, reported against a fixed total of 100.
     */
    private fun downloadProgress(task: FileDownloadTask2, progress: Int) {
        if (MpLogger.INSTANCE.rd) {
            p("HttpDownload", "downloadProgress: $progress of 100 for ${task.url}")
        }
        task.progress(progress, 100)
    }

    private suspend fun downloadFlow(holder: DownloadFlowHolder) {
        val flow = SnapshotFlows.create(HolderReader(holder, 3))
        val handler = SuspendBlock2(holder, null, 2)
        val transform = CombineFlowLambda(handler)
        val combined = LatestFlow(transform, flow, EmptyContext.INSTANCE, -2, OverflowStrategy.SUSPEND)
        val collector = StateUpdateListenerAdapter(holder)
        combined.collect(collector)
    }

    private suspend fun loadCommenters(vm: CommentBanViewModel) {
        val pending = vm.pendingCommenters
        val state = vm.commentersState
        // The state moves to 1 before the request, 2 on any failure and 0 with the list. Observers
        // see 1 until the request finishes.
        state.setValue(OperationResult(null, null, 1))
        val token = GarbageMonitor.getString("commenterToken")
        // Without a token no request is made. Null and empty are treated alike.
        if (token.isNullOrEmpty()) {
            p("Comments::BlockedCommentersViewModel", "loadCommenters: no commenter token")
            state.setValue(OperationResult(null, LocaleManager.translate("Error"), 2))
            return
        }
        val response = vm.fetchBannedCommenters(token)
        if (response != null && response.success) {
            // The list is cleared only on success, so a failed request leaves the previously
            // loaded commenters in place.
            pending.clear()
            val list = response.commenters
            for (info in list) {
                val blocked = BlockedCommenter()
                blocked.id = info.id
                blocked.name = info.name
                pending.add(blocked)
            }
            state.setValue(OperationResult(pending, null, 0))
        } else {
            p("Comments::BlockedCommentersViewModel", "loadCommenters: error")
            state.setValue(OperationResult(null, LocaleManager.translate("Error"), 2))
        }
    }

    private suspend fun highlightPainterSetup(painter: HighlightPainter) {
        // Counts the presses, hovers and focuses under way on the interaction source (Compose's
        // DefaultDebugIndication): Page2 is a press, ReleaseMarker and CancelMarker end one,
        // NoOpMarker and SourceWrapper a hover's enter and exit, PlaceholderCallback and
        // WrapperHolder2 a focus and its end. A redraw is asked only when a flag changes.
        var pressCount = 0
        var hoverCount = 0
        var focusCount = 0
        val collector = object : ValueEmitter {
            override suspend fun emit(value: Any?) {
                when (value) {
                    is Page2 -> pressCount++
                    is ReleaseMarker -> pressCount--
                    is CancelMarker -> pressCount--
                    is NoOpMarker -> hoverCount++
                    is SourceWrapper -> hoverCount--
                    is PlaceholderCallback -> focusCount++
                    is WrapperHolder2 -> focusCount--
                }
                val pressed = pressCount > 0
                val hovered = hoverCount > 0
                val focused = focusCount > 0
                var invalidateNeeded = false
                if (painter.pressed != pressed) {
                    painter.pressed = pressed
                    invalidateNeeded = true
                }
                if (painter.hovered != hovered) {
                    painter.hovered = hovered
                    invalidateNeeded = true
                }
                if (painter.focused != focused) {
                    painter.focused = focused
                    invalidateNeeded = true
                }
                // The node's redraw, as DrawingModifierNode.invalidateDraw asks it.
                if (invalidateNeeded) AbstractState.requestRedraw(painter)
            }
        }
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            painter.channel.flow.collect(collector, BaseContinuation.of(continuation))
        }
    }

    private suspend fun commentPoll(poller: CommentPoller) {
        FlowRunners.run(poller, null)
    }

    private suspend fun modifierStateUpdate(state: ModifierState, index: Int) {
        val position = state.scrollPosition
        // The item animator is reset only when the target differs from the current index or offset
        // is non-zero. Requesting the position already shown keeps running animations.
        if ((position.owner as ParcelableMutableIntState).getIntValue() != index ||
            (position.primary as ParcelableMutableIntState).getIntValue() != 0
        ) {
            val animator = state.itemAnimator
            animator.disposeItems()
            animator.currentPolicy = null
        }
        position.setPageIndices(index, 0)
        position.secondary = null
        // With no remeasurement attached, the new position applies on the next natural layout
        // pass.
        state.remeasurement?.forceRemeasure()
    }

    private suspend fun multiRoleLoad(adapter: MultiRoleAdapter) {
        val holder = adapter.state as AnimationStateHolder
        val start = 0.0f
        val target = CommenterJsonMapper.createSpring(1, 0.5f)
        AnimationLoop.run(holder, start, target, ValueConverter(7))
    }

    private suspend fun flowHolderCollect(holder: FlowHolder): Any? {
        return holder.source.awaitValue()
    }

    private suspend fun suspendWhileActive(scope: NpSource) {
        // Runs one frame action per frame until the scope's source is no longer active.
        while (scope.getNp().isActive) {
            androidx.compose.runtime.withFrameNanos { }
        }
    }

    private suspend fun importLandscapeEvent(controller: ImportLandscapeController): Any? {
        // The wheel-delta channel (ImportLandscapeController's dataBuffer in its scroll role).
        val channel = controller.dataBuffer as kotlinx.coroutines.channels.Channel<Any?>
        // Compose's busyReceive: frames are awaited in a loop beside the receive, so the frame
        // clock keeps running while it waits.
        return kotlinx.coroutines.coroutineScope {
            val job = launch { while (isActive) androidx.compose.runtime.withFrameNanos { } }
            try { channel.receive() } finally { job.cancel() }
        }
    }

    private suspend fun pointerInput(node: SuspendingPointerInputNode) {
        val handler: PointerInputEventHandler = node.pointerHandler
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            handler.invoke(node, BaseContinuation.of(continuation))
        }
    }

    private suspend fun actionRunner(runner: ActionRunner3) {
        runner.acquireLock()
    }

    /**
     * Runs one animation step after a 1-second delay, then relaunches itself at the end. Frame
     * switching and tile requests therefore repeat about once a second for as long as the job
     * keeps being relaunched.
     */
    private suspend fun tileAnimation(controller: RadarTileOverlayController) {
        kotlinx.coroutines.delay(1000L)
        // The frames are the radar source's history moments; the current frame is its
        // currentMoment (as RadarTileOverlayController.onCapabilitiesLoaded and the seek bar's
        // setMoment use them).
        val state = controller.radarState
        if (controller.playing) {
            val frames = state.history
            // Both indexOf calls read the same current frame. currentIndex is kept as the "nothing
            // found" marker.
            val currentIndex = frames.indexOf(state.getCurrentMoment())
            var nextIndex = frames.indexOf(state.getCurrentMoment()) + 1
            // Wraps past the end, e.g. with 4 frames and current index 3, the search starts at 0.
            if (nextIndex > frames.size - 1) nextIndex = 0
            var found = currentIndex
            // Search forward, wrapping around, for the next frame that is already loaded
            while (true) {
                if (controller.isMomentLoaded(frames[nextIndex] as TimeValue)) {
                    found = nextIndex
                    break
                }
                // Stops after a full lap back to the current frame, which means no other frame is
                // loaded.
                if (nextIndex == found || (found == -1 && nextIndex == frames.size - 1)) break
                if (nextIndex >= frames.size - 1) {
                    nextIndex = 0
                    continue
                }
                nextIndex++
            }
            if (found == currentIndex) {
                ViewBridge.logVerbose(
                    "TileOverlayController",
                    "switchAnimationFrame: run: no frames loaded yet. Skipping ..."
                )
            } else {
                ViewBridge.logVerbose(
                    "TileOverlayController",
                    "switchAnimationFrame: switching: currentIndex=%d, indexToShow=%d",
                    currentIndex,
                    found
                )
                // The old frame is hidden before currentFrame changes, because hideFrame and
                // showFrame both read current().
                controller.hideOverlay(state.getCurrentMoment())
                state.currentMoment = frames[found] as TimeValue
                controller.showOverlay(state.getCurrentMoment())
                // The frame index goes out on visibilityTracker, which the radar fragment's seek
                // bar follows (RadarFragmentCallback kind 7).
                controller.visibilityTracker.dispatch(found)
            }
        } else {
            ViewBridge.logVerbose(
                "TileOverlayController",
                "switchAnimationFrame: run: playback stopped"
            )
        }
        // Missing tiles are requested even while playback is stopped, one frame per step.
        // findAvailableMoment() is null once every moment's visible tiles are loaded, else the
        // moment still missing tiles (the current one first).
        if (controller.findAvailableMoment() != null) {
            val frame = controller.findAvailableMoment()
            if (frame != null) {
                ViewBridge.logDebug("TileOverlayController", "requestMissingOverlayTiles: $frame")
                controller.requestTimeMomentTiles(frame, controller.getVisibleTiles())
            }
        }
        // Case 12 falls through to else, so this schedules tileAnimation again. The job is stored
        // so the loop can be cancelled.
        // playbackTimer is the playback job that controller.stop() cancels.
        @Suppress("UNCHECKED_CAST")
        controller.playbackTimer = CoroutineUtils.launchCoroutine(controller.coroutineScope, null, SuspendBlock(12, 0, controller) as Function2<Any?, Any?, Any?>, 3)
    }
}
