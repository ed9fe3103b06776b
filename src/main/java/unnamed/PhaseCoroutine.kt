/*
 * Runs one sheet action on a SheetController, picked by an integer phase. Phase 0 and any unlisted
 * phase hide the sheet, and phases 1 and 3 collapse it. Phase 2 moves it to a partial or full
 * expansion. Phase 4 sends the drag state toward Expanded from its current float value.
 */
package unnamed

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class PhaseCoroutine(private val phase: Int, private val owner: SheetController) : BinaryFunction {
    // The Java callers' form: (sheet, completion, phase); the completion is the compiled lambda's.
    constructor(owner: SheetController, completion: kotlin.coroutines.Continuation<*>?, phase: Int) : this(phase, owner)

    // Launched by the Java callers as a coroutine block: (scope, continuation).
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        (suspend { this@PhaseCoroutine.invoke() }).startCoroutineUninterceptedOrReturn(continuation as kotlin.coroutines.Continuation<kotlin.Unit>)

    suspend operator fun invoke() {
        when (phase) {
            0 -> {
                owner.hide()
            }
            1 -> {
                owner.collapse()
            }
            2 -> {
                // Sheets without a PartiallyExpanded anchor go straight to Expanded.
                val phase = if (owner.dragState.getState().anchors.containsKey(SheetState.PartiallyExpanded)) {
                    SheetState.PartiallyExpanded
                } else {
                    SheetState.Expanded
                }
                owner.moveTo(phase)
            }
            3 -> {
                owner.collapse()
            }
            4 -> {
                sendWithProgress(owner.dragState, SheetState.Expanded, (owner.dragState.itemChangeSignal as FloatValue).floatValue)
            }
            else -> {
                owner.hide()
            }
        }
    }

}
