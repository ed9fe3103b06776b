package unnamed;

import kotlinx.atomicfu.AtomicFU;
import kotlinx.atomicfu.AtomicRef;

/**
 * The shared ordered key map that ViewUtils2.removeKey updates with compare-and-set: HOLDER holds
 * its current state (Op), empty at first (no first or last key).
 */
public final class PersistentState {
    private PersistentState() {
    }

    public static final AtomicRef HOLDER = AtomicFU.atomic(new Op(SharedConstants.NONE, SharedConstants.NONE, PersistentMap.EMPTY));
}
