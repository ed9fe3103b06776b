/*
 * Holds the local state of a scene-graph node (position, scale, pivot, rotation, alpha,
 * visibility, clip rect, color) and derives world values from it by combining it with the parent
 * chain. Most setters only raise dirty flags; the world transform, clip rect, alpha and visibility
 * are recomputed lazily in their getters, each of which pulls the parent's world value first.
 * Stage attachment, parent add/remove and disposal run overridable do* hooks and then fire
 * dispatchers that are created only on first access. Coordinate helpers map points, distances and
 * rects between local and world space through the cached 2x3 affine matrix.
 */
package unnamed

import rs.core.severe
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin
import kotlin.properties.Delegates

abstract class DisplayObject {

    /**
     * Dispatched from changeVisibility with the new isVisible value, before the world-visible flag
     * is invalidated.
     */
    val onVisibleChange = Signal<Boolean>(false)

    val dobsDrawnByMyself = mutableListOf<DisplayObject>()

    open fun getAlpha(): Float {
        return _alpha
    }
    /**
     * Values whose difference from the current alpha is below EPS are ignored, so no invalidation
     * happens for them.
     */
    open fun setAlpha(value: Float) {
        // NaN is reported through severe; if that call returns, abs(NaN - _alpha) < EPS is false,
        // so NaN is stored and invalidates the world alpha.
        if (value.isNaN()) {
            severe("NaN alpha")
        }
        if (abs(value - _alpha) < EPS) {
            return
        }
        _alpha = value
        invalidateWorldAlpha()
    }

    open var distanceMeters: Float = Float.NaN

    /**
     * Like the properties below, the callback runs only when the new value differs from the old
     * one (see observableProperty).
     */
    open var multColor: Int by observableProperty(16777215) { invalidateColorTransform() }

    /**
     * Coordinates are in this object's local space; with no hitRect the result is false.
     */
    open fun hitTest(x: Float, y: Float): Boolean {
        return hitRect?.containsPoint(x, y) ?: false
    }

    open var color: Int by observableProperty(0) { invalidateColorTransform() }
    var clipRect: FloatRect? by observableProperty<FloatRect?>(null) { invalidateWorldClipRect() }
    /**
     * The observer forwards the new value to doSetInteractive, which does nothing in this class.
     */
    var isInteractive: Boolean by observableProperty(false) { doSetInteractive(it) }
    /**
     * Recomputes isWorldEnabled eagerly from the parent, unlike alpha and visibility, which are
     * recomputed lazily.
     */
    open var isEnabled: Boolean by observableProperty(true) { updateWorldEnabled() }
    open var isVisible: Boolean by observableProperty(true) { changeVisibility(it) }

    open var isWorldEnabled: Boolean
        get() = _isWorldEnabled
        set(value) {
            _isWorldEnabled = value
        }
    var isWorldVisibleInvalid = true
    /**
     * The getter reports only scaleX; the setter writes both axes, each through its own EPS check.
     */
    open var scale: Float
        get() = scaleX
        set(value) {
            scaleX = value
            scaleY = value
        }

    /**
     * The clip rect is also marked dirty because updateWorldClipRect maps clipRect through the
     * world transform. The parameter is not read here.
     */
    open fun invalidateWorldTransform(isCoordinateSpaceChanged: Boolean) {
        isWorldTransformInvalid = true
        isWorldClipRectInvalid = true
    }

    private var _x = 0.0f
    open var x: Float
        get() = _x
        set(value) {
            // For values around 1 the spacing between floats (about 1.2e-7) already exceeds EPS,
            // so in practice only equal values are skipped.
            if (abs(value - x) < EPS) {
                return
            }
            _x = value
            invalidateWorldTransform(false)
        }
    private var _y = 0.0f
    open var y: Float
        get() = _y
        set(value) {
            if (abs(value - y) < EPS) {
                return
            }
            _y = value
            invalidateWorldTransform(false)
        }
    private var _nameHash = NameHash(0)
    val nameHash: NameHash
        get() = _nameHash
    private var _name: String? = null
    var name: String?
        get() = _name
        set(value) {
            // The hash is recomputed on every assignment; Int arithmetic wraps on overflow, and
            // null gives NameHash(0), the same value as the initial one.
            _name = value
            // Jenkins one-at-a-time hash of the name, 0 for no name
            var hash = 0
            if (value != null) {
                var h = 0
                for (ch in value) {
                    h += ch.code
                    h += h shl 10
                    h = h xor (h ushr 6)
                }
                h += h shl 3
                h = h xor (h ushr 11)
                hash = h + (h shl 15)
            }
            _nameHash = NameHash(hash)
        }
    /**
     * Assigning always calls doAfterHitRectChange, even if the same rect is assigned again.
     */
    var hitRect: FloatRect? = null
        set(value) {
            field = value
            doAfterHitRectChange()
        }

    open fun doAfterHitRectChange() {
    }

    private var scaleXValue: Float = 1.0f
    open var scaleX: Float
        get() = scaleXValue
        set(value) {
            if (abs(value - scaleXValue) < EPS) {
                return
            }
            scaleXValue = value
            invalidateWorldTransform(false)
        }
    private var scaleYValue: Float = 1.0f
    open var scaleY: Float
        get() = scaleYValue
        set(value) {
            if (abs(value - scaleYValue) < EPS) {
                return
            }
            scaleYValue = value
            invalidateWorldTransform(false)
        }

    var pivotX: Float = 0.0f
        set(value) {
            if (abs(value - field) < EPS) {
                return
            }
            field = value
            invalidateWorldTransform(false)
        }
    var pivotY: Float = 0.0f
        set(value) {
            if (abs(value - field) < EPS) {
                return
            }
            field = value
            invalidateWorldTransform(false)
        }

    /**
     * Read by updateWorldTransform through sin and cos, so it is in radians.
     */
    var rotation: Float = 0.0f
        set(value) {
            if (abs(value - field) < EPS) {
                return
            }
            field = value
            invalidateWorldTransform(false)
        }
    var stage: Stage? = null

    /**
     * Setting the stage root attaches or detaches this object from a stage and runs the hooks in a
     * fixed order.
     */
    open var stageRoot: Stage? = null
        set(value) {
            // Throws if called off the engine's owning thread, before any state changes.
            threadController.checkThread()
            if (stageRoot === value) {
                return
            }
            if (value != null) {
                // field and stage are assigned before the hooks run, so doStageAdded and
                // onAddedToStage listeners already see requireStage() succeed.
                field = value
                stage = value
                // Stays true while the hook and the listeners run; it is reset only after both
                // finish.
                isAddingToStage = true
                doStageAdded()
                _onAddedToStage?.fireEmpty()
                isAddingToStage = false
            } else {
                // On removal the listeners and doStageRemoved run while stage is still set, and it
                // is cleared afterwards. Switching directly from one stage to another takes the
                // add branch and fires no removal events.
                _onRemovedFromStage?.fireEmpty()
                doStageRemoved()
                field = null
                stage = null
            }
        }

    val isOnStage: Boolean
        get() = stage != null

    /**
     * Created on first access; afterAdded fires it only if it already exists, so listeners must be
     * registered before the add happens.
     */
    val onAdded: ActionDispatcher
        get() {
            lateinit var er: ActionDispatcher
            return _onAdded ?: run {
                er = ActionDispatcher(false)
                _onAdded = er
                return er
            }
        }


    val onAddedToStage: ActionDispatcher
        get() {
            lateinit var er: ActionDispatcher
            return _onAddedToStage ?: run {
                er = ActionDispatcher(false)
                _onAddedToStage = er
                return er
            }
        }

    private var _onAdded: ActionDispatcher? = null
    private var _onAddedToStage: ActionDispatcher? = null


    /**
     * The hook runs before the listeners, so subclass state is updated by the time onAdded fires.
     */
    fun afterAdded() {
        doAdded()
        _onAdded?.fireEmpty()
    }

    open fun doAdded() {
    }

    open fun doStageAdded() {
    }

    fun afterRemoved() {
        doRemoved()
        _onRemoved?.fireEmpty()
    }

    open fun doRemoved() {

    }

    open fun doStageRemoved() {
    }

    private var _onRemoved: ActionDispatcher? = null
    val onRemoved: ActionDispatcher
        get() {
            lateinit var er: ActionDispatcher
            return _onRemoved ?: run {
                er = ActionDispatcher(false)
                _onRemoved = er
                return er
            }
        }

    private var _onRemovedFromStage: ActionDispatcher? = null

    val onRemovedFromStage: ActionDispatcher
        get() {
            lateinit var er: ActionDispatcher
            return _onRemovedFromStage ?: run {
                er = ActionDispatcher(false)
                _onRemovedFromStage = er
                return er
            }
        }


    /**
     * When false, frameUpdate skips doFrameUpdate entirely.
     */
    @JvmField
    protected var isFrameUpdateEnabled = false

    /**
     * The time argument is not passed on; doFrameUpdate receives nothing.
     */
    open fun frameUpdate(time: Long) {
        threadController.checkThread()
        if (isFrameUpdateEnabled) {
            doFrameUpdate()
        }
    }

    @JvmField
    var parent: GroupActor? = null

    @JvmField
    var mask: DisplayObject? = null

    /**
     * Yields the parent, then its parent and so on, lazily, excluding this object itself.
     */
    fun ancestors(): Sequence<GroupActor> = sequence {
        var ancestor = parent
        while (ancestor != null) {
            yield(ancestor)
            ancestor = ancestor.parent
        }
    }

    fun removeFromParent() {
        parent?.removeChild(this)
    }

    fun requireName(): String = checkNotNull(_name)

    fun requireParent(): GroupActor = checkNotNull(parent)

    /**
     * Throws IllegalStateException with the message "stage missing" when not on a stage.
     */
    fun requireStage(): Stage = checkNotNull(stage) { "stage missing" }

    open fun doFrameUpdate() {
    }

    open fun dragged() {
    }


    private var _onWorldTransformChange: ActionDispatcher? = null
    val onWorldTransformChange: ActionDispatcher
        get() {
            return _onWorldTransformChange ?: run {
                val er = ActionDispatcher(false)
                _onWorldTransformChange = er
                er
            }
        }


    @JvmField
    var buttonMode = false

    private var _onMotion: Signal<TouchEvent>? = null

    val onMotion: Signal<TouchEvent>
        get() {
            var oy = _onMotion

            if (oy == null) {
                oy = Signal(false)
                _onMotion = oy
            }

            return oy
        }


    open fun doMotion(event: TouchEvent) {

    }

    /**
     * The hook runs before the signal, and the signal is dispatched only if onMotion was ever
     * read.
     */
    fun motion(event: TouchEvent) {
        doMotion(event)
        _onMotion?.dispatch(event)
    }

    /**
     * Inverts the 2x3 world matrix to bring a global point into local space. Example: scale 2 and
     * translation 10 give m0 = m4 = 2, m2 = m5 = 10 and invD = 1/4, so x = 30 maps to 30/2 - 5 =
     * 10, and 2*10 + 10 = 30 checks it. A zero determinant (for example scale 0) makes invD
     * infinite.
     */
    open fun globalHitTest(x: Float, y: Float): Boolean {
        val m = getWorldTransform()
        val invD = 1f / (m[0] * m[4] - m[1] * m[3])
        return hitTest(
            invD * m[4] * x - invD * m[1] * y + invD * (m[1] * m[5] - m[2] * m[4]),
            invD * m[0] * y - invD * m[3] * x + invD * (m[2] * m[3] - m[0] * m[5])
        )
    }

    open var pseudoZ: Float = Float.NaN

    open fun wantHitTest(): Boolean {
        return hitRect != null
    }

    var isAddingToStage = false
    open var isDisposed = false

    @JvmField
    var data: Any? = null

    /**
     * isDisposing blocks re-entry while the hooks run. beforeDispose runs on every outer call,
     * including a second dispose.
     */
    open fun dispose() {
        if (!isDisposing) {
            isDisposing = true
            beforeDispose()
            // On a repeated dispose only a warning is logged and the object is detached;
            // isDisposing is not reset on this path, so any later dispose call does nothing.
            if (isDisposed) {
                DebugLog.warn("DisplayObject() Attempt to dispose for the second time, name=", _name)
                parent?.removeChild(this)
            } else {
                isDisposed = true
                // doDispose runs while parent is still set, and only then is the object detached.
                doDispose()
                if (parent?.hasChild(this) == true) {
                    parent?.removeChild(this)
                }
                isDisposing = false
            }
        }
    }

    open fun beforeDispose() {
    }

    open fun doDispose() {
    }

    open fun invalidateWorldVisible() {
        isWorldVisibleInvalid = true
    }

    /**
     * Recursive: the parent's world visibility is computed first, so the result is the AND of
     * isVisible over this object and all its ancestors.
     */
    fun isWorldVisible(): Boolean {
        if (true == isWorldVisibleInvalid) {
            if (isWorldVisibleInvalid) {
                parent?.also {
                    isWorldVisible = isVisible && it.isWorldVisible()
                } ?: run {
                    isWorldVisible = isVisible
                }
                isWorldVisibleInvalid = false
            }
        }

        return isWorldVisible
    }

    var customTransform: FloatArray? = null
        set(value) {
            field = value
            customTransformUpdated()
        }

    open var compositeColorTransform: FloatArray? = null
    var disposeConstructionStack: Exception? = null
    var isDisposing: Boolean = false

    fun applyColorTransform() {
        updateColorTransform()
    }

    open fun updateColorTransform() {

    }


    fun setWorldVisible(value: Boolean) {
        isWorldVisible = value
    }

    private fun changeVisibility(visible: Boolean) {
        // A severe report is raised only for an object named "cat", and only after
        // AnalyticsAsserts has been initialized.
        if (_name == "cat" && AnalyticsAsserts.initialized) {
            severe("visibility change for cat value=" + visible)
        }
        onVisibleChange.dispatch(visible)
        invalidateWorldVisible()
    }


    companion object {

        /**
         * Shared threshold for the float setters: changes smaller than this are treated as no
         * change.
         */
        const val EPS = 0.00000001f

        /**
         * The default coordinateSpace; any other value makes updateWorldTransform compose with the
         * grandparent's world transform instead of the parent's.
         */
        const val COORDINATE_SPACE_LOCAL = 0

        const val COORDINATE_SPACE_PARENT = 1
    }

    private var _isWorldEnabled = true
    private var isWorldVisible = true
    /**
     * Reused on every update and returned directly by getWorldClipRect, so callers receive a live
     * object that later recomputation overwrites.
     */
    private val _worldClipRect = FloatRect(0f, 0f, 0f, 0f)
    @JvmField
    protected var isWorldClipRectInvalid = true
    @JvmField
    protected val _worldTransform = floatArrayOf(1f, 0f, 0f, 0f, 1f, 0f, 0f, 0f, 1f)
    @JvmField
    protected var isWorldTransformInvalid = true
    private var _alpha = 1.0f
    private var _worldAlpha = 1.0f
    @JvmField
    protected var isWorldAlphaInvalid = true


    val colorTransform: FloatArray?
        get() {
            return _colorTransform
        }

    @JvmField
    protected var _colorTransform: FloatArray? = null
    @JvmField
    protected var isColorTransformInvalid = false


    open fun invalidateColorTransform() {
        isColorTransformInvalid = true
    }


    open fun invalidateWorldAlpha() {
        isWorldAlphaInvalid = true
    }

    open fun invalidateWorldClipRect() {
        isWorldClipRectInvalid = true
    }

    /**
     * Taken from the engine current at construction; checkNotNull throws if none is set, so
     * objects can be created only while an engine is current.
     */
    val threadController: ThreadBoundObject = checkNotNull(EngineLocator.current())

    /**
     * These wrappers go through the public setters, so EPS filtering and invalidation apply to
     * values written through them as well.
     */
    val xWrapper: FloatValue2 = object : FloatValue2() {
        override fun getValue(): Float = x
        override fun setValue(value: Float) {
            x = value
        }
    }
    val yWrapper: FloatValue2 = object : FloatValue2() {
        override fun getValue(): Float = y
        override fun setValue(value: Float) {
            y = value
        }
    }
    val alphaWrapper: FloatValue2 = object : FloatValue2() {
        override fun getValue(): Float = getAlpha()
        override fun setValue(value: Float) {
            setAlpha(value)
        }
    }

    var isHit = false
    var toIgnoreParentWorldTransform = false
    @JvmField
    protected var isRenderable = false
    var coordinateSpace = COORDINATE_SPACE_LOCAL

    open fun doSetInteractive(value: Boolean) {

    }

    fun customTransformUpdated() {
        invalidateWorldTransform(false)
    }

    fun getWorldClipRect(): FloatRect {
        if (isWorldClipRectInvalid) {
            updateWorldClipRect()
        }
        return _worldClipRect
    }

    /**
     * Without a parent nothing is written, so the rect keeps its previous contents (zeros at
     * first) even if clipRect is set.
     */
    private fun updateWorldClipRect() {
        if (!isWorldClipRectInvalid) {
            return
        }

        val parentDisplayObject = parent
        val localClipRect = clipRect

        if (parentDisplayObject != null) {
            val pRect = parentDisplayObject.getWorldClipRect()
            val parentClipRectArea = pRect.width2 * pRect.height2
            // !(area > 0) also catches a NaN area. In this case, or when
            // toIgnoreParentWorldTransform is set, the parent's rect is not used: the result is
            // the object's own rect or an empty one.
            if (!(parentClipRectArea > 0) || toIgnoreParentWorldTransform) {
                if (localClipRect == null) {
                    _worldClipRect.setX(0f)
                    _worldClipRect.setY(0f)
                    _worldClipRect.setWidth(0f)
                    _worldClipRect.setHeight(0f)
                } else {
                    rectLocalToGlobal(localClipRect, _worldClipRect)
                }
            } else {
                if (localClipRect == null) {
                    _worldClipRect.setX(pRect.x2)
                    _worldClipRect.setY(pRect.y2)
                    _worldClipRect.setWidth(pRect.width2)
                    _worldClipRect.setHeight(pRect.height2)
                } else {
                    // intersect the own clip rect with the parent's world clip rect
                    rectLocalToGlobal(localClipRect, _worldClipRect)
                    // Example: parent (0,0,100,100) and own global (50,50,100,100) give x = y = 50
                    // and right = bottom = min(100,150) = 100, so the width and height are 50.
                    // Rects that do not overlap produce a negative width or height. Here w and h
                    // hold right and bottom edges, not sizes.
                    val x = max(pRect.x2, _worldClipRect.x2)
                    val y = max(pRect.y2, _worldClipRect.y2)
                    val w = min(pRect.x2 + pRect.width2, _worldClipRect.x2 + _worldClipRect.width2)
                    val h = min(pRect.y2 + pRect.height2, _worldClipRect.y2 + _worldClipRect.height2)
                    _worldClipRect.setX(x)
                    _worldClipRect.setY(y)
                    _worldClipRect.setWidth(w - x)
                    _worldClipRect.setHeight(h - y)
                }
            }
        }
        isWorldClipRectInvalid = false
    }

    /**
     * Computes parent * local for 2x3 affine matrices, where x' = m0*x + m1*y + m2 and y' = m3*x +
     * m4*y + m5. Calling getWorldTransform on the parent first makes the recomputation run from
     * the root down.
     */
    open fun updateWorldTransform() {
        val directParent = parent
        if (directParent != null) {
            // Throws if coordinateSpace is not local and the parent has no parent of its own.
            val p = checkNotNull(
                if (coordinateSpace != COORDINATE_SPACE_LOCAL) directParent.parent else directParent
            )
            var pm0: Float
            var pm1: Float
            var pm2: Float
            var pm3: Float
            var pm4: Float
            var pm5: Float
            val parentTransform = p.getWorldTransform()
            pm1 = parentTransform[1]
            pm0 = parentTransform[0]
            pm2 = parentTransform[2]
            pm3 = parentTransform[3]
            pm4 = parentTransform[4]
            pm5 = parentTransform[5]
            // The parent matrix is replaced by the identity, so the world transform equals the
            // local one.
            if (toIgnoreParentWorldTransform) {
                pm0 = 1.0f
                pm4 = 1.0f
                pm1 = 0.0f
                pm3 = 0.0f
                pm5 = 0.0f
                pm2 = pm3
            }
            var m0: Float
            var m1: Float
            var m2: Float
            var m3: Float
            var m4: Float
            var m5: Float
            val m = customTransform
            // When customTransform is set, its first six entries are used and x, y, scale, pivot
            // and rotation are ignored.
            if (m != null) {
                m0 = m[0]
                m1 = m[1]
                m2 = m[2]
                m3 = m[3]
                m4 = m[4]
                m5 = m[5]
            } else {
                var cr = 1.0f
                var sr = 0.0f
                if (0.0f != rotation) {
                    sr = sin(rotation.toDouble()).toFloat()
                    cr = cos(rotation.toDouble()).toFloat()
                }
                m0 = scaleX * cr
                m1 = -sr * scaleY
                // The translation is chosen so the pivot lands on (x, y). Example: scaleX 2,
                // pivotX 5, x 10 and no rotation give m0 = 2 and m2 = 10 - 10 = 0, so local x 5
                // maps to 10.
                m2 = x - pivotX * m0 - pivotY * m1
                m3 = sr * scaleX
                m4 = cr * scaleY
                m5 = y - pivotY * m4 - pivotX * m3
            }
            _worldTransform[0] = pm0 * m0 + pm1 * m3
            _worldTransform[1] = pm0 * m1 + pm1 * m4
            _worldTransform[2] = pm0 * m2 + pm1 * m5 + pm2
            _worldTransform[3] = pm3 * m0 + pm4 * m3
            _worldTransform[4] = pm3 * m1 + pm4 * m4
            _worldTransform[5] = pm3 * m2 + pm4 * m5 + pm5
            isWorldTransformInvalid = false
            // Fired only on the parent branch, and only if onWorldTransformChange was ever read.
            _onWorldTransformChange?.fireEmpty()
        } else {
            // In this branch the invalid flag is not cleared and no event fires, so every
            // getWorldTransform call on a parentless object rewrites the identity.
            _worldTransform[0] = 1.0f
            _worldTransform[1] = 0.0f
            _worldTransform[2] = 0.0f

            _worldTransform[3] = 0.0f
            _worldTransform[4] = 1.0f
            _worldTransform[5] = 0.0f
            _worldTransform[6] = 0.0f
            _worldTransform[7] = 0.0f
            _worldTransform[8] = 1.0f
        }
    }

    /**
     * Multiplies by the parent's world alpha, recursively. Example: 0.5 under a parent whose world
     * alpha is 0.5 gives 0.25.
     */
    fun updateWorldAlpha() {
        if (!isWorldAlphaInvalid) {
            return
        }
        val parent = parent
        _worldAlpha = if (parent != null) getAlpha() * parent.getWorldAlpha() else getAlpha()
        isWorldAlphaInvalid = false
    }

    /**
     * Reads the parent's stored isWorldEnabled without recomputing it, so that value must already
     * be current.
     */
    open fun updateWorldEnabled() {
        val parent = parent
        isWorldEnabled = if (parent != null) isEnabled && parent.isWorldEnabled else isEnabled
    }

    fun getWorldAlpha(): Float {
        if (isWorldAlphaInvalid) {
            updateWorldAlpha()
        }
        return _worldAlpha
    }

    fun localToGlobal(local: Vector2): Vector2 {
        return this.localToGlobal(local, null)
    }

    /**
     * Both input components are read before either output is written, so local and dst may be the
     * same vector.
     */
    fun localToGlobal(local: Vector2, dst: Vector2? = null): Vector2 {
        val global = dst ?: Vector2(0f, 0f)
        val m = getWorldTransform()
        val m0 = m[0]
        val m3 = m[3]
        val m1 = m[1]
        val m4 = m[4]
        val m2 = m[2]
        val m5 = m[5]

        val localCs = local.components

        val xl = localCs[0]
        val yl = localCs[1]
        val xg = xl * m0 + yl * m1 + m2
        val yg = xl * m3 + yl * m4 + m5
        val globalCs = global.components

        globalCs[0] = xg
        globalCs[1] = yg
        return global
    }

    fun globalToLocal(global: Vector2): Vector2 {
        return this.globalToLocal(global, null)
    }

    /**
     * Solves the two affine equations by elimination: y comes from dividing by m4 - m3*m1/m0, then
     * x from the first equation. Example: m0 = m4 = 2, m2 = m5 = 10 and other entries 0 map
     * (30,30) to (10,10). As written the formula divides by m0.
     */
    fun globalToLocal(global: Vector2, dst: Vector2? = null): Vector2 {
        val local = dst ?: Vector2(0f, 0f)
        val m = getWorldTransform()
        val m0 = m[0]
        val m3 = m[3]
        val m1 = m[1]
        val m4 = m[4]
        val m2 = m[2]
        val m5 = m[5]
        val globalCs = global.components

        val xg = globalCs[0]
        val yg = globalCs[1]

        // solve the affine transform for the local point
        val ym = yg - m3 / m0 * xg
        // The inputs are read before the outputs are written, so global and dst may be the same
        // vector.
        var y = m3 / m0 * m2 + ym - m5
        y /= m4 - m3 * m1 / m0
        val x = xg - m1 * y - m2
        val localComponents = local.components

        localComponents[0] = x / m0
        localComponents[1] = y
        return local
    }

    /**
     * Only the x difference is returned, so with rotation any y component of the mapped segment is
     * dropped.
     */
    fun distanceGlobalToLocal(distance: Float): Float {
        val origin = Vector2(0f, 0f)
        val end = Vector2(distance, 0f)
        val localV0 = globalToLocal(origin, origin)
        val localV1 = globalToLocal(end, end)
        return localV1.components[0] - localV0.components[0]
    }

    /**
     * Returns the axis-aligned bounding box of the four mapped corners, so under rotation the
     * result covers more than the rotated rect.
     */
    fun rectLocalToGlobal(localRect: FloatRect, dst: FloatRect? = null): FloatRect {
        val global: FloatRect = dst ?: FloatRect(0f, 0f, 0f, 0f)
        val p0 = Vector2(localRect.x2, localRect.y2)
        val p1 = Vector2(localRect.x2 + localRect.width2, localRect.y2)
        val p2 = Vector2(localRect.x2, localRect.y2 + localRect.height2)
        val p3 = Vector2(localRect.x2 + localRect.width2, localRect.y2 + localRect.height2)
        val ps = arrayOf(p0, p1, p2, p3)
        // Sentinels of plus and minus 1e33, so the first corner always replaces both the minimum
        // and the maximum.
        val gmin = Vector2(1.0E33f)
        val gmax = Vector2(-1.0E33f)
        val gminCs = gmin.components
        val gmaxCs = gmax.components

        // bounding box of the four transformed corners
        for (v in ps) {
            // Each corner vector is reused as its own destination.
            localToGlobal(v, v)
            val gvCs = v.components
            gminCs[0] = min(gvCs[0], gminCs[0])
            gminCs[1] = min(gvCs[1], gminCs[1])
            gmaxCs[0] = max(gvCs[0], gmaxCs[0])
            gmaxCs[1] = max(gvCs[1], gmaxCs[1])
        }
        global.setX(gminCs[0])
        global.setY(gminCs[1])
        global.setWidth(gmaxCs[0] - gminCs[0])
        global.setHeight(gmaxCs[1] - gminCs[1])
        return global
    }

    /**
     * Only the two corner points are mapped, and the size is lmax minus lmin as mapped. Under
     * rotation or negative scale this is not a bounding box and the width or height can be
     * negative.
     */
    fun rectGlobalToLocal(globalRect: FloatRect, dst: FloatRect? = null): FloatRect {
        val local = dst ?: FloatRect(0f, 0f, 0f, 0f)
        val gmin = Vector2(globalRect.x2, globalRect.y2)
        val gmax =
            Vector2(globalRect.x2 + globalRect.width2, globalRect.y2 + globalRect.height2)
        val lmin = globalToLocal(gmin, gmin)
        val lmax = globalToLocal(gmax, gmax)
        val lminCs = lmin.components
        val lmaxCs = lmax.components
        local.setX(lminCs[0])
        local.setY(lminCs[1])
        local.setWidth(lmaxCs[0] - lminCs[0])
        local.setHeight(lmaxCs[1] - lminCs[1])
        return local
    }

    fun getWorldTransform(): FloatArray {
        if (isWorldTransformInvalid) {
            updateWorldTransform()
        }
        return _worldTransform
    }


    /**
     * Creates the array on first use and keeps it for later calls.
     */
    fun requestColorTransform(): FloatArray {
        return _colorTransform ?: Constants2.createColorArray(0f, 3).also { _colorTransform = it }
    }

    /**
     * Copies the first eight entries, so a non-null argument must have at least eight entries.
     * Null clears the array, and the update hook runs in both cases.
     */
    fun setColorTransform(colorTransform: FloatArray?) {
        if (colorTransform == null) {
            _colorTransform = null
        } else {
            if (_colorTransform == null) {
                _colorTransform = Constants2.createColorArray(0.0f, 3)
            }
            val ct2 = requestColorTransform()
            ct2[0] = colorTransform[0]
            ct2[1] = colorTransform[1]
            ct2[2] = colorTransform[2]
            ct2[3] = colorTransform[3]
            ct2[4] = colorTransform[4]
            ct2[5] = colorTransform[5]
            ct2[6] = colorTransform[6]
            ct2[7] = colorTransform[7]
        }
        applyColorTransform()
    }

    /**
     * Writes into the existing or newly created array, then runs the update hook.
     */
    fun setColorLight(color: Int) {
        val colorTransform = requestColorTransform()
        Constants2.setColorFromArgb(color, colorTransform)
        applyColorTransform()
    }

    /**
     * Maps the segment from 0 to distance along local x and returns only the global x difference.
     * Example: scale 2 maps 5 to 10.
     */
    fun distanceLocalToGlobal(distance: Float): Float {
        val origin = Vector2(0f, 0f)
        val end = Vector2(distance, 0f)
        val globalV0 = localToGlobal(origin, origin)
        val globalV1 = localToGlobal(end, end)
        return globalV1.components[0] - globalV0.components[0]
    }
}

/**
 * onChange runs after the new value is stored, and only when old != value under equals, so
 * assigning an equal value triggers no invalidation.
 */
private fun <T> observableProperty(initial: T, onChange: (T) -> kotlin.Unit) =
    Delegates.observable(initial) { _, old, value -> if (old != value) onChange(value) }
