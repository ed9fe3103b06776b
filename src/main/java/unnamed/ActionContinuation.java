package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import rs.core.MpLoggerKt;

import yo.weather.ui.mp.WeatherAlertActivity;

/**
 * One-argument callback (signal listener, finish callback, script continuation) that many owners
 * share; kind picks the owner type and what is done. The argument is what the caller hands on: a
 * task event, a new value, a finished script or a success flag.
 */
public final class ActionContinuation implements Callback2 {
    public final int kind;
    public final Object target;

    public ActionContinuation(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg) {
        UnitValue unit = UnitValue.INSTANCE;
        switch (this.kind) {
            case 0: {
                // The Google sign-in token task (MultiModeLoadTask mode 4) reports its own end, as
                // its steps do (CallbackDispatcher2 kinds 9 to 11).
                MultiModeLoadTask task = (MultiModeLoadTask) this.target;
                Diagnostics.logWithFlag("onFinish: ", "SignWithGoogleTokenTask", task.isSuccess());
                return unit;
            }
            case 1: {
                // The location info load finished (its result is handled by the load step's own
                // callback, CallbackDispatcher2 16): after a success the downloader is torn down
                // and becomes idle. A cancelled load was already torn down by download(); a failed
                // one keeps its location and connectivity listener for the loader's retry.
                LocationInfoDownloader downloader = (LocationInfoDownloader) this.target;
                PendingResponse event = (PendingResponse) arg;
                Task4 task = event != null ? event.getTask() : null;
                if (task != null && (task.isCancelled() || !task.isSuccess())) {
                    return unit;
                }
                if (task == null || task == downloader.currentTask) {
                    downloader.finish();
                }
                return unit;
            }
            case 5: {
                // The running script's finish result goes on to the interaction's finish step.
                ActionDispatcher5 dispatcher = (ActionDispatcher5) this.target;
                dispatcher.invoke(arg);
                return unit;
            }
            case 7: {
                // The season load task started; its finish listener (MultiRoleHolder 17) checks
                // this flag.
                MainActivity2 book = (MainActivity2) this.target;
                book.isSeasonLoadStarted = true;
                return unit;
            }
            case 8: {
                // The selected station's weather: 0 loaded, 1 loading, 2 failed.
                StationWeatherFragment fragment = (StationWeatherFragment) this.target;
                OperationResult result = (OperationResult) arg;
                if (result == null || fragment.rootView == null) {
                    return unit;
                }
                TextView text = fragment.getTemperatureText();
                ImageView icon = fragment.getIconView();
                ChoiceOption option = (ChoiceOption) result.data;
                if (result.state == 0 && option != null) {
                    text.setText(option.label != null ? option.label : "");
                    // Weather icon drawables have consecutive resource ids (as OptionViewHolder).
                    icon.setImageResource(2131231623 + option.icon);
                    EasingBase.setVisible(icon, true);
                } else if (result.state == 1) {
                    text.setText("...");
                    EasingBase.setVisible(icon, false);
                } else {
                    text.setText(result.error != null ? result.error : LocaleManager.translate("Error"));
                    EasingBase.setVisible(icon, false);
                }
                return unit;
            }
            case 9: {
                // The chicks' skeleton is loaded: they show in the nest and play their loop.
                // The loop is the "idle" animation (feed, fly_in and fly_out are one-shots).
                ChicksActor chicks = (ChicksActor) this.target;
                if (chicks.isDisposed()) {
                    return unit;
                }
                chicks.setVisible(true);
                if (chicks.spineObject.getState().hasAnimation("idle")) {
                    chicks.setAnimation(0, "idle", true, false);
                }
                return unit;
            }
            case 16: {
                // The UFO's queued turn came: its flight cycle goes on (the queue only waits
                // for the arena to be free).
                UfoArena ufo = (UfoArena) this.target;
                if (!ufo.isDisposed()) {
                    ufo.scheduleFlight();
                }
                return unit;
            }
            case 17: {
                // The landscape changed: the UI colour scheme is built again.
                UiSchemeController controller = (UiSchemeController) this.target;
                controller.updateScheme();
                return unit;
            }
            case 18: {
                // A unit system was picked: it becomes current and the aspect choices show its
                // units. The switch to "custom" made by an aspect choice (PromiseLambdaTask 1,
                // changed set) already holds those units.
                UnitSystemScreen screen = (UnitSystemScreen) this.target;
                String id = (String) arg;
                if (id == null || screen.changed) {
                    return unit;
                }
                UnitSystem system = TemperatureFormatter.forId(id);
                if (system == null) {
                    return unit;
                }
                TemperatureFormatter.select(id);
                screen.applyUnits(system);
                return unit;
            }
            case 19: {
                // The eating step ended: the game no longer has a current dog step.
                SausageScript script = (SausageScript) this.target;
                script.game.dogScript = null;
                return unit;
            }
            case 20: {
                StickTask task = (StickTask) this.target;
                task.host.dogScript = null;
                return unit;
            }
            case 21: {
                DogSausageScene scene = (DogSausageScene) this.target;
                scene.host.dogScript = null;
                return unit;
            }
            case 23: {
                // The landscape changed: the mirror strip and covers depend on it, so the layout is
                // validated again.
                WallpaperViewController controller = (WallpaperViewController) this.target;
                controller.invalidateLayout();
                return unit;
            }
            case 24: {
                // The alert report arrived: the screen takes the opened alert's title.
                WeatherAlertActivity activity = (WeatherAlertActivity) this.target;
                WeatherAlertViewModel model = activity.viewModel;
                if (model == null || activity.resumed) {
                    return unit;
                }
                WeatherAlert alert = (WeatherAlert) model.selectedAlert;
                activity.setTitle(alert != null && alert.title != null ? alert.title : model.title);
                activity.updateAlertText();
                return unit;
            }
            case 25: {
                // The alert list's weather load finished: the report's area goes to the subtitle
                // and the report to the list.
                WeatherAlertsModel model = (WeatherAlertsModel) this.target;
                PendingResponse event = (PendingResponse) arg;
                if (model.disposed) {
                    return unit;
                }
                WeatherCacheLoadTask task = (WeatherCacheLoadTask) event.getTask();
                WeatherCacheEntry record = task.getRecord();
                if (record == null) {
                    ErrorReporter.instance.report(new RuntimeException("record is null"));
                    return unit;
                }
                WeatherReport report = ((WeatherAlertsData) record).report;
                if (report == null) {
                    ErrorReporter.instance.report(new RuntimeException("alertReport is null"));
                    return unit;
                }
                model.alertsList.setValue(report.area != null ? report.area.text : null);
                model.expanded.dispatch(report);
                return unit;
            }
            case 26: {
                // The transient (geo location) weather search for the home location answered: a
                // found record finishes the load, else the cache is read as usual.
                WeatherCacheLoadTask task = (WeatherCacheLoadTask) this.target;
                if (task.isCancelled() || task.isFinished()) {
                    return unit;
                }
                WeatherCacheEntry found = (WeatherCacheEntry) arg;
                if (found != null) {
                    task.setRecord(found);
                    task.done();
                } else {
                    task.loadFromCacheOrNetwork();
                }
                return unit;
            }
            case 27: {
                // The widget's landscape/location controller changed: the widget is drawn again.
                WidgetController controller = (WidgetController) this.target;
                controller.requestUpdate();
                return unit;
            }
            case 28: {
                // A widget kind was picked in WidgetPickerDialog.
                MultiPanelController controller = (MultiPanelController) this.target;
                controller.onWidgetSelected((WidgetOption) arg);
                return unit;
            }
            case 29: {
                // The witch's turn came: she flies through (BabaYagaActor.onAbductionStart), unless
                // the Halloween scene is gone or Halloween is over.
                HalloweenController controller = (HalloweenController) this.target;
                BabaYagaActor witch = arg instanceof BabaYagaActor ? (BabaYagaActor) arg : null;
                if (witch == null || witch.isDisposed()) {
                    return unit;
                }
                if (controller.disposed || !((Boolean) controller.getContext().halloween.value).booleanValue()) {
                    witch.dispose();
                    return unit;
                }
                witch.onAbductionStart();
                return unit;
            }
            default:
                MpLoggerKt.severe("ActionContinuation, unknown kind=" + this.kind);
                return unit;
        }
    }
}
