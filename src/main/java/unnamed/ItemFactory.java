/*
 * A DataFlow that can create a further DataFlow from a coroutine context, a delay and an overflow
 * strategy.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface ItemFactory extends DataFlow {
	DataFlow create(CoroutineContext context, int totalDelayMillis, OverflowStrategy onBufferOverflow);
}
