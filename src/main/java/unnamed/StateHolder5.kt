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
    val loadingFlag: ValueState<Boolean> = ValueState(false, ListUtils.STRUCTURAL_EQUALITY)
    val visibleFlag: ValueState<Boolean> = ValueState(false, ListUtils.STRUCTURAL_EQUALITY)
    var pendingSource: PackedOffset? = null
    var cachedResult: Float? = null

    /**
     * The steps run in order: the first state block, then the loading flag set to true, then
     * suspending until the completion job finishes, then the second state block.
     */
    suspend fun toggleAndWait() {
        runInScope(ScopedSuspendLambda2(this, null, 0))
        loadingFlag.setValue(true)
        completionJob.await()
        runInScope(ScopedSuspendLambda2(this, null, 1))
    }
}

/**
 * A Float animatable (Compose's Animatable(initialValue) copy): the Float converter and the
 * default visibility threshold 0.01 (Spring.DefaultDisplacementThreshold), as ComposeStateHelper
 * builds its AnimatedValueState.
 */
private fun animatedValueOf(initial: Float): AnimatedValueState =
    AnimatedValueState(initial, FloatVectorConverter.defaultConverter, 0.01f)

/**
 * Runs the suspend block in a new coroutine scope (kotlinx coroutineScope, AbstractState.runScoped)
 * and returns once it and the jobs it launched have completed.
 */
private suspend fun runInScope(block: BinaryFunction): Any? =
    kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn { AbstractState.runScoped(block, it) }
