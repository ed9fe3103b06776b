/*
 * Hands out file connections and refuses a second live connection to the same file path across
 * every FileStorage in the process. createConnection resolves the path through the lazy
 * storeHolder and registers its UTF-8 string in the static activeFiles set under fileLock. It then
 * asks the serializer factory for a Serializer and wraps everything in a FileConnection whose
 * close callback is a PathStorageProvider of kind 1.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

public final class FileStorage
    implements ConnectionFactory {
    /**
     * Shared by all instances, it holds the path string of each file with a live connection;
     * createConnection reads and writes it while holding fileLock.
     */
    public static final LinkedHashSet activeFiles = new LinkedHashSet<>();
    public static final ProfileInstallerCallback fileLock = new ProfileInstallerCallback(26);
    public final SourceBase produceFile;
    public final BinaryFunction serializer;
    public final NoArgAction scope;

    /**
     * Resolves the FilePath through PathStorageProvider kind 0 on first access, so the two reads
     * in createConnection see the same path.
     */
    public final Lazy storeHolder;

    public FileStorage(SourceBase produceFile, NoArgAction scope) {
        // Every instance uses this one default producer for serializers, because the constructor
        // takes no other.
        BinaryFunction defaultProducer = CoordinatorProducers.DEFAULT;


        this.produceFile = produceFile;
        this.serializer = defaultProducer;
        this.scope = scope;
        PathStorageProvider pathAction = new PathStorageProvider(this, 0);

        this.storeHolder = new Lazy(pathAction);
    }

    @Override
    public final FileConnection createConnection() {

        String path = (((FilePath) this.storeHolder.getValue())).bytes.utf8();
        // The check and the insert run in one synchronized block, so two concurrent calls for the
        // same path cannot both pass the check; the second one throws IllegalStateException.
        synchronized (FileStorage.fileLock) {
            Set activeFiles = FileStorage.activeFiles;
            if (activeFiles.contains(path)) {
                String errorMsg = "There are multiple DataStores active for the same file: " + path + ". You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled).";
                throw new IllegalStateException(errorMsg.toString());
            }

            activeFiles.add(path);
        }

        SourceBase produceFile = this.produceFile;
        FilePath filePath = ((FilePath) this.storeHolder.getValue());


        Serializer type = (Serializer) this.serializer.invoke(filePath, produceFile);
        // releases the file when the connection closes
        PathStorageProvider deactivate = new PathStorageProvider(this, 1);
        return new FileConnection(produceFile, filePath, type, deactivate);
    }
}
