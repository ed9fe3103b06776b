/*
 * One class, CoroutineTask, holds many small suspend bodies and picks one by caseIndex: comment
 * requests, a launcher shortcut, snapshot and channel collection, drag and flag-guarded blocks,
 * bring-into-view requests, image loads, file watching, and data-store reads and writes. invoke
 * asks create for a fresh copy carrying the captured receiver, argument and extra plus the call's
 * value, then runs invokeSuspend, which keeps its resume point in label and saves live locals in
 * receiver and argument before each suspension. storeStateOf, readStoreState and consumeWrites
 * serve the data-store cases, where case 17 queues writes that consumeWrites drains; VelocityMath
 * unpacks the two-float values the drag cases receive.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutManager
import android.graphics.Bitmap
import android.net.Uri
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.InputEvent
import android.widget.Toast

import androidx.compose.foundation.MutatorMutex as PressDetector
import androidx.core.graphics.drawable.IconCompat
import androidx.fragment.app.FragmentActivity

import java.io.File
import java.io.IOException
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

import kotlinx.coroutines.CancellableContinuationImpl as PendingContinuation
import kotlinx.coroutines.CoroutineScope as NpSource
import androidx.compose.foundation.gestures.DragScope as ScopeArg
import kotlinx.coroutines.CoroutineScope as ZeroArg
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.async
import kotlinx.coroutines.completeWith
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

import androidx.privacysandbox.ads.adservices.measurement.MeasurementManager

import coil.ImageLoader as ResourceArg2
import coil.request.ImageRequest as ResourceArg

import retrofit2.Response

import unnamed.ActionState as ProgressState
import unnamed.ChannelFlow as ChannelHolder
import unnamed.CommentNode as CommentsSource
import unnamed.CommentsSuspendLambda as CommentsSuspend
import unnamed.CoverImageLoader2 as CoverLoader
import unnamed.DataRepository as SuspendOwner
import unnamed.StoreLoadResult as StoreState
import kotlinx.coroutines.CompletableDeferred as CompletableResult
import unnamed.FileWatchHandle as DispatchTask
import unnamed.FloatFilter as InputScope
import unnamed.FloatFilter as TaskDispatcher
import unnamed.JobWrapper as FlowArg
import unnamed.JsonUploadTask as PreserveTask
import unnamed.LandscapeViewItem as LandscapeItem
import unnamed.OperationResult as OperationResultValue
import unnamed.Orientation as Axis
import unnamed.SendResult as OperationResult
import unnamed.ValueEmitter as ThrowableHolderArg

import rs.core.p
import rs.core.severe

import yo.lib.mp.model.YoModel
import yo.lib.mp.model.commento.CommentsServer
import yo.lib.mp.model.landscape.LandscapeServer
import yo.lib.mp.model.landscape.NativeLandscapeIds

/**
 * A Compose MutableState holding any value; case 18 flips such a state between true and false
 * through setValue below.
 */
private typealias MutableFlag = androidx.compose.runtime.MutableState<Any?>

/**
 * Assigns through the state's value property, so anything reading that state in Compose observes
 * the change.
 */
private fun MutableFlag.setValue(value: Any?) {
    this.value = value
}

/**
 * Untyped function and collector shapes that the cases cast their captured receiver, argument and
 * extra to before calling them.
 */
private typealias RepliesCallback = (Any?) -> Any?
private typealias ChainArg = Pair<Any?, Any?>
/**
 * Both aliases name FlowCollector<Any?>; case 3 uses one for the collector it receives and the
 * other for its builder's owner.
 */
private typealias ScriptActor = kotlinx.coroutines.flow.FlowCollector<Any?>
private typealias BoxArg = kotlinx.coroutines.flow.FlowCollector<Any?>
private typealias Function1Arg = (Any?) -> Any?
private typealias PlaybackArg = (Any?, Any?) -> Any?
private typealias CacheFlushCoroutine = (Any?, Any?, Any?) -> Any?
private typealias Function4Arg = (Any?, Any?, Any?, Any?) -> Any?
private typealias ActorArg2 = Any
/**
 * Packed two-float values (Compose's Velocity and Offset): x as float bits in the high 32 bits,
 * y in the low 32 bits.
 */
private object VelocityMath {
    /**
     * Scales both halves by the same factor; case 21 calls it with 1.0, which leaves both
     * components as they were.
     */
    fun times(velocity: Long, factor: Float): Long = pack(componentX(velocity) * factor, componentY(velocity) * factor)

    /**
     * Moves x's float bits down into an Int and reinterprets them as a Float.
     */
    fun componentX(velocity: Long): Float = java.lang.Float.intBitsToFloat((velocity ushr 32).toInt())

    /**
     * Masks off x and reinterprets the low 32 bits as y's float bits.
     */
    fun componentY(velocity: Long): Float = java.lang.Float.intBitsToFloat((velocity and 0xffffffffL).toInt())

    /**
     * y's bits are masked after widening because a negative float has its top bit set: -1.0f is
     * 0xBF800000, which toLong widens to 0xFFFFFFFFBF800000 and, unmasked, would overwrite x's
     * bits in the or.
     */
    private fun pack(x: Float, y: Float): Long =
        (java.lang.Float.floatToRawIntBits(x).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(y).toLong() and 0xffffffffL)
}

/** A running ripple's animation (Compose's RippleAnimation.animate): suspends until it has finished. */
private typealias CountState = suspend () -> kotlin.Unit

/** Handles one interaction of an interaction source, with the scope that collects them. */
private typealias ActionLambdaArg = (Any?, NpSource) -> kotlin.Unit

/**
 * Case 16 reads owner.stateHolder.stateFlow as a stream of these nullable results.
 */
private typealias StateStream = kotlinx.coroutines.flow.Flow<StoreState?>
private typealias ChannelArg = kotlinx.coroutines.channels.Channel<Any?>
private typealias ReceiveChannelArg = kotlinx.coroutines.channels.ReceiveChannel<Any?>

/**
 * A data repository's read result as the store state it stands for: none yet, a value read, or a
 * failed read; the typed states pass as they are.
 */
private fun storeStateOf(result: StoreState?): StoreState = when {
    // Nothing cached yet maps to the uninitialized state, which case 16 treats as an error once a
    // read has run.
    result == null -> UninitializedState.INSTANCE
    // Already-typed states come back as the same object, unconverted.
    result is DataState || result is ReadErrorState || result is UninitializedState || result is FinalState -> result
    // A plain result with an error becomes a read error keeping that error and the result's
    // version; one without an error becomes data, even when its value is null.
    result.error != null -> ReadErrorState(result.error, result.version)
    else -> DataState(result.value, result.version)
}

/**
 * The store's current state: the cached one when it holds data, else a fresh read, which then
 * becomes the cached state.
 */
private fun readStoreState(owner: SuspendOwner): StoreState {
    // Normalizes whatever the state holder caches, so null or a plain result is handled the same
    // way as a typed state.
    val cached = storeStateOf(owner.stateHolder.currentState())
    // Only a data state is served from cache; a cached read error, a final state or nothing at all
    // leads to a fresh load.
    if (cached is DataState) return cached
    val loaded = owner.load(false)
    // The loaded result replaces the cache before it is returned, so the next call finds data
    // there and skips load, unless this load failed.
    owner.stateHolder.update(loaded)
    return storeStateOf(loaded)
}

/**
 * The write actor's consumer: takes queued writes one at a time until none is left. Each write
 * applies its transform, in the writer's context, to the current value; a changed value becomes
 * the cached state with the next version (DataRepository keeps no writer, so the value lives in
 * its cache), and the writer gets the new value or the failure.
 */
private suspend fun consumeWrites(owner: SuspendOwner) {
    // The actor supplies the scope the consumer runs in, the message channel and the pending-write
    // counter it shares with case 17.
    val actor = owner.writeActor
    do {
        (actor.scope as NpSource).ensureActive()
        // receive suspends until a message arrives; a positive counter means case 17 has already
        // queued one with trySend before incrementing.
        val message = (actor.messages as ChannelArg).receive() as WriteMessage
        // runCatching turns any failure, from the state checks, the reload or the transform, into
        // the writer's result instead of ending the consumer loop.
        val outcome = runCatching {
            // The raw cached object is kept as well as its normalized state, for the identity test
            // against the state the writer saw.
            val raw = owner.stateHolder.currentState()
            when (val state = storeStateOf(raw)) {
                is FinalState -> throw state.cause
                // A failed read is retried when it is still the state the writer saw.
                is ReadErrorState -> if (raw !== message.lastState) throw state.cause
                else -> {}
            }
            // May reload when the cache holds no data; a read that fails again fails this write.
            val current = readStoreState(owner)
            if (current is ReadErrorState) throw current.cause
            // The transform runs in the context captured when the write was queued; afterwards
            // control returns to the actor's context.
            val newValue = withContext(message.callerContext) {
                // The transform is a raw suspend function of (value, continuation); calling it
                // through suspendCoroutineUninterceptedOrReturn lets it either return a value
                // directly or suspend and resume this coroutine later.
                kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                    message.transform.invoke(current.value, continuation)
                }
            }
            // Values compare with equals, so a transform that returns an equal value leaves the
            // cache and the version untouched; a changed value is stored with the next version
            // from the runner.
            if (newValue != current.value) {
                owner.stateHolder.update(DataState(newValue, owner.runner.incrementVersion()))
            }
            newValue
        }
        // completeWith resumes the writer suspended in case 17 on this acknowledgement, with the
        // new value or by throwing the caught failure there.
        @Suppress("UNCHECKED_CAST")
        (message.ack as CompletableResult<Any?>).completeWith(outcome)
    } while (CounterHolder.updater.decrementAndGet(actor.remaining) != 0)
}

/**
 * A suspend lambda taking two invoke arguments, the call's value and a continuation, whose body is
 * chosen by caseIndex; each index has its own create branch and invokeSuspend branch, and both
 * must agree on which of receiver, argument and extra hold which value.
 */
class CoroutineTask : ContinuationBase, BinaryFunction {
    /**
     * Fixed at construction; it selects both the create branch and the invokeSuspend branch, and
     * any index without its own branch runs the else branches set up by the caseIndex 29
     * constructor.
     */
    val caseIndex: Int
    /**
     * Holds a captured value or the call's value from create, and in several cases a local saved
     * across a suspension; it is set to null before some suspensions so this object no longer
     * holds it.
     */
    var receiver: Any? = null
    var argument: Any? = null
    /**
     * Resume point of the state machine: 0 on the first run, 1 or more after a suspension,
     * anything else an illegal resume. Cases 5 and 10 never suspend, so they carry the icon
     * resource and the direction in it instead.
     */
    var label: Int = 0
    /**
     * Third captured value, set once by the constructors and never changed.
     */
    val extra: Any?

    constructor(
        repository: CommentsRepository,
        commentHex: String,
        baseUrl: String,
        direction: Int,
        completion: Continuation2?
    ) : super(2, completion) {
        // Case 10 carries the direction in label; it never suspends, so label is never used there
        // as a resume point.
        caseIndex = 10
        receiver = repository
        argument = commentHex
        extra = baseUrl
        label = direction
    }

    /**
     * Each call runs on a fresh copy from create, so this instance's captured values stay
     * untouched and the same task can be invoked again; the casts per case only check the value's
     * type before create receives it.
     */
    override fun invoke(value: Any?, continuation: Any?): Any? {
        val unit = Unit
        return when (caseIndex) {
            3 -> (create(value as ScriptActor?, continuation as Continuation2) as CoroutineTask).invokeSuspend(unit)
            4 -> (create(value as ChainArg?, continuation as Continuation2) as CoroutineTask).invokeSuspend(unit)
            // Case 5 builds its shortcut without suspending and reports Unit here whatever
            // invokeSuspend returned, including the null of a rejected label.
            5 -> {
                (create(value as NpSource?, continuation as Continuation2) as CoroutineTask).invokeSuspend(unit)
                unit
            }

            6 -> (create(value as ZeroArg?, continuation as Continuation2) as CoroutineTask).invokeSuspend(unit)
            16 -> (create(value as ThrowableHolderArg?, continuation as Continuation2) as CoroutineTask).invokeSuspend(unit)
            18 -> (create(value as InputScope?, continuation as Continuation2) as CoroutineTask).invokeSuspend(unit)
            20 -> (create(value as ScopeArg?, continuation as Continuation2) as CoroutineTask).invokeSuspend(unit)
            26 -> (create(value as SearchListener?, continuation as Continuation2) as CoroutineTask).invokeSuspend(unit)
            else -> (create(value as NpSource?, continuation as Continuation2) as CoroutineTask).invokeSuspend(unit)
        }
    }

    /**
     * Copies this task's captured fields into a new instance bound to completion. Cases 2, 3, 4,
     * 6, 8, 9, 13, 17, 18, 20, 21, 27 and 28 put the call's value in receiver; 16, 26 and the else
     * branch put it in argument; the remaining cases ignore it.
     */
    override fun create(value: Any?, completion: Continuation2): Continuation2 {
        val index = caseIndex
        val extra = this.extra
        when (index) {
            0 -> return CoroutineTask(
                receiver as EventChannel?,
                argument as Marker2?,
                extra as Disposable2?,
                completion,
                0,
            )

            1 -> return CoroutineTask(
                receiver as BinaryFunction?,
                argument,
                extra as NpSource?,
                completion,
                1,
            )

            2 -> {
                // Through the two-value constructor the captured values move from argument and
                // extra of this task to the same fields of the copy, and receiver is then set to
                // the call's value.
                val task = CoroutineTask(
                    argument as NoArgAction?,
                    extra as BinaryFunction?,
                    completion,
                    2,
                )
                task.receiver = value
                return task
            }

            3 -> {
                val task = CoroutineTask(
                    argument as Function3<*, *, *, *>?,
                    extra as FlowBuilderArg?,
                    completion,
                    3,
                )
                task.receiver = value
                return task
            }

            4 -> {
                val task = CoroutineTask(
                    argument as Function4Arg?,
                    extra as FlowBuilderArg?,
                    completion,
                    4,
                )
                task.receiver = value
                return task
            }

            // Case 5 goes back through its own constructor, so label carries the icon resource
            // into the copy.
            5 -> return CoroutineTask(
                receiver as Context,
                argument as String,
                label,
                extra as Intent,
                completion,
            )

            6 -> {
                val task = CoroutineTask(
                    argument as Function1Arg?,
                    extra as MutableValue?,
                    completion,
                    6,
                )
                task.receiver = value
                return task
            }

            7 -> return CoroutineTask(
                receiver as ShadowCaster?,
                argument as Coordinates?,
                extra as ActionLambda?,
                completion,
                7,
            )

            8 -> {
                val task = CoroutineTask(
                    argument as ThrowableHolderArg?,
                    extra as ChannelHolder?,
                    completion,
                    8,
                )
                task.receiver = value
                return task
            }

            9 -> {
                val task = CoroutineTask(
                    argument as FlowArg?,
                    extra,
                    completion,
                    9,
                )
                task.receiver = value
                return task
            }

            // Case 10 likewise rebuilds through its own constructor, with the direction in label.
            10 -> return CoroutineTask(
                receiver as CommentsRepository,
                argument as String,
                extra as String,
                label,
                completion,
            )

            11 -> return CoroutineTask(
                receiver as RepliesCallback?,
                argument as CommentsViewModel?,
                extra as CommentsSource?,
                completion,
                11,
            )

            12 -> return CoroutineTask(
                argument as CommentsViewModel?,
                extra as CommentsSource?,
                completion,
                12,
            )

            13 -> {
                val task = CoroutineTask(
                    argument as CommentsViewModel?,
                    extra as CommentsSource?,
                    completion,
                    13,
                )
                task.receiver = value
                return task
            }

            14 -> return CoroutineTask(
                receiver as CommentsViewModel?,
                argument as CommentsSource?,
                extra as String?,
                completion,
                14,
            )

            15 -> return CoroutineTask(
                receiver as CountState?,
                argument as RippleHost?,
                extra as Marker2?,
                completion,
                15,
            )

            // Case 16 keeps only the data-store owner in extra; the collector it will emit to
            // arrives as the value and goes into argument.
            16 -> {
                val task = CoroutineTask(
                    extra as SuspendOwner?,
                    completion,
                    16,
                )
                task.argument = value
                return task
            }

            17 -> {
                val task = CoroutineTask(
                    argument as SuspendOwner?,
                    extra as BinaryFunction?,
                    completion,
                    17,
                )
                task.receiver = value
                return task
            }

            18 -> {
                val task = CoroutineTask(
                    argument as WeatherController?,
                    extra as BinaryFunction?,
                    completion,
                    18,
                )
                task.receiver = value
                return task
            }

            19 -> return CoroutineTask(
                receiver as WeatherController?,
                argument as StateMachine?,
                extra as BinaryFunction?,
                completion,
                19,
            )

            20 -> {
                val task = CoroutineTask(
                    argument as PlaybackArg?,
                    extra as PlaybackController?,
                    completion,
                    20,
                )
                task.receiver = value
                return task
            }

            21 -> {
                val task = CoroutineTask(
                    argument as PlaybackController?,
                    extra as SelectionInfo?,
                    completion,
                    21,
                )
                task.receiver = value
                return task
            }

            22 -> return CoroutineTask(
                receiver as EventChannel?,
                argument as Marker2?,
                extra as Disposable2?,
                completion,
                22,
            )

            // Case 23 needs only the channel it drains.
            23 -> return CoroutineTask(
                extra as ChannelArg?,
                completion,
                23,
            )

            24 -> return CoroutineTask(
                receiver as LandscapeItem?,
                argument as CoverLoader?,
                extra as DisplayMetrics?,
                completion,
                24,
            )

            25 -> return CoroutineTask(
                receiver as MeasurementManager?,
                argument as Uri?,
                extra as InputEvent?,
                completion,
                25,
            )

            // Case 26 keeps the file to watch; the value, the producer scope it signals, goes into
            // argument.
            26 -> {
                val task = CoroutineTask(
                    extra as File?,
                    completion,
                    26,
                )
                task.argument = value
                return task
            }

            27 -> {
                val task = CoroutineTask(
                    argument as ResourceArg?,
                    extra as ResourceArg2?,
                    completion,
                    27,
                )
                task.receiver = value
                return task
            }

            28 -> {
                val task = CoroutineTask(
                    argument as CacheFlushCoroutine?,
                    extra,
                    completion,
                    28,
                )
                task.receiver = value
                return task
            }

            else -> {
                // Every other index rebuilds through the caseIndex 29 constructor, so the copy
                // runs the else body with the value as its scope.
                val task = CoroutineTask(
                    receiver as EventChannel,
                    extra as ActionLambdaArg,
                    completion,
                )
                task.argument = value
                return task
            }
        }
    }

    /**
     * Every suspending case follows one pattern: at label 0 it sets label to the next resume
     * point, calls a suspend function with this as continuation and returns COROUTINE_SUSPENDED if
     * that call suspended; when resumed, throwOnFailure rethrows the call's failure and the case
     * continues after the call. An unexpected label reports an illegal state and returns null.
     */
    override fun invokeSuspend(resultValue: kotlin.Result<Any?>): Any? {
        val result = resultValue.raw()
        when (caseIndex) {
            0 -> {
                val coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val channel = receiver as EventChannel
                    val interaction = argument as Marker2
                    label = 1
                    if (channel.emitValue(interaction, this) == coroutineSingletons) return coroutineSingletons
                }
                // The disposable is released only after the interaction has been emitted, whether
                // emitValue returned at once or resumed later; it may be null.
                val disposable = extra as Disposable2?
                disposable?.dispose()
                return Unit
            }

            1 -> {
                val coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val function = receiver as BinaryFunction
                    val value = argument
                    label = 1
                    if (function.invoke(value, this) == coroutineSingletons) return coroutineSingletons
                }
                // Once the function has finished, the scope held in extra is cancelled with a
                // LightCancellationException.
                LaunchHelper.cancel(
                    extra as NpSource,
                    LightCancellationException()
                )
                return Unit
            }

            2 -> {
                val coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val scope = receiver as NpSource
                    // A new Holder is made on each run and shared only with this run's collector.
                    val holder = Holder()
                    val flow = CommonHelpers.snapshotFlow(argument as NoArgAction)
                    val action = extra as BinaryFunction
                    val collector = EmitterArg(holder, 0, scope, action)
                    label = 1
                    // Collection lasts as long as the snapshot flow keeps emitting; the case
                    // returns Unit only when collect returns.
                    if (flow.collect(
                            collector,
                            this
                        ) == coroutineSingletons
                    ) return coroutineSingletons
                }
                return Unit
            }

            3 -> {
                val coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val scope = receiver as ScriptActor
                    @Suppress("UNCHECKED_CAST")
                    val function = argument as Function3<Any?, Any?, Any?, Any?>
                    // The function is called with the builder's owner collector as first argument
                    // and the received collector second.
                    val owner = (extra as FlowBuilderArg).owner as BoxArg
                    label = 1
                    if (function.invoke(owner, scope, this) == coroutineSingletons) return coroutineSingletons
                }
                return Unit
            }

            4 -> {
                val coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    // The received pair is split, so the function gets the owner collector, the
                    // pair's first as a collector, and the pair's second.
                    val pair = receiver as ChainArg
                    val first = pair.first as ScriptActor
                    val second = pair.second
                    val function = argument as Function4Arg
                    val owner = (extra as FlowBuilderArg).owner as BoxArg
                    label = 1
                    if (function.invoke(owner, first, second, this) == coroutineSingletons) return coroutineSingletons
                }
                return Unit
            }

            5 -> {
                ResultUtils.throwOnFailure(result)
                val context = receiver as Context
                val shortcut = ShortcutBuilder()
                shortcut.context = context
                shortcut.shortLabel = argument as String
                // label holds the icon resource id here; IconCompat resolves it against the app's
                // own package and resources.
                val iconRes = label
                shortcut.icon = IconCompat.createWithResource(context.resources, context.packageName, iconRes)
                shortcut.intents = arrayOf(extra as Intent)
                // TextUtils.isEmpty rejects both null and an empty label, which leads to the
                // illegal-argument report at the end of this case.
                if (!TextUtils.isEmpty(shortcut.shortLabel)) {
                    val intents = shortcut.intents
                    // intents was just set to a one-element array, so this check passes whenever
                    // the label does.
                    if (intents != null && intents.isNotEmpty()) {
                        // An IllegalStateException from ShortcutManager is dropped, so no shortcut
                        // is added but the case still returns Unit.
                        try {
                            ShortcutHelper.addShortcuts(
                                context.getSystemService(ShortcutManager::class.java),
                                listOf(shortcut.build())
                            )
                        } catch (ignored: IllegalStateException) {
                        }
                        return Unit
                    }
                    Errors.illegalArgument("Shortcut must have an intent")
                    return null
                }
                Errors.illegalArgument("Shortcut must have a non-empty label")
                return null
            }

            6 -> {
                val source = argument as Function1Arg
                val coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val scope = receiver as ZeroArg
                    // Case 6 collects a snapshot flow built from the source function, handing each
                    // emission to an EmitterArg that holds the scope, the source and the target.
                    val flow = CommonHelpers.snapshotFlow(
                        FlowBuilderArg2(
                            source,
                            2
                        )
                    )
                    val target = extra as MutableValue
                    val collector = EmitterArg(scope, 1, source, target)
                    label = 1
                    if (flow.collect(
                            collector,
                            this
                        ) == coroutineSingletons
                    ) return coroutineSingletons
                }
                return Unit
            }

            7 -> {
                val unit = Unit
                val source = receiver as ShadowCaster
                val coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    // The node's pointerHistory holds the request queue used below, and
                    // launchAnimation starts its animation.
                    val node = source.sceneNode
                    val layoutTarget = argument as Coordinates
                    val dataFlow = extra as ActionLambda
                    // The child's bounds in this node, from its coordinates and its own provider
                    val boundsProvider = DispatchTask(source, 1, layoutTarget, dataFlow)
                    label = 1
                    // When the bounds are null or FlingAnimator2.isSettled reports true for them,
                    // nothing is queued and the case returns Unit without suspending.
                    val bounds = boundsProvider.invoke() as Rect2?
                    var outcome: Any?
                    if (bounds != null && !FlingAnimator2.isSettled(
                            node,
                            bounds,
                            0L,
                            0L,
                            3
                        )
                    ) {
                        // A cancellable continuation over this task's intercepted continuation;
                        // the request holds it so whatever handles the queue can resume it.
                        @Suppress("UNCHECKED_CAST")
                        val continuation = PendingContinuation((this as Continuation<kotlin.Unit>).intercepted(), 1)
                        continuation.initCancellability()
                        val request = BringIntoViewRequest(boundsProvider, continuation)
                        val requests = node.pointerHistory
                        val queue = requests.requests
                        // Bounds are read again; if they have become null in the meantime the
                        // continuation is resumed at once and nothing is queued.
                        val current = boundsProvider.invoke() as Rect2?
                        if (current == null) {
                            continuation.resumeWith(kotlin.Result.success(kotlin.Unit))
                        } else {
                            // A cancelled caller takes its request out of the queue.
                            continuation.invokeOnCancellation { queue.remove(request) }
                            // The scan starts at the last queued request and moves toward the
                            // front.
                            val range = 0 until queue.size
                            val first = range.first
                            var index = range.last
                            // Requests are kept ordered; a request that already contains this one gets it right behind it
                            run insert@{
                                if (first <= index) {
                                    while (true) {
                                        val other = (queue.items[index] as BringIntoViewRequest).boundsProvider.invoke() as Rect2?
                                        if (other != null) {
                                            val intersection = current.intersect(other)
                                            // An intersection equal to the new bounds means the
                                            // other request's bounds contain them.
                                            if (intersection == current) {
                                                queue.insert(index + 1, request)
                                                return@insert
                                            }
                                            if (intersection != other) {
                                                val cancellation =
                                                    CancellationException("bringIntoView call interrupted by a newer, non-overlapping call")
                                                var i = queue.size - 1
                                                if (i <= index) {
                                                    while (true) {
                                                        (queue.items[index] as BringIntoViewRequest).continuation.cancel(cancellation)
                                                        if (i == index) break else i++
                                                    }
                                                }
                                            }
                                        }
                                        if (index == first) break else index--
                                    }
                                }
                                // With no containing request found, the new one goes to the front
                                // of the queue.
                                queue.insert(0, request)
                            }
                            // launchAnimation runs only when the node reports no animation
                            // running.
                            if (!node.animationRunning) {
                                node.launchAnimation(0L)
                            }
                        }
                        // getResult gives COROUTINE_SUSPENDED while the request is pending, and
                        // the case then suspends until the continuation is resumed; any other
                        // outcome counts as done.
                        outcome = continuation.getResult()
                        if (outcome != coroutineSingletons) {
                            outcome = unit
                        }
                    } else {
                        outcome = unit
                    }
                    if (outcome == coroutineSingletons) return coroutineSingletons
                }
                return unit
            }

            8 -> {
                val unit = Unit
                val scope = receiver as NpSource
                val coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val collector = argument as ThrowableHolderArg
                    val holder = extra as ChannelHolder
                    val context = holder.context
                    val requested = holder.capacity
                    // A requested capacity of -3 becomes -2 before the channel is created; every
                    // other capacity is passed unchanged.
                    val capacity = if (requested == -3) -2 else requested
                    val overflow = holder.onBufferOverflow
                    val start = StartMode.ATOMIC
                    // The producer's body is an Action2 over the holder.
                    val block = Action2(
                        holder,
                        null,
                        5
                    )
                    val channel = ArrayExtensions.createChannel(
                        capacity,
                        4,
                        overflow
                    )
                    // The producer's context combines the collecting scope with the holder's
                    // context.
                    val coroutineContext = Operations.newContext(scope, context)
                    val producer = ProducerJob(coroutineContext, channel)
                    producer.start(start, producer, block)
                    // The scope is not used again once the producer is running, so it is dropped
                    // before the long suspension.
                    receiver = null
                    label = 1
                    // Logger2.emitAll gets the collector and the producer's channel; the case
                    // finishes with Unit when it returns.
                    val emitted = Logger2.emitAll(
                        collector,
                        producer.channel,
                        true,
                        this
                    )
                    if ((if (emitted != coroutineSingletons) unit else emitted) == coroutineSingletons) return coroutineSingletons
                }
                return unit
            }

            9 -> {
                var value: Any? = Unit
                val scope = receiver as NpSource
                val coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED
                val state = label
                var failure: Throwable? = null
                // On resume, a failure delivered by the send is caught rather than rethrown, just
                // as a failure thrown by the first send call is.
                if (state != 0) {
                    if (state != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        ResultUtils.throwOnFailure(result)
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    val flow = argument as FlowArg
                    val element = extra
                    try {
                        receiver = null
                        label = 1
                        if (flow.send(
                                this,
                                element
                            ) == coroutineSingletons
                        ) return coroutineSingletons
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                // Success gives Unit, and any failure from the send, cancellation included,
                // becomes ClosedState with its cause; either one is wrapped in OperationResult and
                // returned.
                val outcome: Any? = if (failure == null) value else ResultFailure(failure)
                if (outcome is ResultFailure) {
                    val cause = outcome.exception
                    value = ClosedState(cause)
                }
                return OperationResult(value)
            }

            10 -> {
                ResultUtils.throwOnFailure(result)
                YoModel.getSettings()
                // Without a stored commenter token no request is made and the case returns null.
                val token = SettingsStore.readString("commenterToken")
                if (token != null) {
                    val client = (receiver as CommentsRepository).getWebClient()
                    val commentHex = argument as String
                    val baseUrl = extra as String
                    val direction = label
                    val service = client.serviceForDomain(baseUrl)
                    // The body is a JSON object with the comment hex, the token and the direction
                    // as an integer.
                    val map = LinkedHashMap<String, JsonElement>()
                    JsonUtils.putString(
                        map,
                        "commentHex",
                        commentHex
                    )
                    JsonUtils.putString(
                        map,
                        "commenterToken",
                        token
                    )
                    JsonUtils.putInt(
                        map,
                        "direction",
                        direction
                    )
                    val requestBody = JsonUtils.jsonObjectToString(JsonObject(map))
                    // execute() runs the POST synchronously on the calling thread, so this case
                    // blocks until the server answers; the target is built from the default
                    // domain, while baseUrl only selects the service.
                    val response: Response<String> = service.post(
                        "https://landscape." + DomainConfig.getDefaultDomain(),
                        requestBody
                    ).execute()
                    // The status code is logged before success is checked, so every answered
                    // request leaves a log line.
                    val codeMessage = StringUtils.withPrefix(
                        response.code(),
                        "likeComment: response code="
                    )
                    p("Comments::" + "CommentoWebClient", codeMessage)
                    // A failed status logs the error body when there is one and ends with null.
                    if (!response.isSuccessful) {
                        val body = response.errorBody()
                        if (body != null) {
                            val errorMessage = TextHelpers.concat(
                                "likeComment: error ",
                                body.string()
                            )
                            p("Comments::" + "CommentoWebClient", errorMessage)
                        }
                    } else {
                        try {
                            val text = response.body()
                            if (text != null) {
                                val element = JsonUtils.parseJson(text)
                                val json = element as JsonObject
                                // success defaults to false and message to an empty string when
                                // the reply lacks them.
                                val reply = ListItemResult()
                                reply.message = ""
                                reply.success = JsonUtils.getJsonBoolean(
                                    json,
                                    "success",
                                    false
                                )
                                val message = JsonUtils.getJsonString(
                                    json,
                                    "message"
                                )
                                reply.message = message ?: ""
                                return reply
                            }
                        } catch (e: SerializationException) {
                            // A reply that fails to parse as JSON is logged and also ends with
                            // null.
                            severe("CommentoWebClient::likeComment: error parsing response")
                        }
                    }
                }
                return null
            }

            11 -> {
                val viewModel = argument as CommentsViewModel
                val callback = receiver as RepliesCallback
                val coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED
                val state = label
                var current = result
                if (state != 0) {
                    if (state != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(current)
                } else {
                    ResultUtils.throwOnFailure(current)
                    // The callback first gets status 1 with no data, before the load starts.
                    callback.invoke(
                        OperationResultValue(
                            null,
                            null,
                            1
                        )
                    )
                    val dispatcher = BackgroundDispatcher.instance
                    val comment = extra as CommentsSource
                    // CommentsSuspend with variant 0 runs on the background dispatcher for the
                    // view model and comment; its result is read as a list.
                    val block = CommentsSuspend(
                        viewModel,
                        comment,
                        null,
                        0
                    )
                    label = 1
                    current = CoroutineUtils.withContext(
                        dispatcher,
                        block,
                        this
                    )
                    if (current == coroutineSingletons) return coroutineSingletons
                }
                // A null list reports status 2; any list, an empty one included, reports status 0
                // with the list.
                val list = current as List<*>?
                if (list == null) {
                    callback.invoke(
                        OperationResultValue(
                            null,
                            null,
                            2
                        )
                    )
                } else {
                    callback.invoke(
                        OperationResultValue(
                            list,
                            null,
                            0
                        )
                    )
                }
                return Unit
            }

            12 -> {
                val unit = Unit
                val comment = extra as CommentsSource
                val viewModel = argument as CommentsViewModel
                val coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED
                val state = label
                val task: PreserveTask
                if (state != 0) {
                    if (state != 1) {
                        if (state == 2) {
                            ResultUtils.throwOnFailure(result)
                            return unit
                        }
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    task = receiver as PreserveTask
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    // The progress indicator is turned on before the request and off again once
                    // the finish signal has been received, on success and on failure alike.
                    viewModel.progressVisible.update(true)
                    // UnitCallback gets this channel and the task's finish signal gets that
                    // callback; the receive below is what this case suspends on until then.
                    val channel = ArrayExtensions.createChannel(
                        0,
                        6,
                        null
                    )
                    // The ban request is built from the stored token and the author's commenter
                    // hex, as fields of a JSON object that a JsonUploadTask sends to the ban URL
                    // for the comment's source.
                    val commenterId = comment.author.commenterHex
                    val domain = comment.source
                    val banCommenterUrl = CommentsServer.INSTANCE.getBanCommenterUrl(domain)
                    YoModel.getSettings()
                    val token = SettingsStore.readString("commenterToken")
                    val requestBody = CommentRequestBody(token, commenterId)
                    val map = LinkedHashMap<String, JsonElement>()
                    requestBody.addFormFields(map)
                    val json = JsonObject(map)
                    task = PreserveTask(
                        banCommenterUrl,
                        json
                    )
                    task.start()
                    val onFinishSignal = task.onFinishSignal
                    val listener = UnitCallback(
                        channel,
                        4
                    )
                    onFinishSignal.add(listener)
                    // The task is kept in receiver so its result can be checked after the resume.
                    receiver = task
                    label = 1
                    if (channel::receive.startCoroutineUninterceptedOrReturn(this) == coroutineSingletons) return coroutineSingletons
                }
                viewModel.progressVisible.update(false)
                val message: String
                // The success message names the author and points to the Advanced / Banned
                // accounts path in settings; a failure shows only the translated word Error.
                if (task.isSuccess()) {
                    val path = arrayOf(
                        TextHelpers.join(
                            Localizer.settingsTitle(),
                            "/",
                            Localizer.translate("Advanced"),
                            "/",
                            Localizer.translate("Banned accounts")
                        )
                    )
                    message = StringUtils.join(
                        Localizer.format(
                            "{0} banned",
                            comment.author.name
                        ), "\n", Localizer.format(
                            "You can unban the user in {0}",
                            *path
                        )
                    )
                } else {
                    message = Localizer.translate("Error")
                }
                val host = viewModel.host
                if (host != null) {
                    // Toast duration 1 is Toast.LENGTH_LONG; with no host attached nothing is
                    // shown, but the reload below still runs on success.
                    Toast.makeText(
                        host.activity as FragmentActivity,
                        message,
                        1
                    ).show()
                }
                // Only a successful ban reloads the comments; resuming at label 2 ends the case.
                if (task.isSuccess()) {
                    receiver = null
                    label = 2
                    if (viewModel::reload.startCoroutineUninterceptedOrReturn(this) == coroutineSingletons) return coroutineSingletons
                }
                return unit
            }

            13 -> {
                val unit = Unit
                val comment = extra as CommentsSource
                val viewModel = argument as CommentsViewModel
                val scope = receiver as NpSource
                val coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED
                val state = label
                var current = result
                if (state != 0) {
                    if (state != 1) {
                        if (state == 2) {
                            ResultUtils.throwOnFailure(current)
                            return unit
                        }
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(current)
                } else {
                    ResultUtils.throwOnFailure(current)
                    viewModel.progressVisible.update(true)
                    // The block runs as an async child of the received scope on the background
                    // dispatcher; its Boolean result picks the success or the error message below.
                    val deferred = CoroutineUtils.async(
                        scope,
                        BackgroundDispatcher.instance,
                        CommentsSuspend(
                            viewModel,
                            comment,
                            null,
                            1
                        ),
                        2
                    )
                    receiver = null
                    label = 1
                    // await suspends until the async result arrives.
                    current = deferred::await.startCoroutineUninterceptedOrReturn(this)
                    if (current == coroutineSingletons) return coroutineSingletons
                }
                val blocked = current as Boolean
                viewModel.progressVisible.update(false)
                val message: String
                // Same message, toast and reload pattern as the ban case, with the Blocked
                // accounts path.
                if (blocked) {
                    val path = arrayOf(
                        TextHelpers.join(
                            Localizer.settingsTitle(),
                            "/",
                            Localizer.translate("Advanced"),
                            "/",
                            Localizer.translate("Blocked accounts")
                        )
                    )
                    message = StringUtils.join(
                        Localizer.format(
                            "{0} blocked",
                            comment.author.name
                        ), "\n", Localizer.format(
                            "You can unblock the user in {0}",
                            *path
                        )
                    )
                } else {
                    message = Localizer.translate("Error")
                }
                val host = viewModel.host
                if (host != null) {
                    Toast.makeText(
                        host.activity as FragmentActivity,
                        message,
                        1
                    ).show()
                }
                if (blocked) {
                    receiver = null
                    label = 2
                    if (viewModel::reload.startCoroutineUninterceptedOrReturn(this) == coroutineSingletons) return coroutineSingletons
                }
                return unit
            }

            14 -> {
                val comment = argument as CommentsSource
                val viewModel = receiver as CommentsViewModel
                val coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED
                val state = label
                var current = result
                if (state != 0) {
                    if (state != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(current)
                } else {
                    ResultUtils.throwOnFailure(current)
                    // The progress callback is optional; PROGRESS goes out before the edit,
                    // SUCCESS or ERROR after it.
                    val progress = viewModel.progressCallback
                    progress?.invoke(ProgressState.PROGRESS)
                    val dispatcher = BackgroundDispatcher.instance
                    val text = extra as String
                    // The edit is a blocking server call; it gives the edited comment, or null.
                    val edit: suspend NpSource.() -> Any? = { viewModel.repository.editComment(comment, text) }
                    @Suppress("UNCHECKED_CAST")
                    val block = edit as Function2<Any?, Any?, Any?>
                    label = 1
                    current = CoroutineUtils.withContext(
                        dispatcher,
                        block,
                        this
                    )
                    if (current == coroutineSingletons) return coroutineSingletons
                }
                // A null result means the edit gave nothing back, and only ERROR is reported.
                val updated = current as CommentsSource?
                val progress = viewModel.progressCallback
                if (updated != null) {
                    progress?.invoke(ProgressState.SUCCESS)
                    // After a successful edit the current list is required; a null list reports an
                    // illegal state.
                    val value = viewModel.comments.value
                    if (value == null) {
                        Errors.illegalState("Required value was null.")
                        return null
                    }
                    val list = value as List<*>
                    // Depth-first walk over the comment tree to find the position of the edited comment
                    val pending = ArrayList<Any?>(list)
                    var i = 0
                    // pending works as a stack with replies pushed to its front, so i counts
                    // comments in pre-order: for [A with replies B and C, then D] the visits are
                    // A=0, B=1, C=2, D=3, and an edit of C calls itemCallback(2, updated).
                    while (!pending.isEmpty()) {
                        val item = pending.removeAt(0) as CommentsSource
                        if (CoroutineUtils.areEqual(
                                comment.hex,
                                item.hex
                            )
                        ) {
                            val itemCallback = viewModel.itemCallback
                            itemCallback?.invoke(
                                i,
                                updated
                            )
                            return Unit
                        }
                        if (!(item.replies as Collection<*>).isEmpty()) {
                            pending.addAll(
                                0,
                                item.replies as Collection<*>
                            )
                        }
                        i++
                    }
                    // A hex found nowhere in the tree throws; the count in the message is only the
                    // number of top-level comments.
                    val message = "Item NOT found hex=" + comment.hex + ", count=" + list.size
                    throw RuntimeException(
                        message
                    )
                }
                progress?.invoke(ProgressState.ERROR)
                return Unit
            }

            15 -> {
                val page = extra as Marker2
                val layer = argument as RippleHost
                // The ripple set is read on every entry, so it is at hand again after a resume.
                val observers = layer.ripples
                val coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED
                val state = label
                var failure: Throwable? = null
                if (state != 0) {
                    if (state != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        ResultUtils.throwOnFailure(result)
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    try {
                        // The ripple's animation runs to its end; if it fails or is cancelled, the
                        // failure is held until the cleanup below has run.
                        val countState = receiver as CountState
                        label = 1
                        if (countState.startCoroutineUninterceptedOrReturn(
                                this
                            ) == coroutineSingletons
                        ) return coroutineSingletons
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                // The finished ripple leaves the host's set and a redraw is requested before any
                // failure is rethrown, as a finally block would.
                observers.remove(page)
                layer.invalidateDraw()
                if (failure != null) throw failure
                return Unit
            }

            16 -> {
                val unit = Unit
                val owner = extra as SuspendOwner
                val coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED
                val state = label
                var current = result
                val collector: ThrowableHolderArg
                val storeState: StoreState
                // Resume points: 1 after the initial read, 2 after emitting the first value, 3
                // after collecting the updates.
                if (state != 0 && state != 1) {
                    if (state != 2) {
                        if (state == 3) {
                            ResultUtils.throwOnFailure(current)
                            return unit
                        }
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    storeState = receiver as DataState
                    collector = argument as ThrowableHolderArg
                    ResultUtils.throwOnFailure(current)
                } else {
                    if (state != 0) {
                        collector = argument as ThrowableHolderArg
                        ResultUtils.throwOnFailure(current)
                    } else {
                        ResultUtils.throwOnFailure(current)
                        collector = argument as ThrowableHolderArg
                        argument = collector
                        label = 1
                        // The first state is read in the data store's own scope context, and the
                        // read may reload it.
                        val read: suspend NpSource.() -> Any? = { readStoreState(owner) }
                        @Suppress("UNCHECKED_CAST")
                        val loaded = CoroutineUtils.withContext(owner.scope.coroutineContext, read as Function2<Any?, Any?, Any?>, this)
                        if (loaded == coroutineSingletons) return coroutineSingletons
                        current = loaded
                    }
                    // The read result is normalized the same way whether it came straight back or
                    // after a resume.
                    storeState = storeStateOf(current as StoreState?)
                    // Only data is emitted at once; its version marks where the updates below
                    // start.
                    if (storeState is DataState) {
                        val value = storeState.value
                        argument = collector
                        receiver = storeState
                        label = 2
                        if (collector.emit(value, this) == coroutineSingletons) return coroutineSingletons
                    } else {
                        // An uninitialized state right after a read is reported as an internal
                        // error, a read error is thrown to the collector's caller, and a final
                        // state ends the flow without emitting anything.
                        if (storeState is UninitializedState) {
                            Errors.illegalState("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                            return null
                        }
                        if (storeState is ReadErrorState) {
                            throw storeState.cause
                        }
                        if (storeState is FinalState) {
                            return unit
                        }
                    }
                }
                @Suppress("UNCHECKED_CAST")
                val stateFlow = owner.stateHolder.stateFlow as StateStream
                // Null results are skipped and the rest normalized; the flow stops at the first
                // final state.
                val started = stateFlow.filterNotNull().map { storeStateOf(it) }
                val filtered = started.takeWhile { it !is FinalState }
                val startVersion = storeState.version
                // dropWhile skips only the leading data states at or below the emitted version: if
                // version 5 was emitted, a repeat of version 5 is dropped and version 6 passes,
                // and after that nothing more is dropped.
                val mapped = filtered.dropWhile { it is DataState && it.version <= startVersion }
                // Each later read error is thrown to the collector's caller and each data state is
                // emitted as its value.
                val chain = mapped.map { if (it is ReadErrorState) throw it.cause else it.value }
                // Both saved fields are cleared before the final collection, so from here on only
                // the running flow holds the collector.
                argument = null
                receiver = null
                label = 3
                // A ThrowingCollector is not collected into; its cause is thrown instead.
                if (collector is ThrowingCollector) {
                    throw collector.cause
                }
                val collected = chain::collect.startCoroutineUninterceptedOrReturn(collector, this)
                if ((if (collected != coroutineSingletons) unit else collected) == coroutineSingletons) return coroutineSingletons
                return unit
            }

            17 -> {
                val owner = argument as SuspendOwner
                val coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        ResultUtils.throwOnFailure(result)
                        return result
                    }
                    Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                } else {
                    ResultUtils.throwOnFailure(result)
                    val scope = receiver as NpSource
                    // The write is acknowledged through this result; the caller suspends on it
                    // until the actor has processed the message.
                    // No parent job: the write is not cancelled with the caller's job.
                    val ack = CompletableResult<Any?>(null)
                    // The state current at send time travels with the message, so consumeWrites
                    // can tell whether a read error it finds is the one this writer saw.
                    val currentState = owner.stateHolder.currentState()
                    val transform = extra as BinaryFunction
                    val context = scope.coroutineContext
                    val message = WriteMessage(transform, ack, currentState, context)
                    val actor = owner.writeActor
                    // trySend does not suspend; a closed channel rethrows its close cause, or
                    // ClosedSendChannelException when it closed without one.
                    val sent = (actor.messages as ChannelArg).trySend(message)
                    if (sent.isClosed) {
                        val cause = sent.exceptionOrNull()
                        throw cause ?: ClosedSendChannelException("Channel was closed normally")
                    }
                    if (!sent.isFailure) {
                        // Only the first pending message starts the consumer
                        if (CounterHolder.updater.getAndIncrement(actor.remaining) == 0) {
                            (actor.scope as NpSource).launch { consumeWrites(owner) }
                        }
                        label = 1
                        // The caller suspends until consumeWrites completes the acknowledgement;
                        // on resume the stored value, the data after the write, is returned.
                        var awaited = ack::await.startCoroutineUninterceptedOrReturn(this)
                        if (awaited == coroutineSingletons) {
                            awaited = coroutineSingletons
                        }
                        return awaited
                    }
                    // A send that failed without the channel being closed reports a failed check.
                    Errors.illegalState("Check failed.")
                }
                return null
            }

            18 -> {
                // The controller's timer is the flag held true while the block runs; it is set
                // false again however the block ends, and any failure is rethrown after that.
                val pressed = (argument as WeatherController).timer as MutableFlag
                val coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED
                val state = label
                var failure: Throwable? = null
                if (state != 0) {
                    if (state != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        ResultUtils.throwOnFailure(result)
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    val scope = receiver as InputScope
                    pressed.setValue(true)
                    try {
                        val block = extra as BinaryFunction
                        label = 1
                        if (block.invoke(scope, this) == coroutineSingletons) return coroutineSingletons
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                pressed.setValue(false)
                if (failure != null) throw failure
                return Unit
            }

            19 -> {
                val coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val controller = receiver as WeatherController
                    val detector = controller.state as PressDetector
                    val dispatcher = controller.tag as TaskDispatcher
                    val machine = argument as StateMachine
                    val block = extra as BinaryFunction
                    // The block is wrapped in a case-18 task with the controller, so each run of
                    // it sets the controller's flag; PressRunner receives that task together with
                    // the state machine, the controller's state and its tag.
                    val task = CoroutineTask(controller, block, null, 18)
                    label = 1
                    if (LaunchHelper.runScope(PressRunner(machine, detector, task, dispatcher, null), this) == coroutineSingletons) return coroutineSingletons
                }
                return Unit
            }

            20 -> {
                val coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val scope = receiver as ScopeArg
                    val handler = argument as PlaybackArg
                    val controller = extra as PlaybackController
                    // Each drag delta (a packed offset) moves the drag by its component on the
                    // controller's axis.
                    val callback: suspend (Any?) -> kotlin.Unit = { delta ->
                        val packed = delta as Long
                        scope.dragBy(if (controller.cache == Axis.Vertical) VelocityMath.componentY(packed) else VelocityMath.componentX(packed))
                    }
                    // The handler gets the callback; for a vertical controller a delta packing
                    // (3.0, -4.0) drags by -4.0, for any other axis by 3.0.
                    label = 1
                    if (handler.invoke(callback, this) == coroutineSingletons) return coroutineSingletons
                }
                return Unit
            }

            21 -> {
                val controller = argument as PlaybackController
                val coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val scope = receiver as NpSource
                    val function = controller.onSelect
                    // Multiplying by 1.0 keeps the velocity as it is; only the component on the
                    // controller's axis goes to onSelect, so a velocity packing (120.0, -80.0)
                    // gives -80.0 when vertical and 120.0 otherwise.
                    val velocity = VelocityMath.times((extra as SelectionInfo).velocity, 1.0F)
                    val axis = controller.cache
                    val amount = if (axis == Axis.Vertical) VelocityMath.componentY(velocity) else VelocityMath.componentX(velocity)
                    label = 1
                    if (function.invoke(scope, amount, this) == coroutineSingletons) return coroutineSingletons
                }
                return Unit
            }

            // Same body as case 0: emit the interaction, then dispose the handle if there is one.
            22 -> {
                val coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val channel = receiver as EventChannel
                    val interaction = argument as Marker2
                    label = 1
                    if (channel.emitValue(interaction, this) == coroutineSingletons) return coroutineSingletons
                }
                val disposable = extra as Disposable2?
                disposable?.dispose()
                return Unit
            }

            23 -> {
                val coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED
                val state = label
                var current = result
                val channel: ReceiveChannelArg
                // The iterator and channel are saved in argument and receiver around each hasNext,
                // the only suspension point in this loop.
                lateinit var iterator: kotlinx.coroutines.channels.ChannelIterator<Any?>
                var failure: Throwable? = null
                if (state != 0) {
                    if (state != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    @Suppress("UNCHECKED_CAST")
                    iterator = argument as kotlinx.coroutines.channels.ChannelIterator<Any?>
                    channel = receiver as ReceiveChannelArg
                    try {
                        ResultUtils.throwOnFailure(current)
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    ResultUtils.throwOnFailure(current)
                    val source = extra as ChannelArg
                    channel = source
                    try {
                        iterator = source.iterator()
                        receiver = channel
                        argument = iterator
                        label = 1
                        current = iterator::hasNext.startCoroutineUninterceptedOrReturn(this)
                        if (current == coroutineSingletons) return coroutineSingletons
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                if (failure == null) {
                    while (true) {
                        // Each received item clears the pending flag, then checks under the
                        // registry lock whether the global snapshot has changes; it is advanced
                        // (outside the lock) only when there are any.
                        try {
                            // A false hasNext means the channel is closed and drained.
                            if (!(current as Boolean)) break
                            val item = iterator.next() as Unit
                            DispatchState.dispatched.set(false)
                            WeatherUtils.sendApplyNotifications()
                        } catch (e: Throwable) {
                            failure = e
                            break
                        }
                        try {
                            receiver = channel
                            argument = iterator
                            label = 1
                            current = iterator::hasNext.startCoroutineUninterceptedOrReturn(this)
                            if (current == coroutineSingletons) return coroutineSingletons
                        } catch (e: Throwable) {
                            failure = e
                            break
                        }
                    }
                }
                if (failure == null) {
                    // A drained channel is cancelled with no cause.
                    channel.cancel(null)
                    return Unit
                }
                // A cancellation is passed on as it is; any other failure is wrapped in a
                // CancellationException with the failure as cause. The channel is cancelled with
                // it and the original failure is rethrown.
                var cancellation: CancellationException? = null
                if (failure is CancellationException) {
                    cancellation = failure
                }
                if (cancellation == null) {
                    cancellation = JsonUtils.cancellationException("Channel was consumed, consumer had failed", failure)
                }
                channel.cancel(cancellation)
                throw failure
            }

            24 -> {
                val loader = argument as CoverLoader
                val coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED
                val state = label
                var current = result
                if (state != 0) {
                    if (state != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(current)
                } else {
                    ResultUtils.throwOnFailure(current)
                    // The landscape id maps to a short id, which names the cover to download.
                    val shortId = NativeLandscapeIds.findShortId((receiver as LandscapeItem).landscapeId)
                    val uri = LandscapeServer.createNativeLandscapeCoverDownloadUri(shortId)
                    val dispatcher = BackgroundDispatcher.instance
                    val metrics = extra as DisplayMetrics
                    // The bitmap is loaded on the background dispatcher through CoverImageLoader
                    // with the display metrics.
                    val block = CoverImageLoader(uri, metrics, null, 2)
                    label = 1
                    current = CoroutineUtils.withContext(dispatcher, block, this)
                    if (current == coroutineSingletons) return coroutineSingletons
                }
                // Loading state goes false before listeners get the bitmap, which may be null.
                val bitmap = current as Bitmap?
                loader.loadingState.setValue(false)
                loader.loadingSignal.dispatch(bitmap)
                return Unit
            }

            25 -> {
                val coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val manager = receiver as MeasurementManager
                    val uri = argument as Uri
                    val event = extra as InputEvent?
                    label = 1
                    // registerSource hands the URI to the measurement manager together with the
                    // input event, which may be null.
                    val register: suspend () -> kotlin.Unit = { manager.registerSource(uri, event) }
                    if (register.startCoroutineUninterceptedOrReturn(this) == coroutineSingletons) return coroutineSingletons
                }
                return Unit
            }

            26 -> return watchFile(result)

            27 -> {
                val resource = argument as ResourceArg
                val coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED
                val state = label
                var current = result
                if (state != 0) {
                    if (state == 1) {
                        ResultUtils.throwOnFailure(current)
                    } else {
                        // Any label other than 0 or 1 reports an illegal state and returns null.
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        current = null
                    }
                } else {
                    ResultUtils.throwOnFailure(current)
                    val scope = receiver as NpSource
                    // Main.immediate runs the request on the main thread, without a dispatch when
                    // already there; the case returns whatever execute gives.
                    val dispatcher = kotlinx.coroutines.Dispatchers.Main.immediate
                    val block = extra as ResourceArg2
                    val deferred = scope.async(dispatcher) { block.execute(resource) }
                    label = 1
                    current = deferred::await.startCoroutineUninterceptedOrReturn(this)
                    if (current == coroutineSingletons) {
                        current = coroutineSingletons
                    }
                }
                return current
            }

            28 -> {
                val coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED
                val state = label
                var value: Any? = null
                if (state != 0) {
                    if (state == 1) {
                        ResultUtils.throwOnFailure(result)
                        value = Unit
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    val scope = receiver as NpSource
                    val flush = argument as CacheFlushCoroutine
                    val actorArg = extra as ActorArg2
                    label = 1
                    // Whatever flush returns, the case reports suspension; it ends with Unit only
                    // when something resumes it at label 1.
                    flush.invoke(scope, actorArg, this)
                    value = coroutineSingletons
                }
                return value
            }

            else -> {
                val coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED
                val state = label
                var value: Any? = null
                if (state != 0) {
                    if (state == 1) {
                        ResultUtils.throwOnFailure(result)
                        value = Unit
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    val scope = argument as NpSource
                    val events = (receiver as EventChannel).flow
                    val action = extra as ActionLambdaArg
                    // Each interaction is handed to the action with the collecting scope.
                    val collector = object : ThrowableHolderArg {
                        override suspend fun emit(value: Any?) {
                            action(value, scope)
                        }
                    }
                    label = 1
                    // As in case 28, the case reports suspension after starting collection and
                    // ends with Unit only when resumed at label 1.
                    events.collect(collector, this)
                    value = coroutineSingletons
                }
                return value
            }
        }
    }

    /**
     * Builds the else body: collect the channel's flow and hand each item to the action; create
     * then puts the collecting scope in argument.
     */
    constructor(channel: EventChannel, action: ActionLambdaArg, completion: Continuation2?) : super(2, completion) {
        caseIndex = 29
        receiver = channel
        extra = action
    }

    /**
     * Case 5's constructor; the shortcut's icon resource is carried in label.
     */
    constructor(context: Context, shortLabel: String, iconRes: Int, intent: Intent, completion: Continuation2?) : super(
        2,
        completion
    ) {
        caseIndex = 5
        receiver = context
        argument = shortLabel
        label = iconRes
        extra = intent
    }

    /**
     * Only extra is captured; create puts the call's value into argument for cases 16 and 26, and
     * case 23 takes none.
     */
    constructor(value: Any?, completion: Continuation2?, index: Int) : super(2, completion) {
        caseIndex = index
        extra = value
    }

    /**
     * Two captured values in argument and extra; receiver is left for the call's value, except in
     * case 12, which takes none.
     */
    constructor(first: Any?, second: Any?, completion: Continuation2?, index: Int) : super(2, completion) {
        caseIndex = index
        argument = first
        extra = second
    }

    /**
     * Three captured values in receiver, argument and extra; every case built this way ignores the
     * call's value.
     */
    constructor(first: Any?, second: Any?, third: Any?, completion: Continuation2?, index: Int) : super(2, completion) {
        caseIndex = index
        receiver = first
        argument = second
        extra = third
    }

    /**
     * Case 26's body: registers a change callback for the file with the observer of its directory,
     * sends one signal to the producer, then suspends until the producer closes, with an onClose
     * action built from the registration. canonicalFile can throw IOException, which propagates.
     */
    @Throws(IOException::class)
    private fun watchFile(result: Any?): Any? {
        val coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED
        val scope: SearchListener
        val registration: DispatchTask
        when (label) {
            0 -> {
                ResultUtils.throwOnFailure(result)
                scope = argument as SearchListener
                val file = extra as File
                // The callback holds the file and the producer scope it reports to.
                val callback = MultiCaseCallback(
                    6,
                    file,
                    scope
                )
                val parentFile = file.parentFile
                // Observers are keyed by the parent directory's canonical path, so two spellings
                // of one directory share an observer.
                val path = parentFile.canonicalFile.path
                // One observer per directory, shared by all watched files in it
                synchronized(FileChangeObserver.lock) {
                    val observers = FileChangeObserver.instances
                    var existing = observers[path]
                    if (existing == null) {
                        existing = FileChangeObserver(path)
                        observers[path] = existing
                    }
                    val observer = existing as FileChangeObserver
                    observer.listeners.add(callback)
                    // Watching starts only when the first listener is added: a second file in the
                    // same directory finds the existing observer, raises the count to 2 and leaves
                    // it running.
                    if (observer.listeners.size == 1) observer.startWatching()
                }
                // The handle keeps the directory path and the callback; it is saved for the close
                // action below.
                val created = DispatchTask(
                    1,
                    path,
                    callback
                )
                val unit = Unit
                argument = scope
                receiver = created
                label = 1
                // One Unit is sent on the producer's channel once registration is done; label 1
                // resumes here when the send had to wait.
                if ((scope as ProducerJob).channel::send.startCoroutineUninterceptedOrReturn(
                        unit,
                        this
                    ) == coroutineSingletons
                ) return coroutineSingletons
                registration = created
            }

            1 -> {
                registration = receiver as DispatchTask
                scope = argument as SearchListener
                ResultUtils.throwOnFailure(result)
            }

            2 -> {
                ResultUtils.throwOnFailure(result)
                return Unit
            }

            else -> {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // ObservableValue.awaitClose gets the scope and an onClose action built from the
        // registration; label 2 ends the case when it resumes.
        val onClose = FlowBuilderArg2(
            registration,
            12
        )
        // Saved fields are cleared because nothing after this suspension needs them.
        argument = null
        receiver = null
        label = 2
        if (ObservableValue.awaitClose(
                scope,
                onClose,
                this
            ) == coroutineSingletons
        ) return coroutineSingletons
        return Unit
    }
}
