/*
 * Tracks model saves and reports which parts were saved. The listeners added in start route
 * options, location and weather-cache saves into the handlers. Each handler marks its part in a
 * lazily created Delta and adds the save's task to a watcher composite task. When that task
 * finishes, flushDelta dispatches the Delta on onSaveFinish and clears it, so the next save starts
 * a fresh one. whenVacant runs an action on the main thread once no tracked save is still pending.
 */
package yo.lib.mp.model;

import java.util.ArrayList;

import rs.core.MpLoggerKt;

import unnamed.ActionDispatcher;
import unnamed.CollectionUtils;
import unnamed.CompositeTask;
import unnamed.EngineLocator;
import unnamed.NoArgAction;
import unnamed.NoArgActionListener;
import unnamed.PendingResponse;
import unnamed.SaveWatcherInvoker;
import unnamed.Signal;
import unnamed.Task4;
import unnamed.TaskCallback;
import unnamed.ThrowHelpers;
import unnamed.UnitValue;
import unnamed.WeatherRequestCache;

/**
 * Has API to track model saving.
 */
public final class YoModelSaveWatcher {
    /**
     * Null between flushes; requestDelta creates it on the first save request after a flush.
     */
    private Delta delta;
    private final Signal onSaveFinish = new Signal(false);
    private final ActionDispatcher onOptionsSaveFinish = new ActionDispatcher(false);
    /**
     * Every tracked save task is added here. The SaveWatcherInvoker added in the constructor
     * listens on this task's onFinishSignal.
     */
    private final CompositeTask watcherTask;

    public YoModelSaveWatcher() {
        CompositeTask compositeTask = new CompositeTask();
        compositeTask.setWatcher(true);
        compositeTask.onFinishSignal.addListener(new SaveWatcherInvoker(this, 4));
        this.watcherTask = compositeTask;
    }

    /**
     * These public static forwarders expose the private handlers below under readable names.
     */
    public static UnitValue onWeatherCacheSaveRequested(YoModelSaveWatcher watcher, PendingResponse rc) {
        return onWeatherCacheSaveRequested$lambda$2(watcher, rc);
    }

    public static UnitValue runWhenVacant(YoModelSaveWatcher watcher, NoArgAction action) {
        return whenVacant$lambda$13(watcher, action);
    }

    public static UnitValue onVacantFinish(NoArgAction action, PendingResponse rc) {
        return whenVacant$lambda$13$lambda$11(action, rc);
    }

    public static UnitValue flushDelta(YoModelSaveWatcher watcher, PendingResponse rc) {
        return flushDelta$lambda$10(watcher, rc);
    }

    public static UnitValue onOptionsSaveRequested(YoModelSaveWatcher watcher, PendingResponse rc) {
        return onOptionsSaveRequested$lambda$4(watcher, rc);
    }

    public static UnitValue onLocationsSaveRequested(YoModelSaveWatcher watcher, PendingResponse rc) {
        return onLocationsSaveRequested$lambda$8(watcher, rc);
    }

    public static UnitValue onOptionsSaveFinished(YoModelSaveWatcher watcher, PendingResponse rc) {
        return onOptionsSaveFinished$lambda$6(watcher, rc);
    }

    /**
     * Lazily creates the Delta, so flags set by several requests before one flush land in the same
     * object.
     */
    private final Delta requestDelta() {
        Delta delta = this.delta;
        if (delta != null) {
            return delta;
        }
        Delta delta2 = new Delta();
        this.delta = delta2;
        return delta2;
    }

    private static final UnitValue onWeatherCacheSaveRequested$lambda$2(YoModelSaveWatcher yoModelSaveWatcher, PendingResponse rc) {
        yoModelSaveWatcher.requestDelta().weatherCache = true;
        Task4 task4 = rc.requireTarget();
        yoModelSaveWatcher.watcherTask.add(task4);
        return UnitValue.INSTANCE;
    }

    /**
     * Options saves are also tracked one by one: a kind-3 invoker is added once to the options
     * task's own finish signal, apart from the whole watcher's finish.
     */
    private static final UnitValue onOptionsSaveRequested$lambda$4(YoModelSaveWatcher yoModelSaveWatcher, PendingResponse rc) {
        yoModelSaveWatcher.requestDelta().options = true;
        Task4 task4 = rc.requireTarget();
        yoModelSaveWatcher.watcherTask.add(task4);
        task4.onFinishSignal.addOnce(new SaveWatcherInvoker(yoModelSaveWatcher, 3));
        return UnitValue.INSTANCE;
    }

    /**
     * Fires onOptionsSaveFinish with no payload, separate from the combined onSaveFinish.
     */
    private static final UnitValue onOptionsSaveFinished$lambda$6(YoModelSaveWatcher yoModelSaveWatcher, PendingResponse rc) {
        yoModelSaveWatcher.onOptionsSaveFinish.fireEmpty();
        return UnitValue.INSTANCE;
    }

    private static final UnitValue onLocationsSaveRequested$lambda$8(YoModelSaveWatcher yoModelSaveWatcher, PendingResponse rc) {
        yoModelSaveWatcher.requestDelta().locations = true;
        Task4 task4 = rc.requireTarget();
        yoModelSaveWatcher.watcherTask.add(task4);
        return UnitValue.INSTANCE;
    }

    /**
     * Requires at least one save request since the last flush; with delta still null it throws
     * IllegalStateException. The Delta is dispatched first and cleared only afterwards, so
     * listeners still see the flags.
     */
    private static final UnitValue flushDelta$lambda$10(YoModelSaveWatcher yoModelSaveWatcher, PendingResponse rc) {
        Signal signal = yoModelSaveWatcher.onSaveFinish;
        Delta delta = yoModelSaveWatcher.delta;
        if (delta == null) {
            ThrowHelpers.throwIllegalState("Required value was null.");
            return null;
        }
        signal.dispatch(delta);
        yoModelSaveWatcher.delta = null;
        return UnitValue.INSTANCE;
    }

    /**
     * Posts the action to the main thread at once when the watcher task is finished. Otherwise it
     * adds a one-time finish listener that posts the action later.
     */
    private static final UnitValue whenVacant$lambda$13(YoModelSaveWatcher yoModelSaveWatcher, NoArgAction noArgAction) {
        MpLoggerKt.p("YoModelSaveWatcher.isFinished()=" + yoModelSaveWatcher.watcherTask.isFinished());
        if (yoModelSaveWatcher.watcherTask.isFinished()) {
            EngineLocator.main().post(noArgAction);
        } else {
            yoModelSaveWatcher.watcherTask.onFinishSignal.addOnce(new NoArgActionListener(3, noArgAction));
        }
        return UnitValue.INSTANCE;
    }

    public static final UnitValue whenVacant$lambda$13$lambda$11(NoArgAction noArgAction, PendingResponse it) {
        MpLoggerKt.p("YoModelSaveWatcher.onFinishSignal()");
        EngineLocator.main().post(noArgAction);
        return UnitValue.INSTANCE;
    }

    public final Delta getDelta() {
        return this.delta;
    }

    public final Signal getOnSaveFinish() {
        return this.onSaveFinish;
    }

    public final ActionDispatcher getOnOptionsSaveFinish() {
        return this.onOptionsSaveFinish;
    }

    /**
     * Call once. Each call adds another set of three invoker listeners, and repeated calls would
     * multiply the handling.
     */
    public final void start() {
        WeatherRequestCache.getCache().weatherChangeSignal.addListener(new SaveWatcherInvoker(this, 0));
        YoModel yoModel = YoModel.INSTANCE;
        yoModel.getOptions().changeSignal.addListener(new SaveWatcherInvoker(this, 1));
        yoModel.getLocationManager().store.writeQueue.onStartSignal.addListener(new SaveWatcherInvoker(this, 2));
    }

    /**
     * Defers the finished check itself to the main thread, so the check and the listener it adds
     * run there too.
     */
    public final void whenVacant(final NoArgAction ap) {
        EngineLocator.main().post(new TaskCallback(2, this, ap));
    }

    /**
     * Each flag stays true from the first matching save request until flushDelta drops this
     * object.
     */
    public static final class Delta {
        public boolean locations;
        public boolean options;
        public boolean weatherCache;

        @Override
        public String toString() {
            // Names are listed as options, locations, weatherCache; for example, options plus
            // weatherCache give "options, weatherCache".
            ArrayList arrayList = new ArrayList();
            if (this.options) {
                arrayList.add("options");
            }
            if (this.locations) {
                arrayList.add("locations");
            }
            if (this.weatherCache) {
                arrayList.add("weatherCache");
            }
            return CollectionUtils.join(arrayList, ", ", null, null, null, 62);
        }
    }
}
