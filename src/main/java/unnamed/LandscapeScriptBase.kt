/*
 * Base for interactive arena actors that act on a repeating random timer. scheduleNextScript draws
 * a delay from pollIntervalRange, halves it while the arena is hidden, raises it to minDelay and
 * runs a DelayScript. Each uncancelled finish schedules the next one, so the loop stops when a
 * script is cancelled or the actor is disposed.
 */
package unnamed

import yo.lib.mp.gl.landscape.arena.ArenaActor

abstract class LandscapeScriptBase(val context: VillageArena) : ArenaActor(context) {
    init {
        this.isInteractive = true
    }

    val scriptListener = EventDispatcher2(this, 11)

    fun runDelayedScript(delay: Long) {
        if (isDisposed) return
        val script = DelayScript(delay)
        script.scriptState = landscape.renderer.ticker
        script.cancelListeners.add(scriptListener)
        runScript(script)
    }

    fun scheduleNextScript() {
        val randomDelay = ArrayUtil2.randomIn(RandomGenerator.DEFAULT, pollIntervalRange)
        var delay = (randomDelay / if (AnalyticsAsserts.debugLogged) 1.0f else 1.0f).toLong()
        val isRandomVisible = context.isVisible()
        // While the arena is not visible the wait is halved, e.g. 120000 ms becomes 60000 ms,
        // before the 10000 ms floor applies.
        if (!isRandomVisible) delay = (0.5F * delay).toLong()
        // For example, a hidden arena that draws 15000 ms halves it to 7500, which is then raised
        // to 10000.
        if (delay < minDelay) delay = minDelay
        runDelayedScript(delay)
    }

    override fun doScriptFinish(script: Script) {
        if (script.cancelled) return
        scheduleNextScript()
    }

    abstract fun startScript()

    abstract val isReady: Boolean

    companion object {
        val visualModes = arrayOf("0", "glow")
        /**
         * The range runs from 60000 to 300000 ms, that is, one to five minutes.
         */
        val pollIntervalRange = DelayRange(60 * 1000L, 5 * 60 * 1000L)
        const val minDelay = 10000L
        val offsetRange = FloatRange(-200f, 150f)
    }
}
