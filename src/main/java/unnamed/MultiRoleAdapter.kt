/*
 * Packs many unrelated callback roles into one class. The constructor fixes kind and fills the
 * untyped first and second fields with what that role needs, and each interface method casts them
 * back; some methods also switch on kind to serve several roles. Roles range from a per-type
 * retention limit and a depth-sorted position dispatcher to a clip-end step handler, a run-once
 * cancel, download callbacks, task builders and navigation runnables. A method called on an
 * instance built for another role fails at its casts with ClassCastException, so the constructor
 * used must match the method in use.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.graphics.Rect
import android.net.Uri
import android.util.SparseIntArray

import androidx.work.impl.WorkDatabase_Impl

import com.squareup.picasso.Callback

import java.text.DateFormatSymbols
import java.util.ArrayList
import java.util.Arrays
import java.util.Calendar
import java.util.Collections
import java.util.IdentityHashMap
import java.util.Locale
import java.util.Objects
import java.util.regex.Matcher
import unnamed.ItemKey as ChainNode
import unnamed.LayoutNode2 as CompositeNode
import unnamed.LayoutHostNode as TreeNode
import unnamed.LayoutSpec as ListenerSet
import unnamed.ResultCache as ContentFactory

import yo.lib.mp.model.appdata.AppdataFileDownloadTask
import yo.lib.mp.model.appdata.AppdataServer

class MultiRoleAdapter : ListenerSet, Callback, LoadTaskProvider, Listener, Task2, Cancellable, ActionEvent {
    /**
     * Chooses the branch in build, onChanged and run, and in the kind constructor decides which
     * fields get created. The typed constructors set it themselves.
     */
    var kind = 0
    @JvmField var first: Any? = null
    @JvmField var second: Any? = null
    // The animation state that SuspendBlock's case 6 reads; nothing in the tree constructs that case or sets it.
    @JvmField var state: Any? = null

    /**
     * Kinds 7, 16, 17, 18, 20 and 24 get role-specific fields. Every other kind gets two
     * SparseIntArray instances, which clear() expects in first.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            7 -> {
                val dispatcher = DefaultStyles2.defaultStyle
                first = ScopeFactory.create(DispatcherSet.background)
                val policy = Policies.DEFAULT
                second = PolicyHolder(policy, 2)
            }
            16 -> {
                first = IntCounter(0)
                second = IntCounter(0)
            }
            17 -> first = Signal<Any?>(false)
            18 -> first = Platform.mutableStateOf(false)
            20 -> {
                first = NodeList()
                second = NodeList()
            }
            // A 16-slot node list that dispatch reads from first as the queue it sorts and drains.
            24 -> first = ObjectArrayList2(arrayOfNulls<TreeNode>(16))
            else -> {
                first = SparseIntArray()
                second = SparseIntArray()
            }
        }
    }

    /**
     * flag is ignored, and first and second stay null. getItemList, for one, creates second on
     * demand.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Kind 18's constructor puts a false state in first, and second then becomes a state holding
     * value.
     */
    constructor(value: Any?) : this(18) {
        this.second = Platform.mutableStateOf(value)
        Platform.mutableStateOf(value)
    }

    constructor(penetrationRule: ParticleEmitter) {
        this.kind = 29
        this.first = penetrationRule
        this.second = 5
    }

    constructor(context: androidx.leanback.widget.a) {
        this.kind = 1
        this.second = context
        this.first = Rect()
    }

    constructor(database: WorkDatabase_Impl) {
        this.kind = 6
        this.first = database
        // Identity set: entries match by reference, so distinct but equal objects are kept apart.
        val set = Collections.newSetFromMap(IdentityHashMap<Any?, Boolean>())
        this.second = set
    }

    constructor(player: DispatchTask) {
        this.kind = 25
        this.first = player
        // 0 means the wrapped task has not run yet, and cancel flips it to 1 once.
        this.second = java.util.concurrent.atomic.AtomicInteger(0)
    }

    constructor(value: Locale) {
        this.kind = 28
        this.first = value
        // second holds the locale's short month names.
        this.second = DateFormatSymbols.getInstance(value).shortMonths
        val instance = Calendar.getInstance(value)
        val minimum = instance.getMinimum(5)
        val maximum = instance.getMaximum(5)
        val days = arrayOfNulls<String>(maximum - minimum + 1)

        for (day in minimum..maximum) {
            days[day - minimum] = String.format("%02d", day)
        }
    }

    constructor(collectorTask: ContentFactory) {
        this.kind = 11
        this.first = collectorTask
        val empty = CountMaps.EMPTY
        this.second = TypeCountMap()
    }

    /**
     * Kind 9 stores the URL in first and the loader in second, the layout that onError and
     * onSuccess read.
     */
    constructor(geoRequestTask: LandscapeThumbnailLoader, landscapeManifestUrl: String) {
        this.kind = 9
        this.second = geoRequestTask
        this.first = landscapeManifestUrl
    }

    constructor(matcher: Matcher, name: String) {
        this.kind = 15
        this.first = matcher
    }

    /**
     * Generic form: the caller picks kind and must supply first and second of the types that
     * kind's methods cast to.
     */
    constructor(kind: Int, first: Any?, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * Returns first's items alone when the sink has no parent (parent < 0). Otherwise the slots
     * collected for i under that parent come first, followed by the inherited ones.
     */
    override fun getItems(i: Int?): List<Any?> {
        val inherited = (first as ActionEvent).getItems(null)
        val sink = second as ActionSink
        val v = sink.parent
        if (v < 0) return inherited
        val own = collectSlots(sink, i, v, sink.parentOf(sink.groups, v)) as Collection<Any?>
        return own + inherited
    }

    // Keeps at most seven slots of each content type; the rest are removed from the set.
    override fun selectRetained(collector: ListenerSet2) {
        // The count map is cleared on each call, so the limit applies within one pass, not across
        // calls.
        val fp = second as TypeCountMap
        fp.clear()

        val set = collector.set
        val elements = set.elements
        val links = set.nodes
        var next: Int
        // The set is a linked list held in arrays. The walk starts at tail, the next index sits in
        // bits 31 to 61 of links[i], and Int.MAX_VALUE ends it. next is read before any remove, so
        // removing the current element leaves the walk intact.
        var i = set.tail
        while (i != Int.MAX_VALUE) {
            next = ((links[i] shr 31) and 0x7fffffffL).toInt()
            val signature = elements[i]
            val key = (first as ContentFactory).peek(signature)

            val index = fp.indexOf(key)
            var prev = if (index >= 0) fp.values[index] else 0
            // Counts run 1 through 7 per key. Once seven elements of a key were kept, the eighth
            // and later ones are removed and not counted, so ten elements of one type leave seven.
            if (prev == 7) {
                collector.remove(signature)
            } else {
                prev++
                fp.put(key, prev)
            }
            i = next
        }
    }

    /**
     * Kind 13 builds an import task for the Uri in first, with a finish handler bound to the
     * MainFragment in second. Any other kind builds the ocean composite task from first's
     * OceanLandscape and second's LandscapeContext.
     */
    override fun build(): Task4 {
        when (this.kind) {
            13 -> {
                val task: Task4 = LandscapeImportTask(Objects.requireNonNull((first as Uri).toString()))
                val handler = MultiTaskEventHandler(16, task, second as MainFragment)
                task.onFinishSignal.add(handler)
                return task
            }
            else -> {
                val parallelTask = CompositeTask()
                parallelTask.setName("Ocean.main")
                // Both child tasks get their own finish callbacks before being added, and the
                // composite is returned without start being called here.
                val serverUrl = "${AppdataServer.getServerUrl()}/water"
                val rr: Task4 = WaterUrlResolver("ocean_sound_pack", 0, serverUrl, "appdata/water")
                val sounds = first as OceanLandscape
                val landscapeContext = second as LandscapeContext
                rr.setOnFinishCallbackFun(ActionDispatcher5(rr, 25, sounds, landscapeContext))
                parallelTask.add(rr)
                // The second argument is 1000*60*60*24*7 = 604800000, seven days in milliseconds.
                val ad: Task4 = AppdataFileDownloadTask("landscape/ocean/titanic_sinking_0.ogg", 1000L * 60L * 60L * 24L * 7L)
                ad.setOnFinishCallbackFun(MultiActionFunction(sounds, 11))
                parallelTask.add(ad)
                return parallelTask
            }
        }
    }

    // The clip player's listener (HorseStepScript sets MovieClipPlayer.listener to kind 4).
    override fun onChanged(j: MovieClipPlayer) {
        when (this.kind) {
            3 -> {
                // GrazeController's graze clip ended (its onTrackFinish): a graze asked to finish
                // (requestFinish sets finishPending) ends now, else the horse reports a control point.
                val driver = first as GrazeController
                if (driver.finishPending) {
                    driver.finish()
                } else {
                    (second as HorseTrackController).controlPoint()
                }
            }
            else -> {
                // HorseStepScript's step clip ended (kind 4: first the horse, second the script).
                val controller = second as HorseStepScript
                val timer = first as HorseTrackController
                // The step side (walkDirection) flips between 1 and 2 on each step.
                timer.walkDirection = if (timer.walkDirection == 1) 2 else 1

                controller.applyStepAnimation(j)

                timer.controlPoint()

                if (controller.running) {
                    // The callback may stop repetition, so running is checked again after it.
                    controller.pendingAction?.invoke(controller)
                    if (controller.running) {
                        val count = controller.stepCount
                        if (count == -1) {
                            // repeats until cancelled; the player stopped its timer at the clip's end,
                            // so it is started again for the next step
                            j.timer.start()
                        } else {
                            // For example, stepCount 3 becomes 2 and the timer restarts, then 2
                            // becomes 1 and it restarts again, then 1 becomes 0 and the script
                            // finishes. That makes three clip ends in all.
                            controller.stepCount = count - 1
                            if (count - 1 != 0) {
                                j.timer.start()
                            } else {
                                // exhausted repeat counter
                                controller.finish()
                            }
                        }
                    }
                }
            }
        }
    }

    override fun cancel() {
        // compareAndSet(0, 1) succeeds only on the first cancel, so the task runs only once.
        if ((second as java.util.concurrent.atomic.AtomicInteger).compareAndSet(0, 1)) {
            (first as DispatchTask).invoke()
        }
    }

    /**
     * Two items count as the same type when the factory's peek yields equal keys, the same key
     * selectRetained counts by.
     */
    override fun isSameType(a: Any?, b: Any?): Boolean {
        val factory = first as ContentFactory
        return factory.peek(a) == factory.peek(b)
    }

    override fun isEnabled(): Boolean {
        return (first as ActionEvent).isEnabled()
    }

    /**
     * Scans the primary list held by second's LazyImpl in order. The first entry with the id
     * decides, and a missing id or an empty list gives false.
     */
    fun isPointerDown(id: Long): Boolean {
        val changes = (second as LazyImpl).primary as ArrayList<*>
        val size = changes.size
        var i = 0
        var found: Any?
        while (true) {
            if (i >= size) {
                found = null
                break
            }
            found = changes[i]
            if ((found as PointerInputEventData).id == id) {
                break
            }
            i++
        }

        val record = found as PointerInputEventData?
        return record?.down ?: false
    }

    /**
     * Drains the queue in first. The nodes are sorted with DepthComparator and copied into a
     * reusable array kept in second. The queue is then cleared, and the nodes are dispatched from
     * the last sorted position back to the first.
     */
    fun dispatch() {
        val nodes = first as ObjectArrayList2
        val comparator = DepthComparator.INSTANCE
        val content = nodes.content
        val size = nodes.size
        var i = 0
        Arrays.sort(content, 0, size, comparator)

        var count = nodes.size
        var cached = second as Array<TreeNode?>?
        if (cached == null || cached.size < count) {
            // The cached array is reused when it fits and otherwise replaced by one of max(16,
            // count) slots: 20 nodes give 20 slots, and 3 nodes give 16.
            cached = arrayOfNulls(Math.max(16, count))
        }
        // While the loop runs second is null, so a dispatch call made meanwhile allocates its own
        // array instead of overwriting this one.
        this.second = null

        while (i < count) {
            cached[i] = nodes.content[i] as TreeNode?
            i++
        }

        // Cleared before dispatching, so nodes queued during the loop stay queued for the next
        // call instead of being wiped by a later clear.
        nodes.clear()

        count--
        while (-1 < count) {
            val node = cached[count]!!
            // Only nodes still flagged are handled. dispatchNode clears the flag on each node it
            // visits, so a queued node already reached as another node's child is skipped.
            if (node.needsDispatch) {
                dispatchNode(node)
            }

            // Slots are nulled as the loop goes, so the cached array keeps no node references
            // between calls.
            cached[count] = null
            count--
        }

        this.second = cached
    }

    /**
     * Creates the list once and caches it in second, so later calls return the same instance.
     */
    fun getItemList(): List<Any?> {
        var list = second as LazyItemList?
        if (list == null) {
            list = LazyItemList(this)
            this.second = list
        }

        return list
    }

    fun clear() {
        (first as SparseIntArray).clear()
    }

    fun setValue(value: StateValue?) {
        // An equal value (compared with equals) is ignored, so the signal fires only on a change.
        if (this.second == value) {
            return
        }

        this.second = value
        (this.first as Signal<*>).dispatch(value)
    }

    /**
     * Picasso failure path: logs the URL, then ends the download the same way onSuccess does.
     */
    override fun onError(e: Exception) {
        val url = first as String
        rs.core.log("LandscapeThumbnailLoader", "download: onError $url")
        (second as LandscapeThumbnailLoader).finishDownload(url)
    }

    override fun onSuccess() {
        (second as LandscapeThumbnailLoader).finishDownload(first as String)
    }

    /**
     * Kind 14 pops the back-stack entry held in second (with flag true) from the host's navigator.
     * Kind 22 navigates to "#home" only when home is not shown. Any other kind applies the pending
     * refresh only while resumed and not yet applied.
     */
    override fun run() {
        when (this.kind) {
            14 -> {
                val navigator = (first as MainFragment).getActivityHost().getNavigator() as NavigatorImpl
                val backStack = navigator.getBackStack()
                val entry = second as NavEntry
                backStack.pop(entry, true)
                return
            }
            22 -> {
                val home = first as HomeState
                if (!home.isShown) {
                    val router = second as Router
                    router.navigate("#home", true)
                }

                return
            }
            else -> {
                val state = first as ResumeState
                val refresh = second as PendingRefresh
                if (state.isResumed && !refresh.isApplied) {
                    refresh.apply()
                }

                return
            }
        }
    }

    companion object {
        // Walks the node's chain for entries whose kind mask has bit 0x100, then its children.
        @JvmStatic
        fun dispatchNode(node: TreeNode) {
            // Nodes with depth 0 are skipped entirely, including their children and their
            // needsDispatch flag.
            if (node.depth > 0) {
                val state = node.layoutState
                val idle = NodeLayoutState.Idle
                var i = 0
                // The chain walk runs only for an idle, attached, non-deactivated node with no
                // pending measure or layout. Its children are visited either way.
                if (state == idle && !node.hasPendingMeasure() && !node.hasPendingLayout() && !node.deactivated && node.isAttached()) {
                    var link: ChainNode? = node.nodes.head
                    // The head's aggregate mask says whether any link in the chain carries bit
                    // 0x100. If none does, the walk is skipped.
                    if ((link!!.aggregateChildKindSet and 0x100) != 0) {
                        while (link != null) {
                            if ((link.kindSet and 0x100) != 0) {
                                var current: ChainNode? = link
                                var stack: ObjectArrayList2? = null
                                // Walks the link's delegates depth-first. A PositionListener is
                                // called with its coordinator, and a composite continues with its
                                // single matching delegate directly. When two or more delegates
                                // match, all of them go on a lazily made stack that popNode
                                // drains.
                                while (current != null) {
                                    if (current is PositionListener) {
                                        current.onPositioned(IndexChecker.requireCoordinator(current, 256))
                                    } else if ((current.kindSet and 0x100) != 0 && current is CompositeNode) {
                                        var child = current.delegateHead
                                        var count = 0
                                        while (child != null) {
                                            if ((child.kindSet and 0x100) != 0) {
                                                if (++count == 1) {
                                                    current = child
                                                } else {
                                                    if (stack == null) {
                                                        stack = ObjectArrayList2(arrayOfNulls<ChainNode>(16))
                                                    }
                                                    if (current != null) {
                                                        stack.add(current)
                                                        current = null
                                                    }
                                                    stack.add(child)
                                                }
                                            }
                                            child = child.child
                                        }
                                        // A single match replaces current and loops again without
                                        // touching the stack.
                                        if (count == 1) {
                                            continue
                                        }
                                    }
                                    current = IndexChecker.popNode(stack)
                                }
                            }
                            // Stops once no later link has the bit.
                            if ((link.aggregateChildKindSet and 0x100) == 0) {
                                break
                            }
                            link = link.child
                        }
                    }
                }
                // The flag is cleared even when the node was not idle, and then each child is
                // visited recursively.
                node.needsDispatch = false
                val children = node.getChildren()
                val content = children.content
                val size = children.size
                while (i < size) {
                    dispatchNode(content[i] as TreeNode)
                    i++
                }
            }
        }

        /**
         * Counts rows for count items at perRow per row. For count 5 and perRow 2, rows fill at
         * items 2 and 4 and the fifth item leaves filled at 1, so 3 is returned. A count of 0
         * gives 0.
         */
        @JvmStatic
        fun countRows(count: Int, perRow: Int): Int {
            var filled = 0
            var rows = 0
            for (i in 0 until count) {
                if (++filled == perRow) {
                    rows++
                    filled = 0
                } else if (filled > perRow) {
                    rows++
                    filled = 1
                }
            }
            // One more row is counted when any items are left over in a partial row.
            return if (filled > 0) rows + 1 else rows
        }
    }
}
