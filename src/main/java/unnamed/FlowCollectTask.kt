/*
 * Runs a two-argument suspend lambda that sends one value into the EventChannel `source` and then
 * finishes with Unit. caseIndex picks the value: with 0 the producer is cast to Page2 and wrapped
 * in a ReleaseMarker, and with 1 it is sent as it is. invoke uses create to build a fresh copy
 * bound to the given completion, then starts that copy from state 0.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * The press launches of the clickable node (PageState): source is its interaction source, producer
 * the press; the source-first form emits the press, the producer-first form emits its end.
 */
internal class FlowCollectTask(
    private val source: EventChannel,
    private val producer: Marker2,
    continuation: Continuation2?
) : ContinuationBase(2, continuation), BinaryFunction {

    /**
     * 0 means not started yet; 1 means emitValue has been called, so the next resume only has to
     * check for a failure.
     */
    private var resumeState = 0

    // 0: the producer is wrapped before collecting, 1: it is collected directly
    private var caseIndex = 1

    constructor(producer: Marker2, source: EventChannel, continuation: Continuation2?) :
        this(source, producer, continuation) {
        caseIndex = 0
    }

    override fun create(value: Any?, completion: Continuation2): Continuation2 {
        return if (caseIndex == 0) {
            // The argument order picks the constructor, so the copy keeps this instance's
            // caseIndex.
            FlowCollectTask(producer, source, completion)
        } else {
            FlowCollectTask(source, producer, completion)
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation2) as FlowCollectTask).invokeSuspend(Unit)
    }

    override fun invokeSuspend(resultValue: kotlin.Result<Any?>): Any? {
        val result = resultValue.raw()
        if (resumeState != 0) {
            if (resumeState == 1) {
                ResultUtils.throwOnFailure(result)
            } else {
                Preconditions2.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        } else {
            ResultUtils.throwOnFailure(result)
            if (caseIndex == 0) {
                val wrapped = ReleaseMarker(producer as Page2)
                // The state is set before the call, so that a resume after COROUTINE_SUSPENDED
                // lands in the state-1 branch instead of emitting again.
                resumeState = 1
                if (source.emitValue(wrapped, this) == COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            } else {
                resumeState = 1
                if (source.emitValue(producer, this) == COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
        }
        return Unit
    }
}
