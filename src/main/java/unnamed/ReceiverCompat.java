package unnamed;

import androidx.core.content.ContextCompat;

/**
 * The tree's name for ContextCompat: its callers use the inherited static helpers (getColor).
 */
public final class ReceiverCompat extends ContextCompat {
}
