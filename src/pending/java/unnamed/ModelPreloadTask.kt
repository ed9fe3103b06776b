package unnamed

class ModelPreloadTask(
    val owner: ScrollableFragment,
    val index: Int
) {
    suspend fun run() {
        val sm = owner.modelLoader.mode
        // The preload runs through the loader's state machine under the Default state for the
        // given index.
        sm.runTask(StateMachine.Default, SuspendBlock(sm, index, null))
    }
}
