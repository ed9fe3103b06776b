/*
 * One emit implementation whose handler and context mean different things per kind. Kind 0
 * forwards values downstream while a predicate holds and aborts the flow at the first failure;
 * kind 1 stores the first matching value and aborts. Kind 2 turns press interactions into visual
 * effects on a PressIndicator, and any other kind routes interactions to an IndicationNode.
 * Aborting throws AbortFlowException carrying this collector, so the owner of the flow can tell
 * which collector stopped it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.CoroutineScope as TaskScope

class SwitchingFlowCollector(
    val kind: Int,
    val handler: Any?,
    val context: Any?
) : EmissionCollector {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // For example, with a predicate true for 1 and 2 but false for 3, values 1 and 2
                // go downstream and 3 aborts without being emitted.
                if (!((handler as EmitPredicate).invoke(value) as Boolean)) {
                    throw AbortFlowException(this)
                } else
                    (context as EmissionCollector).emit(value)
            }
            1 ->
                if ((handler as MatchPredicate).invoke(value) as Boolean) {
                    (context as ResultHolder).value = value
                    throw AbortFlowException(this)
                }

            2 -> {
                val event = value as InteractionEvent
                val indicator = handler as PressIndicator
                if (event is PressStart) {
                    // The factory is created once from the effect source and cached on the
                    // indicator for later presses.
                    var factory = indicator.effectFactory
                    if (factory == null) {
                        factory = EffectFactories.create(indicator.effectSource)
                        indicator.effectFactory = factory
                    }
                    val effect = factory.create(indicator)
                    effect.start(
                        event,
                        indicator.origin,
                        indicator.width,
                        indicator.height,
                        (indicator.colorState.value as ColorValue).value,
                        (indicator.alphaState.value as AlphaValues).pressedAlpha,
                        indicator.radius
                    )
                    // Keeping the started effect lets a later release or cancel finish it.
                    indicator.currentEffect.value = effect
                } else if (event is PressRelease) {
                    (indicator.currentEffect.value as PressEffect?)?.finish()
                } else if (event is PressCancel) {
                    (indicator.currentEffect.value as PressEffect?)?.finish()
                } else {
                    // Interactions other than start, release and cancel go to the fallback handler
                    // with the coroutine scope.
                    indicator.fallback.handleInteraction(
                        event,
                        context as TaskScope
                    )
                }
            }

            else -> {
                val event = value as InteractionEvent
                val node = handler as IndicationNode
                if (event is TouchInteraction) {
                    // Touch interactions arriving before attachment are queued in pending instead
                    // of being dropped.
                    if (node.attached)
                        node.onPress(event as TouchInteraction)
                    else
                        node.pending.add(event)
                } else {
                    val scope = context as TaskScope
                    var interactionHandler = node.interactionHandler
                    // The handler is built lazily; the node is invalidated before the new handler
                    // is stored.
                    if (interactionHandler == null) {
                        interactionHandler = InteractionHandler(node.isBounded, node.stateSource)
                        NodeInvalidation.invalidate(node)
                        node.interactionHandler = interactionHandler
                    }
                    interactionHandler.handleInteraction(event, scope)
                }
            }
        }
    }
}
