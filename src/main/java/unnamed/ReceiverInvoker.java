/*
 * Bound no-argument function reference whose kind selects the call made on the receiver. Most
 * kinds cast the receiver to one type and call a single refresh, attach, subscribe or rebuild
 * method, and several kinds share a target. The richer cases commit pending state: a landscape
 * context fires its pending weather change, a location manager publishes its dirty flags, and a
 * location store starts a write task. Each successful path returns UnitValue.INSTANCE, and any
 * kind not listed falls to the ViewRefresher case.
 */
package unnamed;

import rs.core.MpLoggerKt;

public final class ReceiverInvoker extends ClassFunctionReference implements NoArgAction {
    public final int kind;

    /**
     * Arity, flags, owner, receiver, name and signature go to ClassFunctionReference in that
     * order; kind is kept only to choose the branch.
     */
    public ReceiverInvoker(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, flags, owner, receiver, name, signature);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            // The receiver must match the type its case casts to; a mismatched kind and receiver
            // fails with ClassCastException.
            case 0:
                ((HeaderPanel) this.receiver).refreshContent();
                return UnitValue.INSTANCE;
            case 1:
                // applySkins runs before onReady, so the skins are in place when onReady is
                // called.
                HandTrackedArenaActor handTrackedArenaActor = (HandTrackedArenaActor) this.receiver;
                handTrackedArenaActor.applySkins();
                handTrackedArenaActor.onReady();
                return UnitValue.INSTANCE;
            case 2:
                HandTrackedArenaActor handTrackedArenaActor2 = (HandTrackedArenaActor) this.receiver;
                handTrackedArenaActor2.applySkins();
                handTrackedArenaActor2.onReady();
                return UnitValue.INSTANCE;
            case 3:
                ((InspectorHudController) this.receiver).attach();
                return UnitValue.INSTANCE;
            case 4:
                ((InspectorHudController) this.receiver).attach();
                return UnitValue.INSTANCE;
            case 5:
                ((AdaptiveArena) this.receiver).updateCulture();
                return UnitValue.INSTANCE;
            case 6:
                ((AdaptiveArena) this.receiver).updateCulture();
                return UnitValue.INSTANCE;
            case 7:
                ((LandscapeActionsPanel2) this.receiver).getActionList().rebuildActions();
                return UnitValue.INSTANCE;
            case 8:
                ((LandscapeActionsPanel2) this.receiver).getActionList().rebuildActions();
                return UnitValue.INSTANCE;
            case 9:
                ((LandscapeActionsPanel2) this.receiver).getActionList().rebuildActions();
                return UnitValue.INSTANCE;
            case 10:
                ((LandscapeActionsPanel2) this.receiver).getActionList().rebuildActions();
                return UnitValue.INSTANCE;
            case 11:
                LandscapeContext landscapeContext = (LandscapeContext) this.receiver;
                WeatherChangeFlags weatherChangeFlags = landscapeContext.renderState;
                // A missing render state is logged as severe and no event is sent.
                if (weatherChangeFlags == null) {
                    MpLoggerKt.severe("LandscapeContext.validate(), delta is null");
                } else {
                    // The pending state is cleared before dispatch, so a new value stored by a
                    // listener during the event is not wiped afterwards.
                    landscapeContext.renderState = null;
                    Event event = new Event(EventWrapper.CHANGE);
                    event.data = weatherChangeFlags;
                    landscapeContext.fogVisible.dispatch(event);
                }
                return UnitValue.INSTANCE;
            case 12:
                ((IconNode) this.receiver).subscribe();
                return UnitValue.INSTANCE;
            case 13:
                ((IconNode) this.receiver).subscribe();
                return UnitValue.INSTANCE;
            case 14:
                IconNode iconNode = (IconNode) this.receiver;
                int i4 = IconNode.DEFAULT_VALUE;
                iconNode.subscribe();
                return UnitValue.INSTANCE;
            case 15:
                ((IconNode) this.receiver).subscribe();
                return UnitValue.INSTANCE;
            case 16:
                ((IconNode) this.receiver).subscribe();
                return UnitValue.INSTANCE;
            case 17:
                LandscapeReflection landscapeReflection = (LandscapeReflection) this.receiver;
                Stage stage17 = landscapeReflection.getStage();
                if (stage17 != null) {
                    // Disposal is queued on the stage renderer rather than run here: kinds 17 and
                    // 19 queue DisposeAction mode 1, kinds 18 and 20 mode 0. A reflection not
                    // attached to a stage throws.
                    stage17.renderer.queueEvent(new DisposeAction(landscapeReflection, 1));
                    return UnitValue.INSTANCE;
                }
                ThrowHelpers.throwIllegalState("Required value was null.");
                return null;
            case 18:
                LandscapeReflection landscapeReflection2 = (LandscapeReflection) this.receiver;
                Stage stage18 = landscapeReflection2.getStage();
                if (stage18 != null) {
                    stage18.renderer.queueEvent(new DisposeAction(landscapeReflection2, 0));
                    return UnitValue.INSTANCE;
                }
                ThrowHelpers.throwIllegalState("Required value was null.");
                return null;
            case 19:
                LandscapeReflection landscapeReflection3 = (LandscapeReflection) this.receiver;
                Stage stage19 = landscapeReflection3.getStage();
                if (stage19 != null) {
                    stage19.renderer.queueEvent(new DisposeAction(landscapeReflection3, 1));
                    return UnitValue.INSTANCE;
                }
                ThrowHelpers.throwIllegalState("Required value was null.");
                return null;
            case 20:
                LandscapeReflection landscapeReflection4 = (LandscapeReflection) this.receiver;
                Stage stage20 = landscapeReflection4.getStage();
                if (stage20 != null) {
                    stage20.renderer.queueEvent(new DisposeAction(landscapeReflection4, 0));
                    return UnitValue.INSTANCE;
                }
                ThrowHelpers.throwIllegalState("Required value was null.");
                return null;
            case 21:
                LandscapeTransformPanel landscapeTransformPanel = (LandscapeTransformPanel) this.receiver;
                // The view state update is posted to the landscape's thread controller instead of
                // running on the calling thread.
                landscapeTransformPanel.getLandscape().getThreadController().post(new ViewStateAction2(landscapeTransformPanel, 0));
                return UnitValue.INSTANCE;
            case 22:
                LandscapeTransformPanel landscapeTransformPanel2 = (LandscapeTransformPanel) this.receiver;
                landscapeTransformPanel2.getLandscape().getThreadController().post(new ViewStateAction2(landscapeTransformPanel2, 0));
                return UnitValue.INSTANCE;
            case 23:
                // Uses no receiver; it only flushes the shared LocationInfoCache.
                LocationInfoCache.flush();
                return UnitValue.INSTANCE;
            case 24:
                LocationManager2 locationManager2 = (LocationManager2) this.receiver;
                locationManager2.getClass();
                LocationManager2.checkThread();
                // While the cache is suspended the pending flags stay set, so a later call made
                // after that can still deliver them.
                if (LocationInfoCache.isSuspended) {
                    return UnitValue.INSTANCE;
                }
                DirtyFlags dirtyFlags = locationManager2.pendingFlags;
                if (dirtyFlags == null) {
                    return UnitValue.INSTANCE;
                }
                // For a home change, the home region's country code is stored under
                // last_home_country_code, written only when it differs from the saved value;
                // missing home info throws.
                if (dirtyFlags.home) {
                    LocationInfo info = LocationInfoCache.get(locationManager2.getHomeLocationId());
                    if (info == null) {
                        ThrowHelpers.throwIllegalState("Home info missing");
                        return null;
                    }
                    int i = SessionPrefs.version;
                    String str = (String) CountryCodes.byRegionId.get(info.getRegionId());
                    StoreFeatures.policy.getClass();
                    if (!AppUtilsKt.equalsNullSafe(GarbageMonitor.getString("last_home_country_code"), str)) {
                        GarbageMonitor.putString("last_home_country_code", str);
                    }
                }
                // Flags are cleared before onChange fires, so pendingFlags set by a listener
                // during dispatch are not cleared afterwards.
                locationManager2.pendingFlags = null;
                Event event2 = new Event(EventWrapper.CHANGE);
                event2.data = dirtyFlags;
                locationManager2.onChange.dispatch(event2);
                return UnitValue.INSTANCE;
            case 25:
                LocationStore locationStore = (LocationStore) this.receiver;
                Task4 task4 = locationStore.writeQueue;
                LocationStore.initStorage();
                // While a write task is stored, the call logs a severe message, calls
                // setPaused(true) and ends without building a request.
                if (locationStore.task != null) {
                    MpLoggerKt.severe("LocationRepository, before write task start. One more save required");
                    locationStore.setPaused(true);
                    return UnitValue.INSTANCE;
                }
                Task4 request = locationStore.buildWriteRequest();
                // A null request ends the call before the write queue is restarted.
                if (request == null) {
                    return UnitValue.INSTANCE;
                }
                // The write queue is allowed to restart and started before the request; the
                // request becomes the stored task, with scheduleValidation, when it differs.
                task4.setRestartAllowed(true);
                task4.start();
                if (!AppUtilsKt.equalsNullSafe(locationStore.task, request)) {
                    locationStore.task = request;
                    locationStore.scheduleValidation();
                }
                request.start();
                return UnitValue.INSTANCE;
            case 26:
                ((ViewRefresher) this.receiver).view.refresh();
                return UnitValue.INSTANCE;
            case 27:
                ((ViewRefresher) this.receiver).view.refresh();
                return UnitValue.INSTANCE;
            case 28:
                ((ViewRefresher) this.receiver).view.refresh();
                return UnitValue.INSTANCE;
            // Kinds 26 to 28 and every unlisted value, negative ones included, refresh the
            // ViewRefresher's view.
            default:
                ((ViewRefresher) this.receiver).view.refresh();
                return UnitValue.INSTANCE;
        }
    }
}
