/*
 * Coroutine dispatcher singleton that hands each block to the kotlinx.coroutines default
 * scheduler, passing true as the second argument; only dispatchYield also passes true as the
 * third.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class DispatchersIO extends CoroutineDispatcherBase {

  public static final DispatchersIO INSTANCE = new DispatchersIO();

  @Override
  public final void dispatch(CoroutineContext context, Runnable block) {
    kotlinx.coroutines.scheduling.DefaultScheduler.INSTANCE.dispatchWithContext$kotlinx_coroutines_core(block, true, false);
  }

  @Override
  public final void dispatchYield(CoroutineContext context, Runnable block) {
    kotlinx.coroutines.scheduling.DefaultScheduler.INSTANCE.dispatchWithContext$kotlinx_coroutines_core(block, true, true);
  }

  @Override
  public final CoroutineDispatcherBase limitedParallelism(int parallelism) {
    // The parallelism value is checked first; a request at or above the scheduler's MAX_POOL_SIZE
    // returns this same dispatcher, and smaller ones go to the base class.
    AbstractState.checkLimit(parallelism);
    CoroutineDispatcherBase result;
    if (parallelism >= kotlinx.coroutines.scheduling.TasksKt.MAX_POOL_SIZE) result = this; else {
      result = super.limitedParallelism(parallelism);
    }

    return result;
  }

  @Override
	public final String toString() {
    return "Dispatchers.IO";
  }
 
}
