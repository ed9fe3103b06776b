/*
 * Composite task that loads remote config in successive steps. doInit sets Firebase Remote Config
 * to a zero minimum fetch interval and adds a defaults task built from the defaults locator. When
 * that task finishes, the lambda marks the config loaded and, if a download is required, appends a
 * download task wrapped in a timeout. A first-ever download gets 3000 ms; later ones get 0 and no
 * timeout listener.
 */
package yo.lib.mp.model;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import rs.core.MpLogger;
import rs.core.MpLoggerKt;

import unnamed.Callback6;
import unnamed.CompositeTask;
import unnamed.ContextHolder;
import unnamed.PendingResponse;
import unnamed.RemoteConfigDefaultsTask;
import unnamed.RemoteConfigHolder;
import unnamed.RemoteConfigService;
import unnamed.Task4;
import unnamed.TimedTaskWrapper;
import unnamed.UnitValue;

public final class RemoteConfigLoadTask extends CompositeTask {
    private final Callback6 defaultsXmlLocator;

    public RemoteConfigLoadTask(Callback6 defaultsXmlLocator) {
        super();
        this.defaultsXmlLocator = defaultsXmlLocator;
    }

    public static UnitValue invokeDoInitLambda(RemoteConfigLoadTask task, PendingResponse it) {
        return doInit$lambda$0(task, it);
    }

    @Override
    public void doInit() {
        MpLoggerKt.p("RemoteConfigLoadTask.doInit()");
        RemoteConfigService service = YoModel.INSTANCE.getRemoteConfig().service;
        MpLogger.INSTANCE.getRd();
        // Assumes the service is a RemoteConfigHolder; any other service type throws
        // ClassCastException here.
        RemoteConfigHolder holder = (RemoteConfigHolder)service;
        // A zero minimum fetch interval lets every fetch go to the server instead of reusing
        // cached values.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(0L).build();
        holder.getRemoteConfig().setConfigSettingsAsync(configSettings);
        Callback6 defaultsXmlLocator = this.defaultsXmlLocator;
        // Assumes the locator is a ContextHolder and passes its dimension to the defaults task.
        Task4 defaultsTask = new RemoteConfigDefaultsTask(((ContextHolder)defaultsXmlLocator).dimension);
        defaultsTask.setOnFinishCallbackFun(it -> invokeDoInitLambda(this, (PendingResponse) it));
        this.add(defaultsTask, true, "successive");
    }

    @Override
    public void doFinish(PendingResponse rc) {
        MpLoggerKt.p("RemoteConfigLoadTask.doFinish()");
    }

    private static final UnitValue doInit$lambda$0(RemoteConfigLoadTask this$0, PendingResponse it) {
        // Marks the config loaded once defaults are in place, before any download starts.
        YoModel.INSTANCE.getRemoteConfig().setLoaded(true);
        if (YoModel.INSTANCE.getRemoteConfig().isDownloadRequired()) {
            Task4 downloadTask = YoModel.INSTANCE.getRemoteConfig().createDownloadTask();
            // The first download is limited to 3 seconds
            long timeout = YoModel.INSTANCE.getRemoteConfig().getWasDownloaded() ? 0L : 3000L;
            TimedTaskWrapper timedTask = new TimedTaskWrapper(timeout, downloadTask);
            // The timeout-logging listener is attached only when a nonzero timeout was set.
            if (timeout != 0L) {
                timedTask.onFinishCallback = new RemoteConfigLoadTask$doInit$1$1(timedTask);
            }

            // The download task is appended to this same composite task.
            this$0.add(timedTask, true, "successive");
        }

        return UnitValue.INSTANCE;
    }
}
