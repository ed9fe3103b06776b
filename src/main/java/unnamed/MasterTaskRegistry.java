package unnamed;

import java.util.HashMap;

/**
 * The master file downloads now running, by url (FileDownloadTask, the master, registers itself in
 * doInit and removes itself in doFinish; FileDownloadTask3 attaches to the one registered for its
 * url instead of starting a second download). Used on the engine thread only, as both callers check.
 */
public final class MasterTaskRegistry {
    public static final HashMap tasks = new HashMap();

    private MasterTaskRegistry() {
    }
}
