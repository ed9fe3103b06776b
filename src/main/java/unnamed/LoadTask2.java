/*
 * Runs one of several loading jobs as a composite task chosen by kind: 0 refreshes current
 * weather, 1 loads for a landscape, 2 picks and loads the locale, 3 checks sound files, 4 reads
 * the stored options file, 5 runs a nested load and 6 posts a commenter token. Each lifecycle
 * method switches on the same kind, so a job spreads over doInit, doStart, doFinish and
 * doAfterFinish, with value and data carrying its objects between them and add handing child tasks
 * to the composite.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Locale;
import java.util.Map;

import kotlinx.serialization.json.JsonObject;

import rs.core.MpLogger;
import rs.core.MpLoggerKt;
import rs.core.RsError;

import yo.lib.mp.model.commento.CommentsServer;
import yo.lib.mp.model.landscape.LandscapeInfo;

public class LoadTask2 extends CompositeTask {
    public final int kind;
    /**
     * Per kind: the event handler for kind 4, the chosen locale id for kind 2, the sound streams
     * for kind 3 and the result kind 0 reads as WeatherAlertsData.
     */
    public Object value;
    /**
     * Per kind: the weather repository for 0, the landscape info for 1, the language code for 2,
     * the sound streams for 3, the disk load for 4 and the token string read by 6.
     */
    public Object data;

    public LoadTask2(int kind) {
        super();
        this.kind = kind;
        switch (kind) {
            case 4:
                this.value = new TaskEventHandler(this, 12);
                return;
            default:
                return;
        }
    }

    @Override
    public void doAfterFinish() {
        switch (this.kind) {
            case 2:
                // Clears LocaleLoadHolder.cache after the locale job has finished.
                LocaleLoadHolder.cache = null;
                return;
            case 4: {
                Signal signal = StoreFeatures.flagState;
                // Clears the stored load operation after the options job ends.
                StoreFeatures.getOptions().loadOperation = null;
                return;
            }
            default:
                super.doAfterFinish();
                return;
        }
    }

    @Override
    public void doFinish(PendingResponse pendingResponse) {
        switch (this.kind) {
            case 0: {
                CurrentWeatherRepository currentWeatherRepository = (CurrentWeatherRepository) this.data;
                // Applies the result only while no METAR data is present, the same condition
                // doInit uses to start the fetch.
                if (currentWeatherRepository.metarData == null) {
                    currentWeatherRepository.applyFetchResult((WeatherAlertsData) this.value);
                }
                return;
            }
            case 2: {
                super.doFinish(pendingResponse);
                String localeId = (String) this.value;
                // localeId is set in doInit; reaching here with null raises the uninitialized
                // error.
                if (localeId == null) {
                    AppUtilsKt.throwUninitialized("localeId");
                    throw null;
                }
                LocaleManager.deviceLocale = localeId;
                if (localeId == null) {
                    AppUtilsKt.throwUninitialized("localeId");
                    throw null;
                }
                // Stores the id as the device locale, then activates it.
                LocaleManager.setLocale(localeId);
                return;
            }
            case 4: {
                Signal signal = StoreFeatures.flagState;
                // Options are marked loaded and open to modification even when the read failed; a
                // failure is only sent to the crash reporter, with the error text as a custom key.
                StoreFeatures.getOptions().loaded = true;
                StoreFeatures.isAndroid16OrNewer();
                StoreFeatures.getOptions().allowModification = true;
                StoreFeatures.getOptions();
                if (!isSuccess()) {
                    CrashlyticsReporter reportingState = Registry.sharedInstance;
                    CrashlyticsReporter.setCustomKeyString("error", String.valueOf(getError()));
                    CrashlyticsReporter.logException(new IllegalStateException("Options read, error"));
                }
                return;
            }
            case 6:
                super.doFinish(pendingResponse);
                MpLoggerKt.p("doFinish()");
                return;
            default:
                super.doFinish(pendingResponse);
                return;
        }
    }

    @Override
    public void doInit() {
        switch (this.kind) {
            case 0: {
                CurrentWeatherRepository currentWeatherRepository = (CurrentWeatherRepository) this.data;
                // A location without an id stops here with the "Required value was null." error.
                if (currentWeatherRepository.location.getId() != null) {
                    if (currentWeatherRepository.metarData == null) {
                        WeatherRequest createCurrentRecord = currentWeatherRepository.createCurrentRecord();
                        WeatherCacheLoadTask weatherCacheLoadTask = new WeatherCacheLoadTask(createCurrentRecord);
                        // useCache follows the sunMoonHandler's dirty flag, and the finish
                        // callback receives both the child task and this task.
                        weatherCacheLoadTask.useCache = currentWeatherRepository.location.sunMoonHandler.dirty;
                        weatherCacheLoadTask.setOnFinishCallbackFun(new DispatchCallback(2, weatherCacheLoadTask, this));
                        add(weatherCacheLoadTask);
                        return;
                    }
                    return;
                }
                ThrowHelpers.throwIllegalState("Required value was null.");
                return;
            }
            case 1: {
                Task4 multiLoadTask = new MultiLoadTask(this, 5);
                multiLoadTask.onFinishSignal.addListener(new ActionLambda2(18, this, multiLoadTask));
                add(multiLoadTask);
                return;
            }
            case 2: {
                Locale locale = Locale.getDefault();
                ActionDispatcher actionDispatcher = LocaleManager.sync;
                String language = locale.getLanguage();
                String country = locale.getCountry();
                String str = LocaleManager.normalizeLocale(language, country);
                this.value = str;
                this.data = LocaleManager.getLanguageCode(str);
                String[] strArr = LocaleManager.supportedLocales;
                Collection collection = (Collection) AppHelpers.listOf(Arrays.copyOf(strArr, strArr.length));
                // A language outside LocaleManager.supportedLocales falls back to "en" for both
                // fields, which also skips the second loader below.
                if (new ArrayList<>(collection).indexOf((String) this.data) == -1) {
                    this.value = "en";
                    this.data = "en";
                }
                // English strings always load; a second loader is added only for another language,
                // so "de" gives two loaders and "en" one.
                add(new LocalizationLoader("en"));
                if (!MpLogger.INSTANCE.getRd()) {
                    MathUtils.logValue("locale lang=", (String) this.data);
                }
                String str2 = (String) this.data;
                if (str2 == null || str2.equals("en")) {
                    return;
                }
                add(new LocalizationLoader(null));
                return;
            }
            case 4: {
                Signal signal = StoreFeatures.flagState;
                String policy = StoreFeatures.getOptions().filePath;
                AppSettings appSettings = OptionsManager.LOG;
                FileDirectory fileHandle = new FileDirectory(policy);
                if (!fileHandle.exists()) {
                    // Falls back to the ".oldFile" copy when the main file is missing
                    FileDirectory oldFileHandle = new FileDirectory(policy.concat(".oldFile"));
                    // If neither file exists, the original path is kept and the disk load still
                    // targets the main file.
                    policy = (oldFileHandle.exists() ? oldFileHandle : fileHandle).path;
                }
                JsonDiskLoad jsonDiskLoad = new JsonDiskLoad(policy);
                jsonDiskLoad.file.enabled = true;
                jsonDiskLoad.events.addHandler((TaskEventHandler) this.value);
                this.data = jsonDiskLoad;
                add(jsonDiskLoad);
                return;
            }
            case 5: {
                Task4 nestedTask = new NestedLoadTask(this, 2);
                nestedTask.onFinishSignal.addListener(new CallbackDispatcher2(6, this, nestedTask));
                add(nestedTask);
                return;
            }
            case 6: {
                EngineLocator.main().checkThread();
                MpLoggerKt.p("downloadCommenterInfo()");
                MpLoggerKt.p("SignWithCommenterTokenTask", "downloadCommenterInfo: ...");
                // The body is {"commenterToken": token}, with the token taken from data; it goes
                // to the server's self URL with the base headers, which are set before the task is
                // added.
                Map singletonMap = Collections.singletonMap("commenterToken", JsonElements.primitiveOf((String) this.data));
                JsonObject body = new JsonObject(singletonMap);
                CommentsServer server = CommentsServer.INSTANCE;
                JsonUploadTask jsonUploadTask = new JsonUploadTask(server.getSelfUrl(), body);
                jsonUploadTask.onFinishSignal.addListener(new CallbackDispatcher2(8, this, jsonUploadTask));
                Map<String, String> buildBaseHeaders = server.buildBaseHeaders();
                jsonUploadTask.headers = buildBaseHeaders;
                add(jsonUploadTask);
                return;
            }
            default:
                return;
        }
    }

    @Override
    public void doStart() {
        switch (this.kind) {
            case 3: {
                FilePurgeManager.enqueue(this);
                SoundStream[] soundStreamArr = (SoundStream[]) this.data;
                if (soundStreamArr.length != 0) {
                    for (SoundStream soundStream : soundStreamArr) {
                        String path = soundStream.path;
                        MultiActionLambda fileSupplier = new MultiActionLambda(path, 4);
                        // Files are checked in array order and the first missing one ends the task
                        // with a translated "Error"; with three streams where the second is
                        // missing, only the first handle is added.
                        if (!((File) new LazyValue(fileSupplier).getValue()).exists()) {
                            errorFinish(new RsError("error", LocaleManager.translate("Error"), (String) null));
                            return;
                        }
                        add(soundStream.getHandle());
                    }
                    return;
                }
                return;
            }
            default:
                super.doStart();
                return;
        }
    }

    public void reset() {
    }

    public LoadTask2(Object data, int kind) {
        super();
        this.kind = kind;
        this.data = data;
    }

    /**
     * Only the stream array is kept, in both fields; the effect and file handle are not stored.
     */
    public LoadTask2(SoundEffect2 soundEffect2, FileDirectory fileHandle, SoundStream[] soundStreamArr) {
        super();
        this.kind = 3;
        this.data = soundStreamArr;
        this.value = soundStreamArr;
    }

    public LoadTask2(LandscapeInfo landscapeInfo) {
        super();
        this.kind = 1;
        this.data = landscapeInfo;
    }

    public LoadTask2(CurrentWeatherRepository currentWeatherRepository) {
        super();
        this.kind = 0;
        this.data = currentWeatherRepository;
    }
}
