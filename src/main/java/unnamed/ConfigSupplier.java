/*
 * Lazy factory whose kind picks what invoke builds. It can return tables of source ids to display
 * labels, a few fresh helper objects, or arrays of numbered glow names. It can also run a side
 * effect that refreshes ongoing notifications from cached weather. Each call builds its result
 * anew and nothing is kept between calls.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

import rs.core.MpLoggerKt;

import yo.lib.mp.model.YoModel;

public final class ConfigSupplier implements NoArgAction {
    public final int kind;

    public ConfigSupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        // Loop counter shared by the glow-name branches. Names are 1-based, so index 0 yields
        // glow1.
        int index = 0;
        switch (this.kind) {
            case 0:
                // Maps each of six source ids to its full display label.
                HashMap hashMap = new HashMap();
                hashMap.put("metar", "METAR");
                hashMap.put("yrno", "met.no");
                hashMap.put("owm", "Open Weather Map");
                hashMap.put("nws", "National Weather Service");
                hashMap.put("foreca", "Foreca");
                hashMap.put("foreca-nowcasting", "Nowcasting");
                return hashMap;
            case 1:
                // Shorter labels, for only two of the ids.
                HashMap hashMap2 = new HashMap();
                hashMap2.put("owm", "OWM");
                hashMap2.put("nws", "NWS");
                return hashMap2;
            case 2:
                return new SunPositionCalculator();
            case 3:
                return new RsTimer(1000L, 0);
            case 4:
                // Builds glow1 to glow47. Kind 5 gives glow1 to glow8, and the default gives glow1
                // to glow20.
                ArrayList arrayList = new ArrayList();
                while (index < 47) {
                    arrayList.add("glow" + (index + 1));
                    index++;
                }
                return (String[]) arrayList.toArray(new String[0]);
            case 5:
                ArrayList arrayList2 = new ArrayList();
                while (index < 8) {
                    arrayList2.add("glow" + (index + 1));
                    index++;
                }
                return (String[]) arrayList2.toArray(new String[0]);
            case 6:
                // Does nothing when no config store has been set. Otherwise the switch task runs
                // either at once or after a reload.
                ConfigStore store = ResultUtils.configStore;
                if (store != null) {
                    MpLoggerKt.log("OngoingNotifications", "onActivityStart()");
                    SwitchTask switchTask = new SwitchTask(store, 17);
                    MpLoggerKt.logMessage("loadWeatherFromCache()");
                    OngoingNotificationController controller = AuthorLandscapeState.ongoingNotificationController;
                    // A missing notification controller is an error here and throws.
                    if (controller == null) {
                        ThrowHelpers.throwIllegalState("Required value was null.");
                        return null;
                    }
                    // Before the controller has started, the task runs directly. Afterwards the
                    // current weather, plus the forecast when enabled, is reloaded in one queue.
                    // The task is then the queue's finish callback, so it runs only after those
                    // loads complete.
                    if (!controller.started) {
                        switchTask.invoke();
                    } else {
                        LandscapeController2 landscapeController = controller.model.controller;
                        LoadTask2 loadTask = new LoadTask2(landscapeController.sunMoonHandler.current);
                        CompositeTask queue = new CompositeTask();
                        queue.add(loadTask);
                        if (NotificationSettings.forecastEnabled) {
                            queue.add(new MultiModeLoadTask(landscapeController.sunMoonHandler.forecast));
                        }
                        queue.setOnFinishCallbackFun(new MultiActionFunction(switchTask, 14));
                        queue.start();
                    }
                }
                return UnitValue.INSTANCE;
            case 7:
                return YoModel.LoadTask.logLaunchCount();
            case 8:
                return new WeatherIconPicker();
            case 9:
                ServiceRegistry registry = new ServiceRegistry();
                ServiceFactory firstFactory = new ServiceFactory(18);
                new Lazy(firstFactory);
                ServiceFactory secondFactory = new ServiceFactory(19);
                new Lazy(secondFactory);
                registry.initialized = true;
                return registry;
            default:
                ArrayList arrayList3 = new ArrayList();
                while (index < 20) {
                    arrayList3.add("glow" + (index + 1));
                    index++;
                }
                return (String[]) arrayList3.toArray(new String[0]);
        }
    }
}
