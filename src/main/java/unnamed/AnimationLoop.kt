package unnamed

import androidx.compose.runtime.withFrameNanos
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.coroutineContext

/**
 * Compose's AnimationState.animateTo over the tree's animation copy: the state runs from its
 * value (and velocity) to the target along the spec, one step per frame. Each frame the
 * animation scope (SubscriptionEntry) takes the value, velocity and frame time at the play time,
 * the state copies them (AnimationUtils.updateState) and the block runs with the scope. It ends
 * when the animation finishes or the block stops the scope (its activeState cleared).
 */
object AnimationLoop {
    @JvmStatic
    suspend fun run(state: AnimationStateHolder, targetValue: Any?, animationSpec: ProviderFactory3, block: ScopeInitializer) {
        val animation = AnimationRun(animationSpec, state.typeConverter, state.value, targetValue, state.velocityVector)
        val initialValue = animation.getValueFromNanos(0L)
        val initialVelocityVector = animation.getVelocityVectorFromNanos(0L)
        var scope: SubscriptionEntry? = null
        try {
            // The first frame starts the animation: its time is the start time.
            val firstScale = coroutineContext.durationScale
            withFrameNanos { frameTimeNanos ->
                val onCancel = object : NoArgAction {
                    override fun invoke(): Any? {
                        state.isRunning = false
                        return UnitValue
                    }
                }
                val entry = SubscriptionEntry(initialValue, animation.typeConverter, initialVelocityVector, frameTimeNanos, animation.targetValue, frameTimeNanos, onCancel)
                scope = entry
                doAnimationFrame(entry, frameTimeNanos, firstScale, animation, state, block)
            }
            while (scope!!.activeState.value as Boolean) {
                val durationScale = coroutineContext.durationScale
                withFrameNanos { frameTimeNanos -> doAnimationFrame(scope!!, frameTimeNanos, durationScale, animation, state, block) }
            }
        } catch (e: CancellationException) {
            val entry = scope
            if (entry != null) {
                entry.activeState.value = false
                if (entry.pendingCount == state.lastFrameTimeNanos) {
                    state.isRunning = false
                }
            }
            throw e
        }
    }

    /**
     * One frame: the play time is the time since the start divided by the duration scale (a scale
     * of 0 jumps to the end); at the end the scope records its finish time and stops.
     */
    @JvmStatic
    fun doAnimationFrame(
        scope: SubscriptionEntry,
        frameTimeNanos: Long,
        durationScale: Float,
        animation: AnimationRun,
        state: AnimationStateHolder,
        block: ScopeInitializer
    ) {
        scope.pendingCount = frameTimeNanos
        val playTimeNanos = if (durationScale == 0.0f) animation.durationNanos else ((frameTimeNanos - scope.serial) / durationScale).toLong()
        scope.valueState.value = animation.getValueFromNanos(playTimeNanos)
        scope.queue = animation.getVelocityVectorFromNanos(playTimeNanos)
        if (animation.isFinishedFromNanos(playTimeNanos)) {
            scope.lastSignal = scope.pendingCount
            scope.activeState.value = false
        }
        AnimationUtils.updateState(scope, state)
        block.invoke(scope)
    }
}
