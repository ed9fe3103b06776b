package unnamed

/**
 * The tree's Kotlin continuations take their results as Kotlin's Result (the served
 * invokeSuspend); raw gives the value as the Java side hands it on (the value, or the failure
 * object), and invokeSuspend(value) runs a continuation's next step with such a value.
 */
fun kotlin.Result<Any?>.raw(): Any? {
    val exception = exceptionOrNull()
    return if (exception != null) BaseContinuation.failure(exception) else getOrNull()
}

fun BaseContinuation.invokeSuspend(result: Any?): Any? = BaseContinuation.invokeSuspendOf(this, result)
