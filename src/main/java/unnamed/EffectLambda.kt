package unnamed

import androidx.compose.ui.platform.AccessibilityManager
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The effect of a snackbar host (material3's SnackbarHost LaunchedEffect), launched again each
 * time the shown message changes: it waits as long as the message is to stay (its duration, as
 * the accessibility manager recommends it when there is one), then dismisses it. With no message
 * it does nothing. kind is the compiled lambda's; 29 is this one.
 */
class EffectLambda(
    private val data: Destination?,
    private val accessibilityManager: AccessibilityManager?,
    completion: kotlin.coroutines.Continuation<*>?,
    private val kind: Int,
) : TwoArgFunction {
    // Launched as a coroutine block: (scope, continuation).
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        (suspend { this@EffectLambda.run() }).startCoroutineUninterceptedOrReturn(continuation as kotlin.coroutines.Continuation<kotlin.Unit>)

    private suspend fun run() {
        val shown = data ?: return
        val visuals = shown.visuals
        val duration = visuals.duration.toMillis(visuals.actionLabel != null, accessibilityManager)
        kotlinx.coroutines.delay(duration)
        shown.dismiss()
    }
}
