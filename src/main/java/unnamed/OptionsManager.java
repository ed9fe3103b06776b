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
    public static final AppSettings root = settings;
    public static final AppSettings l = settings;
    public final Signal dirtyState = new Signal(false);
    public final Signal savingState = new Signal(false);
    // The options change signal (dispatched after each save); its listeners know it by four names.
    public final Signal onChange = new Signal(false);
    /**
     * A save of the options starts: the save task's start event (its target is the task), which
     * YoModelSaveWatcher watches to its end; the other listeners hear of the changed options.
     */
    public final Signal changeSignal = new Signal(false);
    public final Signal optionsSignal = this.onChange;
    public final Signal a = this.onChange;
    // The running save task, and whether the options changed again while it ran.
    public Task4 currentTask;
    public boolean dirty;
    public MultiModeLoadTask multiModeLoad;
    public LoadTask2 loadOperation;
    public final DispatchedTask validateTask;
    public final String filePath;
    public final ActionDispatcher listeners = new ActionDispatcher(false);
    public final TaskEventHandler validateHandler;
    public boolean allowModification;
    // Set when options.json has been read (the save refuses to run before).
    public boolean loaded;
    public boolean modified;
    public boolean valid;

    static {
        // Child groups are registered once per class load, before any instance exists.
        settings.addChild(WeatherSettingsStore.weatherStore);
        settings.addChild(UnitSystemSetting.unitSystemSetting);
        settings.addChild(SubscriptionFlags.INSTANCE);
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
    // Validates and saves the options after a change; listeners hear of it on onChange.
    public final void apply() {
        saveOptions();
    }

    public final void save() {
        saveOptions();
    }

    /**
     * A node of the options tree changed (JsonTreeNode.invalidate): once modification is allowed,
     * a validation, and so a save, is posted; several changes in a row end in one save.
     */
    public final void markDirty() {
        this.modified = true;
        if (this.allowModification) {
            this.validateTask.postUpdate();
        }
    }

    public final void saveOptions() {
        if (this.allowModification) {
            EngineLocator.main().checkThread();
            this.validateTask.postUpdate();
            return;
        }
        ThrowHelpers.throwIllegalState("Options modification is not allowed yet");
    }

    /** The options under the name the validation reads their storage by (MethodCallback kind 3). */
    public final OptionsManager storage = this;
    /** Option flags by name (OptionFlags). */
    public final OptionFlags flags = new OptionFlags();

    /**
     * Takes up the pending changes at the start of a validation: the save that follows writes
     * them, so the options are no longer marked modified.
     */
    public final void commit() {
        this.modified = false;
    }
}
