package unnamed

class SceneLandscape(arenaModel: VillageArena) : LandscapeScriptBase(arenaModel) {
    @Suppress("UNCHECKED_CAST")
    override fun applyLightTransform() {
        super.applyLightTransform()
        applyLightColor(variantNames.value as Array<String>)
    }

    override val isReady: Boolean get() {
        // Starts only when the New Year flag is true and the mode is not OFF.
        return if (!(landscape.context.halloweenState.daylightState.value as Boolean) || context.state.mode === SceneMode.OFF) {
            false
        } else true
    }

    override fun startScript() {
        runScript(SantaFlyScene())
    }

    companion object {
        val variantNames = LazyValue(SwitchSupplier2(17))
    }
}
