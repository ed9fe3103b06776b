package unnamed

import java.util.Locale
import yo.lib.mp.gl.landscape.arena.ArenaActor

class UfoArena(model: VillageArena) : ArenaActor(model) {
    val worldContext: VillageArena = model

    companion object {
        val RANDOM_DELAY = DelayRange(120000L, 600000L)
        @JvmField
        val FLY_FRAMES: Array<String>
        val COLOR_SLOTS = arrayOf("cap1", "body_bg", "body_f")
        val UFO_SCALE = 1000f

        @JvmStatic
        fun abductionPath(i: Int, s: String): String {
            // Only 3 (up) and 4 (down) are accepted, so the LEFT, RIGHT and UNDEFINED branches are
            // never used.
            require(i == 3 || i == 4)
            val dirName: String = when (i) {
                1 -> "LEFT"
                2 -> "RIGHT"
                3 -> "UP"
                4 -> "DOWN"
                else -> "UNDEFINED"
            }.lowercase(Locale.ROOT)
            return "abduction/$dirName/$s"
        }

        init {
            // Builds "fly/default_1" and "fly/default_2".
            val ss: Array<String> = Array(2) { "" }
            for (i1 in 0..1) {
                val str = "fly/default_"
                ss[i1] = str + (i1 + 1)
            }
            FLY_FRAMES = ss
        }
    }

    init {
        defaultAnimation = FLY_FRAMES[0]
        defaultSkin = "red"
        name = "ufo"
        spineDir = "ufo"
        atlasName = "ufo"
        skeletonFiles = arrayOf("ufo.skel")
        setFlipState(2)
        scale = 0.8f
        // Vertical offset follows the scale: -110 × 0.8 = -88.
        setWorldY(-110f * scale)
    }

    val onTimer: (Any?) -> kotlin.Unit = { setAnimationFrame(0, 0, FLY_FRAMES[1]) }

    override fun onCreated() {
    }

    override fun applyLightTransform() {
        val cowT = COLOR_SLOTS
        val cowLightness = getWorldZ() / landscapeView.requireOverlay().focalLength
        // Slots listed in COLOR_SLOTS get this separate transform; all other slots get the main
        // light transform.
        val disabledCowsHideList = ColorTransforms.create(0f, 3)
        LandscapeContext.fillColors(landscapeView.getContext2(), disabledCowsHideList, cowLightness, null, 12)
        val a1 = spineObject
        val mainLightColorTransform = a1.requestColorTransform()
        LandscapeContext.fillColors(context, mainLightColorTransform, cowLightness, "light", 8)
        for (str in slotNames) {
            a1.setSlotColorTransform(str, if (!cowT.contains(str)) mainLightColorTransform else disabledCowsHideList, false)
        }
        applyColorTransform()
    }

    fun setHeightBone(f: Float) {
        val a1 = spineObject
        val boneHeight = a1.skeleton.findBone("height")
        if (boneHeight != null) {
            val onPostUpdate = a1.onPostUpdate
            onPostUpdate.addOnce(
                TimedAnimator(this, boneHeight, f / -1150f * 1009f)
            )
        } else {
            error("Required value was null.")
        }
    }

    val lightLevel: Float
        get() {
            // Brighter while the sun is between -6° (exclusive) and 1° (inclusive) of elevation,
            // dim otherwise.
            // The sun elevation as FireflyController reads it (the live model's sun/moon state).
            val sunElevation = context.liveModel.sunMoon.getSunMoonState().sun.elevation
            if (sunElevation <= 1.0 && sunElevation > -6.0) {
                return 0.8f
            }
            return 0.2f
        }

    fun scheduleFlight() {
        if (isDisposed) return;
        // Picks a random delay between 2 and 10 minutes; onTimer switches to the second fly
        // animation when it ends.
        val f = ArrayUtil2.randomIn(RandomSource2.main, RANDOM_DELAY)
        val debug = AnalyticsAsserts.debugLogged
        val fy = DelayScript((f / 1.0f).toLong())
        fy.setScriptState(landscape.renderer.ticker)
        fy.cancelListeners.add(onTimer)
        runScript(fy)
    }

    override fun onSpineReady() {
        setAnimationFrame(0, 0, FLY_FRAMES[0])
        setSkin("red");
        val bounds = bounds
        bounds.setHeight(bounds.getHeight() + 10f)
    }

    override fun doDispose() {

    }

    /**
     * Whether the village cat is held by a script now (its external control is on); then the UFO
     * runs its cat pass instead of scheduling a plain flight, as doScriptFinish does.
     */
    fun isOccupied(): Boolean = worldContext.getCat().externalControlled.value as Boolean

    /**
     * The cat's external control turned off during the cat pass (UfoCatChaseScenario's listener,
     * ReceiverDispatchFunction kinds 3 and 4): the pass ends, and doScriptFinish, which sees the
     * cat released, goes back to plain flights.
     */
    fun onChaseEnd() {
        val script = this.script
        if (script is UfoCatChaseScenario && !script.cancelled && !script.isFinished()) {
            script.finish()
        }
    }

    override fun doScriptFinish(ge: Script) {
        // A cancelled script schedules nothing, which stops the cycle of repeated flights.
        if (ge.cancelled) return
        if (worldContext.getCat().externalControlled.value as Boolean) {
            // The UFO's cat pass (UfoCatChaseScenario runs only while the cat is held by it).
            runScript(UfoCatChaseScenario())
        } else {
            scheduleFlight()
        }
    }
}
