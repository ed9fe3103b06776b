/*
 * One landscape scene part whose behaviour depends on kind, which the chosen constructor fixes.
 * Kind 0 holds Halloween parts, 1 is a plain part with a path, 2 has nine palm children and a wind
 * model, 3 is pine_mc with sway controllers driven by an RsTimer, 4 is a precipitation box, and 5
 * is a house with a sleep/wake light. Each lifecycle hook switches on kind and casts the three
 * Object fields back to that kind's types. What the attach hooks build and subscribe, the detach
 * and dispose hooks later stop and unsubscribe.
 */
package unnamed;

import java.util.ArrayList;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class SceneElementView extends BaseScene {
    /**
     * The int constructor stores whatever value it is given; (path, mode) sets 1, the
     * LandscapeContext constructor sets 4 and the HouseConfig constructor sets 5.
     */
    public final int kind;
    /**
     * The three fields by kind: 0 watcher/scene/controller; 2
     * WindModel/WorldActorHolder[]/TaskEventHandler; 3 RsTimer/list of BlockSwayController/tick
     * observer; 4 PrecipLayer/PrecipOverlay/under container; 5
     * HouseConfig/SleepMonitor/ActionDispatcher3.
     */
    public Object primary;
    public Object secondary;
    public Object tertiary;

    public SceneElementView(int kind) {
        // Kind 3 loads "pine_mc" with mode 2; every other kind passes a null path with mode 3.
        super(kind == 3 ? "pine_mc" : null, kind == 3 ? 2 : 3);
        this.kind = kind;
        switch (kind) {
            case 2:
                this.primary = new WindModel();
                this.secondary = new WorldActorHolder[0];
                // The holder array starts empty, and onAttachShallow fills it.
                this.tertiary = new TaskEventHandler(this, 17);
                return;
            case 3: {
                boolean flag = ClockFlags.enabled;
                RsTimer timer = new RsTimer(33L, 0);
                this.primary = timer;
                TaskEventHandler observer = new TaskEventHandler(this, 21);
                this.tertiary = observer;
                // The observer stays subscribed to the timer until onDispose removes it.
                timer.tickSignal.add(observer);
                // A Gate part for trunk_mc is added at construction, and attach later skips
                // trunk_mc when it collects sway groups.
                addPart(new Gate("trunk_mc", 400.0f));
                return;
            }
            default:
                // Any int other than 2 and 3 lands here, but only kind 0 adds these parts in
                // onInitialize.
                this.primary = new HalloweenWatcher();
                this.secondary = new HalloweenScene();
                this.tertiary = new HalloweenController();
                return;
        }
    }

    private final void clearState(boolean z) {
    }

    public void updatePalms() {
        // The stage's shared colorTransform array is recomputed for the context and applied to
        // palm1_mc through palm9_mc; i is incremented before use, so the names run from 1 to 9.
        float[] fArr = getStage2().colorTransform;
        LandscapeContext.computeColorTransform(getContext2(), fArr, 200.0f, null, 12);
        GroupActor container2 = getContainer2();
        int i = 0;
        while (i < 9) {
            i++;
            DisplayUtil.applyLight(container2.getChildByName("palm" + i + "_mc"), fArr);
        }
    }

    @Override
    public void onInitialize() {
        switch (this.kind) {
            case 0:
                addPart((HalloweenWatcher) this.primary);
                addPart((HalloweenScene) this.secondary);
                addPart((HalloweenController) this.tertiary);
                return;
            default:
                return;
        }
    }

    public void updateLight() {
        // light_mc is optional; without it nothing happens.
        DisplayObject childByNameOrNull = getContainer2().getChildByNameOrNull("light_mc");
        if (childByNameOrNull != null) {
            boolean visibleByTime = getContext2().lightRig.isDark();
            // Needs the SleepMonitor built in onAttachShallow, and throws before that has run.
            SleepMonitor sleepMonitor = (SleepMonitor) this.secondary;
            if (sleepMonitor == null) {
                Intrinsics.throwUninitialized("sleepMonitor");
                throw null;
            }
            boolean equalsNullSafe = Intrinsics.equalsNullSafe(sleepMonitor.getCurrentEvent(), "wake");
            // The light shows only when it is dark and the monitor's current event is "wake"; a
            // "tower" house also needs a day-of-week value of 7 or 1.
            boolean z2 = visibleByTime && equalsNullSafe;
            if ("tower".equals(((HouseConfig) this.primary).type)) {
                int dayOfWeek = Clock2.getDayOfWeek(getContext2().moment.getLocalTime());
                z2 = z2 && (dayOfWeek == 7 || dayOfWeek == 1);
            }
            childByNameOrNull.setVisible(z2);
            if (z2) {
                applyTint(200.0f, childByNameOrNull, "light");
                return;
            }
        }
    }

    @Override
    public void onLandscapeUpdate(WeatherChangeFlags weatherChangeFlags) {
        switch (this.kind) {
            case 2:
                if (weatherChangeFlags.allChanged || weatherChangeFlags.lightChanged) {
                    updatePalms();
                }
                return;
            case 3:
                // Kind 3 does nothing until attached. A weather or full change calls updateAngle
                // on every controller, while a light-only change calls applyTransforms.
                if (this.attached) {
                    ArrayList arrayList = (ArrayList) this.secondary;
                    if (arrayList == null) {
                        Intrinsics.throwUninitialized("groups");
                        throw null;
                    }
                    int size = arrayList.size();
                    for (int i = 0; i < size; i++) {
                        ArrayList arrayList2 = (ArrayList) this.secondary;
                        if (arrayList2 == null) {
                            Intrinsics.throwUninitialized("groups");
                            throw null;
                        }
                        Object obj = arrayList2.get(i);
                        obj.getClass();
                        BlockSwayController blockSwayController = (BlockSwayController) obj;
                        if (!weatherChangeFlags.allChanged && !weatherChangeFlags.weatherChanged) {
                            if (weatherChangeFlags.lightChanged) {
                                blockSwayController.applyTransforms();
                            }
                        } else {
                            blockSwayController.updateAngle();
                        }
                    }
                    // The timer's running state follows the wind only after a weather or full
                    // change.
                    if (weatherChangeFlags.allChanged || weatherChangeFlags.weatherChanged) {
                        updateWindEffect();
                    }
                }
                return;
            case 5: {
                // Kind 5 refreshes on a full or light change, or when momentDelta reports a moment
                // change.
                if (!weatherChangeFlags.allChanged && !weatherChangeFlags.lightChanged) {
                    ShowFlags showFlags = weatherChangeFlags.momentDelta;
                    if (showFlags == null || !showFlags.moment) {
                        return;
                    }
                }
                // Without body_mc the whole container takes the ground tint, and the light is not
                // updated.
                DisplayObject body = getContainer2().getChildByNameOrNull("body_mc");
                if (body == null) {
                    applyTint(200.0f, getContainer2(), "ground");
                } else {
                    applyTint(200.0f, body, "ground");
                    updateLight();
                }
                return;
            }
            default:
                return;
        }
    }

    public void updateWindEffect() {
        float signedWindSpeed = getContext2().signedWindSpeed();
        // The timer runs only with a landscape and a nonzero wind of either sign; only kind 3
        // calls this, since its primary is the RsTimer.
        boolean z = hasLandscape() && signedWindSpeed != 0.0f;
        ((RsTimer) this.primary).setRunning(z);
    }

    @Override
    public void onStarted() {
        switch (this.kind) {
            case 4: {
                int width = getLandscape().width;
                int height = getLandscape().height;
                // A width or height of -1 skips resizing; otherwise both layers get the landscape
                // size.
                if (width != -1 && height != -1) {
                    ValidatingBox overlay = (PrecipOverlay) this.secondary;
                    float w = width;
                    float h = height;
                    overlay.setSize(w, h);
                    ((PrecipLayer) this.primary).setSize(w, h);
                }
                return;
            }
            default:
                return;
        }
    }

    @Override
    public void onVisibilityChanged(boolean play) {
        switch (this.kind) {
            case 2: {
                int length = ((WorldActorHolder[]) this.secondary).length;
                for (int i = 0; i < length; i++) {
                    WorldActorHolder worldActorHolder = ((WorldActorHolder[]) this.secondary)[i];
                    RotationAnimator rotationAnimator = worldActorHolder.rotationAnimator;
                    // Each palm's rotation animator is toggled only when its enabled flag changes,
                    // and its star field's timer is started or stopped to match play.
                    if (rotationAnimator.enabled != play) {
                        rotationAnimator.enabled = play;
                        rotationAnimator.updateRunning();
                    }
                    RsTimer timer = (RsTimer) worldActorHolder.starField.animator;
                    if (play) {
                        timer.start();
                    } else {
                        timer.stop();
                    }
                }
                ((WindModel) this.primary).setPlaying(play);
                return;
            }
            case 3:
                // Kind 3 ignores play; updateWindEffect decides from hasLandscape() and the wind.
                updateWindEffect();
                return;
            // Kind 4 also ignores play and follows hasLandscape().
            case 4:
                ((PrecipLayer) this.primary).setPlay(hasLandscape());
                ((PrecipOverlay) this.secondary).setPlay(hasLandscape());
                return;
            default:
                return;
        }
    }

    @Override
    public void onAttachComplete() {
        switch (this.kind) {
            case 4: {
                // The layer, the overlay and the under container are added in this order, then
                // both precipitation layers play only when there is a landscape.
                GroupActor container = getContainer2();
                ValidatingBox layer = (PrecipLayer) this.primary;
                container.addChild(layer);
                GroupActor container2 = getContainer2();
                ValidatingBox overlay = (PrecipOverlay) this.secondary;
                container2.addChild(overlay);
                getContainer2().addChild((GroupActor) this.tertiary);
                layer.setPlay(hasLandscape());
                overlay.setPlay(hasLandscape());
                return;
            }
            default:
                return;
        }
    }

    @Override
    public void onAttachShallow() {
        switch (this.kind) {
            case 2: {
                WindModel soundProfile = (WindModel) this.primary;
                // The wind model gets the context and the change handler before its playing state
                // is set.
                soundProfile.setContext(getContext2());
                soundProfile.changeSignal.add((TaskEventHandler) this.tertiary);
                soundProfile.setPlaying(hasLandscape());
                ArrayList arrayList = new ArrayList<>();
                int i2 = 0;
                // Builds one holder for each child named through TextUtil.surround for indices 1
                // to 9. A missing child fails the getClass null check, and each star field's timer
                // starts only when there is a landscape.
                while (i2 < 9) {
                    i2++;
                    String name = TextUtil.surround(i2, "palm", "_mc");
                    DisplayObject childByNameOrNull = getContainer2().getChildByNameOrNull(name);
                    childByNameOrNull.getClass();
                    WorldActorHolder worldActorHolder = new WorldActorHolder((GroupActor) childByNameOrNull);
                    boolean playing = hasLandscape();
                    RsTimer timer = (RsTimer) worldActorHolder.starField.animator;
                    if (playing) {
                        timer.start();
                    } else {
                        timer.stop();
                    }
                    arrayList.add(worldActorHolder);
                }
                // The collected holders replace the empty array set by the constructor.
                this.secondary = (WorldActorHolder[]) arrayList.toArray(new WorldActorHolder[0]);
                updatePalms();
                return;
            }
            case 3:
                // The controller list is built only when dob is set; every child except trunk_mc
                // gets a BlockSwayController at the view's scale.
                if (this.dob != null) {
                    this.secondary = new ArrayList<>();
                    ArrayList arrayList = new ArrayList<>();
                    int length = getContainer2().getChildren().size();
                    for (int i3 = 0; i3 < length; i3++) {
                        DisplayObject childAt = (GroupActor) getContainer2().getChildAt(i3);
                        if (childAt != null && !Intrinsics.equalsNullSafe(childAt.getName(), "trunk_mc")) {
                            arrayList.add(childAt);
                        }
                    }
                    int size = arrayList.size();
                    for (int i = 0; i < size; i++) {
                        Object obj = arrayList.get(i);
                        obj.getClass();
                        GroupActor group = (GroupActor) obj;
                        BlockSwayController controller = new BlockSwayController(getContext2(), group, getView().scale);
                        ArrayList groups = (ArrayList) this.secondary;
                        if (groups == null) {
                            Intrinsics.throwUninitialized("groups");
                            throw null;
                        }
                        groups.add(controller);
                    }
                    updateWindEffect();
                }
                return;
            case 5: {
                TimeState moment = getContext2().moment;
                // A new SleepMonitor on the context's moment gets "sleep" and "wake" events at the
                // configured hours, and tertiary listens to its changes.
                SleepMonitor monitor = new SleepMonitor(moment);
                this.secondary = monitor;
                monitor.changeSignal.add((ActionDispatcher3) this.tertiary);
                ArrayList arrayList = new ArrayList<>();
                HouseConfig config = (HouseConfig) this.primary;
                arrayList.add(new RealHourEvent("sleep", config.sleepHour));
                arrayList.add(new RealHourEvent("wake", config.wakeHour));
                SleepMonitor sleepMonitor = (SleepMonitor) this.secondary;
                if (sleepMonitor == null) {
                    Intrinsics.throwUninitialized("sleepMonitor");
                    throw null;
                }
                sleepMonitor.setEvents(arrayList);
                // The same ground tint and light update as the kind 5 branch of onLandscapeUpdate.
                DisplayObject body = getContainer2().getChildByNameOrNull("body_mc");
                if (body == null) {
                    applyTint(200.0f, getContainer2(), "ground");
                } else {
                    applyTint(200.0f, body, "ground");
                    updateLight();
                }
                return;
            }
            default:
                return;
        }
    }

    @Override
    public void onDetachHook() {
        switch (this.kind) {
            case 2: {
                WindModel soundProfile = (WindModel) this.primary;
                // Undoes the kind 2 attach: clears the wind model's context and handler, stops
                // each palm's rotation and star-field timer, and removes its flicker listener.
                soundProfile.setContext(null);
                soundProfile.changeSignal.remove((TaskEventHandler) this.tertiary);
                int length = ((WorldActorHolder[]) this.secondary).length;
                for (int i = 0; i < length; i++) {
                    WorldActorHolder worldActorHolder = ((WorldActorHolder[]) this.secondary)[i];
                    worldActorHolder.rotationAnimator.stop();
                    StarField shadow = worldActorHolder.starField;
                    RsTimer timer = (RsTimer) shadow.animator;
                    timer.stop();
                    timer.tickSignal.remove((TaskEventHandler) shadow.flickerListener);
                }
                // The empty array leaves onVisibilityChanged and a repeated detach with nothing to
                // do until the next attach.
                this.secondary = new WorldActorHolder[0];
                return;
            }
            case 3: {
                ((RsTimer) this.primary).stop();
                ArrayList arrayList = (ArrayList) this.secondary;
                if (arrayList == null) {
                    Intrinsics.throwUninitialized("groups");
                    throw null;
                }
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    ArrayList groups = (ArrayList) this.secondary;
                    if (groups == null) {
                        Intrinsics.throwUninitialized("groups");
                        throw null;
                    }
                    Object obj = groups.get(i);
                    obj.getClass();
                    BlockSwayController controller = (BlockSwayController) obj;
                }
                return;
            }
            case 4:
                ((PrecipLayer) this.primary).setPlay(false);
                ((PrecipOverlay) this.secondary).setPlay(false);
                return;
            case 5: {
                // Unsubscribes tertiary and disposes the monitor; the next attach creates a new
                // one.
                SleepMonitor monitor = (SleepMonitor) this.secondary;
                if (monitor == null) {
                    Intrinsics.throwUninitialized("sleepMonitor");
                    throw null;
                }
                monitor.changeSignal.remove((ActionDispatcher3) this.tertiary);
                SleepMonitor sleepMonitor = (SleepMonitor) this.secondary;
                if (sleepMonitor == null) {
                    Intrinsics.throwUninitialized("sleepMonitor");
                    throw null;
                }
                sleepMonitor.dispose();
                return;
            }
            default:
                return;
        }
    }

    @Override
    public void onDispose() {
        switch (this.kind) {
            case 2:
                ((WindModel) this.primary).dispose();
                return;
            case 3: {
                // Balances the tick-observer subscription made by the kind 3 constructor.
                RsTimer timer = (RsTimer) this.primary;
                timer.tickSignal.remove((TaskEventHandler) this.tertiary);
                timer.stop();
                return;
            }
            default:
                return;
        }
    }

    /**
     * Meant for kind 0 fields: disposes every ArenaActor in the watcher's listeners, then in the
     * controller's subscriptions. It iterates over copies so the loops are unaffected if disposal
     * changes the source lists.
     */
    public void disposeArenas() {
        HalloweenWatcher watcher = (HalloweenWatcher) this.primary;
        watcher.getClass();
        ArrayList list = new ArrayList<>(watcher.listeners);
        int size = list.size();
        int i = 0;
        int i1 = 0;
        while (i1 < size) {
            Object o = list.get(i1);
            i1++;
            ((ArenaActor) o).dispose();
        }
        HalloweenController controller = (HalloweenController) this.tertiary;
        controller.getClass();
        ArrayList list1 = new ArrayList<>(controller.subscriptions);
        int size1 = list1.size();
        while (i < size1) {
            Object o = list1.get(i);
            i++;
            ((ArenaActor) o).dispose();
        }
    }

    public SceneElementView(String path, int mode) {
        super(path, mode);
        // Kind 1 sets none of the three fields, and every kind switch falls through to its default
        // for it.
        this.kind = 1;
    }

    public SceneElementView(LandscapeContext landscapeContext) {
        // Kind 4's parts are created here but only added to the container in onAttachComplete.
        super((String) null, 3);
        this.kind = 4;
        this.primary = new PrecipLayer(landscapeContext);
        this.secondary = new PrecipOverlay(landscapeContext);
        DisplayObject container = new GroupActor();
        container.setName("underContainer");
        this.tertiary = container;
        this.name = "precipBox";
    }

    public SceneElementView(String path, HouseConfig config) {
        super(path, 2);
        this.kind = 5;
        config.getClass();
        this.primary = config;
        LightOverlay garland = new LightOverlay("garland_mc");
        // The garland part is added only when the config has one.
        if (config.hasGarland) {
            addPart(garland);
        }
        this.tertiary = new ActionDispatcher3(this, 7);
    }
}
