package unnamed;

import java.util.concurrent.Executor;

/**
 * Executor of the background work queue; serial executors run their tasks on it in order.
 */
public interface WorkExecutor extends Executor {
}
