/*
 * Lazily builds one preferences DataStore per provider and gives the same instance to every
 * caller. loadResource first reads the volatile cachedInstance without locking. Only on a miss
 * does it take the lock, check again and build the store from the application context, using
 * migrations from migrationsProvider, file storage with a single-process coordinator, and the
 * given scope.
 */
package unnamed;

import android.content.Context;

import androidx.datastore.core.DataMigrationInitializer;
import androidx.datastore.core.DataStoreImpl;
import androidx.datastore.core.FileStorage;
import androidx.datastore.core.InterProcessCoordinator_jvmKt;
import androidx.datastore.core.handlers.NoOpCorruptionHandler;
import androidx.datastore.preferences.core.PreferenceDataStore;
import androidx.datastore.preferences.core.PreferencesFileSerializer;

import java.util.ArrayList;
import java.util.List;

public final class LazyProvider implements ResourceLoader {

    public final String fileName;

    public final ScopeInitializer migrationsProvider;

    public final NpSource scope;

    public final Object lock;

    /**
     * Written once under the lock and read without it; volatile makes the finished store visible
     * to threads that skip the lock.
     */
    public volatile PreferenceDataStore cachedInstance;

    /** The providers joined to this one as parents (CallbackDispatcher2's default case, which nothing constructs). */
    public final ArrayList _parents = new ArrayList();

    public LazyProvider(String fileName, ScopeInitializer migrationsProvider, NpSource scope) {
        this.fileName = fileName;
        this.migrationsProvider = migrationsProvider;
        this.scope = scope;
        this.lock = new Object();
    }

    @Override
    public final Object loadResource(Context context, PropertyRef property) {
        // The getClass calls throw NullPointerException for a null context or property before any
        // work is done.
        context.getClass();
        property.getClass();
        PreferenceDataStore instance = this.cachedInstance;
        if (instance != null) {
            return instance;
        } else {
            LazyProvider provider = this;
            synchronized (this.lock) {
                PreferenceDataStore result;
                if (provider.cachedInstance == null) {
                    // The application context, not the context passed in, is used both for the
                    // migrations and for the file.
                    Context applicationContext = context.getApplicationContext();
                    ScopeInitializer initializer = provider.migrationsProvider;
                    applicationContext.getClass();
                    List migrations = (List) initializer.invoke(applicationContext);
                    NpSource storeScope = provider.scope;
                    ActionLambda fileProducer = new ActionLambda(11, applicationContext, provider);
                    migrations.getClass();
                    FileStorage storage = new FileStorage<>(PreferencesFileSerializer.INSTANCE, InterProcessCoordinator_jvmKt::createSingleProcessCoordinator, new PreferencesFileProducer(fileProducer));
                    // With NoOpCorruptionHandler a corrupted file is not replaced, and the read
                    // error reaches the caller.
                    NoOpCorruptionHandler corruptionHandler = new NoOpCorruptionHandler();
                    List initializers = ListFactory.listOf(DataMigrationInitializer.Companion.getInitializer(migrations));
                    DataStoreImpl store = new DataStoreImpl(storage, initializers, corruptionHandler, storeScope);
                    PreferenceDataStore inner = new PreferenceDataStore(store);
                    provider.cachedInstance = new PreferenceDataStore(inner);
                }

                result = provider.cachedInstance;
                result.getClass();
                return result;
            }
        }
    }
}
