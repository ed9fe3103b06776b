/*
 * Runs a repeating random-delay cycle for an arena actor. scheduleFade starts a DelayScript on the
 * renderer ticker, doScriptFinish schedules the next one whenever a script ends uncancelled, and
 * fadeCallback, registered as each delay script's cancel listener, calls the subclass's
 * onAbductionStart.
 */
package unnamed

import yo.lib.mp.gl.landscape.arena.ArenaActor

abstract class AbductionBase(wx: VillageArena) : ArenaActor(wx) {
    val fadeCallback: (Any?) -> kotlin.Unit = { onAbductionStart() };


    abstract fun onAbductionStart()

    companion object {
        val DURATION_RANGE = DelayRange(120000L, 600000L)
    }

    /**
     * Final so that each subclass keeps the base lighting and then tints the animations that
     * getAnimationNames lists.
     */
    final override fun applyLightTransform() {
        super.applyLightTransform()
        applyLightColor(getAnimationNames())
    }

    abstract fun getAnimationNames(): Array<String>

    /** Starts the appearance cycle (VillageArena at its start): the first one comes after a delay. */
    fun startFlying() {
        scheduleFade()
    }

    fun scheduleFade() {
        if (isDisposed) return
        val f = ArrayUtil2.randomIn(RandomSource2.main, DURATION_RANGE)
        val debug = AnalyticsAsserts.debugLogged
        val fy = DelayScript((f / 1.0f).toLong())
        fy.setScriptState(landscape.renderer.ticker)
        fy.cancelListeners.add(fadeCallback)
        runScript(fy)
    }

    final override fun doScriptFinish(ge: Script) {
        if (ge.cancelled) return
        scheduleFade()
    }
}
