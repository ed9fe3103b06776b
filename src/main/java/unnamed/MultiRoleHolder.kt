/*
 * A single class implements many listener, provider and callback interfaces, and each constructor
 * fixes an integer kind and either stores or builds the matching target. Each callback casts
 * target to the one type its role expects, so calling a callback on an instance built for another
 * role fails at that cast. resolve and onFinish also branch on kind. target is mutable only so
 * runAndWatch can replace a single-channel manager with a multi-channel one. The companion
 * builders create default targets for the constructors that take raw inputs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.content.Context
import android.graphics.Rect
import android.graphics.Region
import android.net.Uri
import android.os.Build
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsetsController
import android.widget.TextView
import android.widget.Toast
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.dynamiclinks.ShortDynamicLink
import java.util.Arrays
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.launch
import rs.core.MpLogger
import rs.core.RsError
import rs.core.p
import rs.lib.mp.spine.SpineObjectLoadTask
import yo.lib.mp.gl.landscape.arena.ArenaActor
import yo.lib.mp.model.StoreUtil
import yo.lib.mp.model.landscape.LandscapeInfo
import yo.tv.patch.SearchBar
import androidx.leanback.widget.ObjectAdapter.DataObserver as ChangeListener
import androidx.core.os.CancellationSignal.OnCancelListener as CancelListener
import java.lang.Runnable as Runner
import unnamed.CrashReporter as Analytics
import unnamed.LoadTaskProvider as TaskBuilder
import unnamed.Task4 as BaseTask
import unnamed.MotionEntry as Seat
import unnamed.Actor as Man
import unnamed.MenController as Navigator
import unnamed.Area as Location
import unnamed.RoadSegmentPlacement as PathStep

// One instance serves one of many roles; kind selects the role and the type of target.
class MultiRoleHolder private constructor(val kind: Int, var target: Any?) : RetryCallback, ChangeListener(),
    OnCompleteListener<ShortDynamicLink>, TaskBuilder, CancelListener, FinishListener, TokenProvider, SeatListener,
    Runner {

    /**
     * Only the argument order differs from the primary constructor, so callers can pass the target
     * first.
     */
    constructor(target: Any?, kind: Int) : this(kind, target)

    /**
     * Kind 11 holds a LongArrayList filled with a copy of ls, or an empty list of capacity 16 when
     * ls is null.
     */
    constructor(ls: LongArray?) : this(11, buildLongList(ls))

    /**
     * The target is picked from kind: 19 gives IdToken(17), 20 gives IdToken(18), and any other
     * kind gets a fresh empty Region.
     */
    constructor(kind: Int) : this(kind, buildForKind(kind))

    /**
     * Kind 24 holds a wrap-content TextView, which findWidestDigit uses as a measuring tool.
     */
    constructor(context: Context) : this(24, buildTextView(context))

    /**
     * Kind 29 keeps the given executor; when it is null, a cached pool is created whose threads
     * come from NamedThreadFactory with a counter starting at 0.
     */
    constructor(executor: ExecutorService?) : this(
        29, executor
            ?: Executors.newCachedThreadPool(NamedThreadFactory(1, AtomicInteger(0)))
    )

    constructor(ty: UnitConverter) : this(15, buildFlingModel(ty))

    constructor(view: View) : this(12, buildInsetsCompat(view))

    constructor(c: WindowInsetsController) : this(12, buildInsetsController(c))

    /**
     * The flag is ignored, and the target starts as null.
     */
    constructor(kind: Int, flag: Boolean) : this(kind, null)

    /**
     * This works only for instances whose target is an IdToken, such as those built for kind 19 or
     * 20.
     */
    override fun getToken(): IdToken {
        return target as IdToken
    }

    override fun onChanged() {
        val listener = (target as SearchBar).searchBarListener
        if (listener != null) {
            val screen = (listener as TvSearchListener).screen
            // OR-ing in 2 sets that bit and keeps the others: flags 1 becomes 3, and flags 3 stays
            // 3. The screen is then updated.
            screen.flags = screen.flags or 2
            screen.update()
        }
    }

    override fun build(): BaseTask {
        val host = target as SpineActorLayer
        // The load task takes the spine manager, the path of the task location, the skeleton name
        // and the animation names, all from the host layer.
        val task: BaseTask = SpineObjectLoadTask(host.spineManager, host.getTaskLocation().path, host.skeletonName, host.animationNames)
        // The finish callback is a kind-6 TaggedCallback bound to the host, so the host learns
        // when the load ends.
        task.setOnFinishCallbackFun(TaggedCallback(host, 6))
        return task
    }

    override fun onSeatSelected(seat: Seat, man: Man) {
        val area = target as SeatingArea
        val navigator: Navigator = area.landscape.getNavigator()
        // The actor's world Y is reset to 0 before the path is planned.
        man.setWorldY(0.0f)
        val location: Location = area.location
        // The seat placement (SitScript = FeatureObserver: a street placement for a seat).
        val sitScript = FeatureObserver(location as DampedValue, seat)
        // The navigator picks the path endpoint for this actor and seat placement, with false as
        // its flag.
        val start: PathStep = navigator.pickFinish(man, sitScript, false)
        val step = PathStep()
        step.location = location
        step.x = man.x
        step.z = location.getZ()
        // The search starts from a step at the actor's current x and the area's z, and ends at the
        // picked endpoint.
        val list = navigator.pathFinder.findPath(step, start, null)
        // The seat placement is put at the front of the found path before the combined list is run
        // as one script.
        list.add(0, sitScript)
        man.runScript(ScriptWithActors(man, list))
    }

    fun onLoadError(e: Throwable) {
        // The message comes from the stored UnsatisfiedLinkError target, not from e.
        Diagnostics.warn("rslibMp: ", (target as UnsatisfiedLinkError).message)
    }

    fun findWidestDigit(): String {
        val textView = target as TextView
        // A fixed 10 px text size makes the widths of the digits comparable with one another.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 10.0f)
        var s = "0"
        var i = 0
        for (i1 in 0..9) {
            val s1 = i1.toString()
            textView.text = s1
            // measure(0, 0) passes UNSPECIFIED for both dimensions, so each width is the digit's
            // natural width.
            textView.measure(0, 0)
            // The comparison is strict, so on a tie the lower digit wins. If every width is 0, the
            // result stays "0". Afterwards the view keeps "9" as its text and the 10 px size.
            if (textView.measuredWidth > i) {
                i = textView.measuredWidth
                s = s1
            }
        }
        return s
    }

    fun nextStep(current: ArenaTarget): ArenaTarget? {
        val groundType: Labeled = Constants2.UNDEFINED
        // The maximum random step is always 1950, because it is the larger of 0 and 1950.
        val maxDx: Float = Math.max(0.0f, 1950.0f)
        val randomDx: Float = Diagnostics.randomFloat(RandomSource2.instance, maxDx, 50.0f)
        val tree = target as LandscapeActor2
        val worldX: Float = (tree.getActor() as ArenaActor).getWorldX()
        var worldZ: Float = (tree.getActor() as ArenaActor).getWorldZ()
        // The stop lies randomDx ahead of the actor along its facing. For example, at x 300,
        // facing sign -1 and dx 400, the stop is at -100.
        val stopX: Float = AngleMath.directionSign((tree.getActor() as ArenaActor).direction) * randomDx + worldX
        // Only stops within ±20000 are built; anything beyond goes to the reporting branch at the
        // end.
        if (!(Math.abs(stopX) > 20000.0f)) {
            // For an x-only target, the stop takes the target's level. When that level is
            // groundType, it also takes the actor's current z.
            if (current.xOnly) {
                val stop = ArenaTarget(stopX)
                stop.setLevelId(current.levelId)
                if (stop.levelId == groundType) {
                    stop.targetZ = (tree.getActor() as ArenaActor).getWorldZ()
                }
                stop.isStop = true
                stop.isGenerated = true
                return stop
            }
            val targetX: Float = current.resolveX(
                (tree.getActor() as ArenaActor).landscapeHost.navigation.getGraph(),
                (tree.getActor() as ArenaActor).direction
            )
            val targetZ: Float = current.resolveTargetZ(tree.getActor() as ArenaActor)
            val dxToTarget: Float = targetX - worldX
            // No stop is made when the target is under 250 away or when the random step would
            // reach or pass the target. For example, a target 600 away with dx 700 returns null.
            if (Math.abs(dxToTarget) < 250.0f || randomDx > Math.abs(dxToTarget)) {
                return null
            }
            // On a level other than groundType, a target that has an x but no z gets an x-only
            // stop, the same as in the xOnly branch.
            if (current.levelId != groundType && !current.targetX.isNaN() && current.targetZ.isNaN()) {
                val stop = ArenaTarget(stopX)
                stop.setLevelId(current.levelId)
                if (stop.levelId == groundType) {
                    stop.targetZ = (tree.getActor() as ArenaActor).getWorldZ()
                }
                stop.isStop = true
                stop.isGenerated = true
                return stop
            }
            val stopZ: Float
            if (worldZ == targetZ) {
                stopZ = worldZ
            } else {
                // z is interpolated linearly between the actor and the target. For example, worldX
                // 0, worldZ 100, targetX 1000, targetZ 300 and stopX 500 give stopZ 200.
                stopZ = (targetZ - worldZ) * (stopX - worldX) / dxToTarget + worldZ
            }
            // A stopZ above 2000 is reported along with its inputs. With asserts on,
            // ThrowHelpers.illegalState is called and null is returned. With asserts off, worldZ
            // is left as it is, so the stop keeps the actor's current z.
            if (stopZ > 2000.0f) {
                val token = Registry.sharedInstance
                Analytics.setParam("stopZ", stopZ)
                Analytics.setParam("x", worldX)
                Analytics.setParam("z", worldZ)
                Analytics.setParam("targetX", targetX)
                Analytics.setParam("targetZ", targetZ)
                Analytics.setStringParam("actor.name", (tree.getActor() as ArenaActor).name)
                Analytics.recordException(IllegalStateException("Unexpectedly large stopZ"))
                if (AnalyticsAsserts.assertsEnabled) {
                    ThrowHelpers.illegalState("Unexpectedly large stopZ")
                    return null
                }
            } else {
                worldZ = stopZ
            }
            // The generated stop copies the target's level and its xOnly flag.
            val stop = ArenaTarget(stopX, worldZ)
            stop.setLevelId(current.levelId)
            stop.xOnly = current.xOnly
            stop.isStop = true
            stop.isGenerated = true
            return stop
        }
        // The out-of-bounds stop is reported with its inputs before ThrowHelpers.illegalState is
        // called, and then null is returned.
        val token = Registry.sharedInstance
        Analytics.setParam("stopChance", 0.1f)
        Analytics.setParam("maxRandomStopDx", 2000.0f)
        Analytics.setParam("x", worldX)
        Analytics.setParam("dx", randomDx)
        ThrowHelpers.illegalState("ArenaTarget.x is out of bounds")
        return null
    }

    override fun resolve(retry: Boolean, manual: Boolean) {
        // Every kind except 1 forwards both flags to the retry callback of the target's
        // PendingResponse. A missing callback goes to ThrowHelpers.illegalState.
        if (kind != 1) {
            val callback = (target as PendingResponse).retryCallback
            if (callback != null) {
                callback.resolve(retry, manual)
            } else {
                ThrowHelpers.illegalState("Required value was null.")
            }
            return
        }
        val task = target as BaseTask
        // When retry is false, a kind-1 task is finished if it is still open, and a finished task
        // is left alone.
        if (!retry) {
            if (!task.isFinished()) {
                task.finish()
                return
            }
            return
        }
        // A retry is attempted only when the task has an error. A task without one is skipped, and
        // the call to p names it.
        if (task.getError() == null) {
            p("Task.retry() skipped, task=$task")
        } else {
            task.retry(manual)
        }
    }

    fun onParams(params: ParamCache?) {
        val overlay = target as TileOverlay
        // The params are applied in a coroutine on the overlay's scope, so this call returns
        // before they take effect.
        overlay.scope.launch {
            overlay.applyParams(params)
        }
    }

    fun onLayer(layer: LayerDescriptor) {
        val overlay = target as TileOverlay
        overlay.scope.launch {
            overlay.applyLayer(layer)
        }
    }

    fun runAndWatch(key: WatchKey, block: WatchBlock): Any? {
        // A null target means the manager was disposed, and that is reported through
        // RuntimeChecks.fail.
        if (target as WatchManager? == null) {
            RuntimeChecks.fail("Called runAndWatch on a manager that has been disposed of")
        }
        val manager = target as WatchManager?
        if (manager is SingleWatchManager) {
            val current = manager.currentTarget
            if (current != null && !current.equals(key)) {
                val promoted = MultiWatchManager()
                val promotedTarget = manager.currentTarget
                if (promotedTarget == null) {
                    RuntimeChecks.fail("promote must only be called when a manager is managing subscriptions for one channel and needs to start managing them for a second")
                }
                val observers = manager.observers
                val subscriptions = promoted.subscriptions
                if (observers == null) {
                    // With no observer set, the manager's lone observer becomes the only
                    // subscription.
                    subscriptions.add(WatchSubscription(promotedTarget, manager.observer!!))
                } else {
                    // Each metadata word covers 8 slots; a slot byte below 0x80 marks an occupied slot.
                    val elements = observers.elements
                    val metadata = observers.metadata
                    // The last metadata word is left out of the scan range, so lastIndex is size -
                    // 2.
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var i = 0
                        while (true) {
                            var slots = metadata[i]
                            // The test equals the mask only when every byte has its high bit set
                            // and its low bit clear, as free markers do. A word like that holds no
                            // occupied slot and is skipped.
                            if ((slots.inv() shl 7 and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                // Every word before lastIndex yields 8 slots. At i == lastIndex,
                                // (0).inv() ushr 31 is 1, so the final word yields 7 slots, and
                                // the loop ends after it.
                                val count = 8 - ((i - lastIndex).inv() ushr 31)
                                for (j in 0 until count) {
                                    if ((slots and 0xffL) < 128L) {
                                        // The element index is the word index times 8 plus the
                                        // byte position: word 2, byte 3 is element 19.
                                        val element = elements[(i shl 3) + j]
                                        subscriptions.add(WatchSubscription(promotedTarget, element))
                                    }
                                    // Shifting by 8 brings the next slot byte into the low
                                    // position for the test above.
                                    slots = slots shr 8
                                }
                                if (count != 8) {
                                    break
                                }
                            }
                            if (i == lastIndex) {
                                break
                            }
                            i++
                        }
                    }
                }
                // The new manager is activated before the old one is disposed. It is then stored
                // in target, so the cast below picks up the promoted manager.
                promoted.activate()
                manager.dispose()
                target = promoted
            }
        }
        val active = target as WatchManager
        // The observer for this key receives every state that is read while the block runs inside
        // the snapshot.
        val observer = active.observerFor(key)
        // The watched states are the served Compose runtime's (the app's Kotlin state is made with
        // its mutableStateOf), so the nested snapshot of the current one is taken there:
        // takeSnapshot = currentSnapshot().takeNestedSnapshot(observer).
        val snapshot = androidx.compose.runtime.snapshots.Snapshot.takeSnapshot { state -> observer.invoke(state) }
        // Watching for the key begins only after the snapshot exists. It is stopped after the
        // block's result is obtained.
        active.startWatching(key)
        // The previous snapshot is restored even if the block throws (enter), and the nested
        // snapshot is always released afterwards.
        val result = try {
            snapshot.enter {
                block.invoke()
            }
        } finally {
            snapshot.dispose()
        }
        active.stopWatching()
        return result
    }

    fun setRegion(rect: Rect) {
        (target as Region).set(rect.left, rect.top, rect.right, rect.bottom)
    }

    override fun onCancel() {
        // The fragment operation is cancelled in the container that its fragment's view sits in.
        val operation = target as androidx.fragment.app.SpecialEffectsController.Operation
        // The fragment must have a view with a parent, or the non-null cast to ViewGroup fails.
        operation.cancel(operation.fragment.view?.parent as ViewGroup)
    }

    override fun onComplete(task: Task<ShortDynamicLink>) {
        val linkTask = target as DynamicLinkTask
        // A cancelled link task ignores the result completely. A failed result ends it with a
        // translated error.
        if (linkTask.isCancelled()) return
        if (!task.isSuccessful) {
            linkTask.errorFinish(RsError("error", LocaleManager.translate("Error"), null as String?))
            return
        }
        val shortDynamicLink: ShortDynamicLink? = task.result
        val uri = shortDynamicLink?.shortLink
        if (MpLogger.INSTANCE.rd) {
            val result: ShortDynamicLink? = task.result
            result?.previewLink
        }
        // The short link becomes the task's url before done() is called, so done() sees it.
        linkTask.url = uri.toString()
        linkTask.done()
    }

    override fun onFinish(rc: PendingResponse) {
        when (kind) {
            7 -> {
                val sharer = target as ScreenshotSharer
                val fragment = sharer.fragment
                val stage = rc.getTask() as LandscapeInitStage
                // A cancelled stage is ignored. Otherwise the progress dialog is dismissed and the
                // running flag is cleared whether or not the stage failed.
                if (stage.isCancelled()) return
                val error = stage.getError()
                sharer.progressDialog?.dismiss()
                sharer.progressDialog = null
                sharer.isRunning = false
                if (error != null) {
                    Toast.makeText(fragment.activity, LocaleManager.translate("Error"), Toast.LENGTH_SHORT).show()
                }
                if (error == null) {
                    val text = stage.touchHandler.result as String?
                    if (text == null) {
                        ThrowHelpers.illegalState("Required value was null.")
                        return
                    }
                    val location: LocationInfo? =
                        (fragment.getWindowController().getWindowHolder().model.location as WeatherModel).getCurrentLandscape()
                    if (location == null) {
                        ThrowHelpers.illegalState("Required value was null.")
                        return
                    }
                    val name = location.name
                    // The share title is a translated name, then ": ", then the current
                    // landscape's name.
                    val s = CommonUtils.concatThree(LocaleManager.translate("YoWindow Weather"), ": ", name)
                    var shortDownloadFreeUrl: String? = StoreUtil.getShortDownloadFreeUrl()
                    val d1 = stage.landscapeStage
                    // The default short download URL is used unless the landscape stage succeeded,
                    // in which case that stage's url must be present and is used instead.
                    if (d1 != null && d1.isSuccess()) {
                        shortDownloadFreeUrl = d1.url
                        if (shortDownloadFreeUrl == null) {
                            ThrowHelpers.illegalState("Required value was null.")
                            return
                        }
                    }
                    // The share text is the stage's text, a newline, a translated download line, a
                    // space, and the chosen URL.
                    val s1 = CommonHelpers.concat5(
                        text, "\n", LocaleManager.translate("Download YoWindow Weather"), " ",
                        shortDownloadFreeUrl
                    )
                    val uriString = stage.screenshotStage.uriString
                    if (uriString != null) {
                        sharer.openSharingIntent(Uri.parse(uriString), s, s1)
                    } else {
                        ThrowHelpers.illegalState("Required value was null.")
                    }
                }
            }

            16 -> {
                val loader = target as AttachableSprite
                // The view is attached only when the task was not cancelled and both attach checks
                // still hold.
                if (rc.getTask().isCancelled() || !loader.attached2 || !loader.shouldAttach()) return
                loader.attachView()
            }

            17 -> {
                val book = target as MainActivity2
                // A missing start record is only logged, and the flag is cleared anyway.
                if (!book.isSeasonLoadStarted) {
                    Diagnostics.warn("Season load start is not recorded, path=", book.path)
                }
                book.isSeasonLoadStarted = false
                // The task must exist, must have been started and must no longer be running. Any
                // other state goes to ThrowHelpers.illegalState and returns before the request
                // counter is touched.
                val loadTask: DisposableResource? = book.seasonLoadTask
                if (loadTask == null) {
                    ThrowHelpers.illegalState("Required value was null.")
                    return
                }
                if (loadTask.isRunning()) {
                    ThrowHelpers.illegalState("seasonLoadTask is running")
                    return
                }
                if (!loadTask.isStarted()) {
                    ThrowHelpers.illegalState("seasonLoadTask was not started")
                    return
                }
                val seasonId: String? = book.pendingSeasonId
                if (seasonId == null) {
                    p("SeasonBook, loadingSeasonId is null, skipped, this=$this")
                    return
                }
                // The book detaches its listener and callback and clears the pending fields before
                // using the result, so a later season load starts clean.
                loadTask.onStartSignal.remove(book.seasonStartListener)
                loadTask.onFinishCallback = null
                book.seasonLoadTask = null
                book.pendingSeasonId = null
                if (loadTask.isSuccess()) {
                    val spriteTree = loadTask.spriteTree
                    if (spriteTree == null) {
                        ThrowHelpers.illegalState("Required value was null.")
                        return
                    }
                    // A book that was disposed during the load disposes the new tree instead of
                    // keeping it.
                    if (book.disposed) {
                        spriteTree.dispose()
                    } else {
                        book.landscapeName = seasonId
                        if (book.attached) {
                            book.resetSeason()
                        }
                        // The previous cached tree is disposed before it is replaced, so only one
                        // season tree is kept.
                        book.spriteTreeCache?.dispose()
                        book.spriteTreeCache = spriteTree
                        if (book.registerTextures) {
                            // The season tree's texture (a kind 6 SpriteTree keeps it as owner)
                            // joins the renderer's registered textures.
                            book.getLandscape().getRenderer().getTextureManager().registerTexture(spriteTree.owner as Metrics)
                        }
                        val info: LandscapeInfo = book.getLandscape().getInfo()
                        if (book.spriteTreeCache == null) {
                            val id = info.id
                            val error = loadTask.getError()
                            val isSuccess = loadTask.isSuccess()
                            val isCancelled = loadTask.isCancelled()
                            val s = "spriteTree is null, loadedSeasonId=$seasonId, landscape=$id, task.error=$error" +
                                ", task.isSuccess=$isSuccess, task.isCancelled=$isCancelled"
                            throw IllegalStateException(s)
                        }
                        if (book.attached) {
                            book.fadeInSeason()
                        }
                    }
                }
                val host: ActionCategories = book.getLandscape()
                // Every finish that gets this far decrements the counter, even when the load
                // failed. For example, with two requests the counter goes 2 to 1 to 0, and
                // seasonsLoaded fires only at 0. A negative value is logged together with the log
                // dump.
                val counter = host.seasonLoadRequestCounter - 1
                host.seasonLoadRequestCounter = counter
                if (counter >= 0) {
                    if (counter == 0) {
                        host.seasonsLoaded.dispatch(null)
                    }
                } else {
                    Log3.error(
                        """
    seasonLoadRequestCounter < 0, log...
    ${MpLogger.log}
    """.trimIndent()
                    )
                }
            }

            18 -> {
                p("waitPurgeTask.onFinish()")
                (target as LoadSpriteTreeTask).startAppdataTask()
            }

            else -> {
                val loadTask = target as TextureAtlasLoadTask
                // A cancelled main task stops here. An errored one is only logged and gets no GPU
                // step.
                if (loadTask.mainTask.isCancelled()) return
                if (loadTask.mainTask.getError() != null) {
                    val error = loadTask.mainTask.getError()
                    val path: String? = loadTask.texturePath
                    p("TextureAtlasLoadTask error=$error, path=$path")
                    return
                }
                // A manual GL step joins the atlas task, and a kind-18 DispatchingTask for it is
                // posted to the config's thread controller.
                val glTask: BaseTask = ManualTask()
                glTask.setName("TextureAtlasLoadTask, glTask")
                loadTask.add(glTask)
                val controller = loadTask.config.getThreadController()
                val dispatching = DispatchingTask(18, loadTask, glTask)
                controller.post(dispatching)
            }
        }
    }

    override fun run() {
        (target as PendingJob).execute()
    }

    companion object {

        private fun buildLongList(ls: LongArray?): Any {
            if (ls == null) {
                return LongArrayList(16)
            }
            // The input is copied and inserted at the end of a new list whose capacity matches the
            // input size.
            val copy: LongArray = Arrays.copyOf(ls, ls.size)
            val list = LongArrayList(copy.size)
            val start = list.size
            if (start < 0) {
                ThrowHelpers.outOfBounds("")
                throw NullPointerException()
            }
            if (copy.size != 0) {
                val required = copy.size + start
                var values = list.values
                // Growth takes the larger of the needed size and 1.5 times the current capacity.
                // For example, capacity 4 with 5 needed grows to 6.
                if (values.size < required) {
                    values = Arrays.copyOf(values, Math.max(required, values.size * 3 / 2))
                    list.values = values
                }
                val end = list.size
                // Existing elements from start onward are moved right to make room. A new list is
                // empty, so start equals end and nothing moves.
                if (start != end) {
                    ArrayUtil.copyRange(values, values, copy.size + start, start, end)
                }
                ArrayUtil.copyRange(copy, values, start, 0, copy.size)
                list.size += copy.size
            }
            return list
        }

        private fun buildForKind(kind: Int): Any {
            return when (kind) {
                19 -> IdToken(17)
                20 -> IdToken(18)
                else -> Region()
            }
        }

        private fun buildTextView(context: Context): Any {
            val tv = TextView(context)
            tv.layoutParams = ViewGroup.LayoutParams(-2, -2)
            return tv
        }

        private fun buildFlingModel(ty: UnitConverter): Any {
            val friction = FlingConstants.scrollFriction
            val model = FlingModel(0)
            model.friction = friction
            val density = ty.getScale()
            val gravity = FlingPhysics.decelerationRate
            // 386.0878 is earth gravity in inches per second squared, scaled by 160 dpi and 0.84
            model.scale = density * 386.0878f * 160.0f * 0.84f
            return model
        }

        private fun buildInsetsCompat(view: View): Any {
            // On API 30 and above, a controller bound to the view as root is used. Older versions
            // get SoftInputHandler.
            if (Build.VERSION.SDK_INT >= 30) {
                val controller = SoftInputController(view, false)
                controller.rootView = view
                return controller
            } else {
                return SoftInputHandler(view, false)
            }
        }

        private fun buildInsetsController(c: WindowInsetsController): Any {
            // The controller has no view and wraps the given platform insets controller.
            val controller = SoftInputController(null, false)
            controller.insetsController = c
            return controller
        }
    }
}
