/*
 * Holds an executor service and two dispatchers as plain mutable fields.
 */
package unnamed;

import java.util.concurrent.ExecutorService;

public final class ExecutorBundle {
    public ExecutorService executor;

    public Dispatcher primary;

    public Dispatcher secondary;
}
