/*
 * Drives a snowman actor whose blinking, sleeping and building states are ValueCell-backed flags
 * that each notify a ToggleEventHandler with its own code. Visibility changes, stage add and
 * removal, and every tick recompute these flags: tick derives sleep from the landscape's local
 * hour, and updateBlink and updateSleepScript turn the flags into eye animation and the running
 * life script. Taps start an ArenaAction2 script only while visible and not being built.
 */
package unnamed

import yo.lib.mp.gl.landscape.arena.ArenaActor

class SnowmanActor(wx: VillageArena) : ArenaActor(wx) {
    /**
     * A value of -1 means no countdown; tick decrements it only when it differs from -1.
     */
    var blinkCountdown: Long = -1

    /**
     * Codes 0, 1 and 2 tell the shared handler type which of the three flags changed.
     */
    val blinkingValue = ValueCell(12, false, UnitCallbackAdapter(0, ToggleEventHandler(this, 0)))
    var isBlinking: Boolean by blinkingValue
    val sleepingValue = ValueCell(12, false, UnitCallbackAdapter(0, ToggleEventHandler(this, 1)))
    var isSleeping: Boolean by sleepingValue
    val buildingValue = ValueCell(12, false, UnitCallbackAdapter(0, ToggleEventHandler(this, 2)))
    var isBuilding: Boolean by buildingValue

    init {
        name = "snowman"
        assetDir = "grandpa"
        atlasDir = "grandpa"
        setFlipState(1)
        skeletonFiles = arrayOf("snowman.skel")

        defaultAnimation = "idle"

        baseSkin = "grandpa"
        scale = 0.78124994f
    }

    override fun doStageAdded() {
        super.doStageAdded()
        // Once on stage, the blink flag and script are brought in line with the current visibility
        // and sleep state.
        updateBlink()
        updateSleepScript()
    }

    // ArenaActor overrides both accessors of DisplayObject's isVisible, so Kotlin overrides it as
    // the property.
    override var isVisible: Boolean
        get() = super.isVisible
        set(z) {
        // The guard keeps repeated assignments of the same value from restarting the script and
        // re-evaluating blink and interactivity.
        if (super.isVisible != z) {
            super.isVisible = z
            updateSleepScript()
            updateBlink()
            updateInteractive()
        }
    }

    override fun doStageRemoved() {
        super.doStageRemoved()
        // Leaving the stage clears blinking; the other flags keep their values.
        isBlinking = false
    }

    fun updateBlink() {
        // Blinking needs all three: visible, lighting enabled and awake.
        isBlinking = super.isVisible && this.lightingEnabled && !isSleeping
        if (isSleeping) {
            // While asleep the eyes are set to a fixed frame of eye/blink rather than animated.
            setAnimationFrame(1, 3, "eye/blink")
        }
    }

    override fun doTap(fa: TouchEvent) {
        // The current script is cancelled before ArenaAction2 starts, so only one script runs; a
        // tap while hidden or being built hits the illegal-state path.
        if (super.isVisible && !isBuilding) {
            script?.cancel()
            runScript(ArenaAction2(this))
            return
        }
        Errors.illegalState("Check failed.")
    }

    override fun tick(l: Long) {
        super.tick(l)
        if (super.isVisible) {
            val hour = TimeUtils.getHour(landscape.context.moment.localTimeMs)
            // Awake from hour 7 through hour 21; for example hour 22 or hour 6 makes the snowman
            // sleep.
            isSleeping = !(7 <= hour && hour < 22)
            updateBlink()
            if (blinkCountdown != -1L) {
                blinkCountdown -= l
                // Once the countdown drops below zero, it is refilled from a Gaussian value ranged
                // 1.5 to 8.0 times 1000, e.g. 3.2 gives 3200, and one blink plays on track 1.
                if (blinkCountdown < 0L) {
                    blinkCountdown = (ArrayUtil.nextGaussianRange(
                        1.5f, 8.0f, Float.NaN) * 1000.0f
                        ).toLong()
                    SpineGaitActor.playAnimation(this, 1, "eye/blink", false, false, 0.0f, 0.0f, 120)
                }
            }
        }
    }

    /**
     * Runs the life script while the snowman is visible, awake and not being built; otherwise stops the current script.
     */
    fun updateSleepScript() {
        if (!super.isVisible) {
            script?.cancel()
        } else {
            // Each call while awake and not building cancels the running script and starts a fresh
            // life script, so callers restart it every time.
            if (!isSleeping && !isBuilding) {
                script?.cancel()
                runScript(FlyThroughScene("snowman_life", 10), null)
                return
            }
            // Asleep or building lets the current script finish instead of cancelling it.
            script?.finish()
        }
    }

    fun isBuiltRecently(): Boolean {
        val now = Clock2.now()
        val timestamp = landscapeInfo.getTimestamp("snowman_build_timestamp")
        // 259200000 ms is 72 hours, so a build up to exactly three days old counts as recent.
        return now - timestamp <= 259200000L
    }

    fun updateInteractive() {
        // Taps are accepted only when visible and not being built, matching the check in doTap.
        isInteractive = super.isVisible && !isBuilding
    }

    /**
     * True while the snowman stands in its scene: SceneItemView (variant 10) adds it to the
     * container when the item is attached and removes it when detached.
     */
    fun isPlaced(): Boolean {
        return parent != null
    }
}
