/*
 * Pairs an atomic reference that starts as null with a callback resetter created for each holder.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class AtomicStateHolder {
    public final AtomicReference reference = new AtomicReference(null);
    public final CallbackResetter completion = ArrayExtensions.newCallbackResetter();
}
