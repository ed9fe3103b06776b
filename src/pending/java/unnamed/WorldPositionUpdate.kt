/*
 * A two-argument suspend lambda that hands the target's positionState and both offsets to
 * CommonUtils2.awaitSize, with the offsets packed into one long, then finishes with Unit. It uses
 * the same state machine as the other lambdas: state 1 means it is waiting, and a resume only
 * checks for a failure.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

internal class WorldPositionUpdate(private val target: SceneItemView, private val offsetX: Float, private val offsetY: Float, continuation: Continuation2?) : ContinuationBase(2, continuation), BinaryFunction {
    private var state = 0

    override fun create(value: Any?, completion: Continuation2): Continuation2 {
        return WorldPositionUpdate(target, offsetX, offsetY, completion)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation2) as WorldPositionUpdate).invokeSuspend(Unit)
    }

    override fun invokeSuspend(resultValue: kotlin.Result<Any?>): Any? {
        val result = resultValue.raw()
        if (state != 0) {
            if (state != 1) {
                Preconditions2.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultUtils.throwOnFailure(result)
        } else {
            ResultUtils.throwOnFailure(result)
            // The y bits are masked to 32 bits because toLong sign-extends. For example, offsetY =
            // -1.0f has the raw bits 0xBF800000, which would widen to 0xFFFFFFFFBF800000 and
            // overwrite the x half; the mask keeps 0xBF800000.
            val positionState = target.positionState
            // both offsets packed into one long, x in the high bits
            val packedOffset = (java.lang.Float.floatToRawIntBits(offsetX).toLong() shl 32) or
                (java.lang.Float.floatToRawIntBits(offsetY).toLong() and 0xffffffffL)
            state = 1
            val outcome = CommonUtils2.awaitSize(positionState, packedOffset, this)
            if (outcome == COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        return Unit
    }
}
