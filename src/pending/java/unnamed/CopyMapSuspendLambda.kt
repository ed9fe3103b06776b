/*
 * Runs a two-argument suspend block on a map holder as a restartable coroutine step. invoke casts
 * its arguments, builds a new instance through create that captures the first argument, and runs
 * invokeSuspend on it, so label and captured start at their defaults for each call. Variant 0
 * passes the captured ValueHolder5 to the block and freezes the MapHolder it gets back. Variant 1
 * copies the captured map into a new MapHolder, lets the block work on that copy, and returns the
 * copy. label records the suspension point: 0 before the block runs and 1 after.
 */
package unnamed

class CopyMapSuspendLambda(
    @JvmField val block: Phases,
    completion: Continuation?,
    @JvmField val variant: Int
) : SuspendLambda(2, completion), Phases {

    @JvmField
    var label: Int = 0

    @JvmField
    var captured: Any? = null

    /**
     * Both variants take the same route here; the variant only changes what create and
     * invokeSuspend do. p1 must be a ValueHolder5 and p2 a Continuation, or a cast throws.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unit = Unit.INSTANCE
        val preferences = p1 as ValueHolder5
        val completion = p2 as Continuation
        return when (variant) {
            0 -> (create(preferences, completion) as CopyMapSuspendLambda).invokeSuspend(unit)
            else -> (create(preferences, completion) as CopyMapSuspendLambda).invokeSuspend(unit)
        }
    }

    /**
     * The new instance keeps block, starts at label 0 and holds value in captured. Variant 0 stays
     * 0, and any other variant becomes 1.
     */
    override fun create(value: Any?, completion: Continuation?): Continuation {
        return when (variant) {
            0 -> {
                val lambda = CopyMapSuspendLambda(block, completion, 0)
                lambda.captured = value
                lambda
            }
            else -> {
                val lambda = CopyMapSuspendLambda(block, completion, 1)
                lambda.captured = value
                lambda
            }
        }
    }

    override fun invokeSuspend(resultValue: kotlin.Result<Any?>): Any? {
        val value = resultValue.raw()
        var result = value
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (variant) {
            0 -> {
                val currentLabel = label
                // Any label other than 0 or 1 throws. On a resume at label 1, result already holds
                // the block's value.
                if (currentLabel != 0) {
                    if (currentLabel != 1) {
                        Preconditions4.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val preferences = captured as ValueHolder5
                    // label is set before the call, so a suspended block resumes into the label 1
                    // branch.
                    label = 1
                    result = block.invoke(preferences, this)
                    if (result === suspended) {
                        return suspended
                    }
                }
                // Whether it is returned directly or delivered on resume, the block's result must
                // be a MapHolder for the freeze to reach its state.
                val updated = result as ValueHolder5
                // The transformed map may no longer be changed.
                (updated as MapHolder).state.frozen.set(true)
                return updated
            }
            else -> {
                var output: Any? = null
                val currentLabel = label
                if (currentLabel != 0) {
                    if (currentLabel == 1) {
                        output = captured as MapHolder?
                        result.throwOnFailure()
                    } else {
                        Preconditions4.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    result.throwOnFailure()
                    // The copy keeps the captured map's iteration order. The block edits this
                    // copy, not the captured map.
                    val map = (captured as ValueHolder5).asMap()
                    val copy = LinkedHashMap(map)
                    output = MapHolder(copy, false)
                    // The holder replaces captured before the call, so a resume at label 1 can
                    // return it.
                    captured = output
                    label = 1
                    // The block's own result is dropped; only suspension is passed on. Otherwise
                    // the copied holder is returned.
                    if (block.invoke(output, this) === suspended) {
                        output = suspended
                    }
                }
                return output
            }
        }
    }
}
