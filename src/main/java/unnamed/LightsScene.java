/*
 * Places the lit windows of a town backdrop on the landscape and keeps their light in step with
 * time, location and season. onAttachShallow creates a SunTwilightController, adds it to the
 * container and fills its sunSprite (kept as sheet) with window rectangles, from hand-placed grids
 * for variant 0 or from a coordinate table for any other variant. Landscape updates then either
 * redo the full setup or only recolor, and each recolor fills lightValues with sky colors and
 * passes them to setSpectrum. onDetachHook removes and disposes the controller. lights and sheet
 * are set only in onAttachShallow, so every other hook needs it to have run first.
 */
package unnamed;

public final class LightsScene extends LandscapePart {

    /**
     * Assigned only in onAttachShallow; each method that reads it while it is still null calls
     * AppUtilsKt.throwUninitialized and then throws instead of continuing.
     */
    public SunTwilightController lights;
    /**
     * The controller's sunSprite, captured at attach so windows can be added to it directly; it
     * follows the same null rule as lights.
     */
    public BuildingWindowSheet sheet;
    /**
     * Buffer shared by both recolor paths: fillSkyColors writes into it and the same array is then
     * passed to setSpectrum, so no new array is built per update.
     */
    public final float[] lightValues;
    /**
     * Every switch in this class treats 0 as the ozerki scene and any other value as the village
     * scene.
     */
    public final int variant;


    public LightsScene(int v) {
        // Only 1 gets the name "village"; every other value is named "ozerki".
        super(v == 1 ? "village" : "ozerki", 2);
        this.variant = v;
        this.lightValues = Constants2.createColorArray(0.0f, 3);
        // Distance 1200 is set for every variant except 1, the same 1200 that the ozerki recolor
        // passes to its tint and sky calls.
        if (v != 1) {
            setDistance(1200.0f);
        }
    }

    /**
     * Light-only refresh for the ozerki scene: tints the "snow" child when the container has one,
     * applies the ground treatment to the "body" child, then fills lightValues with the "light"
     * sky colors at distance 1200 and pushes them to the controller. It reads lights, so it must
     * not run before onAttachShallow.
     */
    public void updateSnowLights() {
        GroupActor container = getContainer2();
        DisplayObject bodyChild = container.getChildByNameOrNull("body");
        DisplayObject snowChild = container.getChildByNameOrNull("snow");
        // A missing "snow" child is skipped, whereas bodyChild is passed on to applyGround even
        // when its lookup returned null.
        if (snowChild != null) {
            applyTint(1200.0f, snowChild, "snow");
        }
        applyGround(bodyChild, 1200.0f);
        LandscapeContext ctx = getContext2();
        float[] colors = this.lightValues;
        // The colors overwrite whatever the previous update left in lightValues.
        LandscapeContext.fillSkyColors$default(ctx, colors, 1200.0f, "light", 8);
        SunTwilightController sunTwilightController = this.lights;
        if (sunTwilightController != null) {
            sunTwilightController.setSpectrum(colors);
        } else {
            AppUtilsKt.throwUninitialized("lights");
            throw null;
        }
    }

    /**
     * Light-only refresh for the village scene at distance 1500: the day's season id picks which
     * named layer of the whole container is tinted, then the sky colors go to the controller as in
     * updateSnowLights.
     */
    public void updateWinterLights() {
        boolean isSnow = Checks.equalsNullSafe(getContext2().model.day.getSeasonId(), "winter");
        // Example: season id "winter" tints the "snow" layer; any other season id tints "ground".
        String layerName = isSnow ? "snow" : "ground";
        applyTint(1500.0f, getContainer2(), layerName);
        LandscapeContext ctx = getContext2();
        float[] colors = this.lightValues;
        LandscapeContext.fillSkyColors$default(ctx, colors, 1500.0f, "light", 8);
        SunTwilightController sunTwilightController = this.lights;
        if (sunTwilightController != null) {
            sunTwilightController.setSpectrum(colors);
        } else {
            AppUtilsKt.throwUninitialized("lights");
            throw null;
        }
    }

    /**
     * allChanged wins over lightChanged, because a full update already ends with a recolor and the
     * light-only path would repeat that work. With neither flag set the call does nothing.
     * Example: variant 0 with only lightChanged set runs updateSnowLights alone.
     */
    @Override
    public final void onLandscapeUpdate(WeatherChangeFlags li) {
        switch (this.variant) {
            case 0:
                if (li.allChanged) {
                    updateOzerki();
                } else if (li.lightChanged) {
                    updateSnowLights();
                }
                return;
            default:
                if (li.allChanged) {
                    updateVillage();
                } else if (li.lightChanged) {
                    updateWinterLights();
                }
                return;
        }
    }

    /**
     * Both branches pass the visibility flag straight to the controller's setPlay; the switch only
     * repeats the same null check per variant.
     */
    @Override
    public final void onVisibilityChanged(boolean z) {
        switch (this.variant) {
            case 0:
                SunTwilightController sunTwilightController = this.lights;
                if (sunTwilightController != null) {
                    sunTwilightController.setPlay(z);
                    return;
                } else {
                    AppUtilsKt.throwUninitialized("lights");
                    throw null;
                }
            default:
                SunTwilightController sunTwilightController2 = this.lights;
                if (sunTwilightController2 != null) {
                    sunTwilightController2.setPlay(z);
                    return;
                } else {
                    AppUtilsKt.throwUninitialized("lights");
                    throw null;
                }
        }
    }

    /**
     * Builds the scene's windows and holds the only assignment of lights and sheet, so it must run
     * before every other hook. Each branch adds the controller to the container first, then adds
     * all windows, calls assignRoomIndices once after the last window, and ends with the matching
     * full update.
     */
    @Override
    public final void onAttachShallow() {
        switch (this.variant) {
            case 0:
                // 205 equals the number of windows the ten grids below add:
                // 6+9+50+24+8+36+8+12+4+48, so changing a grid's size changes that total.
                SunTwilightController sunTwilightController = new SunTwilightController(205);
                this.lights = sunTwilightController;
                this.sheet = sunTwilightController.sunSprite;
                // Only the ozerki controller gets a name; the village branch leaves its controller
                // unnamed.
                sunTwilightController.setName("ozerki_lights");
                GroupActor container = getContainer2();
                SunTwilightController sunTwilightController2 = this.lights;
                if (sunTwilightController2 == null) {
                    AppUtilsKt.throwUninitialized("lights");
                    throw null;
                }
                container.addChild(sunTwilightController2);
                // Each block below lays out a grid of lit windows for one building.
                float x1 = getView().scale * 8.3f;
                // Every position and size is an unscaled value multiplied by the view scale, so
                // each grid keeps its shape at any scale.
                float y1 = getView().scale * 41.1f;
                float w6 = getView().scale * 14.45f;
                float h6 = getView().scale * 6.9f;
                float x2 = getView().scale * 24.0f;
                // Gaps come from the next column's start: incx = x2 - (x1 + w6), so each step w6 +
                // incx equals x2 - x1. Example at scale 1: 24.0 - (8.3 + 14.45) = 1.25, giving a
                // step of 15.7.
                float incx = x2 - (x1 + w6);
                float y2 = getView().scale * 56.1f;
                // Rows work the same way: at scale 1, incy = 56.1 - (41.1 + 6.9) = 8.1, so rows
                // start 15.0 apart.
                float incy = y2 - (y1 + h6);
                float y3 = y1;
                // 3 rows of 2 windows, 6 in all.
                for (int j = 0; j < 3; j++) {
                    float x3 = x1;
                    for (int i = 0; i < 2; i++) {
                        BuildingWindowSheet buildingWindowSheet = this.sheet;
                        if (buildingWindowSheet != null) {
                            // roomCount rises once per window, before addWindow, and the last
                            // argument of addWindow is a fresh id from Haptic.nextId().
                            buildingWindowSheet.roomCount++;
                            int roomIndex = Haptic.nextId();
                            BuildingWindowSheet buildingWindowSheet2 = this.sheet;
                            if (buildingWindowSheet2 != null) {
                                // Only the stored size is rounded up to whole units; the step
                                // below uses the unrounded w6, so rounding never builds up along a
                                // row, although neighbours may overlap by less than a unit.
                                buildingWindowSheet2.addWindow(x3, y3, (float) Math.ceil(w6), (float) Math.ceil(h6), roomIndex);
                                x3 = w6 + incx + x3;
                            } else {
                                AppUtilsKt.throwUninitialized("sheet");
                                throw null;
                            }
                        } else {
                            AppUtilsKt.throwUninitialized("sheet");
                            throw null;
                        }
                    }
                    // y moves down by the row pitch, while x3 is reset to x1 at the start of each
                    // row.
                    y3 += h6 + incy;
                }
                // Second building: 3 rows of 3, column pitch 60.25 - 44.7 = 15.55 and row pitch
                // 61.75 - 45.75 = 16.0 in unscaled units.
                float x4 = getView().scale * 44.7f;
                float y32 = getView().scale * 45.75f;
                float w22 = getView().scale * 14.3f;
                float h22 = getView().scale * 7.8f;
                float x23 = getView().scale * 60.25f;
                float incx2 = x23 - (x4 + w22);
                float y22 = getView().scale * 61.75f;
                float incy2 = y22 - (y32 + h22);
                float y23 = y32;
                for (int j2 = 0; j2 < 3; j2++) {
                    float x32 = x4;
                    for (int i2 = 0; i2 < 3; i2++) {
                        BuildingWindowSheet buildingWindowSheet3 = this.sheet;
                        if (buildingWindowSheet3 != null) {
                            buildingWindowSheet3.roomCount++;
                            int roomIndex2 = Haptic.nextId();
                            BuildingWindowSheet buildingWindowSheet4 = this.sheet;
                            if (buildingWindowSheet4 != null) {
                                buildingWindowSheet4.addWindow(x32, y23, (float) Math.ceil(w22), (float) Math.ceil(h22), roomIndex2);
                                x32 += w22 + incx2;
                            } else {
                                AppUtilsKt.throwUninitialized("sheet");
                                throw null;
                            }
                        } else {
                            AppUtilsKt.throwUninitialized("sheet");
                            throw null;
                        }
                    }
                    y23 += h22 + incy2;
                }
                // Third building: 5 rows of 10 windows with no horizontal gap, row pitch 55.05 -
                // 40.05 = 15.0.
                float x42 = getView().scale * 199.65f;
                float y46 = getView().scale * 40.05f;
                // The width is the building's span split evenly, so 10 touching windows cover
                // exactly 95.95 unscaled units; adding 0.0 on each step keeps them edge to edge.
                float w4 = (getView().scale * 95.95f) / 10.0f;
                float h4 = getView().scale * 6.95f;
                float incy3 = getView().scale * 55.05f - (y46 + h4);
                float y47 = y46;
                for (int j3 = 0; j3 < 5; j3++) {
                    float f = x42;
                    for (int i3 = 0; i3 < 10; i3++) {
                        BuildingWindowSheet buildingWindowSheet5 = this.sheet;
                        if (buildingWindowSheet5 != null) {
                            buildingWindowSheet5.roomCount++;
                            int roomIndex3 = Haptic.nextId();
                            BuildingWindowSheet buildingWindowSheet6 = this.sheet;
                            if (buildingWindowSheet6 != null) {
                                buildingWindowSheet6.addWindow(f, y47, (float) Math.ceil(w4), (float) Math.ceil(h4), roomIndex3);
                                float x5 = f + w4;
                                f = x5 + 0.0f;
                            } else {
                                AppUtilsKt.throwUninitialized("sheet");
                                throw null;
                            }
                        } else {
                            AppUtilsKt.throwUninitialized("sheet");
                            throw null;
                        }
                    }
                    y47 += h4 + incy3;
                    // After the second and third rows the next row moves down one extra unit; this
                    // 1.0 is not multiplied by scale, so it stays one unit at every scale.
                    if (j3 == 1) {
                        y47 += 1.0f;
                    }
                    if (j3 == 2) {
                        y47 += 1.0f;
                    }
                }
                // Fourth building: 3 rows of 8 touching windows over 67.65 units, row pitch 40.05
                // - 25.05 = 15.0.
                float x6 = 323.0f * getView().scale;
                float y6 = getView().scale * 25.05f;
                float w5 = (getView().scale * 67.65f) / 8.0f;
                float h5 = getView().scale * 6.65f;
                float incy4 = getView().scale * 40.05f - (y6 + h5);
                float y7 = y6;
                for (int j5 = 0; j5 < 3; j5++) {
                    float f2 = x6;
                    for (int i5 = 0; i5 < 8; i5++) {
                        BuildingWindowSheet buildingWindowSheet7 = this.sheet;
                        if (buildingWindowSheet7 != null) {
                            buildingWindowSheet7.roomCount++;
                            int roomIndex4 = Haptic.nextId();
                            BuildingWindowSheet buildingWindowSheet8 = this.sheet;
                            if (buildingWindowSheet8 != null) {
                                buildingWindowSheet8.addWindow(f2, y7, (float) Math.ceil(w5), (float) Math.ceil(h5), roomIndex4);
                                float x9 = f2 + w5;
                                f2 = x9 + 0.0f;
                            } else {
                                AppUtilsKt.throwUninitialized("sheet");
                                throw null;
                            }
                        } else {
                            AppUtilsKt.throwUninitialized("sheet");
                            throw null;
                        }
                    }
                    y7 += h5 + incy4;
                }
                // Fifth building: 2 rows, each with one window at 506.45 followed by 3 touching
                // windows from 525.65, all 9.65 wide, row pitch 34.5 - 20.5 = 14.0; 8 windows in
                // all.
                float x10 = getView().scale * 506.45f;
                float y8 = getView().scale * 20.5f;
                float w8 = getView().scale * 9.65f / 1.0f;
                float h8 = getView().scale * 6.0f;
                float incy5 = (getView().scale * 34.5f) - (y8 + h8);
                float y9 = y8;
                for (int j7 = 0; j7 < 2; j7++) {
                    BuildingWindowSheet buildingWindowSheet9 = this.sheet;
                    if (buildingWindowSheet9 != null) {
                        buildingWindowSheet9.roomCount++;
                        int roomIndex5 = Haptic.nextId();
                        BuildingWindowSheet buildingWindowSheet10 = this.sheet;
                        if (buildingWindowSheet10 != null) {
                            buildingWindowSheet10.addWindow(x10, y9, (float) Math.ceil(w8), (float) Math.ceil(h8), roomIndex5);
                            // The run of three starts again at 525.65 on every row, whatever the
                            // position of the single window.
                            float f3 = getView().scale * 525.65f;
                            for (int i8 = 0; i8 < 3; i8++) {
                                BuildingWindowSheet buildingWindowSheet11 = this.sheet;
                                if (buildingWindowSheet11 != null) {
                                    buildingWindowSheet11.roomCount++;
                                    int roomIndex6 = Haptic.nextId();
                                    BuildingWindowSheet buildingWindowSheet12 = this.sheet;
                                    if (buildingWindowSheet12 != null) {
                                        buildingWindowSheet12.addWindow(f3, y9, (float) Math.ceil(w8), (float) Math.ceil(h8), roomIndex6);
                                        float x13 = f3 + w8;
                                        f3 = x13 + 0.0f;
                                    } else {
                                        AppUtilsKt.throwUninitialized("sheet");
                                        throw null;
                                    }
                                } else {
                                    AppUtilsKt.throwUninitialized("sheet");
                                    throw null;
                                }
                            }
                            y9 = h8 + incy5 + y9;
                        } else {
                            AppUtilsKt.throwUninitialized("sheet");
                            throw null;
                        }
                    } else {
                        AppUtilsKt.throwUninitialized("sheet");
                        throw null;
                    }
                }
                // Sixth building: 3 rows of 12 touching windows over 91.5 units (7.625 each at
                // scale 1), row pitch 21 - 6 = 15.0.
                float x14 = getView().scale * 568.75f;
                float y11 = 6.0f * getView().scale;
                float w9 = (getView().scale * 91.5f) / 12.0f;
                float h9 = getView().scale * 7.65f;
                float incy6 = (21.0f * getView().scale) - (y11 + h9);
                float y12 = y11;
                for (int j9 = 0; j9 < 3; j9++) {
                    float x17 = x14;
                    for (int i9 = 0; i9 < 12; i9++) {
                        BuildingWindowSheet buildingWindowSheet13 = this.sheet;
                        if (buildingWindowSheet13 != null) {
                            buildingWindowSheet13.roomCount++;
                            int roomIndex7 = Haptic.nextId();
                            BuildingWindowSheet buildingWindowSheet14 = this.sheet;
                            if (buildingWindowSheet14 != null) {
                                buildingWindowSheet14.addWindow(x17, y12, (float) Math.ceil(w9), (float) Math.ceil(h9), roomIndex7);
                                float x18 = x17 + w9;
                                x17 = x18 + 0.0f;
                            } else {
                                AppUtilsKt.throwUninitialized("sheet");
                                throw null;
                            }
                        } else {
                            AppUtilsKt.throwUninitialized("sheet");
                            throw null;
                        }
                    }
                    y12 += h9 + incy6;
                }
                // Seventh building: 4 rows of 2, column pitch 756.5 - 725.1 = 31.4 and row pitch
                // 61.7 - 46.7 = 15.0. Here y13 itself is advanced rather than a separate running
                // copy.
                float x19 = getView().scale * 725.1f;
                float y13 = getView().scale * 46.7f;
                float w10 = getView().scale * 22.3f;
                float h10 = getView().scale * 6.5f;
                float incx7 = getView().scale * 756.5f - (x19 + w10);
                float incy7 = getView().scale * 61.7f - (y13 + h10);
                for (int j11 = 0; j11 < 4; j11++) {
                    float f4 = x19;
                    for (int i11 = 0; i11 < 2; i11++) {
                        BuildingWindowSheet buildingWindowSheet15 = this.sheet;
                        if (buildingWindowSheet15 != null) {
                            buildingWindowSheet15.roomCount++;
                            int roomIndex8 = Haptic.nextId();
                            BuildingWindowSheet buildingWindowSheet16 = this.sheet;
                            if (buildingWindowSheet16 != null) {
                                buildingWindowSheet16.addWindow(f4, y13, (float) Math.ceil(w10), (float) Math.ceil(h10), roomIndex8);
                                f4 = w10 + incx7 + f4;
                            } else {
                                AppUtilsKt.throwUninitialized("sheet");
                                throw null;
                            }
                        } else {
                            AppUtilsKt.throwUninitialized("sheet");
                            throw null;
                        }
                    }
                    y13 = h10 + incy7 + y13;
                }
                // Eighth building: 4 rows of 3, column pitch 1024.8 - 1009.35 = 15.45, row pitch
                // 66.45 - 54.45 = 12.0.
                float x22 = getView().scale * 1009.35f;
                float y16 = getView().scale * 54.45f;
                float w11 = getView().scale * 14.2f;
                float h11 = getView().scale * 6.1f;
                float incx8 = getView().scale * 1024.8f - (x22 + w11);
                float incy8 = getView().scale * 66.45f - (y16 + h11);
                for (int j13 = 0; j13 < 4; j13++) {
                    float f5 = x22;
                    for (int i13 = 0; i13 < 3; i13++) {
                        BuildingWindowSheet buildingWindowSheet17 = this.sheet;
                        if (buildingWindowSheet17 != null) {
                            buildingWindowSheet17.roomCount++;
                            int roomIndex9 = Haptic.nextId();
                            BuildingWindowSheet buildingWindowSheet18 = this.sheet;
                            if (buildingWindowSheet18 != null) {
                                buildingWindowSheet18.addWindow(f5, y16, (float) Math.ceil(w11), (float) Math.ceil(h11), roomIndex9);
                                f5 = w11 + incx8 + f5;
                            } else {
                                AppUtilsKt.throwUninitialized("sheet");
                                throw null;
                            }
                        } else {
                            AppUtilsKt.throwUninitialized("sheet");
                            throw null;
                        }
                    }
                    y16 = h11 + incy8 + y16;
                }
                // Ninth building: 2 rows of 2, column pitch 1078 - 1063.95 = 14.05, row pitch 61.7
                // - 49.7 = 12.0.
                float x25 = getView().scale * 1063.95f;
                float y19 = getView().scale * 49.7f;
                float w12 = getView().scale * 12.9f;
                float h12 = 6.0f * getView().scale;
                float incx9 = 1078.0f * getView().scale - (x25 + w12);
                float incy9 = getView().scale * 61.7f - (y19 + h12);
                for (int j15 = 0; j15 < 2; j15++) {
                    float f6 = x25;
                    for (int i15 = 0; i15 < 2; i15++) {
                        BuildingWindowSheet buildingWindowSheet19 = this.sheet;
                        if (buildingWindowSheet19 != null) {
                            buildingWindowSheet19.roomCount++;
                            int roomIndex10 = Haptic.nextId();
                            BuildingWindowSheet buildingWindowSheet20 = this.sheet;
                            if (buildingWindowSheet20 != null) {
                                buildingWindowSheet20.addWindow(f6, y19, (float) Math.ceil(w12), (float) Math.ceil(h12), roomIndex10);
                                f6 = w12 + incx9 + f6;
                            } else {
                                AppUtilsKt.throwUninitialized("sheet");
                                throw null;
                            }
                        } else {
                            AppUtilsKt.throwUninitialized("sheet");
                            throw null;
                        }
                    }
                    y19 = h12 + incy9 + y19;
                }
                // Tenth building: 6 rows of 8 touching windows over 55.7 units, row pitch 54.3 -
                // 40.3 = 14.0; this brings the total to 205.
                float x28 = getView().scale * 1142.9f;
                float y111 = getView().scale * 40.3f;
                float w13 = (getView().scale * 55.7f) / 8.0f;
                float h13 = getView().scale * 7.05f;
                float incy10 = (getView().scale * 54.3f) - (y111 + h13);
                float y112 = y111;
                for (int j17 = 0; j17 < 6; j17++) {
                    float x31 = x28;
                    for (int i17 = 0; i17 < 8; i17++) {
                        BuildingWindowSheet buildingWindowSheet21 = this.sheet;
                        if (buildingWindowSheet21 != null) {
                            buildingWindowSheet21.roomCount++;
                            int roomIndex11 = Haptic.nextId();
                            BuildingWindowSheet buildingWindowSheet22 = this.sheet;
                            if (buildingWindowSheet22 != null) {
                                buildingWindowSheet22.addWindow(x31, y112, (float) Math.ceil(w13), (float) Math.ceil(h13), roomIndex11);
                                float x32 = x31 + w13;
                                x31 = x32 + 0.0f;
                            } else {
                                AppUtilsKt.throwUninitialized("sheet");
                                throw null;
                            }
                        } else {
                            AppUtilsKt.throwUninitialized("sheet");
                            throw null;
                        }
                    }
                    y112 = h13 + incy10 + y112;
                }
                BuildingWindowSheet buildingWindowSheet23 = this.sheet;
                if (buildingWindowSheet23 != null) {
                    // Indices are assigned only once, after every window has been added. Unlike
                    // the village branch, this one does not call setPlay.
                    buildingWindowSheet23.assignRoomIndices();
                    updateOzerki();
                    return;
                } else {
                    AppUtilsKt.throwUninitialized("sheet");
                    throw null;
                }
            default:
                // Window rectangles are stored as (x, y, w, h) quadruples.
                double[] coords = AppUtilsKt.cityCoordinates;
                // 33 equals the number of rectangles read below, indices 21 through 53 of
                // cityCoordinates.
                SunTwilightController sunTwilightController3 = new SunTwilightController(33);
                this.lights = sunTwilightController3;
                this.sheet = sunTwilightController3.sunSprite;
                GroupActor container2 = getContainer2();
                SunTwilightController sunTwilightController4 = this.lights;
                if (sunTwilightController4 != null) {
                    container2.addChild(sunTwilightController4);
                    int i18 = 21;
                    // Rectangle i starts at index 4*i: i = 21 reads coords[84..87] and the last, i
                    // = 53, reads coords[212..215], so the table needs at least 216 entries or the
                    // read throws ArrayIndexOutOfBoundsException.
                    while (i18 < 54) {
                        int i19 = i18 * 4;
                        // Each value is scaled as a double and only then narrowed to float.
                        float x33 = (float) (coords[i19] * getView().scale);
                        float y21 = (float) (coords[i19 + 1] * getView().scale);
                        float w14 = (float) (coords[i19 + 2] * getView().scale);
                        float h14 = (float) (coords[i19 + 3] * getView().scale);
                        int i20 = i18;
                        int type = Haptic.nextId();
                        BuildingWindowSheet buildingWindowSheet24 = this.sheet;
                        if (buildingWindowSheet24 != null) {
                            buildingWindowSheet24.addWindow(x33, y21, (float) Math.ceil(w14), (float) Math.ceil(h14), type);
                            BuildingWindowSheet buildingWindowSheet25 = this.sheet;
                            if (buildingWindowSheet25 != null) {
                                // Here roomCount rises after addWindow rather than before it;
                                // either way it grows by one per window, 33 in total.
                                buildingWindowSheet25.roomCount++;
                                i18 = i20 + 1;
                            } else {
                                AppUtilsKt.throwUninitialized("sheet");
                                throw null;
                            }
                        } else {
                            AppUtilsKt.throwUninitialized("sheet");
                            throw null;
                        }
                    }
                    BuildingWindowSheet buildingWindowSheet26 = this.sheet;
                    if (buildingWindowSheet26 != null) {
                        buildingWindowSheet26.assignRoomIndices();
                        SunTwilightController sunTwilightController5 = this.lights;
                        if (sunTwilightController5 != null) {
                            // setPlay receives hasLandscape() before the first full update runs.
                            sunTwilightController5.setPlay(hasLandscape());
                            updateVillage();
                            return;
                        } else {
                            AppUtilsKt.throwUninitialized("lights");
                            throw null;
                        }
                    } else {
                        AppUtilsKt.throwUninitialized("sheet");
                        throw null;
                    }
                } else {
                    AppUtilsKt.throwUninitialized("lights");
                    throw null;
                }
        }
    }

    /**
     * Undoes onAttachShallow: the controller is taken out of the container and disposed. The
     * ozerki branch also disposes the inherited dob when it is set, while the village branch
     * leaves dob alone. lights itself is not cleared, but a later onAttachShallow replaces it.
     */
    @Override
    public final void onDetachHook() {
        switch (this.variant) {
            case 0:
                GroupActor body = getContainer2();
                SunTwilightController sunTwilightController = this.lights;
                if (sunTwilightController != null) {
                    body.removeChild(sunTwilightController);
                    sunTwilightController.dispose();
                    DisplayObject dob2 = this.dob;
                    // dob is disposed only when it is set.
                    if (dob2 != null) {
                        dob2.dispose();
                        // Clearing the field keeps a later detach from disposing the same object
                        // twice.
                        this.dob = null;
                    }
                    return;
                }
                AppUtilsKt.throwUninitialized("lights");
                throw null;
            default:
                GroupActor container = getContainer2();
                SunTwilightController sunTwilightController2 = this.lights;
                if (sunTwilightController2 != null) {
                    container.removeChild(sunTwilightController2);
                    SunTwilightController sunTwilightController3 = this.lights;
                    if (sunTwilightController3 != null) {
                        sunTwilightController3.dispose();
                        return;
                    } else {
                        AppUtilsKt.throwUninitialized("lights");
                        throw null;
                    }
                }
                AppUtilsKt.throwUninitialized("lights");
                throw null;
        }
    }

    /**
     * Full refresh for the ozerki scene: gives the controller the context's timeSource and the
     * model's home location, then recolors through updateSnowLights. It is called at the end of
     * onAttachShallow and on any update with allChanged set.
     */
    public void updateOzerki() {
        SunTwilightController sunTwilightController = this.lights;
        if (sunTwilightController != null) {
            sunTwilightController.setLocation(getContext2().timeSource);
            SunTwilightController sunTwilightController2 = this.lights;
            if (sunTwilightController2 != null) {
                sunTwilightController2.setHomeLocation(getContext2().model.location.getLocation());
                updateSnowLights();
                return;
            } else {
                AppUtilsKt.throwUninitialized("lights");
                throw null;
            }
        }
        AppUtilsKt.throwUninitialized("lights");
        throw null;
    }

    /**
     * Village counterpart of updateOzerki: the same two controller calls, followed by
     * updateWinterLights.
     */
    public void updateVillage() {
        SunTwilightController sunTwilightController = this.lights;
        if (sunTwilightController != null) {
            sunTwilightController.setLocation(getContext2().timeSource);
            SunTwilightController sunTwilightController2 = this.lights;
            if (sunTwilightController2 != null) {
                sunTwilightController2.setHomeLocation(getContext2().model.location.getLocation());
                updateWinterLights();
                return;
            } else {
                AppUtilsKt.throwUninitialized("lights");
                throw null;
            }
        }
        AppUtilsKt.throwUninitialized("lights");
        throw null;
    }
}
