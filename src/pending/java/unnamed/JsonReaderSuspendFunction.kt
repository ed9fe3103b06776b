/*
 * Reads one JSON element as a suspendable state machine: invoke builds a fresh instance holding
 * the given scope and runs invokeSuspend. Label 0 dispatches on the peeked token, returning values
 * and arrays directly, while objects go through readObject, which may suspend. On resumption label
 * 1 checks the result and returns it as a JsonElement.
 */
package unnamed

class JsonReaderSuspendFunction(
    val reader: JsonReaderHolder,
    mo: Continuation2?
) : SuspendLambdaBase(3, mo), Function3<Any?, Any?, Any?, Any?> {
    var scope: ContinuationHolder? = null

    var label: Int = 0

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // A fresh instance per call keeps label and scope separate between invocations.
        val function = JsonReaderSuspendFunction(reader, p3 as Continuation2)
        function.scope = p1 as ContinuationHolder
        return function.invokeSuspend(Unit)
    }

    public override fun invokeSuspend(resultValue: kotlin.Result<Any?>): Any? {
        val x = resultValue.raw()
        var result = x
        val sup = reader
        val lexer = sup.lexer as JsonReaderImpl
        val currentScope = scope
        when (label) {
            0 -> {
                ResultUtils.throwOnFailure(result)
                val token = lexer.peekToken()
                if (token == 1.toByte()) {
                    return sup.readValue(true)
                }
                if (token == 0.toByte()) {
                    return sup.readValue(false)
                }
                if (token != 6.toByte()) {
                    // Tokens other than 0, 1, 6 and 8 hit the failure call first; token 8 goes
                    // straight to readArray.
                    if (token != 8.toByte()) {
                        lexer.fail("Can't begin reading element, unexpected token")
                    }
                    return sup.readArray()
                }
                // Label is set to 1 and scope released before readObject, so a resume lands in the
                // checking branch.
                scope = null
                label = 1
                result = sup.readObject(currentScope, this)
                // The suspension marker is passed up unchanged; the real result arrives later
                // through label 1.
                if (result === kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED) {
                    return result
                }
            }
            1 -> ResultUtils.throwOnFailure(result)
            else -> {
                // Any label besides 0 and 1 means the function was resumed without being started.
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        return result as kotlinx.serialization.json.JsonElement
    }
}
