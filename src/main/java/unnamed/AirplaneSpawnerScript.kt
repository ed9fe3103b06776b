/*
 * Places airplane actors into a landscape container and keeps a randomly timed DelayScript going.
 * onInitialize builds the DelayScript on the stage ticker with delayListener among its cancel
 * listeners, and onAttachShallow starts it through rollDelay, so initialisation must come first.
 * spawnAirplane, also reached through matchesPath with "spawnAirplane", gives each actor a random
 * altitude, distance, tilt and side. It inserts the actor among the container's children by depth
 * and records it in airplanes with disposeListener attached. Detaching cancels the delay and
 * disposes the recorded actors, and onDispose takes delayListener off again.
 */
package unnamed

import java.util.ArrayList

import yo.lib.mp.gl.landscape.actor.LandscapeActor

class AirplaneSpawnerScript : BaseScene(null, 3) {
    lateinit var delayScript: DelayScript

    @JvmField var altitudeRange: FloatRange = FloatRange(500.0f, 850.0f)
    @JvmField var distanceRange: FloatRange = FloatRange(400.0f, 2500.0f)

    @JvmField var speed: Float = 1000.0f
    @JvmField var scale: Float = 0.5f
    @JvmField var airplaneColor: Int = 12627081

    @JvmField val airplanes: ArrayList<Any?> = ArrayList()

    val delayRange: FloatRange

    val delayListener = LandscapeActorListener(this, 0)
    val disposeListener = LandscapeActorListener(this, 1)

    companion object {
        val DEFAULT_DELAY_RANGE: FloatRange = FloatRange(5000.0f, 480000.0f)
    }

    init {
        delayRange = DEFAULT_DELAY_RANGE
    }

    override fun onInitialize() {
        val v = getStage2().ticker
        val script = DelayScript(1000L)
        this.delayScript = script
        script.setScriptState(v)
        script.cancelListeners.add(delayListener)
        delayScript.isEnabled = true
    }

    override fun matchesPath(path: String): Boolean {
        if ("spawnAirplane".equals(path)) {
            spawnAirplane()
            return true
        }
        return false
    }

    override fun onAttachShallow() {
        rollDelay()
    }

    override fun onDetachHook() {
        if (delayScript.isRunning)
            delayScript.cancel()
        val list = airplanes
        val size = list.size
        var i = 0
        // The count is fixed before the loop, and each pass disposes whatever is last in the list
        // at that moment.
        while (i < size) {
            val last = airplanes[airplanes.size - 1]
            val a: LandscapeActor = last as LandscapeActor
            a.dispose()
            i++
        }
    }

    override fun onDispose() {
        val eventHandler = delayScript.cancelListeners
        val r = delayListener
        eventHandler.remove(r)
    }

    fun rollDelay() {
        if (delayScript.isRunning)
            delayScript.cancel()
        val floatRange = delayRange
        // The bounds are the truncated minimum and the maximum plus one, and the draw is floored
        // to a whole duration; the default range passes 5000 and 480001.
        val float0 = ArrayUtil.randomFloat(floatRange.min.toLong().toFloat(), floatRange.max.toLong() + 1.0f, Float.NaN)
        val b = Math.floor(float0.toDouble()).toLong()
        delayScript.duration = b
        delayScript.start()
    }

    fun spawnAirplane() {
        val height = ArrayUtil.randomInRange(altitudeRange) * getView().pixelScale

        val a1 = MemoryUtils.getInstance().loadTasks
        val task = a1.aircraftsTask as SpriteTreeDiskLoadTask
        val b = checkNotNull(task.spriteTree)
        val sprite = b.findSprite("AirplaneMc")!!
        val a = AirplaneActor(getView(), sprite)
        a.setColor(airplaneColor)
        a.worldUnitsPerMeter = speed
        a.stepLength = scale
        val distance = ArrayUtil.randomInRange(distanceRange)
        a.distanceMeters = distance

        // Nearer airplanes draw larger: with speed 1000, scale 0.5 and a distance of 2000, the
        // actor's scale is 1000 / 2000 * 0.5 = 0.25.
        a.scale = a.worldUnitsPerMeter / a.distanceMeters * a.stepLength
        a.autoSizeAndHitArea()

        a.targetSpeed = getView().pixelScale * 0.07f

        a.rotation = 0.0f

        val b1 = RandomSource2.PROVIDER
        // About three spawns in ten get a tilt of up to five degrees either way, converted to
        // radians.
        if (b1.nextDouble() < 0.3) {
            val float0 = ArrayUtil.randomFloat(-5.0f, 5.0f, Float.NaN)
            a.rotation = (float0 * 3.141592653589793 / 180.0).toFloat()
        }

        val direction = if (b1.nextDouble() < 0.5) 1 else 2
        a.direction = direction

        var worldX: Float
        // Direction 2 starts half a width left of the view and direction 1 half a width past its
        // right edge, so the actor begins fully off screen.
        if (a.direction == 2) {
            worldX = -a.width / 2.0f
        } else {
            worldX = (getView().scaledWidth + a.width / 2.0f)
        }

        a.setWorldX(worldX)
        a.setWorldY(height)

        val scene = getContainer2()
        val ah = getView()

        val children = scene.children

        val distanceMeters = a.distanceMeters
        val size = children.size
        var i2 = 0
        var i = 0
        // Finds the first visible child nearer than the airplane. When a child's pseudoZ is set,
        // its distance is pseudoZ divided by the overlay focal length, or by 1 without an overlay.
        // With child distances 3000 and 1500 and an airplane at 2000, the loop stops at index 1.
        // If no child is nearer, the actor is appended at the end.
        while (i < size) {
            val a2 = scene.getChildAt(i)
            if (a2.isVisible) {
                var distanceMeters1 = a2.distanceMeters
                if (!a2.pseudoZ.isNaN()) {
                    val f1: Float
                    if (ah.hasOverlay()) {
                        f1 = ah.requireOverlay().focalLength
                    } else {
                        f1 = 1.0f
                    }
                    distanceMeters1 = a2.pseudoZ / f1
                }
                if (distanceMeters1 < distanceMeters) {
                    break
                }
            }
            i2++
            i++
        }

        scene.addChildAt(a, i2)
        a.onDisposed.add(disposeListener)
        airplanes.add(a)
    }
}
