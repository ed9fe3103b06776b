@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_RECEIVER_TYPE")

package unnamed

import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.input.pointer.SuspendingPointerInputModifierNodeImpl
import kotlin.coroutines.Continuation

/**
 * The pointer-event handler coroutines of the served pointer input node, which keeps them private:
 * its handler list with its lock, and its handler coroutine class, reached through reflection.
 */
object PointerHandlers {
    private val nodeClass = SuspendingPointerInputModifierNodeImpl::class.java
    private val handlerClass = Class.forName(nodeClass.name + "\$PointerEventHandlerCoroutine")
    internal val lockField = nodeClass.getDeclaredField("pointerHandlersLock").apply { isAccessible = true }
    internal val handlersField = nodeClass.getDeclaredField("pointerHandlers").apply { isAccessible = true }
    private val constructor = handlerClass.getDeclaredConstructor(nodeClass, Continuation::class.java).apply { isAccessible = true }
    private val cancelMethod = handlerClass.getDeclaredMethod("cancel", Throwable::class.java).apply { isAccessible = true }

    /**
     * A new handler coroutine of [node]: the awaiting scope its block runs in, which resumes
     * [completion] when the block ends.
     */
    @Suppress("UNCHECKED_CAST")
    fun create(node: SuspendingPointerInputModifierNodeImpl, completion: Continuation<*>): Continuation<Any?> =
        constructor.newInstance(node, completion) as Continuation<Any?>

    /** Cancels the pointer wait of a handler coroutine. */
    fun cancel(handler: Any, cause: Throwable?) {
        cancelMethod.invoke(handler, cause)
    }
}

/** The lock the node's handler list is changed under. */
val SuspendingPointerInputModifierNodeImpl.lock: Any
    get() = PointerHandlers.lockField.get(this)

/** The node's handler coroutines, which its pointer events are dispatched to. */
@Suppress("UNCHECKED_CAST")
val SuspendingPointerInputModifierNodeImpl.pendingScopes: MutableVector<Any>
    get() = PointerHandlers.handlersField.get(this) as MutableVector<Any>
