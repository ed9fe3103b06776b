package unnamed

import android.window.BackEvent
import android.window.OnBackAnimationCallback
import androidx.compose.animation.core.CubicBezierEasing
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.launch

/**
 * The platform back callback of a modal bottom sheet on Android 14 (material3's
 * createBackCallbackForAndroid14): start and progress snap the sheet's predictive-back progress to
 * the eased gesture progress, invoke runs the dismiss action, cancel animates the progress back
 * to 0.
 */
class BackAnimationCallbackImpl(
    val onDismissRequest: NoArgAction,
    val predictiveBackProgress: AnimatedValueState,
    val scope: NpSource,
) : OnBackAnimationCallback {
    override fun onBackStarted(backEvent: BackEvent) {
        snapToProgress(backEvent)
    }

    override fun onBackProgressed(backEvent: BackEvent) {
        snapToProgress(backEvent)
    }

    override fun onBackInvoked() {
        onDismissRequest.invoke()
    }

    override fun onBackCancelled() {
        scope.launch {
            suspendCoroutineUninterceptedOrReturn<Any?> { c ->
                AnimatedValueState.animateTo(predictiveBackProgress, 0f, null, BaseContinuation.of(c), 2)
            }
        }
    }

    private fun snapToProgress(backEvent: BackEvent) {
        scope.launch {
            suspendCoroutineUninterceptedOrReturn<Any?> { c ->
                predictiveBackProgress.snapTo(easing.transform(backEvent.progress), PassThrough(c))
            }
        }
    }

    private class PassThrough(completion: Continuation<Any?>) : ContinuationImpl2(BaseContinuation.of(completion)) {
        override fun invokeSuspend(result: kotlin.Result<Any?>): Any? = result.getOrThrow()
    }

    private companion object {
        val easing = CubicBezierEasing(0.1f, 0.1f, 0f, 1f)
    }
}
