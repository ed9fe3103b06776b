/*
 * Emits one interaction for the payload into the owner's interaction source, and does nothing if
 * that source is null. The variant picks the form: 0 or 1 sends a CancelMarker, 2 sends the bare
 * payload, and any other value sends a ReleaseMarker.
 */
package unnamed

class DrinkUpCoroutine(
    val owner: PageState,
    val payload: Page2,
    val variant: Int,
) : suspend (kotlinx.coroutines.CoroutineScope) -> kotlin.Unit {
    constructor(owner: PageState, payload: Page2, completion: kotlin.coroutines.Continuation<*>?, variant: Int) : this(owner, payload, variant)

    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) {
        val events = owner.interactionSource ?: return
        when (variant) {
            0, 1 -> events.emitValue(CancelMarker(payload))
            2 -> events.emitValue(payload)
            else -> events.emitValue(ReleaseMarker(payload))
        }
    }
}
