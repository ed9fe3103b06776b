package unnamed;

import androidx.compose.runtime.ComposerKt;

/**
 * Object keys of slot-table groups, the served Compose runtime's own, so that groups it wrote are
 * recognised.
 */
public final class GroupKeys {
    /**
     * The object key of a group that remembers a composition context (key 206).
     */
    public static final Object REFERENCE = ComposerKt.getReference();
}
