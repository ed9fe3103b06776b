/*
 * Runs setup for one registered provider when invoked. It fetches the provider by index and wraps
 * the stored fields in a VillageNameApplier. It then posts a units task to the main engine and
 * starts a locale load whose finish callback passes the locale holder and the applier on.
 */
package unnamed;

public final class ChainTask implements NoArgAction {
    public final int index;
    public final LandscapeShotController config;
    public final WeatherModel client;
    public final ShotPreset settings;
    public final Task4 listener;

    public ChainTask(int index, LandscapeShotController config, WeatherModel client, ShotPreset settings, Task4 listener) {
        this.index = index;
        this.config = config;
        this.client = client;
        this.settings = settings;
        this.listener = listener;
    }

    @Override
    public final Object invoke() {
        // getClass() on the fetched entry throws at once for a null entry, before the cast.
        Object obj = ProviderRegistry.getProviders().get(index);
        
        obj.getClass();
        
        final VillageMapping provider = (VillageMapping) obj;

        final VillageNameApplier applier = new VillageNameApplier(config, client, provider, settings, listener);
        final ValueHolder3 localeHolder = new ValueHolder3();

        String val = provider.locale;
        // A missing locale stops the action through throwIllegalState before any task is posted or
        // loaded.
        if (val == null) {
            ThrowHelpers.throwIllegalState("Required value was null.");
            return UnitValue.INSTANCE; 
        }
        
        localeHolder.value = val;

        final ValueHolder3 unitsHolder = new ValueHolder3();
        unitsHolder.value = provider.units;
        // Null units fall back to "metric" before the holder is posted, e.g. a provider with no
        // units posts "metric".
        if (unitsHolder.value == null) {
            unitsHolder.value = "metric";
        }

        int flags = AppFlags.value;
        ThreadBoundObject engine = EngineLocator.main();
        engine.post(new DispatchingTask(5, unitsHolder, provider));

        Task4 loadTask = new LocalizationLoader((String) localeHolder.value);
        loadTask.setOnFinishCallbackFun(new SwitchLambda(28, localeHolder, applier));
        loadTask.start();

        return UnitValue.INSTANCE;
    }
}
