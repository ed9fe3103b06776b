package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The focusable part of a clickable node (Compose's FocusableNode), as PageState makes it and the
 * focus-state change (ReceiverHandler kind 0) drives it: the interaction source that focus
 * interactions go to, the callback told of each focus change, the pinned handle held while
 * focused, and the focus interaction now under way.
 */
class CommentPoller(
    @JvmField var eventChannel: EventChannel?,
    @JvmField val activeChangeCallback: DelegatingFunction?,
) : ItemKey() {

    /**
     * The focus target this node delegates its focus to (Compose's focusTargetNode), which its
     * request-focus action asks (ReferenceDispatcher case 20); null until one is set, as the
     * tree's copy has no concrete focus target.
     */
    @JvmField
    var delegate: StateValue? = null

    /** The pinned item held while focused (Compose's pinnedHandle); released on focus loss. */
    @JvmField
    var activeHandle: RefCountedItem? = null

    /** The focus interaction emitted and not yet ended (Compose's focusedInteraction). */
    @JvmField
    var currentCallback: PlaceholderCallback? = null

    /** Whether the node has focus, as its last focus-state change (ReceiverHandler kind 0) said. */
    @JvmField
    var isFocused: Boolean = false

    /**
     * Adds the node's focus to its semantics (Compose's FocusableNode.applySemantics): the
     * focused property, as the clickable node (PageState) asks for it while enabled.
     */
    fun setCallback(config: EventListener3) {
        config.set(AutofillKeys.focused, isFocused)
    }

    /**
     * Binds another interaction source (Compose's FocusableNode.update). A focus interaction
     * still open on the old source is ended there first (emitted wrapped), then cleared.
     */
    fun bindSource(source: EventChannel?) {
        if (eventChannel != source) {
            val oldChannel = eventChannel
            val previousCallback = currentCallback
            if (oldChannel != null && previousCallback != null) {
                oldChannel.tryEmitValue(WrapperHolder2(previousCallback))
            }
            currentCallback = null
            eventChannel = source
        }
    }

    /**
     * The layout node's semantics are computed again (Compose's invalidateSemantics).
     */
    fun invalidateNode() {
        layoutNode.invalidateSemantics()
    }

    /**
     * Emits the interaction on the node's scope (Compose's emitWithFallback). If the node's job
     * ends before the emit, the interaction is still tried once; a detached node tries it at
     * once.
     */
    fun emit(channel: EventChannel, interaction: Marker2) {
        if (isAttached) {
            val parentJob = coroutineScope.coroutineContext[Job]
            val handler = parentJob?.invokeOnCompletion { channel.tryEmitValue(interaction) }
            coroutineScope.launch {
                try {
                    suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                        channel.emitValue(interaction, BaseContinuation.of(continuation))
                    }
                } finally {
                    handler?.dispose()
                }
            }
        } else {
            channel.tryEmitValue(interaction)
        }
    }
}
