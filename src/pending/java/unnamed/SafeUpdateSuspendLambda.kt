/*
 * Packs two DataStore coroutine steps into one class, selected by variant through the two
 * constructors. Variant 0 reads the current data into dataBox and the coordinator's version into
 * versionBox. If a CorruptionException reaches it during those steps, it writes dataBox.value back
 * and stores the number the write returns in versionBox. Variant 1 reads a snapshot, runs the
 * transform block on it in the given CallContext, and checks that the snapshot value still has its
 * recorded hash. It writes the result only when it differs. label records which suspending call
 * was in flight, and captured holds what a resume needs.
 */
package unnamed

import androidx.datastore.core.CorruptionException

/**
 * transform and argument are untyped slots. Variant 0 keeps dataBox and versionBox there, and
 * variant 1 keeps the CallContext and the Phases block.
 */
class SafeUpdateSuspendLambda private constructor(
    @JvmField val variant: Int,
    @JvmField val store: DataStoreHolder,
    @JvmField val transform: Any?,
    @JvmField val argument: Any?,
    completion: Continuation?
) : SuspendLambda(1, completion), Function1 {

    @JvmField
    var label: Int = 0

    @JvmField
    var captured: Any? = null

    constructor(dataBox: ObjectBox, store: DataStoreHolder, versionBox: IntBox, completion: Continuation?) :
        this(0, store, dataBox, versionBox, completion)

    constructor(store: DataStoreHolder, context: CallContext, block: Phases, completion: Continuation?) :
        this(1, store, context, block, completion)

    override fun invoke(p1: Any?): Any? {
        val unit = Unit.INSTANCE
        val completion = p1 as Continuation
        return when (variant) {
            0 -> (create(completion) as SafeUpdateSuspendLambda).invokeSuspend(unit)
            else -> (create(completion) as SafeUpdateSuspendLambda).invokeSuspend(unit)
        }
    }

    /**
     * The new instance is rebuilt through the matching public constructor, so label and captured
     * start at their defaults.
     */
    override fun create(completion: Continuation?): Continuation {
        return when (variant) {
            0 -> SafeUpdateSuspendLambda(transform as ObjectBox, store, argument as IntBox, completion)
            else -> SafeUpdateSuspendLambda(store, transform as CallContext, argument as Phases, completion)
        }
    }

    override fun invokeSuspend(resultValue: kotlin.Result<Any?>): Any? {
        val value = resultValue.raw()
        var result = value
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (variant) {
            0 -> {
                var versionBox = argument as IntBox
                val dataBox = transform as ObjectBox
                val currentLabel = label
                // Label 3 is the resume after the corruption write, and its result is the new
                // version.
                if (currentLabel == 3) {
                    versionBox = captured as IntBox
                    result.throwOnFailure()
                } else if (currentLabel == 0 || currentLabel == 1 || currentLabel == 2) {
                    if (currentLabel == 0) {
                        result.throwOnFailure()
                    }
                    try {
                        val versionTarget: IntBox
                        if (currentLabel == 2) {
                            versionTarget = captured as IntBox
                            result.throwOnFailure()
                        } else {
                            val dataTarget: ObjectBox
                            if (currentLabel == 1) {
                                dataTarget = captured as ObjectBox
                                result.throwOnFailure()
                            } else {
                                // dataBox is stored and label set to 1 before the read, so a
                                // suspended read resumes with the box at hand.
                                captured = dataBox
                                label = 1
                                result = (store.connection.value as ActorScript).runScoped(ReadDataLambda(3, null), this)
                                if (result === suspended) {
                                    return suspended
                                }
                                dataTarget = dataBox
                            }
                            // The read result is stored here on both the direct and the resumed
                            // path, before the version is requested.
                            dataTarget.value = result
                            val coordinator = store.getCoordinator()
                            captured = versionBox
                            label = 2
                            result = coordinator.getVersion(this)
                            if (result === suspended) {
                                return suspended
                            }
                            versionTarget = versionBox
                        }
                        // Success ends here with both boxes filled. The write below runs only
                        // after a caught CorruptionException.
                        versionTarget.value = (result as Number).toInt()
                        return Unit.INSTANCE
                    } catch (ignored: CorruptionException) {
                    }
                    // On corruption the current data is written back and its new version is kept.
                    captured = versionBox
                    label = 3
                    // writeData gets the current dataBox.value and true, and its numeric result
                    // becomes the version.
                    result = store.writeData(dataBox.value, true, this)
                    if (result === suspended) {
                        return suspended
                    }
                } else {
                    Preconditions4.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                versionBox.value = (result as Number).toInt()
                return Unit.INSTANCE
            }
            else -> {
                val snapshot: DataSnapshot
                val currentLabel = label
                if (currentLabel == 2) {
                    snapshot = captured as DataSnapshot
                    result.throwOnFailure()
                } else {
                    // Label 0 starts the read with readData(true). Label 1 resumes with the
                    // snapshot already in result.
                    if (currentLabel == 0) {
                        result.throwOnFailure()
                        label = 1
                        result = store.readData(true, this)
                        if (result === suspended) {
                            return suspended
                        }
                    } else if (currentLabel == 1) {
                        result.throwOnFailure()
                    } else if (currentLabel == 3) {
                        // At label 3 the write has finished, and the value that was written is
                        // returned.
                        val written = captured
                        result.throwOnFailure()
                        return written
                    } else {
                        Preconditions4.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    snapshot = result as DataSnapshot
                    val context = transform as CallContext
                    // The transform runs through withContext on the given CallContext. The
                    // snapshot is stored first, so a resume at label 2 can still check it.
                    val transformCall = TransformLambda(argument as Phases, snapshot, null, 12)
                    captured = snapshot
                    label = 2
                    result = CoroutineHelpers.withContext(context, transformCall, this)
                    if (result === suspended) {
                        return suspended
                    }
                }
                // The stored value must still match the hash taken when it was read.
                if ((snapshot.value?.hashCode() ?: 0) == snapshot.valueHash) {
                    // Values that compare equal with equals skip the write and return the
                    // transform's result as is. For example, a transform that returns an equal
                    // value causes no write.
                    if (snapshot.value != result) {
                        captured = result
                        label = 3
                        if (store.writeData(result, true, this) === suspended) {
                            return suspended
                        }
                    }
                    return result
                }
                // A hash mismatch means the snapshot value changed after it was read, so this
                // throws instead of writing.
                Preconditions4.throwIllegalState("Data in DataStore was mutated but DataStore is only compatible with Immutable types.")
                return null
            }
        }
    }
}
