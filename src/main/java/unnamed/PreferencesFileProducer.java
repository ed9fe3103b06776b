package unnamed;

import java.io.File;

import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function0;

/**
 * The file producer that LazyProvider hands to the preferences store's FileStorage: it asks the
 * provider's own producer (ActionLambda kind 11, the context's "NAME.preferences_pb" file) for the
 * file, requires the preferences extension, and gives the absolute file. This is what the served
 * PreferenceDataStoreFactory.create (datastore-preferences-core 1.1.7) wraps its produceFile in;
 * its own wrapper class is not public.
 */
public final class PreferencesFileProducer implements Function0<File> {
    public static final String EXTENSION = "preferences_pb";

    public final NoArgAction produceFile;

    public PreferencesFileProducer(NoArgAction produceFile) {
        this.produceFile = produceFile;
    }

    @Override
    public final File invoke() {
        File file = (File) this.produceFile.invoke();
        if (!EXTENSION.equals(FilesKt.getExtension(file))) {
            throw new IllegalStateException("File extension for file: " + file
                    + " does not match required extension for Preferences file: " + EXTENSION);
        }
        return file.getAbsoluteFile();
    }
}
