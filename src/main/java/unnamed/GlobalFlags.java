/*
 * Holds one process-wide atomic flag, initialized, starting as false.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class GlobalFlags {
   public static final AtomicBoolean initialized = new AtomicBoolean(false);
}
