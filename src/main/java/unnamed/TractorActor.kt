/*
 * Drives a tractor actor whose look comes from a composite Spine skin of paint colour, driver and
 * a season-dependent dirt skin, rebuilt whenever landscape info is applied. Its idle life is a
 * chain of random-length delay scripts: each one that finishes without being cancelled schedules
 * the next, and disposal stops the chain. Bounds are measured by posing the default animation with
 * lights hidden, and the light slots show an attachment only while the lights flag is set.
 */
package unnamed

import rs.lib.mp.spine.CppSpineCompositeSkin
import rs.lib.mp.spine.SpineSkeleton
import rs.lib.mp.spine.SpineSkin
import yo.lib.mp.model.landscape.LandscapeInfo
import yo.lib.mp.gl.landscape.arena.ArenaActor

class TractorActor(val hostArena: VillageArena) : ArenaActor(hostArena) {
    /**
     * Returned as the default gait name, so changing it changes which gait the actor falls back
     * to.
     */
    var currentStateName = "default"

    /**
     * Codes 0, 1 and 2 tell the TractorChangeHandler which of colour skin, driver skin or lights
     * changed; the two skin names must exist in the skeleton or rebuildSkin stops.
     */
    val colorSkinValue = ValueCell(12, "tractor/blue", UnitCallbackAdapter(0, TractorChangeHandler(this, 0)))
    var colorSkin: String by colorSkinValue
    val driverSkinValue = ValueCell(12, "man/blue", UnitCallbackAdapter(0, TractorChangeHandler(this, 1)))
    var driverSkin: String by driverSkinValue
    val lightsVisibleValue = ValueCell(12, true, UnitCallbackAdapter(0, TractorChangeHandler(this, 2)))
    var areLightsVisible: Boolean by lightsVisibleValue
    var speedScale = 0f
    var travelRange = 0f
    var stepScale = 0f
    var idleScale = 0f

    init {
        defaultAnimation = "default"
        name = "tractor"
        assetDir = "tractor"
        atlasDir = "tractor"
        skeletonFiles = arrayOf("tractor.skel")
        setFlipState(2)
        scale = 0.17f
        speedScale = 1.0f
        travelRange = 600.0f
        stepScale = 1.0f
        setDiagonalViewSpeed(1.0f)
        idleScale = 1.0f
    }

    /**
     * This listener, tagged 13, is attached to the cancel listeners of every delay script started
     * by scheduleRandomScript.
     */
    val delayListener = ActorCallback(this, 13)

    override fun getDefaultGaitName(): String = currentStateName

    override fun applyLandscapeInfo(info: LandscapeInfo) {
        // The info itself is not read; applying it only rebuilds the skin from the current cells
        // and season.
        rebuildSkin()
    }

    override fun onSpineReady() {
        val color = landscapeHost.getShadowColor()
        // The shadow slot is tinted with the host's shadow colour each time the skeleton is ready.
        spineObject.setSlotColor4("shadow_tractor", color)
    }

    override fun getSkinBounds(): FloatRect {
        // Setting this goes through the ValueCell, and the lights stay hidden after measuring.
        areLightsVisible = false
        spineObject.state.setAnimation(0, "default", true)
        applyLightAttachments()
        // Posing the default animation at time zero gives stable bounds; the track is then cleared
        // so no animation is left playing.
        spineObject.update(0.0f)
        val bounds = spineObject.getBounds(0)
        spineObject.state.clearTrack(0)
        spineObject.state.setEmptyAnimations(0.0f)
        // Bounds are returned scaled by the actor scale, 0.17 here.
        return bounds.scaled(scale)
    }

    fun applyLightAttachments() {
        for (s in LIGHT_SLOTS) {
            // An empty attachment name hides the light on both slots.
            val s1 = if (areLightsVisible) "Light_2/light_line" else ""
            spineObject.setAttachment(s, s1)
        }
    }

    override fun doScriptFinish(ge: Script) {
        // Cancelled scripts end the chain; only a natural finish schedules the next delay.
        if (ge.cancelled) return
        scheduleRandomScript()
    }

    fun scheduleRandomScript() {
        // After disposal no further delay is started, which ends the chain.
        if (isDisposed) {
            return
        }
        // The delay is drawn between 30000 and 1200000; dividing by 1.0 leaves it unchanged before
        // truncation to Long.
        val f = ArrayUtil2.randomIn(RandomGenerator.DEFAULT_INSTANCE, DELAY_RANGE)
        val assertsEnabled = AnalyticsAsserts.assertsEnabled
        runScript(DelayScript((f / 1.0f).toLong()).also {
            it.setScriptState(landscape.renderer.ticker)
            it.cancelListeners.add(delayListener)
        })
    }

    fun rebuildSkin() {
        val skeleton: SpineSkeleton = spineObject.skeleton
        // All three skins must be found; if any lookup fails the method stops and the previous
        // composite skin stays applied.
        val skin = CppSpineCompositeSkin("current")
        val skin1: SpineSkin? = skeleton.findSkin(colorSkin)
        if (skin1 == null) {
            Errors.illegalState("Required value was null.")
            return
        }
        skin.addSkin(skin1)
        val skin2: SpineSkin? = skeleton.findSkin(driverSkin)
        if (skin2 == null) {
            Errors.illegalState("Required value was null.")
            return
        }
        skin.addSkin(skin2)
        val skin3: SpineSkin? = skeleton.findSkin(
            if (landscape.context.model.season.getSeasonId() == "winter") "dirt/snow" else "dirt/summer"
        )
        if (skin3 == null) {
            Errors.illegalState("Required value was null.")
            return
        }
        skin.addSkin(skin3)
        setCompositeSkin(skin)
    }

    companion object {
        val DELAY_RANGE = DelayRange(30000L, 1200000L)
        val LIGHT_SLOTS = arrayOf(
            "light_line2",
            "light_line"
        )
    }
}
