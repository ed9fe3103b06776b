/*
 * A dragon actor whose init sets its spine assets, scale 2.5 and skin. Its activity is paced by a
 * chain of delays: scheduleFlight runs a DelayScript of random length, and doScriptFinish calls
 * scheduleFlight again after each script that finishes without being cancelled.
 */
package unnamed

import yo.lib.mp.gl.landscape.arena.ArenaActor

class DragonArena(model: VillageArena) : ArenaActor(model) {
    val onDelayFinish: EventDispatcher2

    init {
        defaultAnimation = "fly_1"
        name = "dragon"
        spineDir = "dragon"
        atlasName = "dragon"
        skeletonFiles = arrayOf("dragon.skel")
        setFlipState(2)
        scale = 2.5f
        defaultSkin = "dragon"
        onDelayFinish = EventDispatcher2(this, 16)
    }

    override fun applyLightTransform() {
        super.applyLightTransform()
        applyLightColor(variantNames)
    }

    // Schedules the next flight after a random delay from flightDelay.
    fun scheduleFlight() {
        if (isDisposed) {
            return
        }
        val f = ArrayUtil2.randomIn(RandomGenerator.DEFAULT, flightDelay)
        val debug = AnalyticsAsserts.debugLogged
        val fy = DelayScript((f / 1.0f).toLong())
        fy.setScriptState(landscape.renderer.ticker)
        fy.cancelListeners.add(onDelayFinish)
        runScript(fy)
    }

    override fun doScriptFinish(ge: Script) {
        if (ge.cancelled) {
            return
        }
        scheduleFlight()
    }

    companion object {
        /**
         * 2*60*1000 = 120000 to 10*60*1000 = 600000, two to ten minutes in milliseconds.
         */
        val flightDelay: DelayRange = DelayRange(2 * 60 * 1000L, 10 * 60 * 1000L)
        val variantNames = arrayOf("1", "2", "3", "4", "5", "6")
    }
}
