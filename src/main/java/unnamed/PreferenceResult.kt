package unnamed

import kotlin.coroutines.Continuation

/**
 * The clean-up that roomTransactionFold keeps for a migration it ran: once the migrated data is
 * written, the migration's keys leave the preferences. completion and kind are the compiled
 * lambda's (this is its only kind).
 */
@Suppress("UNUSED_PARAMETER")
class PreferenceResult(
    @JvmField val entry: PreferenceEntry,
    completion: Continuation<*>?,
    kind: Int,
) : suspend () -> kotlin.Unit {
    override suspend fun invoke() {
        entry.cleanUp()
    }
}
