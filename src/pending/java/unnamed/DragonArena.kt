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

    override fun doInit() {
        super.doInit()
        setVariants(variantNames)
    }

    // Schedules the next flight after a random delay from flightDelay.
    fun scheduleFlight() {
        if (isDisposed) {
            return
        }
        // Delay is drawn from 2 to 10 minutes in milliseconds.
        val f = RangeUtils.randomIn(flightDelay)
        val debug = DebugFlags.isDebug
        val fy = DelayScript((f / 1.0f).toLong())
        fy.setTicker(landscape.renderer.ticker)
        fy.onFinish.add(onDelayFinish)
        runScript(fy)
    }

    override fun doScriptFinish(ge: Script) {
        // A cancelled script does not schedule another flight, so cancelling stops the loop.
        if (ge.isCancelled) {
            return
        }
        scheduleFlight()
    }

    companion object {
        val flightDelay: Range2 = Range2(2 * 60 * 1000L, 10 * 60 * 1000L)
        val variantNames = arrayOf("1", "2", "3", "4", "5", "6")
    }
}
