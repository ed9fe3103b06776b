/*
 * Creates a FileDataStore for the file fileProvider returns, and refuses a second store for a path
 * already registered in the shared static set.
 */
package unnamed;

import java.io.File;
import java.util.LinkedHashSet;
import java.util.Set;

public final class FileDataStoreFactory implements DataStoreProvider {
    /**
     * Shared by every factory in the process and guarded by instancesLock.
     */
    public static final LinkedHashSet<String> instances = new LinkedHashSet<>();
    public static final Object instancesLock = new Object();

    public final DataScope scope;
    public final ScopeInitializer serializer;
    public final NoArgAction fileProvider;

    public FileDataStoreFactory(DataScope scope, ScopeInitializer serializer, NoArgAction fileProvider) {
        this.scope = scope;
        this.serializer = serializer;
        this.fileProvider = fileProvider;
    }

    @Override
    public final FileDataStore create() {
        try {
            // The canonical form makes different spellings of one file, such as those with ".."
            // segments, map to the same registry entry.
            File absFile = ((File)this.fileProvider.invoke()).getCanonicalFile();
            synchronized (instancesLock) {
                String absPath = absFile.getAbsolutePath();
                Set<String> set = instances;
                // Example: with two create calls for the same file, the first adds the path and
                // the second throws IllegalStateException.
                if (set.contains(absPath)) {
                    throw new IllegalStateException((("There are multiple DataStores active for the same file: " + absPath) + ". You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled).").toString());
                }
                set.add(absPath);
            }

            ScopeInitializer init = this.serializer;
            // The serializer receives the canonical file, and the store gets a Listener3 for the
            // same file.
            return new FileDataStore(absFile, this.scope, (AnimationSource) init.invoke(absFile), new Listener3(absFile, 6));
        } catch (Throwable thr) {
            throw rethrowUnchecked(thr);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable t) throws T {
        // The cast to T is unchecked after erasure, so the original throwable propagates while the
        // compiler treats it as unchecked.
        throw (T) t;
    }
}
