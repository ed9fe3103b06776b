/*
 * Keeps an ordered list of child display objects under one node, reparents children when they are
 * added, and pushes invalidation, enablement, stage root, color transform and frame updates down
 * the tree. Adding a child detaches it from any previous parent, then marks its world alpha, clip,
 * transform and visibility stale so they are recomputed under this group. Name lookups hash the
 * name and compare it with each child's nameHash, optionally descending into nested groups. When
 * showHitRect is on and a hitRect exists, a ColorBarGroup child mirrors the hit rectangle.
 */
package unnamed

open class GroupActor : DisplayObject() {
    /**
     * Child that draws the hit rectangle; non-null only while updateHitRectQuad wants it shown.
     */
    var hitRectQuad: ColorBarGroup? = null
    private var isReported: Boolean = false
    /**
     * Effective color transform, set by updateColorTransform to this node's own, the parent's, or
     * their product; returned by the compositeColorTransform getter.
     */
    private var lastColorTransform: FloatArray? = null
    private var showHitRect: Boolean = false

    init {
        // The group draws nothing itself, only through its children.
        isRenderable = false
    }

    val children = ArrayList<DisplayObject>()

    /**
     * Scratch copy reused by frameUpdate, so changes to children during a child's update do not
     * disturb the loop.
     */
    val childrenTemp = ArrayList<DisplayObject>()

    open fun addChild(obj: DisplayObject) {
        if (!isReported) {
            isReported = true
        }

        // Detaching first keeps a child in at most one children list.
        obj.parent?.removeChild(obj)

        // The parent is set before the invalidate and update calls, so they run with this group as
        // the child's parent.
        obj.parent = this
        obj.invalidateWorldAlpha()
        obj.invalidateWorldClipRect()
        obj.invalidateWorldTransform(true)
        obj.invalidateWorldVisible()
        obj.updateWorldEnabled()
        obj.updateColorTransform()
        // For a child that is itself a group, its stageRoot setter passes the stage on to its
        // whole subtree.
        obj.stageRoot = stage
        children.add(obj)
        obj.afterAdded()
    }

    open fun addChildAt(child: DisplayObject, index: Int) {
        threadController.checkThread()
        // Valid indices run from -1 through size inclusive; with 3 children, 3 and -1 both append
        // and 4 throws.
        if (index < -1 || index > children.size) {
            throw IndexOutOfBoundsException()
        }

        val prevParent = child.parent
        // Moving within this group only reorders, leaving parent, stage and world state untouched.
        // With [a,b,c] and a moved to 2, removal leaves [b,c] of size 2, so a is appended, giving
        // [b,c,a].
        if (prevParent === this) {
            children.remove(child)
            // Index is checked against the size after removal, so -1 or any index at or past the new size appends.
            if (index == -1 || index >= children.size) {
                children.add(child)
            } else {
                children.add(index, child)
            }
        } else {
            prevParent?.removeChild(child)

            // The size was not changed by removing the child elsewhere, so only -1 or exactly size
            // appends.
            if (index == -1 || index == children.size) {
                children.add(child)
            } else {
                children.add(index, child)
            }
            child.parent = this

            child.invalidateWorldAlpha()
            child.invalidateWorldClipRect()
            child.invalidateWorldTransform(true)
            child.invalidateWorldVisible()
            child.updateWorldEnabled()
            child.stageRoot = stageRoot
            child.afterAdded()
        }
    }

    override fun beforeDispose() {
        // The hook runs while every child is still present.
        doBeforeChildrenDispose()
        // The loop ends only once children is empty, so each disposed child must leave the list.
        while (children.isNotEmpty()) {
            (CollectionUtils.pickElement(children) as DisplayObject).dispose()
        }
        super.beforeDispose()
    }

    fun disposeChildren() {
        threadController.checkThread()
        // The count is fixed at the start and index 0 is always disposed; the loop stops early if
        // the list empties sooner.
        val size = children.size
        for (i in 0 until size) {
            if (children.isEmpty()) return
            children[0].dispose()
        }
    }

    open fun doAfterChildrenAdded() {
    }

    override fun doAfterHitRectChange() {
        super.doAfterHitRectChange()
        // A changed hit rect moves or adds/removes the quad.
        updateHitRectQuad()
    }

    open fun doBeforeChildrenDispose() {
    }

    override fun dragged() {
        val size = children.size
        for (i in 0 until size) {
            // Children are notified before this group's own dragged handling.
            children[i].dragged()
        }
        super.dragged()
    }

    fun getChildAt(index: Int): DisplayObject {
        return children[index]
    }

    fun getChildByName(name: String): DisplayObject? {
        // Throws IllegalStateException naming the missing child instead of returning null.
        return getChildByNameOrNull(name) ?: error("$name missing")
    }

    fun getChildByNameOrNull(name: String): DisplayObject? {
        // One-at-a-time hash of the name, compared with each child's name hash
        var f = 0
        for (i in name.indices) {
            val i2 = name[i].code + f
            f = i2 + (i2 shl 10)
            f = f ushr 6 xor f
        }
        val i4 = f + (f shl 3)
        f = (i4 ushr 11) xor i4
        val hash = f + (f shl 15)
        // The first child in list order with an equal hash wins, so different names with colliding
        // hashes also match.
        for (child in children) {
            if (child.nameHash.value == hash) {
                return child
            }
        }
        return null
    }

    fun getChildByNameOrNullRecursive(name: String): DisplayObject? {
        // One-at-a-time hash of the name, compared with each child's name hash
        var f = 0
        for (i in name.indices) {
            val i2 = name[i].code + f
            f = i2 + (i2 shl 10)
            f = f ushr 6 xor f
        }
        val i4 = f + (f shl 3)
        f = (i4 ushr 11) xor i4
        val hash = f + (f shl 15)
        // Depth-first: a child is checked before its subtree, but a match deep inside an earlier
        // child beats a later direct child.
        for (child in children) {
            if (child.nameHash.value == hash) return child
            if (child is GroupActor) {
                val c = child.getChildByNameOrNullRecursive(name)
                if (c != null) return c
            }
        }
        return null
    }

    fun getChildIndexByName(name: String): Int {
        val size = children.size
        for (i in 0 until size) {
            // Compares names by string equality rather than by hash, and returns -1 if no child
            // matches.
            if (children[i].name == name) {
                return i
            }
        }
        return -1
    }

    public fun getShowHitRect(): Boolean {
        return showHitRect
    }

    override var compositeColorTransform: FloatArray?
        get() {
            // Recomputed lazily: invalidateColorTransform only sets the flag.
            if (isColorTransformInvalid) {
                updateColorTransform()
            }
            return lastColorTransform
        }
        set(value) {
            // Stores the array both in the base property and as the cached effective value.
            super.compositeColorTransform = value
            this.lastColorTransform = value
        }

    override fun globalHitTest(stageX: Float, stageY: Float): Boolean {
        // When wantHitTest is true, the base test alone decides; otherwise a hit on any visible
        // child counts.
        if (wantHitTest()) {
            return super.globalHitTest(stageX, stageY)
        }
        val size = children.size
        for (i in 0 until size) {
            val child = getChildAt(i)
            if (child.isVisible && child.globalHitTest(stageX, stageY)) {
                return true
            }
        }
        return false
    }

    public fun hasChild(child: DisplayObject): Boolean {
        return children.contains(child)
    }

    public fun hasChild(name: String, recursive: Boolean = false): Boolean {
        return if (recursive) {
            getChildByNameOrNullRecursive(name)
        } else {
            getChildByNameOrNull(name)
        } != null
    }

    override fun invalidateColorTransform() {
        val size = children.size
        for (i in 0 until size) {
            // Marks the whole subtree; nothing is recomputed until compositeColorTransform is
            // read.
            children[i].invalidateColorTransform()
        }
        isColorTransformInvalid = true
    }

    override fun invalidateWorldAlpha() {
        // Skips the subtree when this node is already stale, on the rule that a stale node's
        // descendants were marked along with it.
        if (!isWorldAlphaInvalid) {
            super.invalidateWorldAlpha()
            val size = children.size
            for (i in 0 until size) {
                children[i].invalidateWorldAlpha()
            }
        }
    }

    override fun invalidateWorldClipRect() {
        if (!isWorldClipRectInvalid) {
            super.invalidateWorldClipRect()
            val size = children.size
            for (i in 0 until size) {
                children[i].invalidateWorldClipRect()
            }
        }
    }

    override fun invalidateWorldTransform(forceUpdateDescendants: Boolean) {
        // forceUpdateDescendants bypasses that shortcut and walks the whole subtree even if this
        // node is already stale.
        if (forceUpdateDescendants || !isWorldTransformInvalid) {
            super.invalidateWorldTransform(forceUpdateDescendants)
            val size = children.size
            for (i in 0 until size) {
                children[i].invalidateWorldTransform(forceUpdateDescendants)
            }
        }
    }

    override fun invalidateWorldVisible() {
        if (!isWorldVisibleInvalid) {
            super.invalidateWorldVisible()
            val size = children.size
            for (i in 0 until size) {
                children[i].invalidateWorldVisible()
            }
        }
    }

    fun queryChildren(predicate: NamePredicate): List<DisplayObject> {
        val list = ArrayList<DisplayObject>()
        val size = children.size
        for (i in 0 until size) {
            val child = children[i]
            val name = child.name
            // Checks only direct children, and children with a null name never match.
            if (name != null && predicate.matches(name)) {
                list.add(child)
            }
        }
        return list
    }

    override fun frameUpdate(ticks: Long) {
        super.frameUpdate(ticks)
        threadController.checkThread()
        // The snapshot is taken after the base update, so children added during this pass wait for
        // the next frame and removed ones still get this tick.
        childrenTemp.clear()
        childrenTemp.addAll(children)
        val size = childrenTemp.size
        for (i in 0 until size) {
            childrenTemp[i].frameUpdate(ticks)
        }
    }

    open fun removeChild(child: DisplayObject) {
        threadController.checkThread()
        val index = children.indexOf(child)
        // Throws IllegalStateException whose message names the child and this group.
        check(index != -1) {
            val name = child.name
            val name2 = name
            "child not found, child=$child, child.name=$name2 this.name=${this.name}"
        }
        // The parent and stage are cleared before the child leaves the list, and afterRemoved runs
        // last.
        child.parent = null
        if (child.stageRoot != null) {
            child.stageRoot = null
        }
        children.removeAt(index)
        child.afterRemoved()
    }

    public fun removeChildSafe(child: DisplayObject) {
        // Only checks that the child has some parent, not that the parent is this group;
        // removeChild still throws for another group's child.
        if (child.parent != null) {
            removeChild(child)
        }
    }

    fun removeChildren() {
        threadController.checkThread()
        // Always removes index 0, with the count fixed at the start.
        val size = children.size
        for (i in 0 until size) {
            removeChild(children[0])
        }
    }

    public fun setShowHitRect(value: Boolean) {
        // An unchanged value returns early, so the quad is not rebuilt.
        if (showHitRect == value) {
            return
        }
        showHitRect = value
        updateHitRectQuad()
    }

    override var stageRoot: Stage?
        get() = super.stageRoot
        set(value) {
            super.stageRoot = value
            var size = children.size
            var i = 0
            while (i < size) {
                val child = children[i]
                child.stageRoot = value
                // A child disposed while receiving the stage steps the index and bound back, so
                // the element that shifts into its slot is visited next.
                if (child.isDisposed) {
                    i--
                    size--
                }
                i++
            }
            // Runs only when attaching to a stage, after every child has received it.
            if (value != null) {
                doAfterChildrenAdded()
            }
        }

    override fun updateColorTransform() {
        val cct = parent?.compositeColorTransform
        // No parent transform means this node's own is used, which may be null; with no own
        // transform, the parent's array is shared by reference.
        if (cct == null) {
            lastColorTransform = colorTransform
        } else if (colorTransform == null) {
            lastColorTransform = cct
        } else {
            // With both present, their product goes into the base compositeColorTransform array,
            // which is created once and then reused.
            if (super.compositeColorTransform == null) {
                compositeColorTransform = Constants2.createColorArray(0.0f, 3)
            }
            val s = colorTransform
            val p = super.compositeColorTransform
            Constants2.multiplyRgba(s!!, cct, p!!)
            lastColorTransform = p
        }
        isColorTransformInvalid = false
        val size = children.size
        for (i in 0 until size) {
            // Children reapply only after this node's effective value is final.
            children[i].applyColorTransform()
        }
    }

    override fun updateWorldEnabled() {
        super.updateWorldEnabled()
        val size = children.size
        for (i in 0 until size) {
            children[i].updateWorldEnabled()
        }
    }

    fun updateHitRectQuad() {
        // The quad exists only when a hit rect is set and showHitRect is on, so clearing hitRect
        // while showing removes it.
        val wantQuad = (hitRect != null) && showHitRect
        var m = hitRectQuad
        val hasQuad = m != null
        if (wantQuad != hasQuad) {
            if (wantQuad) {
                m = ColorBarGroup()
                m.color = 0xff0000
                // Added as an ordinary child, so name lookups and the child hit-test loop see it
                // too.
                addChild(m)
                hitRectQuad = m
            } else {
                m = hitRectQuad
                checkNotNull(m)
                removeChild(m)
                m = null
                hitRectQuad = null
            }
        }
        // Position and size are refreshed on every call, not only on creation, so hit-rect changes
        // move the existing quad.
        if (wantQuad) {
            val displayArea = hitRect
            checkNotNull(displayArea)
            m = hitRectQuad
            checkNotNull(m)
            m.name = "hitRect"
            m.x = displayArea.x2
            m.y = displayArea.y2
            m.setWidth(displayArea.width2)
            m.setHeight(displayArea.height2)
        }
    }
}
