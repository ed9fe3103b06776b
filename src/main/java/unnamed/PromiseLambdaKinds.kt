package unnamed

import android.view.View
import yo.lib.mp.gl.landscape.arena.Arena

// The names that PromiseLambdaTask's kinds 0, 2, 4, 12, 13, 14 and 15 use and that no other class
// of the tree provides.

/** The receiver scope of a disposable effect's body. */
interface DisposableScope

/** Holds effect targets while they are in a composition; a target that leaves is removed. */
interface EffectHost {
    fun remove(target: EffectTarget)
}

/** What an effect host holds. */
interface EffectTarget

/** An effect on a view: attached when it enters the composition, detached when it leaves. */
interface ViewEffect {
    fun attach(view: View)

    fun detach(view: View)
}

/**
 * What a disposable effect leaves behind: disposing it undoes the effect. Kind 3 removes the
 * target (second) from its effect host (first); kind 4 detaches the view effect (first) from its
 * view (second).
 */
class EffectDisposal(val kind: Int, val first: Any?, val second: Any?) : NoArgAction {
    var isDisposed = false
        private set

    fun dispose() {
        if (isDisposed) return
        isDisposed = true
        when (kind) {
            3 -> (first as EffectHost).remove(second as EffectTarget)
            else -> (first as ViewEffect).detach(second as View)
        }
    }

    override fun invoke(): Any? {
        dispose()
        return kotlin.Unit
    }
}

/** Sums the frame times (ms) since the callback last ran; the callback takes and resets delta. */
class FrameAccumulator {
    var delta = 0.0f

    fun add(dt: Float) {
        delta += dt
    }
}

/** A scene node that can be disposed before its exit event fires. */
interface AnimatedNode {
    val isDisposed: Boolean
}

/** Told once a node has left (exited) the scene. */
fun interface ExitCallback {
    fun exited()
}

/** An event of an arena (such as its end); arena is the one it is about. */
open class ArenaEvent(val type: String, val arena: Arena?)

/** A scene part that runs arenas: the ones playing are in activeArenas; one that ends is dropped. */
open class ArenaScenePart {
    val activeArenas = ArrayList<Arena>()
}

/**
 * A result that comes later: each whenDone callback runs with the value once it is resolved, at
 * once when it already is.
 */
class PendingResultImpl {
    var isDone = false
        private set
    var value: Any? = null
        private set
    private val callbacks = ArrayList<ScopeInitializer>()

    fun whenDone(callback: ScopeInitializer) {
        if (isDone) {
            callback.invoke(value)
        } else {
            callbacks.add(callback)
        }
    }

    fun resolve(result: Any?) {
        if (isDone) return
        isDone = true
        value = result
        val pending = ArrayList(callbacks)
        callbacks.clear()
        for (callback in pending) callback.invoke(result)
    }
}

/**
 * Result code 14 of the landscape organizer: once the landscape load is done, the window is
 * refreshed and the organizer's flow ends, as for the other codes.
 */
class OrganizerLoadCallback(val host: YoWindowApp, val result: yo.lib.mp.model.ui.LandscapeOrganizerResult) : ScopeInitializer {
    override fun invoke(loaded: Any?): Any? {
        rs.core.log("OrganizerLoadCallback, landscape loaded, resultCode=" + result.resultCode)
        host.refresh(true)
        host.onOrganizerClosed()
        return kotlin.Unit
    }
}

/** Keeps the result of a finished task in its observable target. */
interface ResultReceiver {
    val target: ObservableValue2<Any?>
}
