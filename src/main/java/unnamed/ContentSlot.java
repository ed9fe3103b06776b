package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Composable content: invoked with the composer and the changed flags (a Compose
 * @Composable () -> Unit lambda).
 */
public interface ContentSlot extends Function2 {
}
