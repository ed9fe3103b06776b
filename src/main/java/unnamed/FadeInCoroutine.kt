/*
 * Suspend helpers: one waits the tap timeout, emits the page and records it as pending hover or
 * press; the other animates to 1 or 0, then calls back.
 */
package unnamed

suspend fun fadeInPages(source: EventChannel, payload: Page2, enabled: Boolean, callback: PageState) {
    val timeout = TapTimeout.tapTimeout
    kotlinx.coroutines.delay(timeout)
    source.emitValue(payload)
    if (enabled) {
        callback.pendingHover = payload
    } else {
        callback.pendingPress = payload
    }
}

suspend fun fadeInAnimation(
    source: AnimatedValueState,
    payload: RenderTransformFactory,
    enabled: Boolean,
    callback: NoArgAction
    ) {
    val f1 = if (enabled) 1.0f else 0.0f
    source.animateTo(f1, payload)
    callback.invoke()
}
