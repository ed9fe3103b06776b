package unnamed;

import android.content.Context;

import java.util.List;

/**
 * Builds the file-backed store once on first use and shares it afterwards.
 */
public final class LazyProvider implements ResourceLoader {

    public final String fileName;

    public final ScopeInitializer migrationsProvider;

    public final NpSource scope;

    public final Object lock;

    public volatile FontWeightAdjustment cachedInstance;

    public LazyProvider(String fileName, ScopeInitializer migrationsProvider, NpSource scope) {
        this.fileName = fileName;
        this.migrationsProvider = migrationsProvider;
        this.scope = scope;
        this.lock = new Object();
    }

    @Override
    public final Object loadResource(Context context, PropertyRef property) {
        context.getClass();
        property.getClass();
        // The volatile field is read first without the lock so calls after the first skip
        // synchronization.
        FontWeightAdjustment instance = this.cachedInstance;
        if (instance != null) {
            return instance;
        } else {
            LazyProvider provider = this;
            synchronized (this.lock) {
                FontWeightAdjustment result;
                // Checked again inside the lock so two threads arriving together create only one
                // store.
                if (provider.cachedInstance == null) {
                    // The application context is used so the store does not hold on to an
                    // Activity.
                    Context applicationContext = context.getApplicationContext();
                    ScopeInitializer initializer = provider.migrationsProvider;
                    applicationContext.getClass();
                    List migrations = (List) initializer.invoke(applicationContext);
                    NpSource storeScope = provider.scope;
                    ActionLambda fileProducer = new ActionLambda(11, applicationContext, provider);
                    migrations.getClass();
                    SuspendOwner storage = new SuspendOwner(DefaultSerializer.INSTANCE, new WeatherLocationLoader(fileProducer, 15));
                    RetryContinuation corruptionHandler = new RetryContinuation(22);
                    List initializers = ListFactory.listOf(new CollectionFilter(migrations, null, 11));
                    FileBackedStore store = new FileBackedStore(storage, initializers, corruptionHandler, storeScope);
                    FontWeightAdjustment inner = new FontWeightAdjustment(store);
                    // Assigned only after the store is fully built, so readers of the volatile
                    // field never see a partial instance.
                    provider.cachedInstance = new FontWeightAdjustment(inner);
                }

                result = provider.cachedInstance;
                result.getClass();
                return result;
            }
        }
    }
}
