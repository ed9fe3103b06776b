/*
 * Offers three suspending waits on the host's controller: for user input and for a delay, both
 * using delayMillis, and for a packed size.
 */
package unnamed

class DelayedCoroutine(
    private val host: LayoutDelegate,
    private val delayMillis: Long
) {
    suspend fun awaitUserInput() {
        host.controller.runWith(StateMachine.UserInput, UserInputWait(delayMillis, null))
    }

    suspend fun awaitDelay() {
        host.controller.waitFor(delayMillis, true)
    }

    suspend fun awaitSizeOf(size: PackedSize): Any? {
        return host.controller.awaitSize(size.packedValue)
    }
}
