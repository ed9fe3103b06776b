package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The snapshot system's global state (Compose SnapshotKt's): the lock that every change of the
 * global snapshot and of the observer lists is made under, the global write observers
 * (observers) and the apply observers (entries). Both lists are replaced, never changed in place,
 * so a reader holding an old list sees it unchanged.
 */
public final class GlobalRegistry {
    public static final Object lock = new Object();
    public static List observers = new ArrayList();
    public static List entries = new ArrayList();
}
