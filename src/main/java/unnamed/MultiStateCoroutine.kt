/*
 * Runs eight different suspendable blocks through one continuation class, and caseId picks which
 * one runs. They are an animation to a target value, a scroll-capture image request, the command
 * handling of a shared state flow and the start policy around it, a context-bound task, a
 * per-frame loop, tap detection, and a recomposer run tied to a lifecycle observer. invoke makes a
 * fresh copy through create and then steps it with invokeSuspend, so every call starts at label 0.
 * Before each call that may suspend, a block saves its resume point in label, and it keeps in p0
 * and p1 any values it needs after resuming.
 */
package unnamed

import android.content.Context
import android.graphics.Rect
import android.view.ScrollCaptureSession
import java.io.Serializable
import java.util.function.Consumer
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import unnamed.ResultUtils as ResultChecks
import kotlinx.coroutines.CoroutineScope as TaskScope
import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.Recomposer as RecomposeRunner
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope as PointerScope
import androidx.lifecycle.LifecycleObserver as LifecycleWatcher
import androidx.lifecycle.LifecycleOwner as LifecycleHost
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingCommand as ShareCommand
import kotlinx.coroutines.flow.SharingStarted as StartPolicy
import kotlinx.coroutines.flow.distinctUntilChanged

// Several suspend blocks share this class: caseId selects the block, label holds its resume point.
class MultiStateCoroutine:
    LambdaImpl,
    BinaryFunction
{
    // 0 means the block has not run yet. Each block sets it just before a call that may suspend,
    // and on resume any value it does not expect goes to Failures.illegalState.
    var label: Int = 0
    // Fixed at construction, and create copies it into the new instance, so a block never switches
    // to another case.
    val caseId: Int
    // p0 and p1 are var because cases 2, 5 and 6 receive the invocation argument in p0, and case 5
    // keeps its scope and frame holder in p0 and p1 across suspensions.
    var p0: Any? = null
    var p1: Any? = null
    val p2: Any?
    val p3: Any?


    constructor(
        p0: Any?,
        p1: Any?,
        p2: Any?,
        p3: Any?,
        resultContinuation: Continuation2?,
        caseId: Int
    ) : super(2, resultContinuation) {
        this.caseId = caseId
        this.p0 = p0
        this.p1 = p1
        this.p2 = p2
        this.p3 = p3
    }

    // Shifts each argument one slot up (p0 into p1, p1 into p2, p2 into p3) and leaves p0 null;
    // create then puts the invocation argument there for cases 2 and 6.
    constructor(
        p0: Any?,
        p1: Any?,
        p2: Serializable?,
        resultContinuation: Continuation2?,
        caseId: Int
    ) : super(2, resultContinuation) {
        this.caseId = caseId
        this.p1 = p0
        this.p2 = p1
        this.p3 = p2
    }

    // Fixes caseId at 5. create supplies the coroutine scope as p0, and the loop stores its frame
    // holder in p1.
    constructor(
        p2: State<*>?,
        p3: FrameValueHolder?,
        resultContinuation: Continuation2?
    ) : super(2, resultContinuation) {
        this.caseId = 5
        this.p2 = p2
        this.p3 = p3
    }


    // Builds the runnable copy for one call. Cases 2, 5 and 6 take the call's argument as p0,
    // while the other cases ignore it and reuse the captured p0 to p3. A caseId outside 0 to 6
    // always becomes 7.
    override fun create(value: Any?, completion: Continuation2): Continuation2 {
        return when (caseId) {
            0 -> MultiStateCoroutine(p0, p1, p2, p3, completion, 0)
            1 -> MultiStateCoroutine(p0, p1, p2, p3, completion, 1)
            2 -> MultiStateCoroutine(p1, p2, p3 as Serializable?, completion, 2).also {
                it.p0 = value
            }
            3 -> MultiStateCoroutine(p0, p1, p2, p3, completion, 3)
            4 -> MultiStateCoroutine(p0, p1, p2, p3, completion, 4)
            5 -> MultiStateCoroutine(p2 as State<*>?, p3 as FrameValueHolder?, completion).also {
                it.p0 = value
            }
            6 -> MultiStateCoroutine(p1, p2, p3 as Serializable?, completion, 6).also {
                it.p0 = value
            }
            else -> {
                val c = MultiStateCoroutine(p0, p1, p2, p3, completion, 7)
                c
            }
        }
    }

    // Case 5's block only leaves its loop by suspending, so its caller is always told it is
    // suspended. Every other case returns whatever invokeSuspend gives.
    override fun invoke(value: Any?, completion: Any?): Any? {
        when (caseId) {
            5 -> {
                (create(value, completion as Continuation2) as MultiStateCoroutine).invokeSuspend(Unit)
                return COROUTINE_SUSPENDED
            }
            else -> return (create(value, completion as Continuation2) as MultiStateCoroutine).invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(resultValue: kotlin.Result<Any?>): Any? {
        // Unwraps the value or failure the block is resumed with; each branch checks it with
        // throwOnFailure before going on.
        val result = resultValue.raw()
        when (caseId) {
            0 -> {
                // Animates the state in p1 toward p0, using the animation spec read from the State
                // in p2, then passes the final value to the optional callback in p3. If p0 is
                // already the target, it returns at once and the callback is not called.
                val id = p0
                val viewModelState = p1 as AnimatedValueState
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    if (id == viewModelState.target.value) {
                        return Unit
                    }
                    val spec = (p2 as State<*>).value as ProviderFactory3
                    label = 1
                    // Setting label to 1 first means that when the animation resumes this block,
                    // it goes straight to the callback below.
                    if (AnimatedValueState.animateTo(viewModelState, id, spec, this, 12) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                @Suppress("UNCHECKED_CAST")
                val finishCall = (p3 as State<*>?)?.value as ((Any?) -> kotlin.Unit)?
                finishCall?.invoke(viewModelState.value)

                return Unit
            }
            // Copies the integer capture rectangle into a float Rect2, so Rect(0, 10, 100, 210)
            // becomes (0f, 10f, 100f, 210f), and asks the image source for that area. The returned
            // rectangle is turned back into an android Rect and handed to the Consumer in p3.
            1 -> {
                val state = label
                val r: Any?
                if (state != 0) {
                    if (state != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                    // On resume, the result of requestImage arrives as the resumed value.
                    r = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    val aable = p0 as ScrollImageSource
                    val area = p1 as ScrollCaptureSession
                    val rect = p2 as Rect

                    val mutableRect = Rect2(
                        rect.left.toFloat(),
                        rect.top.toFloat(),
                        rect.right.toFloat(),
                        rect.bottom.toFloat()
                    )

                    label = 1
                    r = SuspendHelpers.run({
                        aable.requestImage(
                            area,
                            mutableRect
                        )
                    }, this)

                    if (r === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }

                @Suppress("UNCHECKED_CAST")
                val c = p3 as Consumer<Any>
                c.accept(toAndroidRect(r as Rect2))

                return Unit
            }
            // Handles one sharing command. START (ordinal 0) collects the upstream in p1 into the
            // state flow, and STOP (1) does nothing. STOP_AND_RESET_REPLAY_CACHE (2) emits the
            // initial value from p3 again, or clears the replay cache when p3 is the EMPTY marker.
            2 -> {
                val stateFlow = p2 as MutableStateFlowImpl
                val command = p0 as ShareCommand
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        ResultChecks.throwOnFailure(result)
                        return Unit
                    }
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                } else {
                    ResultChecks.throwOnFailure(result)
                    val ordinal = command.ordinal
                    if (ordinal == 0) {
                        val upstream = p1 as DataFlow
                        // The command is not needed once collection starts, so the reference is
                        // dropped before the long suspension.
                        p0 = null
                        label = 1
                        return if (upstream.collect(emitterOf(stateFlow), this) === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else Unit
                    }
                    if (ordinal == 1) {
                        return Unit
                    }
                    if (ordinal == 2) {
                        val initialValue = p3
                        if (initialValue !== CommenterJsonMapper.EMPTY) {
                            stateFlow.tryEmit(initialValue)
                            return Unit
                        }
                        stateFlow.resetReplayCache()
                    } else {
                        Failures.noWhenBranch()
                    }
                }
                return null
            }
            // Chooses how the upstream feeds the state flow from the start policy in p0. Eagerly
            // collects at once (label 1). Lazily waits for the first subscriber (label 2) and then
            // collects (label 3). Any other policy turns subscription counts into commands that a
            // case 2 block handles (label 4).
            3 -> {
                val upstream = p1 as DataFlow
                val stateFlow = p2 as MutableStateFlowImpl
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        ResultChecks.throwOnFailure(result)
                        return Unit
                    }
                    // Label 2 means the wait for a subscriber has just ended, so control falls
                    // through to the collection below; labels 3 and 4 mean collection is over.
                    if (state != 2) {
                        if (state != 3 && state != 4) {
                            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        ResultChecks.throwOnFailure(result)
                        return Unit
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val started = p0 as StartPolicy
                    if (started === StartPolicy.Eagerly) {
                        label = 1
                        if (upstream.collect(emitterOf(stateFlow), this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        return Unit
                    }
                    if (started !== StartPolicy.Lazily) {
                        val subscriptions = stateFlow.subscriptionCount
                        // Builds the command stream from the subscription count (the policy's own
                        // command flow); distinct drops repeated commands.
                        val distinctCommands = started.command(subscriptions).distinctUntilChanged()
                        // Uses the shifting constructor, so the block gets upstream as p1, the
                        // state flow as p2 and the initial value as p3, and each command reaches
                        // it as p0 through create.
                        val block = MultiStateCoroutine(upstream, stateFlow, p3 as Serializable?, null, 2)
                        label = 4
                        // collectLatest keeps each command in step with the block that handles it.
                        @Suppress("UNCHECKED_CAST")
                        val out = SuspendHelpers.collectLatest(distinctCommands as Flow<Any?>, block, this)
                        return if (out === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else Unit
                    }
                    // Waits for the first subscriber before collecting.
                    val subscriptions = stateFlow.subscriptionCount
                    // Matches the first count above zero: with 0 subscribers the block waits, and
                    // with 1 or more it moves on.
                    val predicate = { count: Any? -> (count as Int) > 0 }
                    label = 2
                    if (SuspendHelpers.firstMatching(subscriptions, predicate, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                label = 3
                if (upstream.collect(emitterOf(stateFlow), this) !== COROUTINE_SUSPENDED) {
                    return Unit
                }
                return COROUTINE_SUSPENDED
            }
            // Runs the runner's task with the request in p1 and the options in p3 through
            // SuspendHelpers.run, and finishes with Unit unless that call suspends.
            4 -> {
                val state = label
                var out: Any? = Unit
                if (state != 0) {
                    if (state == 1) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        out = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val runner = p0 as ContextTaskRunner
                    val request = p1
                    // requireContext throws when the fragment in p2 is not attached, so the block
                    // fails before running the task.
                    val appContext: Context = (p2 as androidx.fragment.app.Fragment).requireContext()
                    val options = p3
                    label = 1
                    if (SuspendHelpers.run({ runner.runWithContext(request, appContext, options) }, this) === COROUTINE_SUSPENDED) {
                        out = COROUTINE_SUSPENDED
                    }
                }
                return out
            }
            // Starts with ref at 1.0f and then loops one frame at a time through
            // FrameClocks.withFrame. Whenever ref is 0.0f after a frame, it waits until the
            // duration scale of the scope's context is above zero before the next frame.
            5 -> {
                val state = label
                val ref: FloatHolder
                val scope: TaskScope
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) {
                            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        // Label 2: the wait for a nonzero duration scale is over, so the loop
                        // resumes with the saved scope and holder.
                        ref = p1 as FloatHolder
                        scope = p0 as TaskScope
                        ResultChecks.throwOnFailure(result)
                    } else {
                        // Label 1: a frame finished while the block was suspended. The zero check
                        // that follows a frame is done here because the suspension skipped the one
                        // inside the loop.
                        ref = p1 as FloatHolder
                        scope = p0 as TaskScope
                        ResultChecks.throwOnFailure(result)
                        if (ref.value == 0.0f) {
                            val flow = SnapshotFlows.durationScaleOf(scope.coroutineContext)
                            val predicate = { scale: Any? -> (scale as Float) > 0.0f }
                            p0 = scope
                            p1 = ref
                            label = 2
                            if (SuspendHelpers.firstMatching(flow, predicate, this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    scope = p0 as TaskScope
                    ref = FloatHolder()
                    ref.value = 1.0f
                }
                // Runs a frame callback per frame; pauses while the value is zero.
                while (true) {
                    // Scope and holder are saved in p0 and p1 before each call that may suspend.
                    // Locals are lost when invokeSuspend returns COROUTINE_SUSPENDED, and resume
                    // reads them back from these fields.
                    p0 = scope
                    p1 = ref
                    label = 1
                    // The frame waits through withInfiniteAnimationFrameNanos, so an
                    // InfiniteAnimationPolicy (ContextKeys.DISALLOWED) in the context decides how
                    // the infinite animation runs (tests can stop it there).
                    if (FrameClocks.withFrame(p2 as State<*>?, p3 as FrameValueHolder, ref, scope.coroutineContext, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    if (ref.value == 0.0f) {
                        val flow = SnapshotFlows.durationScaleOf(scope.coroutineContext)
                        val predicate = { scale: Any? -> (scale as Float) > 0.0f }
                        p0 = scope
                        p1 = ref
                        label = 2
                        if (SuspendHelpers.firstMatching(flow, predicate, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                }
                return null
            }
            // Runs tap detection on the pointer scope in p1, with the press handler from p2 and
            // the optional tap handler from p3, and ends with Unit once detection returns.
            6 -> {
                val pointerScope = p1 as PointerScope
                val state = label
                var out: Any? = Unit
                if (state != 0) {
                    if (state == 1) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        out = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    // The press and tap handlers run through Compose's tap detector, which wraps the
                    // pointer scope in a press scope and launches onPress in the gesture's scope
                    // (p0, kept for the block's shape).
                    @Suppress("UNCHECKED_CAST")
                    val onPress = p2 as (suspend PressGestureScope.(Offset) -> kotlin.Unit)
                    @Suppress("UNCHECKED_CAST")
                    val onTap = p3 as ((Offset) -> kotlin.Unit)?
                    label = 1
                    if (SuspendHelpers.run({ pointerScope.detectTapGestures(onPress = onPress, onTap = onTap) }, this) === COROUTINE_SUSPENDED) {
                        out = COROUTINE_SUSPENDED
                    }
                }
                return out
            }

            else -> {
                // Gives the window's duration-scale element a scope on this coroutine's context,
                // then runs the recomposer in p1 until it finishes. The observer in p3 is removed
                // from the lifecycle of the owner in p2 whether the run ends normally or with an
                // exception.
                val observer = p3 as LifecycleWatcher
                val owner = p2 as LifecycleHost
                val runner = p1 as RecomposeRunner
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // A failure delivered on resume still has to remove the observer before it is
                    // rethrown.
                    try {
                        ResultChecks.throwOnFailure(result)
                    } catch (e: Throwable) {
                        owner.lifecycle.removeObserver(observer)
                        throw e
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    // The window's duration-scale element starts observing the system setting in
                    // the recomposer's effect scope once it has one (MotionDurationScaleContext).
                    val holder = (p0 as ValueRef).element as MotionDurationScaleContext?
                    if (holder != null) {
                        // The scope is built on this coroutine's context, the same one the
                        // recomposer run below uses.
                        holder.scope = CoroutineScopeImpl(context)
                    }
                    try {
                        label = 1
                        val out = SuspendHelpers.run({ runner.runRecomposeAndApplyChanges() }, this)
                        if (out === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } catch (e: Throwable) {
                        owner.lifecycle.removeObserver(observer)
                        throw e
                    }
                }
                // Reached after a normal finish, both directly and on resume with label 1.
                owner.lifecycle.removeObserver(observer)
                return Unit
            }
        }
    }

}
