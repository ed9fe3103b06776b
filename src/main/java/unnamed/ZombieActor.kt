package unnamed

import rs.core.severe
import rs.lib.mp.spine.CppSpineCompositeSkin
import yo.lib.mp.gl.landscape.arena.ArenaActor

/**
 * Actor for the tappable zombie hand. Its Spine skin is rebuilt from up to three layers: dirt,
 * night and the style skin.
 */
class ZombieActor(arena: VillageArena) : ArenaActor(arena) {
    var styleSkin by ValueCell(12, skinNames[0], UnitCallbackAdapter(0, ActorCallback(this, 2)))
    private var hasDirtSkin = true
    private var isNight = true

    init {
        name = "zombie_hand"
        spineDir = "halloween"
        atlasName = "halloween"
        skeletonFiles = arrayOf(
            "zombie_hand.skel",
        )
        scale = 0.78124994f
        isInteractive = true
    }

    override fun applyLightTransform() {
        super.applyLightTransform()
        val isNight2 = context.moment.isDark()
        // isNight starts as true, so the first light pass in daytime triggers a rebuild. At night
        // nothing is rebuilt until the state flips.
        if (isNight != isNight2) {
            isNight = isNight2
            refreshSkin()
        }
        if (context.moment.isDark()) {
            // Runs on every light pass while it is night, not only when the state flips.
            // The glow slots are light-tinted, as the other characters do after the base light pass.
            applyLightColor(skinNamesLazy.value as Array<String>)
        }
    }

    fun refreshSkin() {
        val so = spineObject
        val spine = so.skeleton
        // Layers are added in a fixed order: dirt, then night, then style.
        val skin = CppSpineCompositeSkin("current")
        if (hasDirtSkin) {
            val season = landscape.context.model.season.getSeasonId()
            val name = if (season == "winter") "dirt/snow" else "dirt/summer"
            val dirtSkin = spine.findSkin(name)
            // A missing dirt skin is logged, and the skin is still built without it.
            if (dirtSkin == null) {
                severe("dirtSkin is null")
            } else {
                skin.addSkin(dirtSkin)
            }
        }
        if (isNight) {
            skin.addSkin(spine.requireSkin("night"))
        }
        skin.addSkin(spine.requireSkin(styleSkin as String))
        // Throws IllegalStateException if the Spine object was disposed, before the skeleton is
        // touched.
        check(!so.isDisposed)
        spine.setSkin(skin)
        setCompositeSkin(skin)
    }

    /**
     * Pins the actor to the screen: it joins the landscape's precipitation layer, which places it
     * by screen coordinates (as ArenaActor.addToPrecipitation does, but keeping the x and y that
     * were just set).
     */
    fun attachToScreen() {
        val precip = landscape.precipPart ?: throw UninitializedPropertyAccessException("precipPart")
        precip.container.addChild(this)
    }

    override fun onSpineReady() {
        val bounds = bounds
        // Centres the box horizontally with its bottom at the origin: x = -39.06, y = -78.12, side
        // 78.12.
        bounds.setX(-0.5f * 78.12499f)
        bounds.setY(-1f * 78.12499f)
        bounds.setWidth(78.12499f)
        bounds.setHeight(78.12499f)
        // notify listeners only when the bounds were marked as changed
        if (!bounds.pending) {
            return
        }
        bounds.pending = false
        bounds.observers.dispatch(bounds)
    }

    override fun doTap(e: TouchEvent) {
        // Turns off further taps. Only a running ZombieHand script is stopped and replaced.
        isInteractive = false
        val script = this.script
        if (script is ZombieHand) {
            script.started4 = false
            runScript(FlyThroughScene("zombie_hand_session", 11))
        }
    }

    companion object {
        @JvmField val skinNames = Array(4) { i -> "${i + 1}" }
        // ConfigSupplier's default case: the slot names glow1..glow20.
        private val skinNamesLazy = LazyValue(ConfigSupplier(10))
    }
}
