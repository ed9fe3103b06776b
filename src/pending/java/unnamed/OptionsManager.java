package unnamed;

import rs.core.MpLoggerKt;

/**
 * Holds app options stored in options.json in the files directory, and validates them through a
 * posted task.
 */
public class OptionsManager {

    public static final AppSettings settings = AppSettings.generalGroup;
    // The root of the options tree under the name its readers and writers use.
    public static final AppSettings LOG = settings;
    public final Signal dirtyState = new Signal(false);
    public final Signal savingState = new Signal(false);
    public MultiModeLoadTask multiModeLoad;
    public LoadTask2 loadOperation;
    public final DispatchedTask validateTask;
    public final String filePath;
    public final ActionDispatcher listeners = new ActionDispatcher(false);
    public final TaskEventHandler validateHandler;
    public boolean allowModification;
    public boolean modified;
    public boolean valid;

    static {
        // Child groups are registered once per class load, before any instance exists.
        settings.addChild(WeatherSettingsStore.weatherStore);
        settings.addChild(UnitSystemSetting.unitSystemSetting);
    }

    public OptionsManager() {
        String directory = AppContextHolder.get().getFilesDir().getAbsolutePath();
        this.filePath = directory.concat("/options.json");
        this.loadOperation = new LoadTask2(4);
        MpLoggerKt.log("Options, path=".concat(this.filePath));
        this.validateTask = new DispatchedTask(new MethodCallback(0, this, OptionsManager.class, "onValidate", "onValidate()V", 0, 3), "Options.validate", null);
        this.validateHandler = new TaskEventHandler(this, 11);
    }

    public final void postStart() {
        this.validateTask.postStart();
    }

    /**
     * Throws until modification is allowed; after the thread check it queues validation instead of
     * writing directly.
     */
    public final void saveOptions() {
        if (this.allowModification) {
            int stable = CoreUtils.stable;
            EngineLocator.main().checkThread();
            this.validateTask.postUpdate();
            return;
        }
        ThrowHelpers.throwIllegalState("Options modification is not allowed yet");
    }
}
