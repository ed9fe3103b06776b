/*
 * Runs one landscape-editing session at a time. It is either a wizard that moves from photo
 * picking through sky cutout, an optional sky edge page and panning, or the edit of a single page
 * of an existing landscape. Main-thread methods choose and start pages, keep a back stack and one
 * pushed page, and report the outcome once through the callback given to startWizard or editPage.
 * Changes to the bottom container, the next button and the render mode are posted to the GL
 * thread, and most of those steps do nothing once isDisposing is set. Opening a landscape waits
 * for the window's preload task and the default view's photo load, then fills in a missing horizon
 * from the mask and may move the moment to the next day's peak sun. Disk saves and deletes are
 * serialized, so only one task started by checkNextDiskOperation runs at a time, and a pending
 * save goes ahead of queued deletes.
 */
package yo.lib.mp.window.edit

import rs.core.RsError
import rs.core.p
import rs.core.severe
import unnamed.ActionDispatcher
import unnamed.AlignedContainer
import unnamed.ItemMerger as BottomContainerLayout
import unnamed.ByteHolder
import unnamed.Clock2
import unnamed.CrashReporter
import unnamed.DisplayObject
import unnamed.WizardParams as ExternalImageSource
import unnamed.PhotoSource as ImageSource
import unnamed.ActionCategories as Landscape2
import unnamed.LabeledButton
import unnamed.LandscapeView
import unnamed.LandscapeViewScreen
import unnamed.LiveMomentModel
import unnamed.LocaleManager as Localization
import unnamed.ThreadBoundObject as MainThreadController
import unnamed.ManualTask
import unnamed.OpenLandscapeTask
import unnamed.PendingResponse
import unnamed.PhotoLandscapeTask as PhotoLandscape
import unnamed.Vector2 as PivotState
import unnamed.Size2
import unnamed.Task4
import unnamed.GlThreadController as ThreadController
import unnamed.Threads
import unnamed.VerticalLayout
import unnamed.WeatherModel
import unnamed.ViewMode as WindowMode
import unnamed.YoWindowApp
import yo.app.AppHost as DrawingViewCallback
import yo.lib.mp.model.YoModel
import yo.lib.mp.model.landscape.GeoLandscapeBinding
import yo.lib.mp.model.landscape.LandscapeManifest
import yo.lib.mp.model.landscape.SaveLandscapeToFolderTask
import yo.lib.mp.model.landscapeStorage
import yo.lib.mp.model.moment.MomentController
import yo.lib.mp.model.storage.YoStorage

/**
 * Only one session can run at a time: start() fails if isRunning is already set, and startWizard
 * and editPage both require waitScreenManualTask to be null.
 */
class EditLandscapeController(val win: YoWindowApp) {
    /**
     * startPage fires this after every page start, so listeners can read getGlTitle and showTitle
     * again.
     */
    val onTitleChange = ActionDispatcher(false)
    /**
     * The current page. setPage wires its onFinish to onPageFinish and makes this controller its
     * host.
     */
    private var page: Page? = null
    /**
     * Holds a page whose start waits for the window to resume. While it is set, setPage fails its
     * check, so the page cannot change before the deferred start happens.
     */
    private var pendingPage: Page? = null
    /**
     * The page to return to after pushPage. Next, Done or back goes back to it and clears it, and
     * the wizard back stack is not touched.
     */
    private var popPage: Page? = null
    /**
     * Called once in finish with isComplete and the error, then cleared, so a later finish cannot
     * call it again.
     */
    private var callback: ((complete: Boolean, error: RsError?) -> Unit)? = null
    /**
     * Set by start and cleared by finish. Before start, setPage only stores the page, and start()
     * then starts it.
     */
    var isRunning = false
        private set
    /**
     * Set first in dispose. The GL-thread UI steps check it and do nothing once it is set,
     * including the layout restore that finish posts.
     */
    var isDisposing = false
    /**
     * FIFO queue of delete tasks. checkNextDiskOperation takes them from the front, but only when
     * no save is pending or running.
     */
    private val deleteTasks = ArrayList<Task4>()
    /**
     * The disk task that is running now. While it is non-null, checkNextDiskOperation starts
     * nothing, and each finish listener clears it before calling again.
     */
    private var currentDiskTask: Task4? = null
    /**
     * Holds at most one save waiting to start. Repeated requestSave calls reuse it, so several
     * saves asked for while a task runs become a single save.
     */
    private var pendingSaveTask: SaveLandscapeToFolderTask? = null
    /**
     * The name of the last delete task started. A later save for that same id logs a severe
     * message but still runs.
     */
    private var lastDeletedLandscapeId: String? = null
    /**
     * Built on first use. Its minimum width grows with the UI scale, so scale 1 gives 120 and
     * scale 2 gives 240.
     */
    private val nextButton: LabeledButton by lazy {
        val result = LabeledButton()
        result.name = "action-button"
        result.init()
        result.setMinWidth(win.engine.uiManager.metrics.scale * 120f)
        result
    }

    /**
     * applyEditLayout adds this to the bottom container and hides it; restoreBottomLayout removes
     * it again.
     */
    val messageLabel: LabeledButton by lazy { createDefault() }
    /**
     * applyEditLayout assigns this on the GL thread, and restoreBottomLayout removes it from the
     * bottom container.
     */
    lateinit var hContainer: AlignedContainer
    /**
     * startWizard assigns a new NativePickPhotoPage here. getNextWizardPage and onBackAction
     * compare the current page against it.
     */
    lateinit var firstPage: Page

    /**
     * Each page is built on first use and then kept, so the same instance is reused by later
     * sessions of this controller.
     */
    val skyCutoutPage: NativeSkyCutoutPage by lazy { NativeSkyCutoutPage() }
    val horizonPage: HorizonPage by lazy { HorizonPage() }
    val skyEdgePage: SkyEdgePage by lazy { SkyEdgePage() }
    val panPage: PanPage by lazy { PanPage() }
    val previewPage: PreviewPage by lazy { PreviewPage() }
    /**
     * True only from startWizard until finish. It turns on the wizard page chain and the "Next"
     * label, and editPage clears it.
     */
    var isWizardMode = false

    /**
     * Pages left behind by moving forward in the wizard, which back pops off. start() clears it,
     * and so does leaving the sky cutout step.
     */
    private val wizardPageStack = mutableListOf<Page>()
    /**
     * Set only by done, so a session that ends through back or an error passes false to the
     * callback.
     */
    private var isComplete = false

    /**
     * When this is an ExternalImageSource, going back across the sky cutout step ends the whole
     * session instead of returning to photo picking.
     */
    var imageSource: ImageSource? = null
    /**
     * True from startWizard or editPage until finish. While it is false, onBackAction returns
     * false and the open-task listeners drop their results.
     */
    var isOpen = false

    /**
     * applyEditLayout saves the container's layout here before replacing it, and
     * restoreBottomLayout puts it back.
     */
    private lateinit var oldBottomContainerLayout: BottomContainerLayout
    var photoJpg: ByteHolder? = null

    /**
     * When non-null, the wizard goes from the sky cutout page to the sky edge page; otherwise it
     * goes straight to panning. finish clears it.
     */
    var maskPng: ByteHolder? = null

    // Moves the moment to the highest sun altitude of the next local day
    private fun goNextDayZenith() {
        val location = (win.engine.model.weatherModel as WeatherModel).location
        val timeZone = location.timeZone
        // Adds one day (86,400,000 ms) to the local start of today, so the scan below covers the
        // following day.
        val nextDay = Clock2.getStartOfDay(Clock2.getTimeAtOffset(timeZone)) + 86400000L
        val props = location.sunCalculator
        val phase = location.geoPosition
        val startOfDay = Clock2.getStartOfDay(nextDay)
        // If no sample has a sun altitude above 0.0, the result stays at the start of the day.
        // Only a strictly greater altitude replaces the best so far, so the earliest of equal
        // peaks wins.
        var zenithTime = Clock2.localToUtc(startOfDay, timeZone)
        var zenithHeight = 0.0
        var hour = 0f
        // The step is 0.010416667 h, which is about 37,500 ms (0.010416667 × 3,600,000), so 24
        // hours give about 2,304 samples. Each local sample time is turned into UTC before the sun
        // is computed.
        while (hour < 24f) {
            val utc = Clock2.localToUtc((3.6E6f * hour + startOfDay).toLong(), timeZone)
            props.setTime(utc)
            props.update(phase)
            val sunAltitude = props.sun.position.altitude
            if (sunAltitude > zenithHeight) {
                zenithTime = utc
                zenithHeight = sunAltitude
            }
            hour += 0.010416667f
        }
        // The peak was found in UTC, so the zone offset is applied again before the time goes to
        // the moment controller.
        val localZenithTimeMs = Clock2.applyTimeOffset(zenithTime, timeZone)
        (win.engine.model.momentController as MomentController).setInstantLocalTimeMs(localZenithTimeMs)
    }

    private val glThreadController: ThreadController
        get() = win.glThreadController

    /**
     * applyEditLayout registers this on screen.onAfterLayout. Only a GlPage reacts, and the page
     * captured here is checked again on the GL thread for disposal and a running GL state.
     */
    private fun onAfterScreenLayout(e: Any?) {
        val glPage = page as? GlPage ?: return
        glThreadController.post {
            if (isDisposing) return@post
            if (glPage.isGlRunning) {
                glPage.onAfterScreenLayout()
            }
        }
    }

    private val landscape: Landscape2
        get() = screen.getLandscape()
    val screen: LandscapeViewScreen get() = win.engine.screen

    /**
     * Wizard chain: firstPage, then skyCutoutPage, then skyEdgePage (only if maskPng is set) or
     * panPage. horizonPage leads to skyEdgePage, and skyEdgePage leads to panPage. A null result
     * makes Next call done(), so outside wizard mode Next always finishes.
     */
    private fun getNextWizardPage(): Page? {
        if (!isWizardMode) return null
        return when {
            page == firstPage -> skyCutoutPage
            page == skyCutoutPage -> {
                if (maskPng != null) skyEdgePage
                else panPage
            }
            page == horizonPage -> skyEdgePage
            page == skyEdgePage -> panPage
            else -> null
        }
    }

    /**
     * Callback for next button
     */
    private fun onNextButtonAction(button: DisplayObject) {
        // Posts the work to the main thread, where onNextOrFinishAction checks that it runs. The
        // step is skipped if dispose happened first.
        Threads.main().post {
            if (isDisposing) return@post Unit
            onNextOrFinishAction()
        }
    }

    /**
     * Affects both native and GL pages
     */
    fun onBackAction(): Boolean {
        p("AuthorLandscape.Wizard", "onBackAction")
        (Threads.main() as MainThreadController).checkThread()
        // Returns false when no session is open, so the caller handles back itself.
        if (!isOpen) return false
        // A pushed page is closed before the wizard stack is used.
        val popPage = this.popPage
        if (popPage != null) {
            setPage(popPage)
            this.popPage = null
            return true
        }
        if (wizardPageStack.size > 0) {
            val prevPage = wizardPageStack.removeAt(wizardPageStack.size - 1)
            // Going back from the sky cutout page, or back onto it, deletes the landscape made so
            // far. For example, with stack [first, skyCutout] on skyEdgePage, back pops skyCutout:
            // an external source ends the session, any other source clears the stack and returns
            // to firstPage.
            if (page == skyCutoutPage || prevPage == skyCutoutPage) {
                if (imageSource is ExternalImageSource) {
                    finish(null)
                } else {
                    wizardPageStack.clear()
                    setPage(firstPage)
                }
                // This runs after finish too; finish does not clear openedLandscapeId, so the
                // delete is still queued.
                discardCurrentLandscape()
            } else {
                p("onBackAction(), prevPage=${prevPage}")
                setPage(prevPage)
            }
            return true
        }
        // With an empty stack, back from the first page ends the session, and the callback gets
        // isComplete false.
        finish(null)
        return true
    }

    private fun discardCurrentLandscape() {
        val landscapeSet = YoModel.landscapeManager.diskRepo
        // Clearing openedLandscapeId right after queuing the delete means a second discard queues
        // no second delete for the same landscape.
        if (openedLandscapeId != null) {
            p("AuthorLandscape.Wizard", "deleting:  landscape ${landscapeId}")
            val deleteTask = landscapeSet.deleteLandscape(openedLandscapeId as String)
            deleteTasks.add(deleteTask)
            checkNextDiskOperation()
            openedLandscapeId = null
            win.setBusy(true)
        }
    }

    private fun onNextOrFinishAction() {
        (Threads.main() as MainThreadController).checkThread()
        p("onNextOrFinishAction(), page=${page}")
        p("AuthorLandscape.Wizard", "onNextOrFinishAction: ${page}")
        // A pushed page comes first: the "Done" button only returns to it.
        val popPage = this.popPage
        if (popPage != null) {
            setPage(popPage)
            this.popPage = null
            return
        }
        val nextPage = getNextWizardPage()
        p("nextPage=${nextPage}")
        p("AuthorLandscape.Wizard", "next page ${nextPage}")
        // With no further page, the session completes through done(), which sets isComplete before
        // finishing.
        if (nextPage == null) {
            done()
            return
        }
        openWizardNextPage(nextPage)
    }

    private fun openWizardNextPage(page: Page) {
        // The current page goes onto the back stack before the switch; a null page is not pushed.
        this.page?.let { wizardPageStack.add(it) }
        setPage(page)
    }

    /**
     * setPage registers this on each current page. An error ends the session, and success moves on
     * as if Next had been pressed.
     */
    private fun onPageFinish(e: RsError?) {
        if (e != null) {
            finish(e)
            return
        }
        onNextOrFinishAction()
    }

    /**
     * Only one level is kept. For example, on page A, pushPage(B) makes popPage A; a further
     * pushPage(C) makes popPage B, and A can no longer be returned to through popPage.
     */
    fun pushPage(page: Page) {
        this.popPage = this.page
        this.setPage(page)
    }

    fun getPage(): Page? {
        return this.page
    }

    fun setPage(value: Page?) {
        (Threads.main() as MainThreadController).checkThread()
        val pendingPage = this.pendingPage
        // Fails while a start is waiting for resume.
        check(pendingPage == null) { "pendingPage is not null, value=$pendingPage" }
        // Setting the same page again does nothing. Otherwise the old page's listener is removed
        // and a running old page is cancelled before the swap, so its finish no longer reaches
        // onPageFinish.
        if (this.page != value) {
            this.page?.onFinish?.remove(::onPageFinish)
            if (this.page?.isRunning == true) {
                page?.cancel()
            }
            this.page = value
            value?.onFinish?.add(::onPageFinish)
            value?.host = this
            // Pages are started only while the session runs. Before start(), the page is only
            // stored.
            if (isRunning && value != null) startPageWhenResumed(value)
        }
    }

    private fun startPageWhenResumed(value: Page) {
        val window = win
        // While the window is paused, the start is put off until onResume fires, and the page
        // waits in pendingPage.
        if (window.isPaused) {
            p("EditLandscapeController, started waiting for resume...")
            pendingPage = value
            window.onResumeSignal.add(::onResume)
            return
        }
        startPage(value)
    }

    private fun onResume() {
        p("EditLandscapeController.onResume()")
        val window = win
        // The listener is removed first, so this runs once for each deferred page.
        window.onResumeSignal.remove(::onResume)
        check(!window.isPaused)
        val pendingPage = checkNotNull(this.pendingPage)
        this.pendingPage = null
        startPage(pendingPage)
    }

    private fun startPage(value: Page) {
        value.start()
        // Every page start refreshes the title and the next button label.
        onTitleChange.fireEmpty()
        updateNextButton()
    }

    fun startWizard(imageSource: ImageSource, callback: ((complete: Boolean, error: RsError?) -> Unit)? = null) {
        (Threads.main() as MainThreadController).checkThread()
        check(waitScreenManualTask == null)
        this.callback = callback
        isOpen = true
        // The render mode switches on the GL thread, after this method has returned.
        glThreadController.post { win.setRenderMode(WindowMode.EDIT_LANDSCAPE) }
        this.imageSource = imageSource
        isWizardMode = true
        isComplete = false
        firstPage = NativePickPhotoPage(imageSource)
        // isRunning is still false here, so setPage only stores the page, and start() below starts
        // it.
        setPage(this.firstPage)
        // Both ids are cleared, so ids from an earlier session are not carried into this one.
        landscapeId = null
        openedLandscapeId = null
        start()
    }

    fun editPage(page: Page, landscapeId: String? = null, callback: ((complete: Boolean, error: RsError?) -> Unit)) {
        (Threads.main() as MainThreadController).checkThread()
        check(waitScreenManualTask == null)
        this.callback = callback
        isOpen = true

        glThreadController.post { win.setRenderMode(WindowMode.EDIT_LANDSCAPE) }
        isWizardMode = false
        isComplete = false

        // With an explicit id, the landscape is opened first, and the page is set and started only
        // in the open callback.
        if (landscapeId != null) {
            this.landscapeId = landscapeId
            openLandscape {
                setPage(page)
                start()
            }
            return
        }

        // Without an id, the selected landscape is edited in place with no open step.
        this.landscapeId = YoModel.landscapeManager.selectedLandscapeId
        openedLandscapeId = landscapeId
        setPage(page)
        start()
    }

    private fun updateNextButton() {
        (Threads.main() as MainThreadController).checkThread()
        // The label is chosen on the main thread: "Next" while the wizard has a further page,
        // "Finish" otherwise, and "Done" while a pushed page is open.
        var label = Localization.translate(
            if (isWizardMode && getNextWizardPage() != null) {
                "Next"
            } else {
                "Finish"
            }
        )
        if (popPage != null) {
            label = Localization.translate("Done")
        }
        glThreadController.post {
            if (isDisposing) return@post
            val page = this.page
            // Visibility is read on the GL thread from the page current at that moment. The button
            // shows for a page that needs it, or whenever a pushed page is open.
            nextButton.setVisible(page != null && page.isNextButtonRequired || popPage != null)
            nextButton.getLabel().setText(label)
            nextButton.validate()
        }
    }

    fun openLandscape(callback: (RsError?) -> Unit) {
        // Records the id being opened, so discardCurrentLandscape can delete it later.
        openedLandscapeId = landscapeId
        p("AuthorLandscape.Wizard", "openLandscape: $openedLandscapeId")
        win.setBusy(true)
        win.glThreadController.post {
            // Three cases: with no preload task the landscape is ready now; with a task that has
            // stopped, it is ready with that task's error; with a running task, readiness waits
            // for the task to finish.
            val openTask = win.preloadTask
            if (openTask == null) {
                openLandscapeOnReady(callback, null)
                return@post
            }
            p("openTask.isRunning=${openTask.isRunning}, isFinished=${openTask.isFinished}")
            if (!openTask.isRunning) {
                openLandscapeOnReady(callback, openTask.error)
                return@post
            }
            openTask.onFinishSignal.once { e -> handleNodeArrivalFinish(this, openTask, callback, e) }
        }
    }

    private fun openLandscapeOnReady(callback: (RsError?) -> Unit, e: RsError?) {
        p("openLandscape.onLandscapeReady(), error=${e}")
        if (e != null) {
            // On error the open is reported to the crash reporter and the error goes to the
            // callback on the main thread. No horizon or time change is made.
            CrashReporter.report(IllegalStateException("EditLandscapeController is not able to open the landscape ${e.internalMessage}"))
            Threads.main().post { callback(e) }
            return
        }
        // Horizon and pan defaults are worked out before the sun check. Either way, the callback
        // is posted to the main thread.
        glAutoHorizonAndPan()
        val live = win.engine.model.liveMomentModel
        // When the current sun altitude is below 6.0, the moment jumps to the next day's peak sun.
        if ((live as LiveMomentModel).astro.getSun().position.altitude < 6.0) {
            goNextDayZenith()
        }
        Threads.main().post { callback(null) }
    }

    private fun glAutoHorizonAndPan() {
        val info = landscape.requireInfo()
        val manifest = info.manifest
        val viewManifest = info.defaultView.manifest
        val index = landscape.orientation
        val orientationInfo = manifest.getOrientationInfo(index)
        var newOrientationInfo: LandscapeManifest.OrientationInfo? = null
        var autoHorizonLevel = -1
        p("viewManifest.horizonLevel=${viewManifest.horizonLevel}")
        // A level of -1 means the view manifest has no horizon yet; only then is one detected from
        // the mask.
        if (viewManifest.horizonLevel == -1) {
            autoHorizonLevel = glDetectHorizonLevel()
            p("autoHorizonLevel=$autoHorizonLevel")
        }
        // A new orientation info is made only when the manifest has none for the current
        // orientation index.
        if (orientationInfo == null) {
            val view = landscape.view
            val 屏幕与景观屏幕宽度之比 = screen.width / landscape.view.width
            var level = viewManifest.horizonLevel
            if (level == -1) {
                level = autoHorizonLevel
            }
            if (level != -1) {
                val value = level * view.photoScale
                val scale = 0.2
                val horizonOffset = screen.height - landscape.view.height * 屏幕与景观屏幕宽度之比
                // For example, with a 1000×2000 screen and a 500×1000 view, the ratio is 2 and the
                // offset is 2000 − 1000×2 = 0. Level 150 at photoScale 1 gives 300, and 300/2000 =
                // 0.15 < 0.2, so a full-size orientation with its pivot at half the view height is
                // made.
                val parallaxHorizon = value * 屏幕与景观屏幕宽度之比 + horizonOffset
                if (parallaxHorizon < 0f || (parallaxHorizon / screen.height) < scale) {
                    val orientationInfo2 = LandscapeManifest.OrientationInfo()
                    orientationInfo2.undisclosedSize = Size2(landscape.view.width, landscape.view.height)
                    orientationInfo2.pivot = PivotState(0f, landscape.view.height * 0.5f)
                    newOrientationInfo = orientationInfo2
                }
            }
        }
        // The manifests are changed on the main thread, each inside modifySealed. The manifest
        // delta is requested and applied only when at least one of them changed.
        Threads.main().post {
            var changed = false
            if (autoHorizonLevel != -1) {
                viewManifest.modifySealed {
                    viewManifest.horizonLevel = autoHorizonLevel
                    p("horizonLevel modified, new value=${viewManifest.horizonLevel}")
                }
                changed = true
            }
            if (newOrientationInfo != null) {
                manifest.modifySealed {
                    manifest.setOrientationInfo(index, newOrientationInfo)
                }
                changed = true
            }
            p("wasModified=${changed}")
            if (changed) {
                p("updating horizon")
                val delta = info.mainInfo
                delta.requestDelta().manifest = true
                delta.apply()
            }
        }
    }

    // Scans ten mask columns upwards from the bottom for the first 0xFF pixel
    private fun glDetectHorizonLevel(): Int {
        // Returns -1 when the view is not a LandscapeView, has no mask or has no pixel data.
        var result = -1
        val view = landscape.view
        val isLandsscapeView = (view is LandscapeView)
        if (!isLandsscapeView) return result
        val mask = (view as LandscapeView).mask
        if (mask == null) {
            return result
        }
        val data = mask.pixels
        if (data == null) {
            return result
        }
        val width = mask.width
        val height = mask.height
        p("glDetectHorizonLevel(), mask=$mask, view=$view, width=$width, height=$height")
        // The columns are step apart. For example, width 100 gives step 10 and columns x = 0, 10,
        // …, 90.
        val step = width / 10
        var count = 0
        var y0 = 0
        var x = 0
        while (x < width) {
            // Each column is scanned from row height − 6 down to y0 + 1. For example, if a hit is
            // found at y 300 with height 1000, later columns only check rows 994 to 301, so the
            // result ends as the largest hit row.
            var y = height - 6
            val minY = y0 + 1
            if (minY <= y) {
                while (true) {
                    count++
                    val index = y * width + x
                    if (index < 0) {
                        error("index < 0 unexpectedly, index=$index")
                    }
                    if (data[index].toInt() == -1) {
                        p("result, y=$y")
                        y0 = y
                        result = y0
                        break
                    }
                    if (result != 0 && result == y) {
                        p("break because of y match, y=$y")
                        break
                    }
                    if (y == minY) break
                    y--
                }
            }
            x += step
            p("x=$x")
        }
        p("iterations count=${count}")
        // The scan aborts with an error when the total number of pixel checks goes above 12 ×
        // height, after recording width and height as crash keys.
        val max = height * 12
        if (count > max) {
            CrashReporter.setCustomKey(width, "width")
            CrashReporter.setCustomKey(height, "height")
            error("Too many iterations > $max")
        }
        return result
    }

    /**
     *  Affects both native and GL pages
     */
    fun getShowUpButton(): Boolean {
        // With no page, the up button shows.
        return page?.showUpButton ?: true
    }

    fun getGlTitle(): String? {
        return (page as? GlPage)?.title
    }

    val showTitle: Boolean
        get() {
            return page?.showTitle ?: true
        }

    private fun start() {
        check(!isRunning) { "Already running" }
        isRunning = true

        // The bottom layout and the button listeners are set up on the GL thread, after this
        // method has returned.
        glThreadController.post { applyEditLayout(this) }

        updateNextButton()

        // Each session starts with an empty back stack.
        wizardPageStack.clear()
        val page = checkNotNull(this.page)
        check(!page.isRunning) { "page is already running page=$page" }
        // The first page starts here directly, without waiting for a resume, and without the title
        // event that startPage fires.
        page.start()
    }

    fun requireLandscapeId(): String {
        // Throws when no landscape id is set; save and done both rely on this.
        return checkNotNull(landscapeId)
    }

    var landscapeId: String? = null
    var openedLandscapeId: String? = null
        private set
    /**
     * finish cancels this; startWizard and editPage require it to be null.
     */
    var waitScreenManualTask: ManualTask? = null

    fun finish(e: RsError? = null) {
        (Threads.main() as MainThreadController).checkThread()
        // finish needs a running session, so a second finish or a dispose with no session fails
        // this check.
        check(isRunning) { "Already running" }
        isOpen = false

        isRunning = false
        isWizardMode = false

        // isRunning is already false, so setPage cancels the running page without starting
        // anything.
        setPage(null)
        maskPng = null

        // isComplete is true only when the session ended through done.
        callback?.invoke(isComplete, e)
        callback = null

        waitScreenManualTask?.let {
            it.cancel()
            waitScreenManualTask = null
        }

        // The layout restore is skipped if isDisposing is set when it runs.
        glThreadController.post { restoreBottomLayout(this) }
    }

    fun dispose() {
        p("EditLandscapeController.dispose()")
        // Set before finish, so that the GL-thread steps posted from here on do nothing.
        isDisposing = true
        // A page still waiting for resume is dropped, and its resume listener is removed.
        pendingPage?.let {
            pendingPage = null
            p("dispose(), onResume listener removed")
            win.onResumeSignal.remove(::onResume)
        }
        (Threads.main() as MainThreadController).checkThread()
        finish(null)
    }

    fun requestPendingSaveTask(): SaveLandscapeToFolderTask {
        (Threads.main() as MainThreadController).checkThread()
        var result = pendingSaveTask
        if (result == null) {
            // A save for the last deleted id only logs a severe message; the task is still made.
            if (requireLandscapeId() == lastDeletedLandscapeId) severe("save after delete, lastDeletedLandscapeId=$lastDeletedLandscapeId")
            // The task is only made here; checkNextDiskOperation starts it.
            result = SaveLandscapeToFolderTask(YoModel.landscapeManager.diskRepo, requireLandscapeId())
            pendingSaveTask = result
        }
        return result
    }

    fun requestSave() {
        requestPendingSaveTask()
        // Starts the save now if no disk task is running; otherwise it waits for the running
        // task's finish listener.
        checkNextDiskOperation()
    }

    fun checkNextDiskOperation() {
        (Threads.main() as MainThreadController).checkThread()
        // Only one task started here runs at a time, and each finish listener calls this again.
        // For example, if a delete of A is queued while a save runs and requestSave is called
        // again, the new save runs before A is deleted.
        if (currentDiskTask != null) return
        val saveTask = pendingSaveTask
        if (saveTask != null) {
            if (saveTask.landscapeId == lastDeletedLandscapeId) severe("save after delete")
            // The pending slot is cleared before start, so a requestSave made during this save
            // makes a fresh task.
            pendingSaveTask = null
            currentDiskTask = saveTask
            saveTask.onFinishSignal.once { _ ->
                p("Disk", "Author landscape save finished. landscapeId=$landscapeId")
                currentDiskTask = null
                checkNextDiskOperation()
            }
            p("Disk", "Before saveTask.start(), landscapeId=${landscapeId}")
            saveTask.start()
            return
        }
        if (deleteTasks.isEmpty()) return
        val deleteTask = deleteTasks.removeAt(0)
        // The delete task's name serves as the landscape id for the save-after-delete check.
        lastDeletedLandscapeId = deleteTask.name
        currentDiskTask = deleteTask
        deleteTask.onFinishSignal.once { _ ->
            p("Disk", "deleteTask finished, task.name=${deleteTask.name}")
            currentDiskTask = null
            checkNextDiskOperation()
        }
        p("Disk", "before deleteTask.start(), task.name=${deleteTask.name}")
        deleteTask.start()
    }

    private fun done() {
        // Set before finish, so the callback gets complete true.
        isComplete = true
        p("AuthorLandscape.Wizard", "done: isWizardMode=$isWizardMode")
        if (isWizardMode) {
            val w = win
            val wm = (w.engine.model.weatherModel as WeatherModel)
            // The new landscape is reported along with the landscape bound to the current
            // location, as read by GeoLandscapeBinding.
            val boundLandscapeId = GeoLandscapeBinding.INSTANCE.read(wm.locationInfo.id)
            w.onLandscapeCreated(requireLandscapeId(), boundLandscapeId)
        }
        val drawingViewCallback = win.host as DrawingViewCallback
        // The host is asked for landscape storage when isSafAvailable is true and the landscape
        // storage is not initialized.
        if (YoStorage.isSafAvailable() && !YoStorage.INSTANCE.landscapeStorage.isInitialized) {
            drawingViewCallback.controller.onLandscapeStorageRequired()
        }
        finish(null)
    }

    companion object {
        /**
         * The message label under the pages (the messageLabel lazy, and LazyValueSupplier case 0):
         * a button named "message-label".
         */
        @JvmStatic
        fun createDefault(): LabeledButton {
            val result = LabeledButton()
            result.name = "message-label"
            result.init()
            return result
        }

        /**
         * The finish listener of openLandscape's open task: once the landscape is open, waits for
         * the default view's photo load (when one is running) before the landscape is ready.
         */
        @JvmStatic
        fun handleNodeArrivalFinish(controller: EditLandscapeController, openTask: OpenLandscapeTask, callback: (RsError?) -> Unit, e: Any?) {
            // A result that arrives after the session closed, or from a cancelled task, is
            // dropped.
            if (!controller.isOpen || openTask.isCancelled) return
            if (openTask.error != null) {
                controller.openLandscapeOnReady(callback, openTask.error)
                return
            }
            val landscape = controller.screen.getLandscape()
            // Only a PhotoLandscape can be opened for editing; any other type is passed on as an
            // RsError.
            if (landscape !is PhotoLandscape) {
                controller.openLandscapeOnReady(callback, RsError("Unexpected landscape type: $landscape"))
                return
            }
            val defaultView = landscape.viewsController.defaultView
                ?: throw IllegalStateException(
                    "landscape.viewsController.defaultView is null, landscape.isDisposed="
                            + landscape.isDisposed + ", landscape.hasManifest="
                            + landscape.info?.hasManifest
                )
            val photoLoadTask = defaultView.photoLoadTask
            // With no photo load task, the landscape is ready at once.
            if (photoLoadTask == null) {
                controller.openLandscapeOnReady(callback, null)
                return
            }
            // A photo load task that exists but is not running fails this check.
            check(photoLoadTask.isRunning) { "photoLoadTask is not running, but not null" }
            photoLoadTask.onFinishSignal.once { e2 -> handlePhotoLoadFinish(controller, photoLoadTask, callback, e2) }
        }

        /** The finish listener of the default view's photo load task during openLandscape. */
        @JvmStatic
        fun handlePhotoLoadFinish(controller: EditLandscapeController, photoLoadTask: Task4, callback: (RsError?) -> Unit, e: Any?) {
            // A result that arrives after the session closed is dropped; otherwise the load error,
            // if any, is passed on.
            if (!controller.isOpen) return
            controller.openLandscapeOnReady(callback, photoLoadTask.error)
        }

        /** The finish listener of a delete task in checkNextDiskOperation: the next disk task runs. */
        @JvmStatic
        fun onLandscapeTaskFinished(deleteTask: Task4, controller: EditLandscapeController, e: PendingResponse?) {
            p("Disk", "deleteTask finished, task.name=${deleteTask.name}")
            // currentDiskTask is cleared before the call again, otherwise that call would return
            // at once and nothing more would start.
            controller.currentDiskTask = null
            controller.checkNextDiskOperation()
        }

        /** The finish listener of the save task in checkNextDiskOperation: the next disk task runs. */
        @JvmStatic
        fun handleEvent(controller: EditLandscapeController, e: PendingResponse?) {
            p("Disk", "Author landscape save finished. landscapeId=${controller.landscapeId}")
            // As with the delete listener, the slot is cleared first so the next pending save or
            // delete can start.
            controller.currentDiskTask = null
            controller.checkNextDiskOperation()
        }

        /** The next-or-finish step as a thunk (LandscapeControllerGetter selector 2): onNextOrFinishAction. */
        @JvmStatic
        fun runNextOrFinishAction(controller: EditLandscapeController): Any {
            // onNextOrFinishAction checks the main thread, so this must be called there.
            controller.onNextOrFinishAction()
            return kotlin.Unit
        }

        /** glAutoHorizonAndPan's manifest change: stores the detected horizon level in the view manifest. */
        @JvmStatic
        fun onManifestReady(viewManifest: yo.lib.mp.model.landscape.LandscapeViewManifest, autoHorizonLevel: unnamed.IntBox): Any {
            // The assignment is made here without modifySealed; glAutoHorizonAndPan puts the same
            // assignment inside modifySealed.
            viewManifest.horizonLevel = autoHorizonLevel.value
            p("horizonLevel modified, new value=${viewManifest.horizonLevel}")
            return Unit
        }

        /** openLandscapeOnReady's main-thread report of an open error to the caller's callback. */
        @JvmStatic
        fun onLoadError(callback: unnamed.Callback2, e: RsError): Any {
            // The error is passed to the callback as it is.
            callback.invoke(e)
            return Unit
        }

        /** The next button (LandscapeControllerGetter selector 0): the controller's lazily made "action-button". */
        @JvmStatic
        fun createNextButton(controller: EditLandscapeController): Any = controller.nextButton

        /** startWizard's GL-thread step (LandscapeControllerGetter selector 1): the window switches to the landscape edit mode. */
        @JvmStatic
        fun showEditScreen(controller: EditLandscapeController): Any {
            controller.win.setRenderMode(WindowMode.EDIT_LANDSCAPE)
            return Unit
        }

        /** editPage's GL-thread step (LandscapeControllerGetter selector 4): the window switches to the landscape edit mode. */
        @JvmStatic
        fun enterEditMode(controller: EditLandscapeController): Any {
            controller.win.setRenderMode(WindowMode.EDIT_LANDSCAPE)
            return Unit
        }

        /**
         * start's GL-thread step (LandscapeControllerGetter selector 3): the screen's bottom container
         * gets a padded vertical layout (its old layout kept for finish) holding the hidden message
         * label and a row with the next button.
         */
        @JvmStatic
        fun applyEditLayout(controller: EditLandscapeController): Any = with(controller) {
            // Does nothing once disposing. Otherwise it registers the layout and button listeners
            // that restoreBottomLayout removes.
            if (isDisposing) return Unit
            val uiScale = win.engine.uiManager.metrics.scale
            screen.onAfterLayout.add(::onAfterScreenLayout)
            nextButton.onAction.add(::onNextButtonAction)
            val container = screen.bottomContainer
            // The old layout is saved before being replaced, so finish can restore it.
            oldBottomContainerLayout = container.layout
            val layout = VerticalLayout()
            // At scale 2, the padding on every side and the gap are all 16.
            val padding = 8f * uiScale
            layout.paddingTop = padding
            layout.paddingRight = padding
            layout.paddingBottom = padding
            layout.paddingLeft = padding
            layout.setGap(padding)
            layout.setAlign(7)
            container.layout = layout
            container.addChild(messageLabel)
            // The label is limited to 400 × the UI scale in width, and stays hidden until
            // something shows it.
            messageLabel.maxWidth = uiScale * 400f
            messageLabel.setVisible(false)
            // A new row container is made on each apply, and restoreBottomLayout removes the one
            // made last.
            hContainer = AlignedContainer()
            hContainer.align = 4
            hContainer.addChildAligned(nextButton, 2)
            container.addChild(hContainer)
            screen.invalidateLayout()
            Unit
        }

        /**
         * finish's GL-thread step (LandscapeControllerGetter default selector): the bottom container
         * loses the message label and the button row and gets back its layout from before start; the
         * moment goes live and the window returns to the regular mode, relaid out at its current size.
         */
        @JvmStatic
        fun restoreBottomLayout(controller: EditLandscapeController): Any = with(controller) {
            // Does nothing once disposing, so dispose leaves the edit layout and listeners as they
            // are.
            if (isDisposing) return Unit
            val container = screen.bottomContainer
            screen.onAfterLayout.remove(::onAfterScreenLayout)
            nextButton.onAction.remove(::onNextButtonAction)
            container.removeChild(hContainer)
            container.removeChild(messageLabel)
            // Puts back the layout saved by applyEditLayout.
            container.layout = oldBottomContainerLayout
            (win.engine.model.momentController as MomentController).goLive()
            win.setRenderMode(WindowMode.REGULAR)
            // Re-applies the renderer's current viewport size, so the stage relays out for the regular mode.
            val renderer = win.engine.stage.renderer
            renderer.resize(renderer.width, renderer.height)
            Unit
        }

        /**
         * openLandscape's GL-thread step (DispatchingThunk kind 9): with no open task, or a finished
         * one, the landscape is ready at once (with the task's error); a running task is waited for.
         */
        @JvmStatic
        fun runWithCallback(controller: EditLandscapeController, callback: unnamed.Callback2): Any {
            // Wraps the Callback2 so that it fits openLandscapeOnReady's function type.
            val onReady: (RsError?) -> Unit = { e -> callback.invoke(e) }
            val openTask = controller.win.preloadTask
            if (openTask == null) {
                controller.openLandscapeOnReady(onReady, null)
                return Unit
            }
            p("openTask.isRunning=${openTask.isRunning}, isFinished=${openTask.isFinished}")
            // A task that has stopped running passes its error on, even when that error is null.
            if (!openTask.isRunning) {
                controller.openLandscapeOnReady(onReady, openTask.error)
                return Unit
            }
            // Waits for the preload task to finish, then goes on to the photo load check.
            openTask.onFinishSignal.once { e -> handleNodeArrivalFinish(controller, openTask, onReady, e) }
            return Unit
        }

        /**
         * onAfterScreenLayout's GL-thread step (DispatchingThunk kind 10): a GL page that is running
         * relays out after the screen did.
         */
        @JvmStatic
        fun onPageSelected(controller: EditLandscapeController, page: Page): Any {
            // Does nothing once disposing, and ignores any page that is not a GlPage.
            if (controller.isDisposing) return Unit
            val glPage = page as? GlPage ?: return Unit
            if (glPage.isGlRunning) {
                glPage.onAfterScreenLayout()
            }
            return Unit
        }

        /**
         * updateNextButton's GL-thread step (DispatchingThunk kind 11), label holding the button's
         * text: the button shows for a page that needs it or while a pushed page is open.
         */
        @JvmStatic
        fun onValueChanged(controller: EditLandscapeController, label: unnamed.ValueHolder3): Any {
            if (controller.isDisposing) return Unit
            val page = controller.page
            controller.nextButton.setVisible(page != null && page.isNextButtonRequired || controller.popPage != null)
            // label.value must hold a String, otherwise the cast throws.
            controller.nextButton.getLabel().setText(label.value as String)
            controller.nextButton.validate()
            return Unit
        }

        /**
         * glAutoHorizonAndPan's manifest change (DispatchTask2 kind 3): stores the new orientation
         * info, held in orientationInfo, for the orientation index.
         */
        @JvmStatic
        fun applyOrientationInfo(manifest: LandscapeManifest, index: Int, orientationInfo: unnamed.ValueHolder3): Any {
            // orientationInfo.value must hold a LandscapeManifest.OrientationInfo, otherwise the
            // cast throws.
            manifest.setOrientationInfo(index, orientationInfo.value as LandscapeManifest.OrientationInfo)
            return Unit
        }

        /** editPage's openLandscape callback: once the landscape is open the page is set and started. */
        @JvmStatic
        fun onPageError(controller: EditLandscapeController, page: Page, e: RsError?) {
            // Same order as editPage's open callback: setPage first, because start() requires a
            // current page that is not running.
            controller.setPage(page)
            controller.start()
        }
    }
}
