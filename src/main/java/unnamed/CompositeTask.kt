/*
 * Runs a group of child tasks, either side by side or one after another, and reports them as one
 * task with a single progress figure, label, error and finish. An added child goes through add and
 * addWithThreadSwitch to addChildWithMode, which stores its option map by uin in taskDataMap and
 * puts it in the pool or, when it must wait for the pool to empty, in the queue. Pool children get
 * listeners; a child's finish goes to handleChildFinish, which pulls the next queued child via
 * startNextFromQueue or calls done() once nothing is left. On start, doStart runs doInit and then
 * starts the pooled children one at a time through startQueue and startNextTask. Methods that
 * touch the pool check that they run on the controller's thread.
 */
package unnamed

import java.util.regex.Pattern
import rs.core.RsError
import rs.core.severe
import rs.core.p
import unnamed.Task4 as Task

/**
 * Subclasses hook in through doInit, which adds children before start, and doChildFinish, which
 * runs after a child finishes without failing this task.
 */
open class CompositeTask : Task() {
    /**
     * Reset to zero in doStart and raised by one for each child that handleChildFinish removes
     * from the pool.
     */
    private var finishedTaskCount: Int = 0
    private var isDebugChildTracking: Boolean = false

    /**
     * True only while doInit runs inside doStart, so addToPool2 does not start those children;
     * doStart then starts them in turn through startQueue.
     */
    private var isInitializing: Boolean = false

    /**
     * A watcher never starts children itself, ignores child errors and cancellations, drops
     * finished children, and restarts itself when a child is added while it is not running.
     */
    var isWatcher: Boolean = false

    /**
     * Snapshot of the pool taken by doStart; startNextTask consumes it from the head.
     */
    private var startQueue: MutableList<Task>? = null

    /**
     * Dispatched each time this composite starts a child and that child reports running.
     */
    private val onNewTaskSignal = Signal<NewTaskCommand>(false)

    /**
     * Children whose units count toward progress: added when a child starts or, in doStart, when
     * it is already running. Entries stay after a child finishes, so finished work stays in the
     * total, until doAfterFinish clears the list.
     */
    private var trackedTasks = ArrayList<Task>()

    /**
     * Children in flight with listeners attached; queue holds successive children waiting for the
     * pool to empty.
     */
    private var pool = ArrayList<Task>()
    private var queue = mutableListOf<Task>()

    /**
     * Option map of each child (KEY_MODE, optionally KEY_SKIP_ERROR), removed when the child
     * finishes or is removed.
     */
    private var taskDataMap = HashMap<Int/*Task.uin*/, HashMap<String, String>>()

    /**
     * Invoked by doStart, then invoked again or posted by startNextTask while startQueue still has
     * entries.
     */
    private var processStartQueue: NoArgAction = CompositeTaskAction(this, 1)

    /**
     * A child outside the pool that fires start is still tracked for progress, but a warning is
     * logged.
     */
    private val onChildStart = EventHandler5 { event ->
        val childTask = (event as PendingResponse).requireTarget()
        trackedTasks.add(childTask)

        if (pool.indexOf(childTask) == -1) DebugLog.warn("Task started, but it does not belong to myPool")
    }

    private val onChildProgress = EventHandler5 {
        updateProgress()
    }

    private val onChildLabelChange = EventHandler5 {
        updateLabel()
    }

    private val onChildError = EventHandler5 { event ->
        handleChildError(this, event as EventWrapper)
    }

    private val onChildFinish = EventHandler5 { event ->
        handleChildFinish(this, (event as PendingResponse).requireTarget())
    }

    /**
     * Called after a child finishes normally, or with skipError or under a watcher, after the next
     * queued child has been pulled.
     */
    open fun doChildFinish(childTask: Task) {
    }

    /**
     * All other add overloads end here; the map must carry KEY_MODE.
     */
    fun add(task: Task, map: HashMap<String, String>) {
        // cancelPost is the controller's run-at-once-on-its-thread form: children added in
        // doInit must be in the pool before doStart checks it
        // (see isInitializing), and a child added from another child's finish callback must join
        // before that child's finish is handled.
        threadController.cancelPost(NoArgAction { addWithThreadSwitch(this, task, map) })
    }

    /**
     * A child that is already finished is ignored without error; any mode other than successive or
     * parallel throws.
     */
    fun addChildWithMode(task: Task, map: HashMap<String,String>) {
        if (task.isFinished() != true) {
            var mode = map.get(KEY_MODE)
            if (mode != "successive" && mode != "parallel") {
                CrashlyticsReporter.setCustomKeyString("mode", mode)
                throw IllegalArgumentException("CompositeTask.add(), unexpected mode")
                return
            }
            taskDataMap.put(task.uin, map)

            addChild(task)
            // A running child or a parallel one joins the pool at once. A successive child joins
            // only if the pool is empty, else it waits in the queue. Example: with pool [A],
            // adding B successive gives queue [B]; when A finishes, startNextFromQueue moves B
            // into the pool.
            if (task.isRunning() == true || "parallel".equals(mode)) {
                if (pool.indexOf(task) != -1) {
                    CrashlyticsReporter.setCustomKeyString("", task.toString())
                    CrashlyticsReporter.setCustomKeyString("this", this.toString())
                    CrashlyticsReporter.logException(IllegalStateException("CompositeTask.add(), task is added to the pool for the second time"))
                }
                addToPool2(task)
            } else if (mode == "successive") {
                if (pool.size == 0) {
                    addToPool2(task)
                } else {
                    queue.add(task)
                }
            }

            updateProgress()
            updateLabel()

            // A watcher that has already finished has its finished flag cleared so that start()
            // can run it again.
            if (isWatcher && !isRunning()) {
                if (isFinished()) {
                    setFinished(false)
                }
                start()
            }

            // Does anything only when the pool is empty.
            startNextFromQueue()
        }
    }

    @JvmOverloads
    fun add(task: Task, skipError: Boolean = false) {
        add(task, skipError, "parallel")
    }

    @JvmOverloads
    fun addOrNot(task: Task?, skipError:Boolean = false) {
        addOrNot(task, skipError, "parallel")
    }

    fun addOrNot(task: Task?, skipError: Boolean, mode: String?) {
        if (task != null) {
            add(task, skipError, mode)
        }
    }

    /**
     * A null mode means successive, and DEBUG_ALL_SUCCESSIVE forces successive for every add; the
     * shorter overloads pass parallel.
     */
    fun add(task: Task, skipError: Boolean, mode: String?) {
        var map: HashMap<String, String> = HashMap()
        if (skipError) {
            map.put(KEY_SKIP_ERROR, KEY_SKIP_ERROR)
        }
        var newMode = mode
        if (DEBUG_ALL_SUCCESSIVE) newMode = "successive"
        if (newMode == null) newMode = "successive"
        map.put(KEY_MODE, newMode)

        add(task, map)
    }

    /**
     * Detaches every child's parent link and empties children and trackedTasks, so a later run
     * starts with no stale progress.
     */
    override fun doAfterFinish() {
        var i = 0
        var size = children.size
        while (i < size) {
            children[i].parent = null
            i++
        }
        children.clear()
        trackedTasks.clear()
    }

    /**
     * The pool is swapped for a fresh list and the listeners are removed before each cancel, so a
     * cancelled child's finish does not reach handleChildFinish or change the list being walked.
     * Queued children are dropped without being cancelled.
     */
    override fun doCancel() {
        if (pool.size != 0) {
            var childTasks = pool
            pool = ArrayList()
            for (task in childTasks) {
                removeChildListeners(task)
                if (task.isCancellable()) {
                    task.cancel()
                }
            }
        }

        queue = ArrayList()
    }

    override fun doDispose() {
        pool.clear()
        queue.clear()
        taskDataMap.clear()
        super.doDispose()
    }

    /**
     * A successful finish with children still pooled only logs a warning and leaves them running.
     * On error or cancel, they are detached and cancelled the same way as in doCancel.
     */
    override fun doFinish(response: PendingResponse) {
        (threadController as ThreadBoundObject).checkThread()
        if (pool.size != 0) {
            val error = error
            if (error == null && !isCancelled()) {
                DebugLog.warn("CompositeTask.doFinish(), successful finishing with running tasks")
            } else {
                var childTasks = pool
                pool = ArrayList()
                for (childTask in childTasks) {
                    removeChildListeners(childTask)
                    if (childTask.isCancellable()) {
                        childTask.cancel()
                    }
                }
            }
            if (pool.size != 0) {
                DebugLog.warn("CompositeTask.myPool.size() is not empty")
            }

            queue = ArrayList()
        }
        updateProgress()
    }

    /**
     * True while any child is pooled or queued, even if isNeed() is false.
     */
    override fun doNeed(): Boolean {
        return isNeed() || pool.size != 0 || queue.size != 0
    }

    /**
     * Runs doInit first, then counts the already running children, then either finishes at once
     * (nothing pooled or queued) or starts the pooled children in turn.
     */
    override fun doStart() {
        if (isDisposed() == true) {
            CrashlyticsReporter.setCustomKeyString("this", this.toString())
            CrashlyticsReporter.setCustomKeyString("name", name)
            CrashlyticsReporter.logException(IllegalStateException("CompositeTask.doStart(), Task is already disposed"))
        }
        isInitializing = true
        doInit()
        isInitializing = false
        if (!isFinished()) {
            finishedTaskCount = 0
            for (task in children) {
                if (task.isRunning()) {
                    trackedTasks.add(task)
                }
            }
            updateProgress()
            updateLabel()
            if (!isFinished()) {
                if (pool.size == 0 && queue.size == 0) {
                    done()
                } else {
                    // A copy, so that children joining or leaving the pool while others start do
                    // not change this pass.
                    var startQueue = ArrayList<Task>(pool.size)
                    var i = 0
                    var size = pool.size
                    while (i < size) {
                        startQueue.add(i, pool[i])
                        i++
                    }
                    this.startQueue = startQueue
                    processStartQueue.invoke()
                }
            }
        }
    }

    open fun doInit() {
    }

    /**
     * Must run on the controller's thread. A finished task is logged and skipped rather than
     * pooled.
     */
    fun addToPool2(task: Task) {
        (threadController as ThreadBoundObject).checkThread()

        if (isDebugChildTracking) {
            p("addToPool(), task=" + task + ", this=" + this)
        }
        if (task.isFinished() == true) {
            CrashlyticsReporter.logException(IllegalStateException("task is finished: " + task + ", skipped"))
        } else {
            pool.add(task)


            task.onStartSignal.add(onChildStart)


            task.onProgressSignal.add(onChildProgress)

            task.onLabelChangeSignal.add(onChildLabelChange)

            task.onErrorSignal.add(onChildError)

            task.onFinishSignal.add(onChildFinish)

            // Start the child right away if this task is already running
            if (isRunning() && !isWatcher && !task.isRunning() && !isInitializing) {
                task.start()
                if (task.isRunning()) {
                    onNewTaskSignal.dispatch(NewTaskCommand(task))
                }
            }

            updateProgress()
        }
    }

    fun removeChildListeners(task: Task) {
        task.onStartSignal.remove(onChildStart)
        task.onProgressSignal.remove(onChildProgress)
        task.onLabelChangeSignal.remove(onChildLabelChange)
        task.onErrorSignal.remove(onChildError)
        task.onFinishSignal.remove(onChildFinish)
    }

    /**
     * Takes the first non-null label in pool order. If every pooled child has a null label, the
     * current label is kept.
     */
    fun updateLabel() {
        if (pool.size == 0) {
            label = null
        } else {
            for (task in pool) {
                val taskLabel = task.label
                if (taskLabel != null) {
                    label = taskLabel
                    break
                }
            }
        }
    }

    /**
     * Sums units and totals over tracked children, skipping any whose totalUnits is 0. Example: A
     * at 3/10, B at 0/0 and C at 5/5 give 8/15.
     */
    fun updateProgress() {
        var progressUnits = 0
        var progressTotal = 0

        for (task in trackedTasks) {
            if (!java.lang.Float.isNaN(task.units.toFloat()) && task.totalUnits != 0) {
                progressUnits += task.units
                progressTotal += task.totalUnits
            }
        }

        // Calls super directly, because this class's own progress override logs a severe message.
        super.progress(progressUnits, progressTotal)
    }

    /**
     * Queued entries that are finished or cancelled are removed and skipped. Example: pool empty,
     * queue [X finished, Y] removes X and pools Y. An exhausted queue calls done() unless this
     * task is already finished. If this task is cancelled, Y leaves the queue but is not pooled.
     */
    fun startNextFromQueue() {
        (threadController as ThreadBoundObject).checkThread()

        if (pool.size == 0) {
            var childTask: Task? = null
            while (queue.size != 0) {
                childTask = queue.removeAt(0)
                if (childTask.isFinished() == false && childTask.isCancelled() == false) {
                    break
                }

                remove(childTask)
                childTask = null
            }

            if (childTask == null) {
                if (isFinished()) {
                    return
                }
                done()
            } else {
                if (pool.indexOf(childTask) != -1) {
                    DebugLog.warn("CompositeTask, task is added to the pool for the second time")
                }
                if (isCancelled()) {
                    DebugLog.warn("TEMPORARY. CompositeTask cancelled. Do not start next task.")
                } else {
                    addToPool2(childTask)
                }
            }
        }
    }

    /**
     * Progress is meant to come only from updateProgress.
     */
    override fun progress(progressUnits: Int, progressTotal: Int) {
        super.progress(progressUnits, progressTotal)

        severe("CompositeTask.progress() is not expected to be called")
    }

    /**
     * Detaches the task from children, options, pool and queue; listeners are removed only if it
     * was pooled.
     */
    fun remove(task: Task) {
        if (isDisposed() == false) {
            removeChild(task)
            taskDataMap.remove(task.uin)
            if (pool.remove(task)) {
                removeChildListeners(task)
            }
            queue.remove(task)

            if (pool.contains(task)) {
                CrashlyticsReporter.logException(IllegalStateException("Pool contains task, this=" + this + ", task=" + task))
            }
            if (queue.contains(task)) {
                CrashlyticsReporter.logException(IllegalStateException("Queue contains task, this=" + this + ", task=" + task))
            }
        } else {
            AssertUtils.fail(this, "the task is disposed, task=")
        }
    }

    /**
     * Starts the task here only if the add did not already start it.
     */
    fun startNewCoroutineTask(action: NoArgAction) {
        val task = BackgroundTask(action)
        add(task)
        if (task.isRunning() == false) {
            task.start()
        }
    }

    /**
     * Every newline in a child's text becomes a newline plus four spaces, so nested composites
     * indent one level deeper.
     */
    override fun toString(): String {
        var str = "CompositeTask, name=" + name
        if (pool.size == 0) {
            str = str + ", no children"
        } else {
            for (childTask in pool) {
                val objChidStr = "\nchild=" + childTask.toString()
                val pattern = Pattern.compile("\\n")
                val objChidStrf2 = pattern.matcher(objChidStr).replaceAll("\n    ")
                str = str + "    " + objChidStrf2
            }
        }
        return str
    }

    companion object {
        var DEBUG_ALL_SUCCESSIVE = false
        public const val KEY_MODE = "mode"
        public const val KEY_SKIP_ERROR = "skipError"

        /**
         * Starts the head of startQueue unless this is a watcher or the child is running or
         * finished. When startQueue empties, it falls back to startNextFromQueue. Otherwise the
         * next step runs at once if the pool's first entry is a SynchronousTask, and is posted to
         * the engine dispatcher's handler if not.
         */
        fun startNextTask(composite: CompositeTask) {
            var startQueue = composite.startQueue
            if (startQueue == null || startQueue.size == 0) return
            var childTask = startQueue.removeAt(0)
            if (!composite.isWatcher && !childTask.isRunning() && !childTask.isFinished()) {
                childTask.start()
                if (childTask.isRunning()) {
                    composite.onNewTaskSignal.dispatch(NewTaskCommand(childTask))
                }
            }
            if (!composite.isFinished()) {
                if (startQueue.size == 0) {
                    composite.startNextFromQueue()
                } else if (!composite.isFinished()) {
                    var dispatcher = checkNotNull(EngineLocator.get()).dispatcher
                    // A synchronous task at the head of the pool is processed right away, otherwise the next step is posted
                    if (composite.pool.size != 0 && composite.pool.get(0) is SynchronousTask) {
                        composite.processStartQueue.invoke()
                    } else {
                        dispatcher.handler.post(composite.processStartQueue)
                    }
                }
            }
        }

        /**
         * A disposed composite ignores the add. A task bound to another thread is wrapped in a
         * ThreadSwitchTask, and the wrapper, not the task, is what gets pooled and keyed in
         * taskDataMap. A watcher starts the wrapper right away.
         */
        fun addWithThreadSwitch(composite: CompositeTask, task: Task, map: HashMap<String, String>) {
            if (composite.isDisposed() == false) {
                if ((task.threadController as ThreadBoundObject).isOnThread() == false) {
                    val threadSwitch = ThreadSwitchTask(task, "CompositeTask.threadSwitch for " + task.name)
                    if (composite.isWatcher) {
                        threadSwitch.start()
                    }
                    composite.addChildWithMode(threadSwitch, map)
                } else {
                    composite.addChildWithMode(task, map)
                }
            }
        }

        @JvmStatic
        fun handleChildStart(composite: CompositeTask, event: EventWrapper) {
            composite.onChildStart.onEvent(event)
        }

        /**
         * With skipError set and the child holding an error, the error stops here and the
         * composite never reports it. Missing data is logged, but the error is still forwarded.
         */
        fun handleChildError(composite: CompositeTask, event: EventWrapper) {

            val response = event as PendingResponse

            val childTask = response.requireTarget()
            val uin = childTask.uin

            var data = composite.taskDataMap.get(uin)
            if (data == null) {
                CrashlyticsReporter.logException(IllegalStateException("CompositeTask.onChildError(), data is null, task=" + childTask))
            } else {
                if (childTask.error != null && data.containsKey(KEY_SKIP_ERROR)) {
                    return
                }
            }
            // Holds the child's response open until onResponseDone runs in the posted action.
            response.pendingResponseCount++
            // The composite's error event answers for the child's - a retry decision
            // goes on to the child's error response, and when the event is done the child's
            // response completes with the pending state copied over.
            composite.threadController.post(NoArgAction {
                val errorEvent = PendingResponse("error")
                errorEvent.target = composite
                // The composite takes the child's error as its own before dispatching.
                composite.error = childTask.error
                composite.errorEvent = errorEvent
                errorEvent.listener = RetryCallback { retry, manual ->
                    val callback = response.retryCallback
                    if (callback != null) {
                        callback.resolve(retry, manual)
                    } else {
                        ThrowHelpers.illegalState("Required value was null.")
                    }
                }
                errorEvent.onComplete = Task2 {
                    if (errorEvent.isPending) {
                        response.isPending = true
                    }
                    response.onResponseDone()
                }
                composite.onErrorSignal.dispatch(errorEvent)
            })
        }

        @JvmStatic
        fun handleChildFinish(composite: CompositeTask, childTask: Task) {
            composite.removeChildListeners(childTask)

            if (composite.isWatcher) {
                composite.removeChild(childTask)
            }

            if (composite.isDisposed()) {
                DebugLog.warn("CompositeTask.onChildFinish(), task has been disposed already")
            } else {
                val uin = childTask.uin
                var data = composite.taskDataMap.get(uin)

                composite.taskDataMap.remove(uin)

                // A child missing from the pool is reported only while this task has not finished.
                val index = composite.pool.indexOf(childTask)
                if (index == -1) {
                    if (!composite.isFinished()) {
                        CrashlyticsReporter.setCustomKeyString("task.name", childTask.name)
                        CrashlyticsReporter.setCustomKeyString("name", composite.name)
                        CrashlyticsReporter.setCustomKeyBoolean("cancelled", composite.isCancelled())
                        CrashlyticsReporter.setCustomKeyBoolean("this.disposed", composite.isDisposed())
                        CrashlyticsReporter.logException(IllegalStateException("CompositeTask.onChildFinish(), task not found in pool"))
                    }
                } else {
                    composite.pool.removeAt(index)

                    composite.finishedTaskCount++

                    if (composite.isCancelled()) {
                        return
                    }
                    var error = childTask.error
                    if (data != null) {
                        if (data.containsKey("skipError") || composite.isWatcher) {
                            composite.startNextFromQueue()
                            composite.doChildFinish(childTask)
                            return
                        }

                        if (error != null) {
                            composite.errorFinish(error)
                        } else if (childTask.isCancelled()) {
                            if (data.containsKey("skipError")) {
                                composite.startNextFromQueue()
                                composite.doChildFinish(childTask)
                            } else {
                                var error2 = RsError("cancelled", LocaleManager.translate("Error"), "Child cancelled, child.name=" + childTask.name)
                                composite.errorFinish(error2)
                            }
                        } else {
                            composite.startNextFromQueue()
                            composite.doChildFinish(childTask)
                        }
                    } else {
                        CrashlyticsReporter.setCustomKeyString("task.name", composite.name)
                        CrashlyticsReporter.setCustomKeyString("childTask.name", childTask.name)
                        CrashlyticsReporter.setCustomKeyInt(childTask.hashCode(), "childTask.hashCode")
                        CrashlyticsReporter.setCustomKeyInt(childTask.uin, "childTask.uin")
                        throw IllegalStateException("data is null")
                    }
                }
                return
            }
        }

    }

}
