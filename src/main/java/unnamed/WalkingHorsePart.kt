/*
 * Drives one horse sprite in a landscape scene. onStartShallow builds its sound player, hit area
 * and two timers, and onAttachShallow puts the sprite in the container with a season tint and
 * starts the exit countdown. walkIn places the horse just off one screen edge and scripts a walk
 * inward, while visibility changes pause or resume the sprite and sound and stop or restart the
 * exit timer. The timers are lateinit, so onStartShallow has to run before any method that touches
 * them, and resetHorse gives back one use of the shared sprite source and detaches the part.
 */
package unnamed

import kotlin.math.max
import kotlin.math.min
import rs.core.severe

class WalkingHorsePart(
    @JvmField val config: WalkingHorsesPart,
    @JvmField val walkArea: ThresholdConfig,
    kind: Int,
    horseSprite: Array<FrameCycler>,
    name: String,
): BaseScene(null, name, null) {
    lateinit var exitTimer: RsTimer
    lateinit var resetPressCountTimer: RsTimer
    @JvmField var pressCount: Int = 0
    @JvmField var walkState: ScriptTrackTask? = null
    @JvmField var turnScript: HorseTurnScript? = null
    @JvmField var horseControls: AnimalSoundPlayer? = null
    val horseSpriteField = HorseTrackController(kind, horseSprite)
    // The horse under the name the Java callers read it by.
    @JvmField val horseSprite: HorseTrackController = horseSpriteField
    @JvmField var tintColor: Int = 16777215
    @JvmField var scale = 1.0f
    val pressTracker = MotionTracker()

    init {
        setDistance(1000f)
        horseSpriteField.name = "horse"
    }

    /**
     * The listener objects are created once and kept, so the same instances can later be removed
     * from the timers in onDispose and from the control-point signal in onDetachHook.
     */
    val pressListener = ActionTask2(this, 14)
    val exitTimerHandler = ScreenEdgeListener(this, 1)
    val resetPressHandler = ScreenEdgeListener(this, 2)
    val controlPointHandler = ScreenEdgeListener(this, 0)

    fun scheduleTurn() {
        // Cancels any running turn before starting a new one, so turnScript tracks at most one
        // turn script.
        turnScript?.cancel()
        val tz = HorseTurnScript(horseSpriteField)
        tz.stateListener = ActionDispatcher2(1, this, WalkingHorsePart::class.java, "onTurnFinish", "onTurnFinish(Lrs/lib/mp/script/Script;)V", 0, 27)
        horseSpriteField.runNextScript(tz)
        turnScript = tz
    }

    fun updateGroundColor() {
        // Reads the sprite's colour transform, fills it with the "ground" colours for this part's
        // distance and tint, and applies it back.
        val transform = horseSpriteField.requestColorTransform()
        context.fillSkyColors(transform, getDistance(), "ground", tintColor)
        horseSpriteField.setColorTransform(transform)
    }

    override fun onLandscapeUpdate(flags: WeatherChangeFlags) {
        // All three flags lead to the same recolour; other changes leave the colour as it is.
        if (flags.allChanged || flags.weatherChanged) {
            updateGroundColor()
        } else if (flags.lightChanged) {
            updateGroundColor()
        }
    }

    fun walkIn() {
        // Direction 2 enters from the left edge, direction 1 from the right edge.
        var direction = 1
        // A disabled area keeps direction 1 and a non-GPS area always gets 2. A GPS area picks
        // either side with even odds and then passes the choice through normalizeDirection.
        if (walkArea.enabled) {
            if (walkArea.usesGps) {
                if (!(RandomSource2.shared.nextFloat() < 0.5)) {
                    direction = 2
                }
                direction = Directions.normalizeDirection(direction)
            } else {
                direction = 2
            }
        }
        // A direction of 0 after normalizeDirection means there is no entrance, so nothing is
        // placed.
        if (direction == 0) {
            severe("WalkingHorsePart.walkIn(), no entrance")
            return
        }
        // Walk length in points, from 0 up to 100, scaled by pixelScale below.
        val offset = RandomSource2.shared.nextFloat() * 100f
        horseSpriteField.direction = direction
        val stage = getStage()
        val x: Float
        val endX: Float
        if (direction == 2) {
            // Maps the stage's left edge into container2's coordinates. With pixelScale 2,
            // maxAccuracy 100, a left edge at 0 and offset 40: x = max(150, -50) = 150 and endX =
            // 150 + 80 = 230.
            val leftLocal = Vector2(0f, 0f)
            stage.localToGlobal(leftLocal, leftLocal)
            container2.globalToLocal(leftLocal, leftLocal)
            val left = leftLocal.values[0]
            x = max((walkArea.maxAccuracy - 25f) * pixelScale, left - pixelScale * 25f)
            endX = offset * pixelScale + x
        } else {
            // Mirrors the left case: x = min((minDistance + 25) * pixelScale, right + 25 *
            // pixelScale), and the walk ends offset * pixelScale to the left of x.
            val rightLocal = Vector2(stage.width.toFloat(), 0f)
            stage.localToGlobal(rightLocal, rightLocal)
            container2.globalToLocal(rightLocal, rightLocal)
            val right = rightLocal.values[0]
            x = min((walkArea.minDistance + 25f) * pixelScale, pixelScale * 25f + right)
            endX = x - offset * pixelScale
        }

        if (!x.isNaN()) {
            horseSpriteField.setScreenX(x)
            horseSpriteField.exited = false
            // Walks to endX first and then runs the control-point scripts, in that order; the exit
            // countdown restarts for the new visit.
            val scriptList = ArenaStepTask(4)
            val runTheMoveTo = SteppingWalker(horseSpriteField)
            runTheMoveTo.targetX = endX / horseSpriteField.getZScale()
            scriptList.add(runTheMoveTo, null)
            scriptList.add(ControlPointScripts(horseSpriteField), null)
            horseSpriteField.runScript(scriptList)
            resetExitTimer()
            return
        }

        // A NaN start is recorded as crash keys, together with the inputs of the x formula, before
        // failing.
        CrashKeys.setValue("direction", direction.toFloat())
        CrashKeys.setValue("stage.width", stage.width)
        CrashKeys.setValue("area.leftBorder", walkArea.maxAccuracy)
        CrashKeys.setValue("area.rightBorder", walkArea.minDistance)
        CrashKeys.setValue("vectorScale", pixelScale)
        Failures.illegalState("startX is NaN")
    }

    override fun onVisibilityChanged(visible: Boolean) {
        horseSpriteField.isPlay = visible
        horseControls?.let {
            it.trackQueue.pause(visible)
            it.player.setPaused(!visible)
        }
        // The exit timer runs only while the part is visible. On show, it restarts only if the
        // horse is in the container and no walk script is tracked.
        if (!visible) {
            exitTimer.stop()
        } else if (horseSpriteField.parent != null && walkState == null) {
            resetExitTimer()
        }
    }

    override fun onStartShallow() {
        val horse = horseSpriteField

        val controls = AnimalSoundPlayer(getContext().owner, horse.variant)
        controls.stageHolder = SceneHolder(this, 15)
        horseControls = controls

        horse.scale = scale * pixelScale
        val scaleMatrix = pixelScale
        horse.vectorScale = scaleMatrix
        // The hit square is 50 points wide at pixelScale and centred on the horse; with pixelScale
        // 2 the rectangle is (-50, -50, 100, 100).
        val diameter = scaleMatrix * 50f
        val radius = diameter / 2.0f
        horse.hitRect = FloatRect(-radius, -radius, diameter, diameter)
        // The exit check fires after 1000 ms and the press-count reset after 5000 ms;
        // resetExitTimer later replaces the exit delay.
        exitTimer = RsTimer(1000L, 1).also {
            it.onTick.add(exitTimerHandler)
        }
        resetPressCountTimer = RsTimer(5000L, 1).also {
            it.onTick.add(resetPressHandler)
        }
        pressTracker.attach(horse, pressListener)
        horse.isInteractive = true
    }

    override fun onAttachShallow() {
        val horse = horseSpriteField
        // Only the first attach adds the sprite and its control-point handler, so attaching again
        // does not add them twice.
        if (horse.parent == null) {
            tintColor = if (horse.variant == 0 && getSeasonId() == "winter") 12554848 else 16777215
            container2.addChild(horse)
            horse.onControlPoint.add(controlPointHandler)
            updateGroundColor()
        }
        horse.isPlay = isPlay()
        horseControls?.let {
            val playing = isPlay()
            it.trackQueue.pause(playing)
            it.player.setPaused(!playing)
        }

        horseControls?.let {
            it.volume = 150000f
            if (!it.volume.isNaN()) {
                it.queueNextTrack()
            }
        }
        resetExitTimer()
    }

    override fun onDetachHook() {
        val horse = horseSpriteField
        // The exit timer stops on every detach, even when the sprite was never added.
        exitTimer.stop()
        if (horse.parent == null) {
            return
        }
        horse.onControlPoint.remove(controlPointHandler)
        // A disposed sprite is logged and left in place rather than removed from the container.
        if (horse.isDisposed) {
            Log3.info("Horse is already disposed")
            return
        }
        container2.removeChild(horse)
    }

    override fun onDispose() {
        // Press tracking, sound and timer handlers are released only if the part is attached; the
        // sprite is disposed in every case.
        if (this.attached) {
            pressTracker.detach()
            horseControls?.let {
                it.trackQueue.dispose()
                it.player.dispose()
            }

            exitTimer.onTick.remove(exitTimerHandler)
            resetPressCountTimer.onTick.remove(resetPressHandler)
        }

        horseSpriteField.dispose()
    }

    fun resetHorse() {
        // This horse leaves the herd: its source gives up one user and the part is detached, as
        // WalkingHorsesPart.releaseHorseParts does for every horse.
        val source = config.activeSources[horseSpriteField.variant] ?: error("Required value was null.")
        // The count never goes below 0: a release at 0 only logs.
        if (source.refCount == 0) {
            severe("MovieClipVectorSource.release(), myCounter = 0")
        } else {
            source.refCount--
        }
        detach()
    }

    fun runResetScript() {
        horseSpriteField.runNextScript(ControlPointScripts(horseSpriteField))
    }

    fun resetExitTimer() {
        // Leaves after 10 to 15 minutes.
        exitTimer.setDelay(((ArrayUtil.between(10f, 15f, Float.NaN) * 60f) * 1000f).toLong())
        exitTimer.start()
    }

    companion object {
        @JvmField
        val DEFAULT_FLAGS: Int = 0
    }
}
