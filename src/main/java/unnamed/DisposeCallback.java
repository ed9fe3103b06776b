/*
 * Holds one replaceable no-argument callback, which stays null until something assigns it.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class DisposeCallback {
    public Function0 callback;
}
