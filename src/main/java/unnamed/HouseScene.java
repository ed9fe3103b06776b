/*
 * Builds one house plot of a town landscape, with behaviour picked by variant. Variant 0, from the
 * no-argument constructor, is a single "house_mc" clip whose window lights show when the scene is
 * dark and the residents are not asleep, with a light timer on a random one-to-three-minute delay,
 * and whose ground is tinted as snow in winter. Variants 1 to 4 assemble a house layout, a seat,
 * bushes, fences and other props, then register a street area and a door spawn with the TownScene
 * and start a HouseVisitorsController. The six Object fields hold different kinds of object per
 * variant, so every accessor and hook casts by variant; onStartShallow must run before
 * onAttachShallow and the light methods, which read what it creates.
 */
package unnamed;

import java.util.ArrayList;

public final class HouseScene extends LandscapePart {
    /**
     * Window numbers in four groups; updateWindowLights visits all six numbers and looks up
     * "window<n>_mc" under lights_mc, so each number here must exist as a child clip.
     */
    public static final int[][] windowFloors = {
            {1},
            {2},
            {6},
            {3, 4, 5}
    };

    /**
     * Variant 0: the RsTimer made in onStartShallow. Variant 1 and the default branch: the
     * StreetArea read back as gateLocation. Variants 2 and 3: read as the RoadSegment street.
     */
    public Object switchLightTimer;
    /**
     * Variant 0: the DayChangeWatcher. Variant 1 and the default branch: the DoorSpawnTask.
     * Variants 2 and 3: the StreetArea.
     */
    public Object dateChangeMonitor;
    /**
     * Variant 0: the SleepMonitor. Variants 2 and 3: the DoorSpawnTask. Variant 1 and the default
     * branch: the HouseVisitorsController.
     */
    public Object sleepMonitor;
    /**
     * Variant 0: forwarder 1, subscribed to the sleep monitor's onChange. Variants 1 and 4: the
     * Seating that getBench returns. Variants 2 and 3: the RoomLayoutScene that getHouse and
     * getHouseSprite return.
     */
    public Object house;
    /**
     * Variant 0: the float color transform that updateLights fills. Variants 2 and 3: the Seating.
     * Variant 1 and the default branch: read as the RoadSegment street in onStartShallow.
     */
    public Object bench;
    /**
     * Variant 0: forwarder 2, the timer's tick listener. Variants 1 and 4: the layout built by the
     * constructor. Variants 2 and 3: the HouseVisitorsController once started.
     */
    public Object houseSprite;

    /**
     * A TownScene for variants 1 and up; for variant 0, forwarder 0, subscribed to the day-change
     * signal.
     */
    public final Object view;

    /**
     * Chooses the branch in every switch below; only the no-argument constructor gives 0.
     */
    public final int variant;

    /**
     * Sets only variant and view and builds no layout, unlike the two-argument constructor.
     */
    public HouseScene(TownScene view, int variant, boolean variantFlag) {
        super(null, 2);
        this.variant = variant;
        this.view = view;
    }

    public HouseScene(TownScene view, int variant) {
        super(null, 2);
        this.variant = variant;
        this.view = view;
        // Variant 4 gets "first_line_house_5" with a smoke effect; every other value gets
        // "first_line_house_0". Variants 2 and 3 later build their own layout and overwrite this
        // field in onStartShallow.
        switch (variant) {
            case 4: {
                RoomLayoutScene houseRoom = new RoomLayoutScene(245.0F, 20, "first_line_house_5");
                SmokeEffect smokeEffect = new SmokeEffect(245.0F);
                smokeEffect.posX = 171.0f;
                smokeEffect.posY = 0.0f;
                // posX and posY keep the offset for the smoke; if the effect is already
                // initialized, its smoke sprite is moved now as well.
                if (smokeEffect.initialized) {
                    smokeEffect.getSmoke().setX(171.0f);
                    smokeEffect.getSmoke().setY(0.0f);
                }
                houseRoom.addChild2(smokeEffect);
                this.houseSprite = houseRoom;
                break;
            }
            default: {
                this.houseSprite = new RoomLayoutScene(245.0F, 9, "first_line_house_0");
                break;
            }
        }
    }

    public HouseScene() {
        // The three forwarders get indexes 0 to 2, and each is later subscribed to a different
        // signal: day change, sleep change and timer tick.
        super("house_mc", 2);
        this.variant = 0;
        this.view = new EventForwarder5(this, 0);
        this.house = new EventForwarder5(this, 1);
        // color transform reused for the window lights
        this.bench = Constants2.newColorTransform(0.0F, 3);
        this.houseSprite = new EventForwarder5(this, 2);
    }

    @Override
    public void onInitialize() {
        switch (variant) {
            case 4: {
                // d0 maps design-space depths and x ranges to the view; with a scale of 0.5, for
                // example, walkZ 1118 becomes 559.
                float d0 = getView().scale;

                RoomLayoutScene houseSprite = (RoomLayoutScene) this.houseSprite;
                // The layout made in the constructor is added and given this part's own
                // visibility.
                addChild2(houseSprite);
                houseSprite.setVisible2(getVisible2());
                // Variant 4 keeps its seat in house, because getBench reads house in its default
                // branch.
                this.house = new Seating("swings", 245.0F);
                getBench().seatZ = d0 * 910.0968f;
                getBench().setPseudoZ2(getBench().seatZ);
                getBench().walkZ = 1118.0f * d0;
                getBench().seatXRange = new FloatRange(1411.0f * d0, 1427.0f * d0);
                addChild2(getBench());
                addChild2(new Gate("bush7", 245.0F));
                addChild2(new Gate("bush8", 245.0F));
                WeatherFlagActor postbox = new WeatherFlagActor("postbox2");
                postbox.setPseudoZ2(d0 * 860.0f);
                addChild2(postbox);
                addChild2(new Gate("flamingo2", 245.0F));
                Gate fence = new Gate("fence13", 245.0F);
                fence.setPseudoZ2(d0 * 860.0f);
                addChild2(fence);
                addChild2(new Gate("thuya10", 245.0F));
                addChild2(new Gate("thuya11", 245.0F));
                addChild2(new Gate("thuya12", 245.0F));
                addChild2(new Gate("thuya13", 245.0F));
                break;
            }
            case 3: {
                float d0 = getView().scale;

                // Variant 3 builds its own layout here instead of using the constructor's, and
                // stores it in house, where getHouse reads it.
                RoomLayoutScene houseRoom = new RoomLayoutScene(245.0F, 16, "first_line_house_3");
                SmokeEffect smokeEffect = new SmokeEffect(245.0F);
                smokeEffect.posX = 15.0f;
                smokeEffect.posY = 17.0f;
                if (smokeEffect.initialized) {
                    smokeEffect.getSmoke().setX(15.0f);
                    smokeEffect.getSmoke().setY(17.0f);
                }
                houseRoom.addChild2(smokeEffect);
                LightOverlay lightComponent = new LightOverlay("garland");
                lightComponent.setDistance(245.0F);
                lightComponent.lightStyle = 2000;
                lightComponent.lightRadius = 0.1f;
                lightComponent.lightAlpha = 0.5f;
                lightComponent.setLightLayer(1);
                houseRoom.addChild2(lightComponent);
                this.house = houseRoom;
                addChild2(getHouse());
                getHouse().setVisible2(getVisible2());
                // Here bench, not house, holds the seat, matching case 3 of getBench.
                this.bench = new Seating("loungePlace", 245.0F);
                getBench().seatZ = d0 * 929.0968f;
                getBench().setPseudoZ2(getBench().seatZ);
                getBench().walkZ = d0 * 1106;
                getBench().seatXRange = new FloatRange(d0 * 844.0f, d0 * 873.0f);
                addChild2(getBench());
                addChild2(new Gate("bush2", 245.0F));
                addChild2(new WeatherFlagActor("postbox"));
                addChild2(new Gate("grill", 245.0F));
                addChild2(new Gate("pool", 245.0F));
                addChild2(new Gate("thuya4", 245.0F));
                addChild2(new Gate("thuya5", 245.0F));
                addChild2(new Gate("thuya6", 245.0F));
                Gate fence = new Gate("fence6", 245.0F);
                fence.setPseudoZ2(d0 * 860.0f);
                addChild2(fence);
                Gate gate = new Gate("fence7", 245.0F);
                gate.setPseudoZ2(d0 * 974);
                addChild2(gate);
                Gate fence8 = new Gate("fence8", 245.0F);
                fence8.setPseudoZ2(d0 * 860.0f);
                addChild2(fence8);
                Gate fence9 = new Gate("fence9", 245.0F);
                addChild2(fence9);
                break;
            }
            case 2: {
                float d0 = getView().scale;

                // Variant 2 also stores its new layout in house; getHouseSprite reads house, so
                // the layout added just below is this one.
                RoomLayoutScene houseRoom = new RoomLayoutScene(245.0F, 14, "first_line_house_2");
                SmokeEffect smokeEffect = new SmokeEffect(245.0F);
                smokeEffect.posX = 130.0f;
                smokeEffect.posY = 0.0f;
                if (smokeEffect.initialized) {
                    smokeEffect.getSmoke().setX(130.0f);
                    smokeEffect.getSmoke().setY(0.0f);
                }
                houseRoom.addChild2(smokeEffect);
                LightOverlay lightComponent = new LightOverlay("garland");
                lightComponent.setDistance(245.0F);
                lightComponent.lightStyle = 2000;
                lightComponent.lightRadius = 0.1f;
                lightComponent.lightAlpha = 0.5f;
                lightComponent.setLightLayer(1);
                houseRoom.addChild2(lightComponent);
                this.house = houseRoom;
                addChild2(getHouseSprite());
                getHouseSprite().setVisible2(getVisible2());
                // The seat goes in bench, matching case 2 of getBench.
                this.bench = new Seating("bench1", 245.0F);
                getBench().seatZ = d0 * 930.0968f;
                getBench().setPseudoZ2(getBench().seatZ);
                getBench().walkZ = d0 * 1101;
                getBench().seatXRange = new FloatRange(d0 * 170.0f, d0 * 190.0f);
                addChild2(getBench());
                Gate fence2 = new Gate("fence2", 245.0F);
                fence2.setPseudoZ2(d0 * 860.0f);
                addChild2(fence2);
                Gate fence3 = new Gate("fence3", 245.0F);
                fence3.setPseudoZ2(d0 * 860.0f);
                addChild2(fence3);
                Gate fence4 = new Gate("fence4", 245.0F);
                fence4.setPseudoZ2(d0 * 974);
                addChild2(fence4);
                Gate fence5 = new Gate("fence5", 245.0F);
                addChild2(fence5);
                SceneItemView sceneItemView = new SceneItemView(8);
                sceneItemView.setPseudoZ2(d0 * 852);
                addChild2(sceneItemView);
                break;
            }
            case 1: {
                float d0 = getView().scale;

                // Variant 1 uses the constructor's layout, as variant 4 does, and keeps its seat
                // in house.
                RoomLayoutScene houseSprite = (RoomLayoutScene) this.houseSprite;
                addChild2(houseSprite);
                houseSprite.setVisible2(getVisible2());
                this.house = new Seating("bench2", 245.0F);
                getBench().seatZ = d0 * 930.0968f;
                getBench().setPseudoZ2(getBench().seatZ);
                getBench().walkZ = d0 * 1101;
                // The seat spans -152 to -132 design units, to the left of the origin; a scale of
                // 2 gives -304 to -264.
                getBench().seatXRange = new FloatRange(d0 * (-152.0f), d0 * (-132.0f));
                addChild2(getBench());
                Gate gate = new Gate("bush4", 245.0F);
                addChild2(gate);
                Gate gate2 = new Gate("bush5", 245.0F);
                addChild2(gate2);
                gate2.setPseudoZ2(d0 * 860.0f);
                Gate gate3 = new Gate("bush6", 245.0F);
                addChild2(gate3);
                Gate flamingo1 = new Gate("flamingo1", 245.0F);
                addChild2(flamingo1);
                Gate fence12 = new Gate("fence12", 245.0F);
                fence12.setPseudoZ2(d0 * 860.0f);
                addChild2(fence12);
                Gate thuya7 = new Gate("thuya7", 245.0F);
                addChild2(thuya7);
                Gate thuya8 = new Gate("thuya8", 245.0F);
                addChild2(thuya8);
                Gate thuya9 = new Gate("thuya9", 245.0F);
                addChild2(thuya9);
                break;
            }
        }
    }

    /**
     * Variants 2 and 3 keep the seat in bench and all other variants keep it in house; a null
     * field is reported through throwUninitialized("bench").
     */
    public Seating getBench() {
        switch (variant) {
            case 1: {
                Seating seating = (Seating) this.house;
                if (seating == null) {
                    AppUtilsKt.throwUninitialized("bench");
                    throw null;
                }
                return seating;
            }
            case 2: {
                Seating seating = (Seating) this.bench;
                if (seating == null) {
                    AppUtilsKt.throwUninitialized("bench");
                    throw null;
                }
                return seating;
            }
            case 3: {
                Seating seating = (Seating) this.bench;
                if (seating == null) {
                    AppUtilsKt.throwUninitialized("bench");
                    throw null;
                }
                return seating;
            }
            default: {
                Seating seating = (Seating) this.house;
                if (seating == null) {
                    AppUtilsKt.throwUninitialized("bench");
                    throw null;
                }
                return seating;
            }
        }
    }

    /**
     * Reads house, as getHouseSprite does, so both return the layout that variants 2 and 3 store
     * there.
     */
    public RoomLayoutScene getHouse() {
        RoomLayoutScene result = (RoomLayoutScene) this.house;
        if (result == null) {
            AppUtilsKt.throwUninitialized("house");
            throw null;
        }
        return result;
    }

    public RoomLayoutScene getHouseSprite() {
        RoomLayoutScene result = (RoomLayoutScene) this.house;
        if (result == null) {
            AppUtilsKt.throwUninitialized("house");
            throw null;
        }
        return result;
    }

    /**
     * Sets a fresh random delay and stops the timer, then leaves the restart to updateLightSwitch,
     * which starts it again only while the lights are showing.
     */
    public void scheduleLightSwitch() {
        RsTimer timer = (RsTimer) this.switchLightTimer;
        if (timer == null) {
            AppUtilsKt.throwUninitialized("switchLightTimer");
            throw null;
        }
        // whole seconds between one and three minutes
        long delay = (long) (RandomGenerator.PROVIDER.nextFloat2() * 2.0f * 60.0f + 60.0f) * 1000L;
        // A draw of 0.3 gives 0.3 * 120 + 60 = 96 seconds, cut to a long before scaling, so the
        // delay is 96000 ms.
        timer.setDelay(delay);
        RsTimer timerLocal = (RsTimer) this.switchLightTimer;
        if (timerLocal == null) {
            AppUtilsKt.throwUninitialized("switchLightTimer");
            throw null;
        }
        timerLocal.stop();
        updateLightSwitch();
    }

    @Override
    public void onLandscapeUpdate(WeatherChangeFlags flags) {
        switch (variant) {
            case 0: {
                // Only variant 0 reacts. A full change also re-rolls the windows, while a
                // light-only change just reapplies the ground tint and, through it, the lights.
                if (flags.allChanged) {
                    updateWindowLights();
                    applyGroundTexture();
                } else if (flags.lightChanged) {
                    applyGroundTexture();
                }
                break;
            }

        }
    }

    /**
     * lights_mc must exist and so must each window clip, or getClass throws NullPointerException.
     * Each of the six windows gets its own draw and shows when that draw is below 0.5, so the
     * grouping in windowFloors does not change the odds.
     */
    public void updateWindowLights() {
        DisplayObject lights = ((GroupActor) this.dob).getChildByName("lights_mc");
        lights.getClass();
        GroupActor lightsContainer = (GroupActor) lights;
        // The bound 4 equals windowFloors.length.
        for (int i = 0; i < 4; i++) {
            for (int floor : windowFloors[i]) {
                boolean visible = RandomGenerator.PROVIDER.nextFloat2() < 0.5;
                DisplayObject window = lightsContainer.getChildByNameOrNull("window" + floor + "_mc");
                window.getClass();
                window.setVisible(visible);
            }
        }
    }

    public void applyGroundTexture() {
        String seasonId = getContext2().model.day.getSeasonId();
        String surface;
        // Only the exact season id "winter" selects the snow surface; any other id, including
        // null, gives "ground".
        if ("winter".equals(seasonId)) {
            surface = "snow";
        } else {
            surface = "ground";
        }
        DisplayObject body = getContainer2().getChildByNameOrNull("body_mc");

        ScalableDisplayObject landscapeObject;
        // If body_mc is missing or is not a ScalableDisplayObject, the method throws
        // IllegalStateException before tinting or touching the lights.
        if (body instanceof ScalableDisplayObject) {
            landscapeObject = (ScalableDisplayObject) body;
        } else {
            landscapeObject = null;
        }
        if (landscapeObject != null) {
            applyTint(700.0F, landscapeObject, surface);

            // The lights are refreshed after every ground tint, which is why a light-only
            // landscape change needs just this one call.
            updateLights();
        } else
            throw new IllegalStateException("Required value was null.".toString());
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        switch (variant) {
            case 0: {
                // Only variant 0 rechecks the light timer on a visibility change; the missing
                // break is harmless because it is the only case.
                updateLightSwitch();
            }
        }
    }

    public void refreshSleepSchedule() {
        float sleepHour, wakeHour;
        // Weekend nights run from 2:00 to 10:00 and weekday nights from 23:30 to 7:00, with 23.5
        // taken as fractional hours.
        if (getContext2().model.day.isWeekend()) {
            sleepHour = 2;
            wakeHour = 10;
        } else {
            sleepHour = 23.5f;
            wakeHour = 7;
        }

        ArrayList events = new ArrayList();
        events.add(new RealHourEvent("sleep", sleepHour));
        // The wake event is named "", so updateLights treats only the "sleep" event as lights-out.
        events.add(new RealHourEvent("", wakeHour));
        SleepMonitor sleepMonitor = (SleepMonitor) this.sleepMonitor;
        if (sleepMonitor == null) {
            AppUtilsKt.throwUninitialized("sleepMonitor");
            throw null;
        }
        sleepMonitor.setEvents(events);
    }

    /**
     * Runs the timer only while hasLandscape() is true and lights_mc is visible; without a
     * lights_mc clip, hasLandscape alone decides. Both branches need the variant-0 timer from
     * onStartShallow.
     */
    public void updateLightSwitch() {
        GroupActor container = (GroupActor) this.dob;

        boolean lightLocal = hasLandscape();

        GroupActor lights = (GroupActor) container.getChildByNameOrNull("lights_mc");
        if (lights != null) {
            lightLocal = lightLocal && lights.isVisible();
        }
        RsTimer timer = (RsTimer) this.switchLightTimer;
        if (lightLocal) {
            if (timer == null) {
                AppUtilsKt.throwUninitialized("switchLightTimer");
                throw null;
            }
            timer.start();
        } else {
            if (timer == null) {
                AppUtilsKt.throwUninitialized("switchLightTimer");
                throw null;
            }
            timer.stop();
        }
    }

    public void updateLights() {
        // For variant 0, bench holds the shared color transform; updateColorTransform fills it on
        // each call and every window multiplies by it.
        float[] lightning = (float[]) this.bench;
        boolean systemEnabled = getContext2().lightRig.isDark();
        GroupActor lightContainer = (GroupActor) ((GroupActor) this.dob).getChildByName("lights_mc");

        boolean lightsEnabled = false;
        // Lights are on only while lightRig reports dark and the sleep monitor's current event is
        // not "sleep".
        if (systemEnabled) {
            SleepMonitor sleepMonitor = (SleepMonitor) this.sleepMonitor;
            if (sleepMonitor == null) {
                AppUtilsKt.throwUninitialized("sleepMonitor");
                throw null;
            }

            if (!AppUtilsKt.equalsNullSafe(sleepMonitor.getCurrentEvent(), "sleep")) {
                lightsEnabled = true;
            }
        }

        // Visibility is written only when it changes.
        if (lightsEnabled != lightContainer.isVisible()) {
            lightContainer.setVisible(lightsEnabled);
        }
        // When the lights are off, the timer stops and the method returns before recoloring, so
        // hidden clips keep their last tint.
        if (!lightsEnabled) {
            RsTimer timer = (RsTimer) this.switchLightTimer;
            if (timer != null) {
                timer.stop();
                return;
            } else {
                AppUtilsKt.throwUninitialized("switchLightTimer");
                throw null;
            }
        } else {
            // When the lights are on, updateLightSwitch starts the timer again now that lights_mc
            // is visible.
            updateLightSwitch();
        }
        LandscapeContext.updateColorTransform(getContext2(), lightning, 700.0F, "light", 8);

        int i = 0;
        // Every window starts from this fixed color and is multiplied by the same transform, so
        // all windows get the same tint.
        int roomLightMask = 16772989;
        int lightChildCount = lightContainer.getChildren().size();
        while (i < lightChildCount) {
            DisplayObject light = lightContainer.getChildAt(i);

            float[] lightTransform = light.requestColorTransform();
            Constants2.setColorFromArgb(roomLightMask, lightTransform);
            Constants2.multiplyRgba(lightTransform, lightning, lightTransform);

            light.applyColorTransform();
            i++;
        }
    }

    /**
     * Variant 0 creates the sleep and day monitors and a timer whose ticks go to forwarder 2;
     * scheduleLightSwitch later replaces the timer's 1000 ms delay. The other variants register a
     * street area and a door spawn with the TownScene, add the seat as a scene object, and start a
     * HouseVisitorsController with the street, seat, door, gate and a depth of 860 scaled.
     */
    @Override
    public final void onStartShallow() {
        StreetArea area;
        switch (variant) {
            case 0: {
                TimeState time = getContext2().model.time;
                this.sleepMonitor = new SleepMonitor(time);
                this.dateChangeMonitor = new DayChangeWatcher(time);

                RsTimer timer = new RsTimer(1000L, 1);
                timer.tickSignal.add((EventForwarder5) this.houseSprite);
                this.switchLightTimer = timer;
                FireSmoke fireSmoke = new FireSmoke(700.0F);
                fireSmoke.setVectorX(153.0f);
                fireSmoke.setVectorY(0.0f);
                addChild2(fireSmoke);
                break;
            }
            case 1: {
                area = new StreetArea(this);

                // The area is stored before the fields are read back, so the gateLocation check
                // below finds it; each field read here fails through throwUninitialized if it is
                // null.
                this.switchLightTimer = area;
                TownScene view0 = (TownScene) this.view;
                view0.crosswalks.add(area);
                view0.registerDescriptor(area);

                DoorActor door = ((RoomLayoutScene) this.houseSprite).getDoor();
                DoorSpawnTask doorWrapper = new DoorSpawnTask(view0, door, "area0.house.door");
                this.dateChangeMonitor = doorWrapper;
                view0.sideRoads.add(doorWrapper);
                view0.registerDescriptor(doorWrapper);

                view0.addObject(getBench());

                RoadSegment street = (RoadSegment) this.bench;
                if (street == null) {
                    AppUtilsKt.throwUninitialized("street");
                    throw null;
                }

                Seating bench = getBench();
                DoorSpawnTask doorLocation = (DoorSpawnTask) this.dateChangeMonitor;
                if (doorLocation == null) {
                    AppUtilsKt.throwUninitialized("doorLocation");
                    throw null;
                }

                StreetArea gateLocation0 = (StreetArea) this.switchLightTimer;
                if (gateLocation0 == null) {
                    AppUtilsKt.throwUninitialized("gateLocation");
                    throw null;
                }

                // With a scale of 0.5 the controller gets a location of 430.
                float location = 860.0f * getView().scale;
                HouseVisitorsController anim = new HouseVisitorsController(street, bench, doorLocation, gateLocation0, location);
                this.sleepMonitor = anim;
                anim.start();
                break;
            }
            case 2: {
                // Variants 2 and 3 use other slots than variant 1 and the default branch (area in
                // dateChangeMonitor, door in sleepMonitor, controller in houseSprite), because
                // house and bench hold their layout and seat.
                area = new StreetArea(this, (byte) 0);
                this.dateChangeMonitor = area;
                TownScene view0 = (TownScene) this.view;
                view0.crosswalks.add(area);
                view0.registerDescriptor(area);
                DoorActor door = getHouseSprite().getDoor();
                DoorSpawnTask doorSpawn = new DoorSpawnTask(view0, door, "area2.house.door");
                this.sleepMonitor = doorSpawn;
                view0.sideRoads.add(doorSpawn);
                view0.registerDescriptor(doorSpawn);
                view0.addObject(getBench());
                RoadSegment segment1 = (RoadSegment) this.switchLightTimer;
                if (segment1 == null) {
                    AppUtilsKt.throwUninitialized("street");
                    throw null;
                }
                Seating seat = getBench();
                DoorSpawnTask door0 = (DoorSpawnTask) this.sleepMonitor;
                if (door0 == null) {
                    AppUtilsKt.throwUninitialized("doorLocation");
                    throw null;
                }
                StreetArea area1 = (StreetArea) this.dateChangeMonitor;
                if (area1 == null) {
                    AppUtilsKt.throwUninitialized("gateLocation");
                    throw null;
                }
                float location = 860.0f * getView().scale;
                HouseVisitorsController anim = new HouseVisitorsController(segment1, seat, door0, area1, location);
                this.houseSprite = anim;
                anim.start();
                break;
            }
            case 3: {
                area = new StreetArea(this, '\0');
                this.dateChangeMonitor = area;
                TownScene view0 = (TownScene) this.view;
                view0.crosswalks.add(area);
                view0.registerDescriptor(area);
                DoorActor door = getHouse().getDoor();
                DoorSpawnTask doorSpawn = new DoorSpawnTask(view0, door, "area3.house.door");
                this.sleepMonitor = doorSpawn;
                view0.sideRoads.add(doorSpawn);
                view0.registerDescriptor(doorSpawn);
                view0.addObject(getBench());
                RoadSegment segment0 = (RoadSegment) this.switchLightTimer;
                if (segment0 == null) {
                    AppUtilsKt.throwUninitialized("street");
                    throw null;
                }
                Seating seat = getBench();
                DoorSpawnTask door0 = (DoorSpawnTask) this.sleepMonitor;
                if (door0 == null) {
                    AppUtilsKt.throwUninitialized("doorLocation");
                    throw null;
                }
                StreetArea area1 = (StreetArea) this.dateChangeMonitor;
                if (area1 == null) {
                    AppUtilsKt.throwUninitialized("gateLocation");
                    throw null;
                }
                float location = getView().scale * 860.0f;
                HouseVisitorsController anim = new HouseVisitorsController(segment0, seat, door0, area1, location);
                anim.start();
                this.houseSprite = anim;
                break;
            }
            default: {
                // Serves variant 4 and any other value not matched above; each branch calls a
                // different StreetArea constructor overload.
                area = new StreetArea(this, 0);
                this.switchLightTimer = area;
                TownScene view0 = (TownScene) this.view;
                view0.crosswalks.add(area);
                view0.registerDescriptor(area);
                DoorActor door = ((RoomLayoutScene) this.houseSprite).getDoor();
                DoorSpawnTask doorSpawn = new DoorSpawnTask(view0, door, "area5.house.door");
                this.dateChangeMonitor = doorSpawn;
                view0.sideRoads.add(doorSpawn);
                view0.registerDescriptor(doorSpawn);
                view0.addObject(getBench());
                RoadSegment segment0 = (RoadSegment) this.bench;
                if (segment0 == null) {
                    AppUtilsKt.throwUninitialized("street");
                    throw null;
                }
                Seating seat = getBench();
                DoorSpawnTask door0 = (DoorSpawnTask) this.dateChangeMonitor;
                if (door0 == null) {
                    AppUtilsKt.throwUninitialized("doorLocation");
                    throw null;
                }
                StreetArea target = (StreetArea) this.switchLightTimer;
                if (target == null) {
                    AppUtilsKt.throwUninitialized("gateLocation");
                    throw null;
                }
                float location = 860.0f * getView().scale;
                HouseVisitorsController anim = new HouseVisitorsController(segment0, seat, door0, target, location);
                this.sleepMonitor = anim;
                anim.start();
                break;
            }
        }
    }

    @Override
    public void onAttachShallow() {
        switch (variant) {
            case 0: {
                // The schedule is set first; this needs the SleepMonitor that onStartShallow
                // created.
                refreshSleepSchedule();
                SleepMonitor sleep = (SleepMonitor) this.sleepMonitor;
                if (sleep == null) {
                    AppUtilsKt.throwUninitialized("sleepMonitor");
                    throw null;
                }
                sleep.onChange.add((EventForwarder5) this.house);

                DayChangeWatcher dateWatcher = (DayChangeWatcher) this.dateChangeMonitor;
                if (dateWatcher == null) {
                    AppUtilsKt.throwUninitialized("dateChangeMonitor");
                    throw null;
                }

                dateWatcher.dayChangeSignal.add((EventForwarder5) this.view);
                applyGroundTexture();
                updateWindowLights();
                // applyGroundTexture has already run updateLights and set lights_mc's visibility,
                // so the restart check inside scheduleLightSwitch sees the current state.
                scheduleLightSwitch();
                break;
            }
        }
    }

    /**
     * Removes the same forwarder instances that onAttachShallow added and stops the timer, so
     * house and view must still hold those forwarders at detach.
     */
    @Override
    public void onDetachHook() {
        DayChangeWatcher changeWatcher;
        switch (variant) {
            case 0: {
                SleepMonitor sleep = (SleepMonitor) this.sleepMonitor;
                if (sleep == null) {
                    AppUtilsKt.throwUninitialized("sleepMonitor");
                    throw null;
                }
                sleep.onChange.remove((EventForwarder5) this.house);

                RsTimer timer = (RsTimer) this.switchLightTimer;
                if (timer == null) {
                    AppUtilsKt.throwUninitialized("switchLightTimer");
                    throw null;
                }
                timer.stop();

                changeWatcher = (DayChangeWatcher) this.dateChangeMonitor;
                if (changeWatcher == null) {
                    AppUtilsKt.throwUninitialized("dateChangeMonitor");
                    throw null;
                }
                changeWatcher.dayChangeSignal.remove((EventForwarder5) this.view);
                break;
            }
        }
    }

    @Override
    public void onDispose() {
        switch (variant) {
            case 0: {
                // Runs only when started is set, because in variant 0 the monitors and timer are
                // created in onStartShallow; the tick listener is removed last.
                if (started) {
                    SleepMonitor sleep = (SleepMonitor) this.sleepMonitor;
                    if (sleep == null) {
                        AppUtilsKt.throwUninitialized("sleepMonitor");
                        throw null;
                    }
                    sleep.dispose();

                    DayChangeWatcher dateWatcher = (DayChangeWatcher) this.dateChangeMonitor;
                    if (dateWatcher == null) {
                        AppUtilsKt.throwUninitialized("dateChangeMonitor");
                        throw null;
                    }
                    dateWatcher.dispose();

                    RsTimer timer = (RsTimer) this.switchLightTimer;
                    if (timer != null) {
                        timer.tickSignal.remove((EventForwarder5) this.houseSprite);
                        break;
                    } else {
                        AppUtilsKt.throwUninitialized("switchLightTimer");
                        throw null;
                    }
                }
                break;
            }
        }
    }
}
