/*
 * Implements several small interfaces with fixed or thin behaviour: always enabled, always online,
 * an empty shutdown, a preference summary with a resource fallback, a database helper factory,
 * fade-in and fade-out alpha animators, a linear float evaluator and package signature lookup. The
 * companion picks a sign-in client, holds a shared nullable instance, and merges drop-count
 * records. mergeCounts relies on addCounted's binary search, so any list it grows must already be
 * ordered by event, then reason. collectAll has a runner fill a list of suspend initializers and
 * then runs them in order.
 */
package unnamed

import android.animation.ObjectAnimator
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.graphics.Point
import android.text.TextUtils
import android.view.View
import androidx.preference.EditTextPreference
import androidx.preference.Preference
import yo.lib.mp.model.YoModel
import java.util.Random
import java.util.Random as LocalRandom
import android.view.View as AnimatableView
import kotlin.Unit

open class Providers : EnabledCheck, PreferenceSummarySource, ValueEvaluator, PointerMoveListener,
    Shutdownable, OpenHelperFactory, NetworkMonitor {
    companion object {
        fun createSignInProvider(owner: androidx.fragment.app.FragmentActivity): SignInBridge
        {
            // The license manager flag alone decides which of the two sign-in clients is built.
            val signIn = if (YoModel.licenseManager.isVkSignIn) VkSignInClient(owner) else GoogleAuthClient(owner)

            return signIn
        }
        /**
         * Shared slot, null until something assigns it.
         */
        var instance: Providers? = null

        /**
         * When list2 is empty, list1 itself is returned, not a copy; when list1 is empty, list2 is
         * sorted with dropOrder.
         */
        fun mergeCounts(list1: List<DropRecord>, list2: Collection<DropRecord>): List<DropRecord> {
            if(list1.isEmpty()) return list2.sortedWith(ComparatorFactory.dropOrder)
            if(list2.isEmpty()) return list1
            return buildList<DropRecord> {
                addAll(list1)
                for (elem in list2) {
                    addCounted(receiver = this, drop = elem)
                }
                // Folds randomly chosen entries into one record until at most 14 remain.
                if (size > 15) {
                    var counter = 0
                    val rand: Random = LocalRandom()
                    while (size > 14) {
                        counter += removeAt(rand.nextInt(size)).count
                    }
                    addCounted(this, DropRecord("unknown", "max_size_exceeded", counter))
                }
            }
        }

        // Binary search by event, then reason; adds the count to a match or inserts in order.
        fun addCounted(
            receiver: MutableList<DropRecord>,
            drop: DropRecord
        ) {
            var low = 0
            var high = receiver.size - 1
            var index = -1
            while (low <= high) {
                // ushr(1) halves the sum as unsigned, so a large low+high cannot yield a negative
                // index.
                val mid = (low + high).ushr(1)
                val existing: DropRecord = receiver[mid]
                val event: String = drop.event
                val reason = drop.reason
                val byEvent = existing.event.compareTo(event)
                val order = if (byEvent == 0) existing.reason.compareTo(reason) else byEvent
                if (order == 0) {
                    index = mid
                    break
                }

                if (order < 0) {
                    low = mid + 1
                } else {
                    high = mid - 1
                }
            }

            // On a miss, low is the insertion point that keeps the order; inserting event b into
            // [a, c] ends with low 1.
            if (index >= 0) {
                val existing = receiver[index]
                val count = existing.count + drop.count
                // A new record replaces the old one instead of changing it.
                receiver[index] = DropRecord(existing.event, existing.reason, count)
            } else {
                receiver.add(low, drop)
            }
        }
    }

    override fun isEnabled(): Boolean {
        return true
    }

    override fun getSummary(preference: Preference): CharSequence? {
        val editTextPreference: EditTextPreference = preference as EditTextPreference
        // Null and empty text both fall back to the string resource.
        if (TextUtils.isEmpty(editTextPreference.text)) {
            val summary = editTextPreference.context.getString(2131952095)
            return summary
        } else {
            val text = editTextPreference.text
            return text
        }
    }

    override fun createItem(config: OpenHelperConfig): ResourceHandle {
        return DatabaseHelper(
            config.context, config.name,
            config.callback, config.useNoBackupDirectory, config.allowDataLossOnRecovery
        )
    }

    override fun dispatchDrag(view: View?, obj: Point?, i: Long, listener: SourceHolder3?) {
        // Animates alpha from 0 to 1 over i milliseconds, then starts at once.
        val animator = ObjectAnimator.ofFloat(view, "alpha", *floatArrayOf(0.0f, 1.0f))
        animator.setDuration(i).addListener(ShowAnimatorListener(listener, 1))
        animator.start()
    }

    override fun evaluate(fraction : Float, startValue: Number, endValue: Number): Any {
        // Linear interpolation: fraction 0.25 from 10 to 20 gives 12.5, returned as a Float.
        return (startValue.toFloat() + (fraction * (endValue.toFloat() - startValue.toFloat())))
    }

    override fun shutdown() {

    }

    // The always-online stand-in of NetworkMonitor, used when no ConnectivityManager watcher
    // can be made (no ConnectivityManager or no ACCESS_NETWORK_STATE).
    override fun isOnline(): Boolean {
        return true
    }

    override fun dispatchFling(view: AnimatableView?, obj: Point?, i: Long, listener: SourceHolder3?) {
        // With one target value, alpha animates from its current value down to 0.
        val animator = ObjectAnimator.ofFloat(view, "alpha", *floatArrayOf(0f))
        animator.setDuration(i).addListener(HideAnimatorListener(listener, 1))
        animator.start()
    }

    @Throws(PackageManager.NameNotFoundException::class)
    open fun getSignatures(manager: PackageManager, packageName: String): Array<Signature>? {
        // Throws NameNotFoundException for an unknown package; signatures may be null.
        val packageInfo = manager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
        return packageInfo.signatures
    }

    // Runs every collected initializer; the first failure is rethrown with later ones suppressed.
    open suspend fun collectAll(list: List<Any>?, runner: InitializerApi<Any?>) : Any? {
        val initializers = mutableListOf<suspend () -> Unit>()

        // The runner must finish filling the list before any initializer is run below.
        runner.updateData(InitializerCollector(list, initializers, null, 2))

        var failure: Throwable? = null

        // A failing initializer does not stop the ones after it.
        for (elem in initializers) {
            try {
                elem.invoke()
            } catch(e: Throwable) {
                val first = failure
                if (first == null) {
                    failure = e
                } else {
                    first.addSuppressed(e)
                }
            }
        }

        failure?.let { throw it }

        // Reached only when every initializer succeeded.
        return Unit

    }
}
