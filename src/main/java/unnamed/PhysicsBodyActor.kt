/*
 * A display actor that keeps a world position and, while projected, maps it through its
 * projector's stage projector onto its display x and y, scaling and mirroring the drawn content by
 * depth and facing. Its content can be turned into native physics bodies: a convex polygon, or a
 * chain of box segments linked by ball joints. The body handles are kept in physicsBody. Touches
 * go through doMotion into press and drag state, an optional drag script and tap dispatch. Scripts
 * run one at a time: runScript either starts a script at once or parks it in nextScript until
 * controlPoint hands over.
 */
package unnamed

import rs.core.severe
import rs.lib.android.RsAndroidNativePhysics
import java.util.ArrayList
import kotlin.Unit
import kotlin.properties.Delegates
import unnamed.MathUtils as MathUtil
import unnamed.CommonHelpers as GraphicsFactory
import unnamed.NativeImageLoader as PhysicsHost

/**
 * content is added as a child in doAdded and removed in doRemoved. dispose disposes it only when
 * it has no parent and is not already disposed.
 */
open class PhysicsBodyActor(content: DisplayObject): GroupActor() {
	/**
	 * When true, doStageRemoved disposes the actor as soon as it leaves the stage, unless it is
	 * already disposed.
	 */
	@JvmField var autodispose: Boolean = false
	private var ax: Float = 0f
	/**
	 * Invoked on a press when no drag script exists. Its result is cast to ScriptActorNode, so it
	 * must return one.
	 */
	private var createDragScript: ScopeInitializer? = null
	/**
	 * Set on a press and cleared by clearDragScript when it finishes, so at most one drag script
	 * runs at a time.
	 */
	private var dragScript: ScriptActorNode? = null
	/**
	 * Copy of isFlipX, written by applyFlipX and read by updateScaleFromFlip.
	 */
	private var flipX: Boolean = false
	private var hitRectView: ColorBarGroup? = null
	/**
	 * Reset on each down and copied from each move. Together with the vertical flag it makes
	 * isDragged, which suppresses the tap on release.
	 */
	private var isHorizontalDragged: Boolean = false
	/**
	 * When true, runScript starts even a queued script at once instead of waiting for the current
	 * one.
	 */
	private var isIdle: Boolean = false
	private var playSimulation: Boolean = false
	/**
	 * True only while beforeDispose cancels and clears the script, so code reacting to that cancel
	 * can tell it apart.
	 */
	private var isScriptCancellingBeforeDispose: Boolean = false
	private var isVerticalDragged: Boolean = false
	/**
	 * Enables depth sorting. isZOrderUpdate is also true whenever the parent is a
	 * PhysicsBodyActor2.
	 */
	private var isZOrderUpdateEnabled: Boolean = false
	private var locationTransform: LocationTransform? = null
	/**
	 * Script queued by runScript with queue set. controlPoint starts it after cancelling the
	 * running one.
	 */
	@JvmField var nextScript: Script? = null
	private var projector: IdentityScale? = null
	private var targetVx: Float = 0f
	/**
	 * Tick source. onTickerTick is attached to it only while isPlayState is true.
	 */
	private var ticker: TimingState? = null
	@JvmField var toHoldOnPress: Boolean = false
	@JvmField var vx: Float = 0f
	@JvmField var vy: Float = 0f
	@JvmField var vz: Float = 0f
	@JvmField var onControlPoint: Signal<Any> = Signal(false)
	@JvmField val onExit: Signal<Any> = Signal(false)
	@JvmField var onFlipX: ActionDispatcher = ActionDispatcher(false)
	@JvmField var onDirectionChange: ActionDispatcher = ActionDispatcher(false)
	@JvmField var onPressChange: ActionDispatcher = ActionDispatcher(false)
	@JvmField var onTap: Signal<Any> = Signal(false)
	/**
	 * Dispatched with the new isPlay value before updatePlayState recomputes isPlayState.
	 */
	private var onPlayChange: Signal<Any> = Signal(false) // Signal<boolean>
	/**
	 * Its width and height follow the width and height properties through their observers.
	 */
	private val bounds: FloatRect = FloatRect()
	var width: Float by observable(0f) { setBoundsWidth(this, it) }
	var height: Float by observable(0f) { setBoundsHeight(this, it) }
	/**
	 * Every builder clears this list first. After a rope build, index i is the body made for
	 * control point i; after a convex build, index 0 is the single body.
	 */
	private var physicsBody: MutableList<Long> = ArrayList<Long>()
	/**
	 * When false, world coordinates become display coordinates unchanged and depth does not scale
	 * the actor.
	 */
	private var isProjected: Boolean = true
	/**
	 * Base scale set through scale, scaleX and scaleY. updateScaleFromFlip multiplies in the depth
	 * scale and the mirror sign before writing the display scale.
	 */
	private var _scaleX: Float = 1f
	private var _scaleY: Float = 1f
	/**
	 * Each assignment moves onScriptFinish from the old script's cancel listeners to the new
	 * one's, then re-applies the enabled state from isPlayState.
	 */
	var script: Script? by WatchedProperty<Script?>(12, null) { old, current -> swapScriptListeners(this, old, current) }
	/**
	 * World coordinates. Display x and y are derived from these; setScreenX and setScreenY write
	 * them by inverting the projection.
	 */
	private var worldXValue: Float = 0f
	private var worldYValue: Float = 0f
	private var worldZValue: Float = 0f
	
	/**
	 * Non-null while pressed. Every assignment fires onPressChange, including a new point on a
	 * repeated down.
	 */
	var dragStartPoint: Vector2? by observable(null as Vector2?) { onPressChange.dispatch() }
		private set
	/**
	 * When true, exited disposes the actor after onExit has been dispatched.
	 */
	@JvmField var toDisposeOnExit: Boolean = true
	var isHitRectVisible: Boolean by observable(false) { updateHitRectView() }
	/**
	 * When not NaN, updateZOrder sorts by this instead of the world z. A change re-sorts and
	 * rescales.
	 */
	override var pseudoZ: Float by observable(Float.NaN) { reflectZ() }
	@JvmField var content: DisplayObject = content
	@JvmField var onDisposed: Signal<Any> = Signal(false) // Signal<DisplayEvent>
	/**
	 * Registered on the stage projector's onChange in doAdded and removed in doRemoved.
	 */
	private val onYProjectionChange: ProjectorUpdateListener = ProjectorUpdateListener(this)
	/**
	 * When not NaN, it replaces the world z in the depth scale. It does not move the actor on
	 * screen or change its sort order.
	 */
	var virtualWorldZ: Float by observable(Float.NaN) { updateScaleFromFlip() }
	var isFlipX: Boolean by observable(false) { applyFlipX(this, it) }
	
	private val onTickerTick: TickerSubscriber = TickerSubscriber(this)
	/**
	 * Requested play flag. The observer forwards it to isPlayState through updatePlayState, which
	 * subclasses may override.
	 */
	var isPlay: Boolean by observable(true) { applyPlayChange(this, it) }
	/**
	 * Effective play flag, initially true. It gates ticker listening and whether the script is
	 * enabled.
	 */
	open var isPlayState: Boolean by observable(true) { applyPlayState(this, it) }
	private val onScriptFinish: ScriptFinishListener = ScriptFinishListener(this)
	/**
	 * updateScaleFromFlip mirrors the clip when this differs from mcDirection and is 1 or 2.
	 * getDirectionSign gives 1 for 2 and 3, and -1 otherwise.
	 */
	open var direction: Int by observable(2) {
		updateScaleFromFlip()
		onDirectionChange.dispatch()
	}
	var mcDirection: Int by observable(2) { updateScaleFromFlip() }
	
	/**
	 * The facing of the drawn clip is mcDirection (AnimalActor.updateFacing sets it from the walk
	 * animation; updateScaleFromFlip mirrors the clip while it differs from direction).
	 */
	fun getFacing(): Int = mcDirection
	
	/**
	 * The write goes through mcDirection's observer, so it rescales at once.
	 */
	fun setFacing(facing: Int) {
		mcDirection = facing
	}
	
	/**
	 * Sets both base scales. The getter reports the base x scale, not the displayed one that
	 * includes depth and mirroring.
	 */
	override var scale: Float
		get() = this._scaleX
		set(f) {
			this._scaleY = f
			this._scaleX = f
			this.updateScaleFromFlip()
		}
	
	/**
	 * Reading returns the displayed value while writing sets the base. Example: base 1, depth
	 * scale 0.5 and mirrored reads back as -0.5.
	 */
	override var scaleX: Float
		get() = super.scaleX
		set(f) {
			this._scaleX = f
			this.updateScaleFromFlip()
		}
	
	override var scaleY: Float
		get() = super.scaleY
		set(f) {
			this._scaleY = f
			this.updateScaleFromFlip()
		}
	
	/**
	 * Builds one native body at the world x and y and the rotation from the polygon points of the
	 * content, which must be a BatchRenderer. physicsBody is left holding just that handle. It
	 * throws when there is no stage or no physics host.
	 */
	fun addConvexShape(density: Float, bounce: Float = 0.4f, friction: Float = 1f, linearDamping: Float = 0f, angularDamping: Float = 0f, angularVelocity: Float = 0f) {
		val content = checkNotNull(this.content as? BatchRenderer)
		physicsBody.clear()
		checkNotNull(stage)
		PhysicsHost.getPhysics()!!
		val physics = RsAndroidNativePhysics.INSTANCE
		val body = RsAndroidNativePhysics.createBody(
			0L,
			this.worldXValue,
			this.worldYValue,
			this.rotation,
			bounce,
			friction,
			linearDamping,
			angularDamping,
			angularVelocity
		)
		val component = body
		// Interleaves the points as x0, y0, x1, y1 and so on. With 3 points v has 6 entries, and
		// index 5 reads point 2's second component.
		val v = FloatArray(content.points.size * 2)
		for (i in 0..v.size - 1) {
			v[i] = if (i % 2 == 0) {
				content.points[i / 2].components[0]
			} else {
				content.points[i / 2].components[1]
			}
		}
		RsAndroidNativePhysics.addConvexShape(component, v, density)
		this.physicsBody.add(component)
	}
	
	/**
	 * Joins this actor's body bodyIndex to other's body otherBodyIndex at the two local anchors
	 * and returns the native joint handle. An index outside either list throws.
	 */
	fun addJointBall(other: PhysicsBodyActor, bodyIndex: Int, otherBodyIndex: Int, localAnchor1: Vector2, localAnchor2: Vector2): Long {
		PhysicsHost.getPhysics()!!
		return RsAndroidNativePhysics.createJointBall(this.physicsBody.get(bodyIndex), other.physicsBody.get(otherBodyIndex), localAnchor1.components[0], localAnchor1.components[1], localAnchor2.components[0], localAnchor2.components[1])
	}
	
	/**
	 * Creates one box body per control point at the given depth, then a ball joint for each
	 * neighbouring pair. It returns the joint handles, one fewer than the control points.
	 */
	fun addRopeShape(segmentSize: Float, segmentDensity: Float, jointAnchor: Vector2, depth: Float, alternateJoints: Boolean = false, pinFirst: Boolean = false): ArrayList<Long> {
		val anchor = jointAnchor.components
		val rope = checkNotNull(this.content as? SplineRibbonRenderer)
		check(rope.controlPoints.size > 1)
		this.physicsBody.clear()
		checkNotNull(stage)
		PhysicsHost.getPhysics()!!
		
		var i = 0
		for (point in rope.controlPoints) {
			val component = GraphicsFactory.createPhysicsBody(point.components[0], point.components[1], depth, 384)
			// With pinFirst, the first segment gets zero density and all others get
			// segmentDensity.
			RsAndroidNativePhysics.addBoxShape(component, segmentSize, segmentSize, if (pinFirst && i == 0) 0.0f else segmentDensity)
			this.physicsBody.add(component)
			i += 1
		}
	
		val list = ArrayList<Long>()
		var index = 0
		while (index < rope.controlPoints.size - 1) {
			var joint: Long = 0L
			if (alternateJoints) {
				// alternate the anchor side from one joint to the next
				val sign = ((index % 2) * 2).toFloat() - 1.0f
				val bodyA = this.physicsBody.get(index)
				val bodyB = this.physicsBody.get(index + 1)
				val anchorX = anchor[0]
				val anchorY = anchor[1]
				joint = RsAndroidNativePhysics.createJointBall(bodyA, bodyB, anchorX * sign, anchorY * sign, anchorX * sign, anchorY * sign)
			} else {
				val bodyA = this.physicsBody.get(index)
				val bodyB = this.physicsBody.get(index + 1)
				val anchorX = anchor[0]
				val anchorY = anchor[1]
				// The anchor is used as given on the first body and negated on the second, for
				// example (2,3) and (-2,-3).
				joint = RsAndroidNativePhysics.createJointBall(bodyA, bodyB, anchorX, anchorY, -anchorX, -anchorY)
			}
			list.add(joint)
			index += 1
		}
	
		return list
	}
	
	/**
	 * Applies the same torque to every stored body. With an empty list nothing is applied, but the
	 * physics host check still runs.
	 */
	fun applyTorque(torque: Float) {
		PhysicsHost.getPhysics()!!
		for (number in this.physicsBody) {
			RsAndroidNativePhysics.applyTorque(number, torque)
		}
	}
	
	/**
	 * Sets width and height to the measured content size times scale, then builds a hit rect
	 * centred on the origin, grown to the minimum size in local units. Example: density 2 gives a
	 * 60 px minimum; content 40x100 at scale 1 gives width 40 and hitRect (-30,-50,60,100).
	 */
	@JvmOverloads
	fun autoSizeAndHitArea(minWidth: Int = -1, minHeight: Int = -1) {
			// -1 selects the default of 30 density-scaled pixels.
			val minW = if (minWidth == -1) (GeoUtils.density() * 30.0f).toInt() else minWidth
			val minH = if (minHeight == -1) (GeoUtils.density() * 30.0f).toInt() else minHeight
			val size = Vector2()
			SizeUtil.measure(this.content, size)
			val u = size.components
			this.width = (this.scale * u[0])
			this.height = (this.scale * u[1])
			// The minimum is divided by scale because hitRect is in local, unscaled units.
			u[0] = Math.max(u[0], minW / this.scale)
			u[1] = Math.max(u[1], minH / this.scale)
			
			this.hitRect = FloatRect(-u[0] / 2.0f, -u[1] / 2.0f, u[0], u[1])
	}

	/**
	 * Detaches the ticker and drops the queued script. It cancels the running script before
	 * clearing it, so onScriptFinish is still attached when the cancel fires, and the flag marks
	 * that cancel as part of disposal.
	 */
	override fun beforeDispose() {
		ticker?.let { setTicker(null) }
		nextScript?.let { nextScript = null }
		isScriptCancellingBeforeDispose = true
		script?.let {
			if (it.isRunning) {
				it.cancel()
			}
			script = null
		}
		isScriptCancellingBeforeDispose = false
		super.beforeDispose()
	}
	
	/**
	 * Returns FloatRect for clipping this symbol.
	 */
	fun buildClipRectFromBounds(rect: FloatRect? = null): FloatRect {
		// Example: bounds 40 by 20 at scale 2 scale to 80 by 40 and yield FloatRect(-40, -40, 80,
		// 20).
		val scaled = (rect ?: bounds).scaled(scale)
		return FloatRect(-scaled.width / 2.0f, -scaled.height, (scaled.width), scaled.height / 2.0f)
	}
	
	/**
	 * Fires onControlPoint and then, if a script is queued, hands over to it. It returns without a
	 * handover when the current script is not running, or when a script is still set after the
	 * cancel.
	 */
	fun controlPoint() {
		this.onControlPoint.dispatch(null)
		val next = this.nextScript ?: return
		val current = script
		if (current != null) {
			if (!current.isRunning) {
				return
			}
			current.cancel()
			if (script != null) {
				return
			}
		}
		this.nextScript = null
		this.activateScript(next)
	}
	
	/**
	 * A "disposed" DisplayEvent is dispatched after the base dispose and the conditional disposal
	 * of the content.
	 */
	override fun dispose() {
		super.dispose()
		val content = this.content
		if (content.parent == null && !content.isDisposed) {
			this.content.dispose()
		}
		val event = DisplayEvent("disposed", this)
		this.onDisposed.dispatch(event)
	}
	
	/**
	 * The content is added first so updateHitRectView sees it attached and can show the hit rect.
	 * After that come depth sorting, base handling and projector listening.
	 */
	override fun doAdded() {
		addChild(content)
		updateHitRectView()
		if (isZOrderUpdate()) {
			updateZOrder()
		}
		super.doAdded()
		getProjector()?.stageProjector?.onChange?.addListener(this.onYProjectionChange)
	}
	
	override fun doAfterHitRectChange() {
		super.doAfterHitRectChange()
		updateHitRectView()
	}
	
	open fun doExited() {
		
	}

	/**
	 * Hook: the animation of a scripted move (ZTransitionAction) has completed on the actor's main
	 * track; the plain actor keeps nothing of it.
	 */
	open fun onAnimationComplete() {
	}
	
	/**
	 * Every touch is consumed. A multi-pointer event that is not already a drag cancels the
	 * gesture and clears the press.
	 */
	override fun doMotion(event: TouchEvent) {
		event.consumed = true
		if (event.pointerCount() > 1 && !this.isDragged()) {
			event.cancelled = true
			dragStartPoint = null
			return
		}
		if (event.isDown()) {
			val point = Vector2(event.x, event.y)
			dragStartPoint = point
			this.isHorizontalDragged = false
			this.isVerticalDragged = false
			// A drag script is created only if none exists. Its finish handler clears the field,
			// so the next press can make another.
			if (dragScript == null) {
				val createDragScript = this.createDragScript
				if (createDragScript != null) {
					val created = createDragScript.invoke(this) as ScriptActorNode
					created.setOnFinish { clearDragScript(this, it) }
					dragScript = created
					created.start()
				}
			}
		} else if (event.isMove()) {
			this.isHorizontalDragged = event.horizontalDragged
			this.isVerticalDragged = event.verticalDragged
		} else if (event.isUp()) {
			dragStartPoint = null
		}
		// Each event re-applies the script's enabled state. A ScriptActorNode script then receives
		// the event as well.
		val isPlayState = this.isPlayState
		script?.setEnabled(isPlayState)
		(script as? ScriptActorNode)?.onTouchDown(event)
		// A release with neither horizontal nor vertical drag counts as a tap.
		if (event.isUp() && !this.isDragged()) {
			this.tap(event)
		}
	}
	
	open fun doPlayStateChange(z: Boolean) {
		
	}
	
	/**
	 * Mirror of doAdded: detaches the content if attached and stops listening to projector
	 * changes.
	 */
	override fun doRemoved() {
		if (content.parent != null) {
			removeChild(content)
		}
		val projector = getProjector()
		projector?.stageProjector?.onChange?.removeListener(onYProjectionChange)
		super.doRemoved()
	}

	open fun doScriptFinish(script: Script) {
	
	}

	/**
	 * The actor is done with what its script had it doing (DogWalkBehavior's Halloween reset); an
	 * arena actor marks its activity finished (SpineGaitActor). A plain body has nothing to mark.
	 */
	open fun setFinished(finished: Boolean) {
	}
	
	/**
	 * After the base handling, an autodispose actor that is not yet disposed disposes itself.
	 */
	override fun doStageRemoved() {
		super.doStageRemoved()
		if (autodispose && !isDisposed) {
			dispose()
		}
	}
	
	open fun doTap(event: TouchEvent) {
	
	}
	
	/**
	 * Order: the doExited hook, then onExit with an "exit" event, then disposal when
	 * toDisposeOnExit is set and the actor is not yet disposed.
	 */
	open fun exited() {
		this.doExited()
		val event = DisplayEvent(EVENT_EXIT, this)
		this.onExit.dispatch(event)
		if (this.toDisposeOnExit && !this.isDisposed) {
			this.dispose()
		}
	}
	
	/**
	 * Checks only the root of the current script chain. It returns null when that root is not a T.
	 */
	inline fun <reified T> findScript(): T? {
		val current = getCurrentScript()
		if (current != null && current is T) return current
		return null
	}
	fun getAx(): Float = this.ax
	fun getBounds(): FloatRect = this.bounds
	fun getContainer(): GroupActor = content as GroupActor
	fun getCreateDragScript(): ScopeInitializer? = this.createDragScript
	fun getCurrentScript(): Script? = this.script?.getRootScript()
	/**
	 * Example: direction 2 or 3 gives 1; 0 or 1 gives -1.
	 */
	fun getDirectionSign(): Int = if (direction != 2 && direction != 3) -1 else 1
	/**
	 * The displayed x scale, which includes depth scale and mirror sign.
	 */
	fun getDobScale(): Float = super.scaleX
	fun getHitRectView(): ColorBarGroup? = this.hitRectView
	fun getOnPlayChange(): Signal<Any> = this.onPlayChange
	fun getPhysicsBody(): MutableList<Long> = this.physicsBody
	open fun getProjector(): IdentityScale? = this.projector
	fun getScreenPosition(): Vector2 = Vector2(getScreenX(), getScreenY())
	fun getScreenScale(): Float = scale * getZScale()
	fun getScreenX(): Float = super.x
	fun getScreenY(): Float = super.y
	/**
	 * Maps the actor's origin to global coordinates and passes its x with the stage width to
	 * computePan. It throws if there is no stage.
	 */
	fun getSoundPan(): Float {
		val t = Vector2()
		localToGlobal(t, t)
		return MathUtil.computePan(t.components[0], requireStage().getWidth(), 2.0f, 1.0f)
	}
	fun getTargetVx(): Float = this.targetVx
	fun getTicker(): TimingState? = this.ticker
	fun getWorldPosition(): Vector3 = Vector3(this.worldXValue, this.worldYValue, this.getWorldZ())
	fun getWorldPositionXY(): Vector2 = Vector2(this.worldXValue, this.worldYValue)
	fun getWorldPositionXZ(): Vector2 = Vector2(worldXValue, getWorldZ())
	fun getWorldX(): Float = this.worldXValue
	fun getWorldY(): Float = this.worldYValue
	open fun getWorldZ(): Float = worldZValue
	/**
	 * Returns 1 with no projector. Otherwise it is the stage projector's scale at virtualWorldZ,
	 * or at the world z when that is NaN. Unlike updateScaleFromFlip, it ignores isProjected.
	 */
	fun getZScale(): Float {
		val stageProjector = getProjector()?.stageProjector ?: return 1.0f
		return stageProjector.zScale(if (!(virtualWorldZ.isNaN())) virtualWorldZ else getWorldZ())
	}
	
	fun isDragged(): Boolean = isHorizontalDragged || isVerticalDragged
	fun isHorizontalDragged(): Boolean = this.isHorizontalDragged
	fun isIdle(): Boolean = this.isIdle
	open fun isPlaySimulation(): Boolean = this.playSimulation
	fun isPressed(): Boolean = dragStartPoint != null
	fun isProjected(): Boolean = this.isProjected
	fun isScriptCancellingBeforeDispose(): Boolean = this.isScriptCancellingBeforeDispose
	fun isVerticalDragged(): Boolean = this.isVerticalDragged
	fun isZOrderUpdate(): Boolean = isZOrderUpdateEnabled || (parent is PhysicsBodyActor2)
	fun isZOrderUpdateEnabled(): Boolean = this.isZOrderUpdateEnabled
	/**
	 * A script that is already current or queued only gets the callback. Otherwise any queued
	 * script is cancelled and dropped.
	 */
	fun runScript(nextScript: Script, queue: Boolean, callback: ScopeInitializer? = null) {
		if (script === nextScript || this.nextScript === nextScript) {
			callback?.invoke(nextScript)
			return
		}
		if (this.nextScript != null) {
			val pending = this.nextScript
			if (pending != null) {
				pending.cancel()
			}
			this.nextScript = null
		}
		val currentScript = this.script
		// Starts at once unless queueing was asked for and a running script exists and the actor
		// is not idle. In that case it waits in nextScript, with no callback attached.
		if (!queue || currentScript == null || !currentScript.isRunning || this.isIdle) {
			nextScript.cancelListeners.add({ _: Any? -> callback?.invoke(nextScript); Unit })
			// When disposed, the callback stays registered but the script never starts.
			if (isDisposed) return
			activateScript(nextScript)
		} else {
			this.nextScript = nextScript
		}
	}
	
	/**
	 * script is cleared before the old one is cancelled. That removes onScriptFinish from it
	 * first, so replacing a script does not report it finished.
	 */
	fun activateScript(newScript: Script) {
		val current = script
		if (current != null) {
			script = null
			if (!current.isFinished) {
				current.cancel()
			}
		}
		script = newScript
		newScript.actor = this
		newScript.start()
	}

	/**
	 * Mirrors when exactly one of flipX and the direction mismatch holds. Example: direction 1,
	 * mcDirection 2, flipX false mirrors; with flipX true it does not.
	 */
	fun updateScaleFromFlip() {
		val z: Boolean = direction != mcDirection &&
			(direction == 1 || direction == 2)
		// mirror horizontally when exactly one of flipX and the direction mismatch applies
		val flip = !(flipX && z || ((!flipX) && (!z)))
		val zScale: Float = if (isProjected) (getProjector()?.let { it.stageProjector.zScale(if (!(virtualWorldZ.isNaN())) virtualWorldZ else getWorldZ()) } ?: 1.0f) else 1.0f
		// Example: base 1 and depth scale 0.8, mirrored, give a display scaleX of -0.8 and scaleY
		// of 0.8.
		super.scaleX = _scaleX * zScale * if(flip) -1 else 1
		super.scaleY = _scaleY * zScale
	}
	
	/**
	 * Creates an orange, half-transparent ColorBarGroup when showing is wanted and none exists,
	 * and clears the field when it is not wanted.
	 */
	fun updateHitRectView() {
		val hitrect =  hitRect
		var show = isHitRectVisible && hitrect != null
		var hitRectView: ColorBarGroup? = this.hitRectView
		if (show != (hitRectView != null)) {
			hitRectView = if (show) {
				hitRectView ?: run {
					this.hitRectView = ColorBarGroup().apply {
						color = 0xff9600
						setAlpha(0.5f)
					}
					this.hitRectView
				}
			} else {
				this.hitRectView = null
				null
			}
		}
		if (hitRectView != null) {
			// An existing view is shown only while the content is attached, and it is given the
			// hit rect's position and size.
			show = if (show && content.parent != null) true else false
			if ((hitRectView.parent != null) != show) {
				if (show) addChild(hitRectView) else removeChild(hitRectView)
			}
			if (hitRectView.parent != null && hitrect != null) {
				hitRectView.x = hitrect.x
				hitRectView.y = hitrect.y
				hitRectView.width = (hitrect.width)
				hitRectView.height = (hitrect.height)
			}
		}
	}
	
	/**
	 * Re-sorts and rescales after a depth change.
	 */
	fun reflectZ() {
		updateZOrder()
		updateScaleFromFlip()
	}
	/**
	 * Empties the handle list; it makes no native physics call.
	 */
	fun removeShape() {
		physicsBody.clear()
	}
	
	/**
	 * Throws IllegalStateException with "stage missing" when there is no projector.
	 */
	fun requireProjector(): StageProjector {
		return getProjector()?.stageProjector ?: error("stage missing")
	}
	
	/**
	 * Queues behind a running script, with no callback.
	 */
	fun runNextScript(script: Script) {
		runScript(script, true)
	}
	
	/**
	 * Copies the play-simulation flag onto the script, then starts it at once.
	 */
	fun runScript(script: Script, callback: ScopeInitializer? = null) {
		script.isPlaySimulation = isPlaySimulation()
		runScript(script, false, callback)
	}
	
	open fun scriptFinish(script: Script) {
		doScriptFinish(script)
	}
	fun setAx(ax: Float) {
		this.ax = ax
	}
	fun setCreateDragScript(createDragScript: ScopeInitializer?) {
		this.createDragScript = createDragScript
	}
	fun setDobX(f: Float) {
		super.x = f
	}
	fun setDobY(f: Float) {
		super.y = f
	}
	fun setHitRectView(hitRectView: ColorBarGroup?) {
		this.hitRectView = hitRectView
	}
	fun setHorizontalDragged(isHorizontalDragged: Boolean) {
		this.isHorizontalDragged = isHorizontalDragged
	}
	fun setIdle(isIdle: Boolean) {
		this.isIdle = isIdle
	}
	fun setLocationTransform(transform: LocationTransform) {
		throw NullPointerException()
	}
	fun setOnPlayChange(onPlayChange: Signal<Any>) {
		this.onPlayChange = onPlayChange
	}
	/**
	 * Rescales only when switching on while a projector exists.
	 */
	fun setProjected(isProjected: Boolean) {
		if (this.isProjected != isProjected) {
			this.isProjected = isProjected
			if (isProjected && getProjector() != null) {
				updateScaleFromFlip()
			}
		}
	}
	open fun setProjector(projector: IdentityScale?) {
		this.projector = projector
	}
	
	fun setScreenPosition(position: Vector2) {
		val components = position.components
		this.setScreenX(components[0])
		this.setScreenY(components[1])
	}
	/**
	 * Inverts the projection at the current world z. Without projection or a projector, the screen
	 * value is stored as the world value.
	 */
	fun setScreenX(screenX: Float) {
		if (this.isProjected) {
			val projector = this.getProjector()
			if (projector != null) {
				setWorldX(projector.stageProjector.screenToWorldX(screenX, getWorldZ()))
				return
			}
		}
		setWorldX(screenX)
	}
	fun setScreenY(screenY: Float) {
		if (this.isProjected) {
			val projector = this.getProjector()
			if (projector != null) {
				setWorldY(projector.stageProjector.screenToWorldY(screenY, getWorldZ()))
				return
			}
		}
		setWorldY(screenY)
	}
	fun setScriptCancellingBeforeDispose(isScriptCancellingBeforeDispose: Boolean) {
		this.isScriptCancellingBeforeDispose = isScriptCancellingBeforeDispose
	}
	fun setTargetVx(targetVx: Float) {
		this.targetVx = targetVx
	}
	/**
	 * Moves onTickerTick from the old ticker to the new one, attaching only while isPlayState
	 * holds. Passing the same ticker does nothing.
	 */
	fun setTicker(ticker: TimingState?) {
		if (this.ticker == ticker) {
			return
		}
		this.ticker?.onTick?.removeListener(onTickerTick)
		this.ticker = ticker
		if (ticker != null && isPlayState) {
			ticker.onTick.addListener(onTickerTick)
		}
	}
	fun setVerticalDragged(isVerticalDragged: Boolean) {
		this.isVerticalDragged = isVerticalDragged
	}
	fun setWorldPosition(position: Vector3) {
		val components = position.components
		setWorldX(components[0])
		setWorldY(components[1])
		setWorldZ(components[2])
	}
	fun setWorldPositionXY(position: Vector2) {
		val components = position.components
		setWorldX(components[0])
		setWorldY(components[1])
	}
	/**
	 * z is set before x, so x is then projected at the new depth.
	 */
	fun setWorldPositionXZ(position: Vector2) {
		val components = position.components
		setWorldZ(components[1])
		setWorldX(components[0])
	}
	/**
	 * Unchanged values return early. NaN records the actor and script names as CrashReporter keys
	 * and then throws; infinity throws too.
	 */
	fun setWorldX(worldX: Float) {
		if (this.worldXValue == worldX) {
			return
		}
		if (worldX.isNaN()) {
			CrashReporter.setKey("actor.name", name)
			CrashReporter.setKey("script.name", script.toString())
			error("worldX is NaN")
		}
		if (worldX.isInfinite()) {
			error("worldX is infinite")
		}
		this.worldXValue = worldX
		if (isProjected()) {
			val projector = this.getProjector()
			if (projector != null) {
				val u: Float = this.getWorldZ()
				// A world z of exactly 0 sets display x to positive infinity instead of calling
				// the projector. Otherwise the stage projector's screen x passes through mapX.
				super.x = if (u == 0f) Float.POSITIVE_INFINITY else projector.mapX(projector.stageProjector.worldToScreenX(worldX, u))
				return
			}
		}
		super.x = worldX
	}
	/**
	 * Same mapping as setWorldX for the y axis, without the value checks and without a special
	 * case for a world z of 0.
	 */
	fun setWorldY(worldY: Float) {
		if (this.worldYValue != worldY) {
			this.worldYValue = worldY
			if (this.isProjected()) {
				val projector = this.getProjector()
				if (projector != null) {
					val u: Float = this.getWorldZ()
					super.y = projector.mapY(projector.stageProjector.worldToScreenY(worldY, u))
					return
				}
			}
			super.y = worldY
		}
	}
	/**
	 * Reprojects both display coordinates at the new depth, re-sorts if enabled, and rescales.
	 * Depth reads elsewhere go through getWorldZ, which subclasses may override.
	 */
	open fun setWorldZ(worldZ: Float) {
		if (this.worldZValue == worldZ) {
			return
		}
		
		this.worldZValue = worldZ
		
		if (worldZ.isNaN()) {
			error("worldZ is NaN")
		}
		
		if (this.isProjected()) {
			val projector = this.getProjector()
			if (projector != null) {
				val stageProjector = projector.stageProjector
				super.x = if (worldZ == 0f) Float.POSITIVE_INFINITY else projector.mapX(stageProjector.worldToScreenX(this.worldXValue, worldZ))
				super.y = projector.mapY(stageProjector.worldToScreenY(this.worldYValue, worldZ))
			}
		}
		if (this.isZOrderUpdate()) {
			updateZOrder()
		}
		updateScaleFromFlip()
	}
	fun setZOrderUpdateEnabled(isZOrderUpdateEnabled: Boolean) {
		this.isZOrderUpdateEnabled = isZOrderUpdateEnabled
	}
	
	/**
	 * consumed is reset before delivery. The event then goes to doTap, to a ScriptActorNode
	 * script, and to onTap listeners, in that order.
	 */
	fun tap(event: TouchEvent) {
		event.consumed = false
		doTap(event)
		val script = this.script
		if (script is ScriptActorNode) {
			script.dispatchEvent(event)
		}
		this.onTap.dispatch(event)
	}
	
	/**
	 * Throws if disposed; otherwise advances the script by dt.
	 */
	open fun tick(dt: Long) {
		check(!isDisposed)
		script?.updateTime(dt)
	}
	
	/**
	 * Base rule: the effective play state is just the requested one.
	 */
	open fun updatePlayState() {
		isPlayState = isPlay
	}
	
	/**
	 * Moves this actor among its visible siblings so that the children stay ordered by depth.
	 */
	fun updateZOrder() {
		// Sorting depth is pseudoZ when set, otherwise the world z. Without a parent nothing
		// happens.
		val z: Float = if (!pseudoZ.isNaN()) pseudoZ else getWorldZ()
		val container = parent ?: return
		val indexOf = container.children.indexOf(this)
		if (indexOf == -1) {
			severe("child is not inside parent")
		}
		var targetIndex = indexOf
		// Moves to a lower index past visible siblings with smaller depth. Hidden children, and
		// non-actors without pseudoZ, are skipped. Example: depths [5,3,this 4] move this to index
		// 1.
		var i = indexOf
		while (i != 0) {
			i -= 1
			val child = container.getChildAt(i)
			if (!child.isVisible) {
				continue
			}
			val actor: PhysicsBodyActor? = child as? PhysicsBodyActor
			val childZ: Float = if (!child.pseudoZ.isNaN()) {
				child.pseudoZ
			} else {
				if (actor == null) continue
				actor.getWorldZ()
			}
			if (z > childZ) {
				targetIndex = i
			} else {
				break
			}
		}
		val size = container.children.size
		// Then moves to a higher index past visible siblings with greater depth, stopping at the
		// first that is not greater. Example: [this 2, 5, 1] move this to index 1.
		var j = indexOf
		while (j != size - 1) {
			j += 1
			val child = container.getChildAt(j)
			if (!child.isVisible) {
				continue
			}
			val actor: PhysicsBodyActor? = child as? PhysicsBodyActor
			val childZ: Float = if (!child.pseudoZ.isNaN()) {
				child.pseudoZ
			} else {
				if (actor == null) continue
				actor.getWorldZ()
			}
			if (!(z < childZ)) {
				break
			}
			targetIndex = j
		}
		if (indexOf == targetIndex) {
			return
		}
		container.addChildAt(this, targetIndex)
	}
	
	/**
	 * Same body chain, at depth 0. Each joint's anchor is half the vector between neighbouring
	 * control points: (0,0) and (10,4) give (5,2) on the first body and (-5,-2) on the second.
	 * Joint handles are not kept.
	 */
	fun addRopeShape(segmentSize: Float, segmentDensity: Float, pinFirst: Boolean = false) {
		val rope = checkNotNull(this.content as? SplineRibbonRenderer)
		check(rope.controlPoints.size > 1)
		this.physicsBody.clear()
		checkNotNull(stage)
		PhysicsHost.getPhysics()!!
		var i = 0
		for (point in rope.controlPoints) {
			val body: Long = GraphicsFactory.createPhysicsBody(point.components[0], point.components[1], 0.0f, 496)
			RsAndroidNativePhysics.addBoxShape(body, segmentSize, segmentSize, if (pinFirst && i == 0) 0f else segmentDensity)
			this.physicsBody.add(body)
			i += 1
		}
		var index = 0
		while (index < rope.controlPoints.size - 1) {
			val offset = rope.controlPoints[index + 1].subtract(rope.controlPoints[index]).multiply(0.5f)
			val bodyA = this.physicsBody[index]
			val bodyB = this.physicsBody[index + 1]
			val u = offset.components
			val offsetX = u[0]
			val offsetY = u[1]

			RsAndroidNativePhysics.createJointBall(bodyA, bodyB, offsetX, offsetY, -offsetX, -offsetY)
			index += 1
		}
	}
	
	companion object {

		const val EVENT_EXIT: String = "exit"

		@JvmStatic
		fun getDobZ(dob: DisplayObject): Float {
			return if (dob is PhysicsBodyActor) dob.getWorldZ() else dob.pseudoZ
		}

		private val applyFlipX: (PhysicsBodyActor, Boolean) -> Unit = { actor, flipX ->
			actor.flipX = flipX
			actor.updateScaleFromFlip()
			actor.onFlipX.dispatch()
		}

		/**
		 * While the actor is being added to the stage, the doPlayStateChange hook is skipped, but
		 * ticker and script state are still updated.
		 */
		private val applyPlayState: PhysicsBodyActor.(Boolean) -> Unit = { z ->
			val ticker: TimingState? = this.ticker
			if (z) {
				ticker?.onTick?.addListener(this.onTickerTick)
			} else {
				ticker?.onTick?.removeListener(this.onTickerTick)
			}
			val isPlay = isPlayState
			this.script?.setEnabled(isPlay)
			if(!isAddingToStage) {
				doPlayStateChange(z)
			}
		}

		private val applyPlayChange: PhysicsBodyActor.(Boolean) -> Unit = { z ->
			onPlayChange.dispatch(z)
			updatePlayState()
		}

		private val clearDragScript: (PhysicsBodyActor, Script) -> Unit = { actor, _ ->
			actor.dragScript = null
		}

		private val setBoundsWidth: PhysicsBodyActor.(Float) -> Unit = {
			bounds.width = it
		}

		private val setBoundsHeight: PhysicsBodyActor.(Float) -> Unit = {
			bounds.height = it
		}

		/**
		 * Moves onScriptFinish between the scripts' cancel listeners, then enables or disables the
		 * script now in place according to isPlayState.
		 */
		private val swapScriptListeners: (PhysicsBodyActor, Script?, Script?) -> Unit = { actor, old, current ->
			if (old != null) {
				old.cancelListeners?.removeListener(actor.onScriptFinish)
			}
			if (current != null) {
				current.cancelListeners?.addListener(actor.onScriptFinish)
			}
			val isPlay = actor.isPlayState
			actor.script?.setEnabled(isPlay)
		}

		@JvmStatic
		fun onScriptChanged(actor: PhysicsBodyActor, old: Script?, current: Script?) = swapScriptListeners(actor, old, current)

		/** Sets flipX, mirrors the actor and dispatches onFlipX (the isFlipX observer). */
		@JvmStatic
		fun applyFlipX(actor: PhysicsBodyActor, flipX: Boolean) = applyFlipX.invoke(actor, flipX)

		/** Attaches or detaches the tick listener and enables the script (the isPlayState observer). */
		@JvmStatic
		fun applyPlayState(actor: PhysicsBodyActor, z: Boolean) = applyPlayState.invoke(actor, z)

		/** Dispatches onPlayChange and updates the play state (the isPlay observer). */
		@JvmStatic
		fun applyPlayChange(actor: PhysicsBodyActor, z: Boolean) = applyPlayChange.invoke(actor, z)

		/** Drops the drag script once it finishes. */
		@JvmStatic
		fun clearDragScript(actor: PhysicsBodyActor, script: Script) = clearDragScript.invoke(actor, script)

		/** Copies the width into the bounds (the width observer). */
		@JvmStatic
		fun setBoundsWidth(actor: PhysicsBodyActor, width: Float) = setBoundsWidth.invoke(actor, width)

		/** Copies the height into the bounds (the height observer). */
		@JvmStatic
		fun setBoundsHeight(actor: PhysicsBodyActor, height: Float) = setBoundsHeight.invoke(actor, height)
	}
}

/** A property that hands each new value to onChange. */
private fun <T> observable(initial: T, onChange: (T) -> Unit) =
	Delegates.observable(initial) { _, _, value -> onChange(value) }

/** A property (kind 12, as the tree's observable properties) that hands the old and the new value to onChange. */
private fun <T> WatchedProperty(kind: Int, initial: T, onChange: (T, T) -> Unit) =
	Delegates.observable(initial) { _, old, value -> onChange(old, value) }
