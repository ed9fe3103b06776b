package unnamed

class ModelPreloadTask(
    val owner: ScrollableFragment,
    val index: Int
) : suspend (Any?) -> Any? {

    /**
     * The form the Java launcher uses (ListPositionFunction): the owner, the index and the (unused)
     * completion.
     */
    constructor(owner: ScrollableFragment, index: Int, completion: Continuation2?) : this(owner, index)

    override suspend fun invoke(scope: Any?): Any? {
        run()
        return Unit
    }

    suspend fun run() {
        val sm = owner.model.model
        // The preload runs through the loader's state machine under the Default state for the
        // given index.
        sm.runTask(StateMachine.Default, SuspendBlock(5, index, sm))
    }
}
