/*
 * Runs a screenshot session over a fixed set of landscape presets. Presets are built into a lazily
 * filled map keyed by id, and a picker dialog lists them along with a few commands. captureShot
 * starts a composite task with a locale subtask and a landscape subtask. It posts the locale work
 * to the main thread and either applies the landscape at once or preloads it first. applyLandscape
 * sets the location mode, then hands over to switchLandscape, waiting for a redraw first if the
 * landscape is busy. presetId and presetIndex must be set before captureShot or openLandscape, and
 * restoreState clears the two changes its flags record.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public final class LandscapeShotController {
    public final YoWindowApp context;
    /**
     * Maps each preset id to its ShotPreset. The supplier given in the constructor fills it on the
     * first getValue, and captureShot and openLandscape read it through that call.
     */
    public final SynchronizedLazy presetMap;
    /**
     * Index into LocationCatalogs.getAll(). It selects the catalog that gives a photo preset its
     * photo id and that applyLandscape takes the location mode from.
     */
    public int presetIndex;
    /**
     * Key into presetMap for the shot being taken; switchLandscape also passes it as the landscape
     * action name.
     */
    public String presetId;
    public boolean busy;
    /**
     * Set by the first startShots call so that later calls continue the session instead of
     * capturing again.
     */
    public boolean started;
    public ShotSettings settings;
    /**
     * When set, restoreState resets the sky mode property and clears this flag.
     */
    public boolean contextChanged;
    /**
     * When set, restoreState stops the time-swipe controller and clears this flag.
     */
    public boolean restorePending;
    public String landscapeName;
    public boolean autoShot;
    /** Whether the landscape was playing before a shot paused it (ScreenshotTask kinds 0/1). */
    public boolean wasPlaying;
    /** The store shot being saved: its path under the files dir, and the wait dialog shown meanwhile. */
    public String fileName;
    public WaitDialog waitDialog;
    /**
     * Set when the shot's weather has loaded for preset "2" or "village_sunset"
     * (LandscapeDialogCallback case 0): those shots force the winter-like look on.
     */
    public boolean winterForced;
    /**
     * The picker's "Play/Pause" command state (ShotAction kind 0, "pause"): each command flips it
     * and hands its opposite to the landscape's play flag.
     */
    public boolean paused;

    public LandscapeShotController(YoWindowApp context) {
        this.context = context;

        // The supplier runs only on the first presetMap access, so the presets are not built until
        // a shot or the picker needs them.
        SwitchSupplier2 initializer = new SwitchSupplier2(this, 21);

        presetMap = new SynchronizedLazy(initializer);
        presetId = "";

    }

    /**
     * Builds the preset table in insertion order, with keys equal to the subtitles the picker
     * shows for each preset. When the seasonal decor is forced visible, presets "1" and "2" get
     * winter weather; otherwise they get summer weather. All later presets are the same in both
     * cases. A repeated key would silently replace the earlier entry, so keys must stay unique.
     */
    public static LinkedHashMap buildPresets() {
        LinkedHashMap map = new LinkedHashMap();
        if (SeasonalDecorController.forceVisible) {
            ShotPreset prs1 = new ShotPreset();
            prs1.currentWeather = "currentWinter";
            prs1.forecastWeather = "forecastWinter";
            prs1.startTime = Clock2.createTimeMillis(2017, 1, 11, 10, 30);
            prs1.endTime = Clock2.createTimeMillis(2017, 1, 11, 18, 30);
            prs1.live = true;
            prs1.landscapeId = "com.yowindow.village";
            map.put("1", prs1);
            ShotPreset prs2 = new ShotPreset();
            prs2.currentWeather = "currentWinter";
            prs2.forecastWeather = "forecastWinter";
            prs2.startTime = Clock2.createTimeMillis(2017, 1, 11, 10, 30);
            prs2.live = false;
            prs2.landscapeId = "com.yowindow.village";
            map.put("2", prs2);
        } else {
            ShotPreset prs1 = new ShotPreset();
            prs1.currentWeather = "currentSummerDay";
            prs1.forecastWeather = "forecastSummer";
            prs1.startTime = Clock2.createTimeMillis(2015, 6, 10, 6, 20);
            Clock2.createTimeMillis(2015, 1, 10, 9, 30);
            prs1.live = true;
            prs1.animated = true;
            prs1.landscapeId = "com.yowindow.village";
            map.put("1", prs1);
            ShotPreset prs2 = new ShotPreset();
            prs2.currentWeather = "currentSummerDay";
            prs2.forecastWeather = "forecastSummer";
            prs2.startTime = Clock2.createTimeMillis(2015, 6, 10, 6, 20);
            Clock2.createTimeMillis(2015, 6, 10, 9, 30);
            prs2.endTime = Clock2.createTimeMillis(2015, 6, 10, 20, 0);
            Clock2.createTimeMillis(2015, 6, 10, 21, 0);
            prs2.animated = true;
            prs2.live = false;
            prs2.landscapeId = "com.yowindow.village";
            map.put("2", prs2);
        }
        // The presets from here on are added whatever the seasonal flag says.
        ShotPreset prs3 = new ShotPreset();
        prs3.currentWeather = "currentSummerNight";
        prs3.forecastWeather = "forecastSummer";
        prs3.startTime = Clock2.createTimeMillis(2015, 6, 2, 0, 35);
        prs3.live = false;
        prs3.landscapeId = "com.yowindow.airport";
        prs3.locationName = "New York";
        map.put("airport", prs3);
        ShotPreset prs4 = new ShotPreset();
        prs4.live = true;
        prs4.landscapeId = "com.yowindow.seaside";
        prs4.locationName = "Bali";
        prs4.currentWeather = "currentSummerDay";
        prs4.forecastWeather = "forecastSummer";
        prs4.startTime = Clock2.createTimeMillis(2015, 5, 10, 9, 15);
        prs4.endTime = Clock2.createTimeMillis(2015, 5, 11, 18, 54);
        map.put("seaside", prs4);
        ShotPreset prs5 = new ShotPreset();
        prs5.currentWeather = "currentWinter";
        prs5.forecastWeather = "forecastWinter";
        prs5.startTime = Clock2.createTimeMillis(2015, 12, 25, 11, 12);
        prs5.live = true;
        prs5.landscapeId = "com.yowindow.oriental";
        prs5.locationName = "Tokyo";
        map.put("5", prs5);
        ShotPreset prs6 = new ShotPreset();
        prs6.currentWeather = "currentThunderstorm";
        prs6.forecastWeather = "forecastThunderstorm";
        prs6.startTime = Clock2.createTimeMillis(2014, 7, 22, 14, 5);
        Clock2.createTimeMillis(2014, 2, 10, 8, 30);
        prs6.animated = true;
        prs6.live = true;
        prs6.landscapeId = "com.yowindow.town";
        prs6.locationName = "Prague";
        map.put("6", prs6);
        ShotPreset prs7 = new ShotPreset();
        prs7.currentWeather = "currentWinter";
        prs7.forecastWeather = "forecastWinter";
        prs7.startTime = Clock2.createTimeMillis(2015, 1, 1, 11, 12);
        prs7.landscapeId = "com.yowindow.americana";
        prs7.animated = true;
        prs7.live = true;
        prs7.locationName = "Mansfield";
        map.put("americana", prs7);
        ShotPreset prs8 = new ShotPreset();
        prs8.currentWeather = "currentAutumnDay";
        prs8.forecastWeather = "forecastAutumn";
        prs8.startTime = Clock2.createTimeMillis(2015, 10, 10, 17, 15);
        prs8.landscapeId = "com.yowindow.valley";
        prs8.animated = false;
        prs8.live = true;
        prs8.locationName = "Innsbruck";
        map.put("8", prs8);
        ShotPreset prs9 = new ShotPreset();
        prs9.currentWeather = "currentFair";
        prs9.forecastWeather = "forecastThunderstorm";
        prs9.startTime = Clock2.createTimeMillis(2015, 10, 10, 16, 30);
        // This id marks a photo landscape. captureShot and openLandscape build its address from
        // the catalog's photo id instead of using the id itself.
        prs9.landscapeId = "photo_lansdcape";
        prs9.animated = false;
        prs9.live = true;
        prs9.locationName = "New York";
        map.put("9", prs9);
        ShotPreset prs10 = new ShotPreset();
        prs10.currentWeather = "currentSummerDay";
        prs10.forecastWeather = "forecastSummer";
        prs10.startTime = Clock2.createTimeMillis(2015, 5, 10, 9, 15);
        prs10.endTime = Clock2.createTimeMillis(2015, 5, 12, 15, 0);
        prs10.landscapeId = "com.yowindow.station";
        prs10.animated = false;
        prs10.live = false;
        prs10.locationName = "Budapest";
        map.put("10", prs10);
        ShotPreset prs11 = new ShotPreset();
        prs11.currentWeather = "currentThunderstorm";
        prs11.forecastWeather = "forecastThunderstorm";
        prs11.locationName = "Atlantic ocean";
        prs11.startTime = Clock2.createTimeMillis(2021, 7, 22, 14, 5);
        prs11.endTime = Clock2.createTimeMillis(2021, 7, 23, 6, 4);
        Clock2.createTimeMillis(2021, 2, 10, 8, 30);
        prs11.live = true;
        prs11.landscapeId = "com.yowindow.ocean";
        map.put("ocean_sunrise", prs11);
        ShotPreset prs12 = new ShotPreset();
        prs12.currentWeather = "currentAutumnDay";
        prs12.forecastWeather = "forecastAutumn";
        prs12.startTime = Clock2.createTimeMillis(2017, 10, 11, 10, 30);
        prs12.endTime = Clock2.createTimeMillis(2017, 10, 14, 14, 15);
        prs12.live = true;
        prs12.landscapeId = "com.yowindow.village";
        map.put("11", prs12);
        // Stored under key "12", while prs13 below is stored under "13"; the variable names do not
        // match the keys.
        ShotPreset prs13pre = new ShotPreset();
        prs13pre.currentWeather = "currentWinter";
        prs13pre.forecastWeather = "forecastWinter";
        prs13pre.startTime = Clock2.createTimeMillis(2017, 1, 11, 18, 30);
        prs13pre.endTime = Clock2.createTimeMillis(2017, 1, 13, 19, 0);
        prs13pre.live = false;
        prs13pre.landscapeId = "com.yowindow.village";
        map.put("12", prs13pre);
        ShotPreset prs13 = new ShotPreset();
        prs13.currentWeather = "currentWinter";
        prs13.forecastWeather = "forecastWinter";
        prs13.startTime = Clock2.createTimeMillis(2017, 1, 11, 18, 30);
        prs13.endTime = Clock2.createTimeMillis(2017, 1, 13, 20, 27);
        prs13.live = false;
        prs13.landscapeId = "com.yowindow.town";
        prs13.locationName = "Prague";
        map.put("13", prs13);
        ShotPreset prs14 = new ShotPreset();
        prs14.currentWeather = "currentSummerDay";
        prs14.locationName = "Oxford";
        prs14.forecastWeather = "forecastSummer";
        prs14.startTime = Clock2.createTimeMillis(2015, 7, 10, 17, 30);
        Clock2.createTimeMillis(2015, 1, 10, 9, 30);
        prs14.live = true;
        prs14.animated = true;
        prs14.landscapeId = "com.yowindow.village2";
        map.put("village_summer", prs14);
        ShotPreset prs15 = new ShotPreset();
        prs15.locationName = "Oxford";
        prs15.currentWeather = "currentSummerDay";
        prs15.forecastWeather = "forecastAutumn";
        prs15.startTime = Clock2.createTimeMillis(2015, 10, 10, 16, 55);
        prs15.animated = false;
        prs15.live = false;
        prs15.landscapeId = "com.yowindow.village2";
        map.put("village_sunset", prs15);
        ShotPreset prs16 = new ShotPreset();
        prs16.locationName = "Oxford";
        prs16.currentWeather = "currentThunderstorm";
        prs16.forecastWeather = "forecastAutumn";
        prs16.startTime = Clock2.createTimeMillis(2015, 10, 10, 16, 20);
        prs16.animated = false;
        prs16.landscapeId = "com.yowindow.village2";
        map.put("village_autumn_storm", prs16);
        ShotPreset prs17 = new ShotPreset();
        prs17.locationName = "Oxford";
        prs17.currentWeather = "currentFrost";
        prs17.forecastWeather = "forecastFrost";
        prs17.startTime = Clock2.createTimeMillis(2017, 1, 11, 10, 30);
        prs17.endTime = Clock2.createTimeMillis(2017, 1, 11, 18, 30);
        prs17.landscapeId = "com.yowindow.village2";
        map.put("village_new_year", prs17);
        return map;
    }

    /**
     * Starts one shot for the preset at presetId. The asyncShot composite groups the locale and
     * landscape subtasks and reports to onFinishFun through a CallbackBridge. The locale subtask
     * goes to a ChainTask on the main thread together with the weather model and preset. The
     * landscape subtask is wrapped in landscapeCallback, which is passed to applyLandscape either
     * at once or after a preload. A missing preset ends in Errors.illegalState.
     */
    public final void captureShot(int prsIndex, NoArgAction onFinishFun) {
        WeatherModel weather = context.getGlView().model.location;
        Object preset = ((Map) presetMap.getValue()).get(presetId);
        if (preset != null) {
            ShotPreset shotPreset = (ShotPreset) preset;
            NoOpStarter localeTask = new NoOpStarter();
            localeTask.setName("locale");
            Task4 landscapeTask = new NoOpStarter();
            landscapeTask.setName("landscape");
            CompositeTask shotTask = new CompositeTask();
            shotTask.setName("asyncShot");
            shotTask.add(localeTask);
            shotTask.add(landscapeTask);
            shotTask.setOnFinishCallbackFun(new CallbackBridge(0, onFinishFun));
            // The composite is started before the chain task is posted or any landscape work
            // begins.
            shotTask.start();
            EngineLocator.main().post(new ChainTask(prsIndex, this, weather, shotPreset, localeTask));
            String landscapeId = shotPreset.landscapeId;
            LambdaDispatcher2 landscapeCallback = new LambdaDispatcher2(landscapeTask, 7);
            // No load is needed when the preset's landscape is the one already shown, so the
            // current one is applied directly.
            if (landscapeId.equals(context.getGlView().getLandscapeNest().landscape.getLandscapeInfo().getId())) {
                applyLandscape(landscapeCallback);
            } else {
                String url;
                if ("photo_lansdcape".equals(landscapeId)) {
                    Object catalog = LocationCatalogs.getAll().get(presetIndex);
                    // Throws NullPointerException if the catalog entry at presetIndex is null.
                    catalog.getClass();
                    String photoId = (String) ((LocationCatalog) catalog).byName.get(presetId);
                    // A catalog with no photo entry for presetId falls back to photo id "640".
                    if (photoId == null) {
                        photoId = "640";
                    }

                    // The address is built from the current store locale and the photo id.
                    url = StringConcat.concat("http://landscape.", StoreFeatures.getCurrentLocale(), "/l/", photoId);
                } else {
                    url = landscapeId;
                }

                // preloadLocation may return null. In that case the landscape is applied at once;
                // otherwise it is applied after the load's finish signal fires.
                Task4 loadTask = context.preloadLocation(url, true, false);
                if (loadTask != null) {
                    loadTask.onFinishSignal.add(new EventDispatchHandler(this, landscapeCallback, 1));
                } else {
                    applyLandscape(landscapeCallback);
                }

            }
            return;
        }
        // Reached only when presetMap has no preset for presetId.
        Errors.illegalState("Required value was null.");
    }


    /**
     * Each step clears its flag before acting, so a second call does nothing until the flag is set
     * again.
     */
    public final void restoreState() {
        if (restorePending) {
            restorePending = false;

            TutorialTimeSwipeController controller = (TutorialTimeSwipeController) context.timeSwipeController.getValue();
            // The normal layout is restored before the controller is stopped.
            controller.alternateLayout = false;
            controller.stop();
        }

        if (contextChanged) {
            contextChanged = false;
            // Resets the sky mode property on the landscape view's sky render state to null.
            context.getGlView().getLandscapeNest().landscape.getView().getSkyRenderState().modeProperty.setValue(SkyModel.PROPERTIES[9], null);
        }

    }


    /**
     * Brings the landscape context into line with the catalog at presetIndex, then switches to the
     * preset. If the landscape has nonzero flags, the switch waits for its next redraw through a
     * one-shot listener; otherwise switchLandscape runs at once. Either way onFinishFun ends up
     * with switchLandscape.
     */
    public final void applyLandscape(LambdaDispatcher2 onFinishFun) {
        // The GL view is the HUD screen that holds the landscape (the holder's host).
        HudScreenBase holder = context.getGlView();
        ActionCategories landscape = holder.getLandscapeNest().landscape;
        LandscapeContext ctx = holder.getLandscapeNest().landscapeContext;
        Object location = LocationCatalogs.getAll().get(presetIndex);
        // Throws NullPointerException when the catalog entry at presetIndex is null.
        location.getClass();

        LocationCatalog catalog = (LocationCatalog) location;
        ContentModeTracker locationListener = ctx.locationListener;
        FeatureFlags meta = catalog.meta;
        // A catalog with no meta uses FeatureFlags.DEFAULT, so the mode is always set to a
        // non-null value.
        if (meta == null) {
            meta = FeatureFlags.DEFAULT;
        }

        // updateMode runs only when the mode really changes, using a null-safe comparison, so
        // repeated shots in the same catalog skip it.
        if (!AppUtilsKt.equalsNullSafe(locationListener.pendingMode, meta)) {
            locationListener.pendingMode = meta;
            locationListener.updateMode();
        }

        // Both validations run before the switch, so the action sees an up-to-date model and
        // context.
        ctx.model.validate();
        ctx.validator.validate();
        if (landscape.flags != 0) {
            // addOnce keeps a later redraw from starting the switch a second time.
            landscape.redrawTrigger.addOnce(new ListenerRemovalEvent(landscape, this, onFinishFun));
        } else {
            switchLandscape(onFinishFun);
        }

    }

    /**
     * Refreshes the current landscape, then invokes the action named by presetId. The DispatchTask
     * passed along carries onFinishFun, the landscape subtask's callback from captureShot.
     */
    public final void switchLandscape(LambdaDispatcher2 onFinishFun) {
        ActionCategories it = context.getGlView().getLandscapeNest().landscape;
        it.onRefresh();
        // The concatenation turns a null presetId into the text "null" instead of throwing.
        it.invokeAction("" + presetId, new DispatchTask(this, 15, it, onFinishFun));

    }

    /**
     * Posts ScreenshotTask kind 0 to the render thread, then opens a picker listing every preset
     * as a title with its map key as subtitle. Three commands follow, each with a subtitle that is
     * not a preset key. Dismissal goes to LandscapeDialogCallback kind 2 and selection to kind 3.
     */
    public final void showPresetPicker() {
        ThreadBoundObject renderHost = context.getThreadController();
        ScreenshotTask task = new ScreenshotTask(this, 0);
        ((DelayedCallbackQueue) renderHost).post(task);
        ArrayList list = new ArrayList();
        LabeledText item = new LabeledText();
        item.title = "Village, summer";
        item.subtitle = "village_summer";
        // Each addAndCreate call receives the filled item, and its result is filled as the next
        // entry; each run ends with a plain list.add.
        item = CommonHelpers.addAndCreate(list, item);
        item.title = "Village, sunset";
        item.subtitle = "village_sunset";
        item = CommonHelpers.addAndCreate(list, item);
        item.title = "Village, autumn storm";
        item.subtitle = "village_autumn_storm";
        item = CommonHelpers.addAndCreate(list, item);
        item.title = "Village, New Year";
        item.subtitle = "village_new_year";
        list.add(item);
        // Uses the same flag as buildPresets, so subtitles "1" and "2" name the winter or summer
        // presets that were actually built.
        if (SeasonalDecorController.forceVisible) {
            item = new LabeledText();
            item.title = "New Year, night";
            item.subtitle = "1";
            item = CommonHelpers.addAndCreate(list, item);
            item.title = "New Year, day";
            item.subtitle = "2";
            list.add(item);
        } else {
            item = new LabeledText();
            item.title = "Classic, Current, Summer, day";
            item.subtitle = "1";
            item = CommonHelpers.addAndCreate(list, item);
            item.title = "Classic, Summer, night";
            item.subtitle = "2";
            list.add(item);
        }

        item = new LabeledText();
        item.title = "Ocean, sunrise";
        item.subtitle = "ocean_sunrise";
        item = CommonHelpers.addAndCreate(list, item);
        item.title = "Classic, Autumn, rain";
        item.subtitle = "11";
        item = CommonHelpers.addAndCreate(list, item);
        item.title = "Classic, New Year, night";
        item.subtitle = "12";
        item = CommonHelpers.addAndCreate(list, item);
        item.title = "Town, New Year night";
        item.subtitle = "13";
        item = CommonHelpers.addAndCreate(list, item);
        item.title = "Airport, Summer, night";
        item.subtitle = "airport";
        item = CommonHelpers.addAndCreate(list, item);
        item.title = "Seaside, nice weather";
        item.subtitle = "seaside";
        item = CommonHelpers.addAndCreate(list, item);
        item.title = "Oriental, Winter";
        item.subtitle = "5";
        item = CommonHelpers.addAndCreate(list, item);
        item.title = "Town, Rain";
        item.subtitle = "6";
        item = CommonHelpers.addAndCreate(list, item);
        item.title = "Americana, Winter";
        item.subtitle = "americana";
        item = CommonHelpers.addAndCreate(list, item);
        item.title = "Valley, Autumn";
        item.subtitle = "8";
        item = CommonHelpers.addAndCreate(list, item);
        item.title = "Photo, fair";
        item.subtitle = "9";
        item = CommonHelpers.addAndCreate(list, item);
        item.title = "Station";
        item.subtitle = "10";
        item = CommonHelpers.addAndCreate(list, item);
        // These three subtitles are commands rather than presets, so a presetMap lookup for them
        // finds nothing.
        item.title = "Reset landscape context";
        item.subtitle = "resetLandscapeContext";
        item = CommonHelpers.addAndCreate(list, item);
        item.title = "Play/Pause";
        item.subtitle = "pause";
        item = CommonHelpers.addAndCreate(list, item);
        item.title = "Start shots process";
        item.subtitle = "shotsProcess";
        list.add(item);
        yo.app.AppNativeUi nativeUi = (yo.app.AppNativeUi) this.context.getNativeUi();
        // requireContext throws IllegalStateException if the host fragment is not attached, so the
        // picker cannot open then.
        ItemPickerDialog picker = new ItemPickerDialog(Objects.requireNonNull(nativeUi.host.getFragment().requireContext()), list);
        picker.onDismiss = new LandscapeDialogCallback(this, 2);
        picker.onSelected = new LandscapeDialogCallback(this, 3);
        picker.dialog.show();
    }

    /**
     * Opens the landscape of the current preset for the round at index: a landscape other than the
     * one shown is loaded as captureShot loads it (a photo preset from the round's catalog).
     */
    public final void openLandscape(int index, TransitionOptions options) {
        this.presetIndex = index;
        ShotPreset preset = (ShotPreset) ((Map) presetMap.getValue()).get(presetId);
        // With no preset it returns quietly, unlike captureShot, which raises an error.
        if (preset == null) {
            return;
        }
        String landscapeId = preset.landscapeId;
        // Nothing is loaded when the preset's landscape is already shown.
        if (landscapeId.equals(context.getGlView().getLandscapeNest().landscape.getLandscapeInfo().getId())) {
            return;
        }
        String url = landscapeId;
        if ("photo_lansdcape".equals(landscapeId)) {
            // No getClass check here: a null catalog entry throws NullPointerException at the
            // byName access instead.
            String photoId = (String) ((LocationCatalog) LocationCatalogs.getAll().get(index)).byName.get(presetId);
            url = StringConcat.concat("http://landscape.", StoreFeatures.getCurrentLocale(), "/l/", photoId == null ? "640" : photoId);
        }
        // The returned load task is dropped, so no one is told when this preload finishes.
        context.preloadLocation(url, true, false);
    }

    /**
     * The first call marks the session started and captures the preset at presetIndex, with
     * ScreenshotTask kind 3 as the finish action. Every later call only posts ScreenshotTask kind
     * 2 to the main thread.
     */
    public final void startShots() {
        if (started) {
            EngineLocator.main().post(new ScreenshotTask(this, 2));
        } else {
            started = true;

            captureShot(presetIndex, new ScreenshotTask(this, 3));
        }

    }
}
