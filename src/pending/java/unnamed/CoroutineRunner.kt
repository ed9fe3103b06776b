/*
 * Runs four two-argument coroutine bodies in one class as explicit state machines. create copies
 * kind, first and second into a fresh runner and stores the argument in value, and invoke does
 * create followed by invokeSuspend(Unit). invokeSuspend runs the body for kind, using step to
 * resume after a suspension. Each body makes one suspending call (kind 3 makes two), returning
 * COROUTINE_SUSPENDED when that call suspended and Unit once it completes.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class CoroutineRunner : ContinuationBase, BinaryFunction {

    /**
     * 0 before the body starts, and 1 (or 2 for kind 3's second call) while awaiting a suspended
     * call. Any other step throws.
     */
    var step = 0
    /**
     * Holds the body's argument. Kind 3 also keeps the scope here across its join suspension.
     */
    var value: Any? = null

    val kind: Int
    val first: Any?
    val second: Any?

    constructor(
        topic: ActionHost,
        currentListener: BinaryFunction,
        completion: Continuation2?
    ) : super(2, completion) {
        kind = 1
        this.first = topic
        this.second = currentListener
    }

    constructor(second: Any?, first: Any?, completion: Continuation2?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.second = second
        this.first = first
    }

    /**
     * Each kind rebuilds a runner of the same kind with first and second unchanged. For kinds 0
     * and 2, the argument order matches the (second, first, …) constructor.
     */
    override fun create(value: Any?, completion: Continuation2): Continuation2 {
        val kind = this.kind
        val first = this.first
        val second = this.second
        return when (kind) {
            0 -> {
                val runner = CoroutineRunner(second as FlowTarget, first as ActionHost, completion, 0)
                runner.value = value
                runner
            }
            1 -> {
                val runner = CoroutineRunner(first as ActionHost, second as BinaryFunction, completion)
                runner.value = value
                runner
            }
            2 -> {
                val runner = CoroutineRunner(second as BinaryFunction, first as ObjectHolder, completion, 2)
                runner.value = value
                runner
            }
            else -> {
                val runner = CoroutineRunner(second as CoroutineJob, first as BinaryFunction, completion, 3)
                runner.value = value
                runner
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?, completion: Any?): Any? {
        return when (kind) {
            // All four branches are identical: each call makes a fresh runner, so invoke never
            // advances this instance's step.
            0 -> (create(input, completion as Continuation2) as CoroutineRunner).invokeSuspend(Unit)
            1 -> (create(input, completion as Continuation2) as CoroutineRunner).invokeSuspend(Unit)
            2 -> (create(input, completion as Continuation2) as CoroutineRunner).invokeSuspend(Unit)
            else -> (create(input, completion as Continuation2) as CoroutineRunner).invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(resultValue: kotlin.Result<Any?>): Any? {
        val `$result` = resultValue.raw()
        val it = COROUTINE_SUSPENDED
        when (kind) {
            0 -> {
                when (step) {
                    0 -> {
                    }
                    1 -> return Unit
                    else -> return throwSuspendStep()
                }

                val scope = value as ActionScope
                val target = second as FlowTarget
                val host = first as ActionHost
                val action = ScopedAction(2, scope, host)
                // step is set before the call, so if the target suspends, the resumed
                // invokeSuspend lands in step 1 and returns Unit.
                this.step = 1
                return if (target.invoke(action, this) == it) it else Unit
            }
            1 -> {
                when (step) {
                    0 -> {
                        val host = first as ActionHost
                        // The argument becomes the host's context before the block runs with the
                        // host's scope.
                        host.context = value as ActionContext
                        val block = second as BinaryFunction
                        val scope = host.scope
                        this.step = 1
                        return if (block.invoke(scope, this) == it) it else Unit
                    }
                    1 -> return Unit
                    else -> return throwSuspendStep()
                }
            }
            2 -> {
                when (step) {
                    0 -> {
                    }
                    1 -> return Unit
                    else -> return throwSuspendStep()
                }

                val scope = value as AnimationBase
                val c = second as BinaryFunction
                // The block receives a ZipResult pairing first's holder with the scope's context.
                val result = ZipResult(first as ObjectHolder, scope.context())
                this.step = 1
                return if (c.invoke(result, this) == it) it else Unit
            }
            else -> {
                val scope: AnimationBase
                when (step) {
                    0 -> {
                        scope = value as AnimationBase
                        val task = second as CoroutineJob
                        this.value = scope
                        this.step = 1
                        // First suspension point, waiting for the job. scope was saved in value,
                        // so a resume in step 1 restores it.
                        if (task.join(this) == it) {
                            return it
                        }
                    }
                    1 -> scope = value as AnimationBase
                    2 -> return Unit
                    else -> return throwSuspendStep()
                }

                val block = first as BinaryFunction
                // value is cleared before the second call, so the runner holds no scope while
                // awaiting the block.
                this.value = null
                this.step = 2
                return if (block.invoke(scope, this) == it) it else Unit
            }
        }
    }

    /**
     * Reached for any step a kind does not use, such as step 2 in kinds 0 to 2.
     */
    private fun throwSuspendStep(): Nothing {
        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
    }
}
