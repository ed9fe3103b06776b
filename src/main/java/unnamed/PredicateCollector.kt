@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException

/**
 * Collector of JsonUtils.firstMatching: keeps the first value the predicate accepts and aborts
 * the flow.
 */
class PredicateCollector(val kind: Int, val predicate: suspend (Any?) -> Any?, val result: ValueRef) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (predicate(value) == true) {
            result.element = value
            throw AbortFlowException(this)
        }
    }
}
