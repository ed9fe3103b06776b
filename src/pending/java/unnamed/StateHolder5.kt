package unnamed

class StateHolder5(
    var source: PackedOffset,
    val threshold: Float,
    val enabled: Boolean,
) {
    /**
     * Scale, offset and alpha all start at 0.
     */
    val scaleState: AnimatedValueState = animatedValueOf(0f)
    val offsetState: AnimatedValueState = animatedValueOf(0f)
    val alphaState: AnimatedValueState = animatedValueOf(0f)
    // kotlinx CompletableDeferred (CompletableDeferredImpl with no parent job).
    val completionJob: kotlinx.coroutines.CompletableDeferred<Any?> = kotlinx.coroutines.CompletableDeferred(null)
    val loadingFlag: ValueState<Boolean> = Platform.mutableState(false)
    val visibleFlag: ValueState<Boolean> = Platform.mutableState(false)
    var pendingSource: PackedOffset? = null
    var cachedResult: Float? = null

    /**
     * The steps run in order: the first state block, then the loading flag set to true, then
     * suspending until the completion job finishes, then the second state block.
     */
    suspend fun toggleAndWait() {
        AbstractState.runInScope(StateBlock(this, null, 0))
        loadingFlag.setValue(true)
        completionJob.await()
        AbstractState.runInScope(StateBlock(this, null, 1))
    }
}
