package unnamed

class DrinkUpCoroutine(
    val owner: PageState,
    val payload: Page2,
    val variant: Int,
) : suspend (Page3) -> kotlin.Unit {
    override suspend fun invoke(p1: Page3) {
        // With no event sink the call does nothing, whatever the variant.
        val events = owner.eventSink ?: return
        when (variant) {
            0, 1 -> events.emitValue(KeyedEvent(payload))
            2 -> events.emitValue(payload)
            else -> events.emitValue(PayloadEvent(payload))
        }
    }
}
