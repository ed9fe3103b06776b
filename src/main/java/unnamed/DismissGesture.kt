package unnamed

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The pointer-input block of the expanding menu's scrim (ExpandingMenu.ToggleLabel): a tap on the
 * scrim asks for the sheet's dismissal. Run with the pointer scope and the continuation, as
 * MultiStateCoroutine's tap block is (Compose's tap detector on the served pointer scope).
 */
class DismissGesture(private val onDismiss: NoArgAction) : BinaryFunction {
    // The Java caller's form: (action, completion, kind); the completion and kind are the compiled
    // lambda's.
    constructor(onDismiss: NoArgAction, completion: kotlin.coroutines.Continuation<*>?, kind: Int) : this(onDismiss)

    override fun invoke(scope: Any?, continuation: Any?): Any? =
        (suspend { (scope as PointerInputScope).detectTapGestures { onDismiss.invoke() } })
            .startCoroutineUninterceptedOrReturn(continuation as kotlin.coroutines.Continuation<kotlin.Unit>)
}
