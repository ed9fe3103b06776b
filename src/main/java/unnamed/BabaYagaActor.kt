/*
 * Sets up a flying witch actor that picks a random facing and runs WitchFlyThrough when an
 * abduction starts; its animation names come from a shared lazily built value.
 */
package unnamed

class BabaYagaActor(wx: VillageArena) : AbductionBase(wx) {
    val skelNames: Array<String> = LAZY_SKELETONS.value as Array<String>

    companion object {
        // The weights 0.8, 0.1 and 0.1 add up to 1, and fly_1 holds most of it.
        @JvmField
        val FLY_ANIMATIONS = GradientBuilder(*arrayOf(
            ObjectPair(0.8f, "witch/fly_1"),
            ObjectPair(0.1f, "witch/fly_2"),
            ObjectPair(0.1f, "witch/fly_3"),
        ))

        val LAZY_SKELETONS = LazyValue(ConfigSupplier(4))
    }

    init {
        defaultAnimation = "witch/fly_1"
        name = "baba_yaga"
        spineDir = "baba_yaga"
        atlasName = "baba_yaga"
        skeletonFiles = arrayOf("baba_yaga.skel")
        setFlipState(2)
        scale = 0.4f
    }

    override fun onAbductionStart() {
        // Facing 1 or 2 is chosen by a random boolean before the fly-through starts.
        val direction = if (RandomSource2.PROVIDER.nextBoolean2()) 1 else 2
        this.direction = direction
        val script = WitchFlyThrough()
        runScript(script)
    }

    override fun getAnimationNames(): Array<String> {
        return skelNames
    }
}
