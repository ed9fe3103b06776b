package unnamed

import yo.lib.mp.gl.landscape.arena.ArenaActor

abstract class AbductionBase(wx: VillageArena) : ArenaActor(wx) {
    val fadeCallback: (Any?) -> kotlin.Unit = { onAbductionStart() };


    abstract fun onAbductionStart()

    companion object {
        val DURATION_RANGE = DelayRange(120000L, 600000L)
    }

    /**
     * Final so every subclass gets its slot update after the base light transform.
     */
    final override fun applyLightTransform() {
        super.applyLightTransform()
        updateSlots(getAnimationNames())
    }

    abstract fun getAnimationNames(): Array<String>

    fun scheduleFade() {
        if (isDisposed) return
        val f = ArrayUtil2.randomIn(RandomSource2.main, DURATION_RANGE)
        val debug = ArenaFlags.isDebug
        val fy = FlyScript((f / 1.0f).toLong())
        fy.setTicker(landscape.renderer.ticker)
        fy.onDone.listen(fadeCallback)
        runScript(fy)
    }

    /**
     * Each finished, uncancelled script schedules the next fade after a random 2 to 10 minutes;
     * cancelling stops the cycle.
     */
    final override fun doScriptFinish(ge: Script) {
        if (ge.cancelled) return
        scheduleFade()
    }
}
