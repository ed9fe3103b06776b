/*
 * Builds a downtown landscape layer of up to seven building bodies, each paired with a
 * SunTwilightController whose window sheet is filled here with scaled rectangles grouped into
 * rooms. onAttachShallow looks up each building node, collects optional lights_mc, snow_mc and
 * neon children, lays out windows building by building, registers each pair through addEntry and
 * ends with refreshEntries. Weather and visibility callbacks push the time source, home location
 * and play flag to every controller and recolor bodies, windows, lights, neons and snow from
 * shared color arrays. onDetachHook disposes the controllers and resets all four lists for the
 * next attach.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Downtown landscape part: seven buildings whose lit windows are laid out
 * in code when the part is attached.
 */
public final class DowntownMcLevel extends LandscapePart {
    /**
     * The neon child of b4_mc is attached here on attach and detached on detach, both only when
     * viewMode is not 4; the two checks must stay the same.
     */
    public final MotionTracker motionTracker = new MotionTracker();
    /**
     * Handler given, together with the neon node, to motionTracker.attach in onAttachShallow.
     */
    public final NeonTapHandler snowEffect = new NeonTapHandler(this);
    /**
     * BuildingEntry items in the order addEntry received them; each pairs a body with its window
     * controller, and refreshEntries, refreshVisuals, onVisibilityChanged and onDetachHook all
     * walk this list.
     */
    public ArrayList entries = new ArrayList();
    public ArrayList lights = new ArrayList();  // display objects tinted with the light colors
    /**
     * Neon nodes from b4_mc; unlike lights they are tinted on every refreshVisuals call, dark or
     * not, and never hidden here.
     */
    public ArrayList neons = new ArrayList();
    /**
     * snow_mc nodes, tinted with the sky color array only after it has been refilled with the
     * "snow" variant.
     */
    public ArrayList snows = new ArrayList();

    public DowntownMcLevel() {
        // The parallax distance of 1000 matches the distance refreshVisuals passes when filling
        // the sky colors.
        super("downtown_mc", 2);
        setParallaxDistance(1000f);
    }

    /** Adds one column of window rows of building 3 at the given x offset. */
    public final void addStripes(SunTwilightController light, float spacing) {
        // spacing fills the first addWindow argument and the x1 to x5 values the second; the final
        // loop advances only that second value, so the column is stacked along it.
        BuildingWindowSheet sp = light.sunSprite;
        float rowW = getView().scale * 4.85f;
        float rowH = getView().scale * 9.15f;
        float x1 = getView().scale * 73.15f;
        float gap = getView().scale * 7.1000004f;
        // Each new group id from Haptic.nextId is paired with one roomCount increment, so the two
        // windows sharing grp count as one room.
        int grp = Haptic.nextId(); sp.roomCount++;
        sp.addWindow(spacing, x1, rowW, rowH, grp);
        // The partner window sits gap (7.1 scaled) beyond spacing and reuses the same group.
        float right = spacing + gap;
        sp.addWindow(right, x1, rowW, rowH, grp);
        float x2 = 87.5f * getView().scale;
        float rowW2 = getView().scale * 4.85f;
        float rowH2 = 3.55f * getView().scale;
        grp = Haptic.nextId(); sp.roomCount++;
        sp.addWindow(spacing, x2, rowW2, rowH2, grp);
        sp.addWindow(right, x2, rowW2, rowH2, grp);
        float x3 = 94.6f * getView().scale;
        grp = Haptic.nextId(); sp.roomCount++;
        sp.addWindow(spacing, x3, rowW2, rowH2, grp);
        sp.addWindow(right, x3, rowW2, rowH2, grp);
        float x4 = getView().scale * 12.95f;
        float x5 = getView().scale * 102.35f;
        float w = getView().scale * 7.0999985f;
        // 22 single-window rooms, 12.95 wide, from 102.35 in steps of 7.1 (scaled); one call adds
        // 2 + 2 + 2 + 22 = 28 windows in 25 rooms.
        for (int i = 0; i < 22; i++) {
            grp = Haptic.nextId(); sp.roomCount++;
            sp.addWindow(spacing, x5, x4, rowH2, grp);
            x5 += w;
        }
    }

    /**
     * Pushes the shared time source, the model's home location and the current play flag into
     * every controller, then recolors; runs at the end of attach and when all weather flags
     * change.
     */
    public final void refreshEntries() {
        int len = entries.size();
        for (int li = 0; li < len; li++) {
            SunTwilightController light = ((BuildingEntry) entries.get(li)).windows;
            light.setLocation(getContext2().timeSource);
            light.setHomeLocation(getContext2().model.location.getLocation());
            light.setPlay(getPlayFlag());
        }
        refreshVisuals();
    }

    @Override
    public final void onLandscapeUpdate(WeatherChangeFlags _WeatherChangeFlags_) {
        // allChanged wins because refreshEntries already recolors; lightChanged is checked only
        // otherwise, and with neither flag set nothing happens.
        if (_WeatherChangeFlags_.allChanged) {
            refreshEntries();
        } else if (_WeatherChangeFlags_.lightChanged) {
            refreshVisuals();
        }
    }

    public final void refreshVisuals() {
        // Lights are shown only while the light rig reports dark.
        boolean lightsOn = getContext2().lightRig.isDark();
        int na = ResourceIds.sentinel;
        // Both color arrays belong to the AppContainer singleton and are filled in place; each
        // fillLightColors call here uses its own distance, tag and count.
        float[] skyColors = AppContainer.getInstance().skyColors;
        LandscapeContext.fillLightColors(getContext2(), skyColors, 1000f, null, 12);
        float[] lightColors = AppContainer.getInstance().lightColors;
        LandscapeContext.fillLightColors(getContext2(), lightColors, 200f, "light", 8);
        int li = 0;
        for (int len = entries.size(); li < len; li++) {
            BuildingEntry ee = (BuildingEntry) entries.get(li);
            // Bodies take the sky colors and window sheets the light colors; this has to run
            // before skyColors is refilled for snow below.
            DisplayUtil.applyLight(ee.body, skyColors);
            ee.windows.setSpectrum(lightColors);
        }
        // lights
        for (li = 0; li < lights.size(); li++) {
            DisplayObject light = (DisplayObject) lights.get(li);
            // Hidden lights are not tinted; they get colors on the next call made while it is
            // dark.
            light.setVisible(lightsOn);
            if (lightsOn) DisplayUtil.applyLight(light, lightColors);
        }
        // neon
        for (li = 0; li < neons.size(); li++) {
            DisplayObject neon = (DisplayObject) neons.get(li);
            DisplayUtil.applyLight(neon, lightColors);
        }
        // snow
        LandscapeContext.fillLightColors(getContext2(), skyColors, 1000f, "snow", 8);
        for (li = 0; li < snows.size(); li++) {
            DisplayObject snow = (DisplayObject) snows.get(li);
            DisplayUtil.applyLight(snow, skyColors);
        }
    }

    @Override
    public final void onVisibilityChanged(boolean play) {
        // Only the controllers' play flag changes here; nothing is recolored.
        int len = entries.size();
        for (int li = 0; li < len; li++) {
            ((BuildingEntry) entries.get(li)).windows.setPlay(play);
        }
    }

    @Override
    public final void onAttachShallow() {
        // b1 to b3 share this lookup: the node is cast to GroupActor, and if it has children its
        // body_mc child becomes the body and optional lights_mc and snow_mc children are
        // collected; a childless group is itself used as the body.
        DisplayObject body = getContainer2().getChildByName("b1");
        GroupActor master = (GroupActor) body;
        if (!master.getChildren().isEmpty()) {
            body = master.getChildByName("body_mc");
            DisplayObject light = master.getChildByNameOrNull("lights_mc");
            if (light != null) lights.add(light);
            light = master.getChildByNameOrNull("snow_mc");
            if (light != null) snows.add(light);
        }
        float sc = getView().scale;
        // The number passed to SunTwilightController matches the windows added below: 44 rows of 2 gives 88.
        SunTwilightController fine = new SunTwilightController(88);
        fine.setName("Downtown 1");
        fine.sunSprite.setName(fine.getName());
        fine.quality = 2;
        BuildingEntry ee = new BuildingEntry(body, fine);
        float rightW = 41.1f * sc;
        float leftW = 27.75f * sc;
        float rh1 = 2.8f * sc;
        float yy = 59.0f * sc;
        // 44 rows: left window at 7.25 (27.75 wide), right at 51.05 (41.1 wide), 2.8 high, from 59
        // in steps of 4.7, so the last row starts at 59 + 43 * 4.7 = 261.1, all times the view
        // scale.
        for (int ri = 0; ri < 44; ri++) {
            int grp = Haptic.nextId(); fine.sunSprite.roomCount++;
            fine.sunSprite.addWindow(7.25f * sc, yy, leftW, rh1, grp);
            // Each window in a row gets its own group id and room, giving 88 rooms.
            fine.sunSprite.addWindow(51.05f * sc, yy, rightW, rh1, Haptic.nextId());
            fine.sunSprite.roomCount++;
            yy += (float) (sc * 4.700000000000003);
        }
        // addEntry assigns room indices, so it is called only once the building's windows are all
        // in place.
        addEntry(ee);

        body = getContainer2().getChildByName("b2");
        master = (GroupActor) body;
        if (!master.getChildren().isEmpty()) {
            body = master.getChildByName("body_mc");
            DisplayObject light = master.getChildByNameOrNull("lights_mc");
            if (light != null) lights.add(light);
            light = master.getChildByNameOrNull("snow_mc");
            if (light != null) snows.add(light);
        }
        sc = getView().scale;
        fine = new SunTwilightController(126);
        fine.setName("Downtown 2");
        fine.sunSprite.setName(fine.getName());
        fine.quality = 2;
        ee = new BuildingEntry(body, fine);
        float winW = 6.05f * sc;
        float winH = 4.0f * sc;
        yy = 6.2f * sc;
        // 18 rows by 7 columns = 126 single-window rooms of 6.05 by 4; columns start at 41.6
        // stepping 8.1, so the last is at 90.2, and rows step 7 from 6.2 (all scaled).
        for (int ri = 0; ri < 18; ri++) {
            float xx = 41.6f * sc;
            for (int ci = 0; ci < 7; ci++) {
                int grp = Haptic.nextId(); fine.sunSprite.roomCount++;
                fine.sunSprite.addWindow(xx, yy, winW, winH, grp);
                xx = 8.100002f * sc + xx;
            }
            yy = 7.0f * sc + yy;
        }
        addEntry(ee);

        body = getContainer2().getChildByName("b3");
        master = (GroupActor) body;
        if (!master.getChildren().isEmpty()) {
            body = master.getChildByName("body_mc");
            DisplayObject light = master.getChildByNameOrNull("lights_mc");
            if (light != null) lights.add(light);
            light = master.getChildByNameOrNull("snow_mc");
            if (light != null) snows.add(light);
        }
        fine = new SunTwilightController(137);
        fine.setName("Downtown 3");
        fine.sunSprite.setName(fine.getName());
        fine.quality = 2;
        ee = new BuildingEntry(body, fine);
        // Two stripe columns, two single rooms and three grids add 28 + 28 + 2 + 27 + 27 + 25 =
        // 137 windows, the number passed to this controller.
        addStripes(fine, getView().scale * 3.75f);
        addStripes(fine, getView().scale * 26.05f);
        float x1 = getView().scale * 52.45f;
        float y1 = 53.25f * getView().scale;
        float w1 = 8.5f * getView().scale;
        float h1 = getView().scale * 9.4f;
        float w2 = getView().scale * 12.450001f;
        int leftGrp = Haptic.nextId(); fine.sunSprite.roomCount++;
        fine.sunSprite.addWindow(x1, y1, w1, h1, leftGrp);
        int rightGrp = Haptic.nextId(); fine.sunSprite.roomCount++;
        // The second single window is offset by 12.45, the same gap addGrid leaves between its
        // paired windows.
        fine.sunSprite.addWindow(x1 + w2, y1, w1, h1, rightGrp);
        addGrid(fine, getView().scale * 52.45f, getView().scale * 68.05f, 23);
        addGrid(fine, getView().scale * 91.0f, getView().scale * 68.05f, 23);
        addGrid(fine, getView().scale * 127.2f, getView().scale * 90.2f, 21);
        addEntry(ee);

        // --- b5_mc ---
        DisplayObject layer = getContainer2().getChildByName("b5_mc");
        // Unlike b1 to b3, a node that is not a GroupActor is kept as the body, while a group
        // without body_mc leaves layer null and stops attach at the check below.
        if (layer instanceof GroupActor) {
            GroupActor layerGroup = (GroupActor) layer;
            layer = layerGroup.getChildByNameOrNull("body_mc");
            if (layer != null) {
                DisplayObject light = layerGroup.getChildByNameOrNull("lights_mc");
                if (light != null) lights.add(light);
                light = layerGroup.getChildByNameOrNull("snow_mc");
                if (light != null) snows.add(light);
            }
        }
        sc = getView().scale;
        fine = new SunTwilightController(283);
        fine.setName("Downtown 5");
        fine.sunSprite.setName(fine.getName());
        fine.quality = 2;
        // Returning here skips b4, b6, b7 and refreshEntries, leaving b1 to b3 registered; the
        // controller created just above is not added.
        if (layer == null) {
            Checks.fail("Required value was null.");
            return;
        }
        ee = new BuildingEntry(layer, fine);
        float wideW = 11.45f * sc;
        float narrowW = 7.25f * sc;
        float rowH = 4.65f * sc;
        float topY = 43.7f * sc;
        // 26 rows stepping 7 from 43.7; in each, five narrow windows from 1.9 stepping 8.95 and
        // the wide one at 46.65 share one room, then the pair at 61.65 and 74.7 forms another.
        for (int pi = 0; pi < 26; pi++) {
            int rowGrp = Haptic.nextId(); fine.sunSprite.roomCount++;
            float xx = 0f;
            for (int ei = 0; ei < 5; ei++) {
                fine.sunSprite.addWindow(1.9f * sc + xx, topY, narrowW, rowH, rowGrp);
                xx = 8.95f * sc + xx;
            }
            float y = topY + 0f;
            fine.sunSprite.addWindow(46.649998f * sc, y, wideW, rowH, rowGrp);
            int pairGrp = Haptic.nextId(); fine.sunSprite.roomCount++;
            fine.sunSprite.addWindow(61.65f * sc, y, wideW, rowH, pairGrp);
            fine.sunSprite.addWindow(74.7f * sc, y, wideW, rowH, pairGrp);
            // Rows 0 to 23 add another pair and a single window, so those rows hold 11 windows and
            // the last two rows hold 8.
            if (pi < 24) {
                pairGrp = Haptic.nextId(); fine.sunSprite.roomCount++;
                fine.sunSprite.addWindow(87.75f * sc, y, wideW, rowH, pairGrp);
                fine.sunSprite.addWindow(100.8f * sc, y, wideW, rowH, pairGrp);
                int singleGrp = Haptic.nextId(); fine.sunSprite.roomCount++;
                fine.sunSprite.addWindow(113.85f * sc, y, wideW, rowH, singleGrp);
            }
            topY += (float) (sc * 7.0);
        }
        addEntry(ee);

        // --- b4_mc: neon and lights ---
        layer = getContainer2().getChildByName("b4_mc");
        if (layer instanceof GroupActor) {
            GroupActor lightGroup = (GroupActor) layer;
            // neon_mc is fetched with getChildByName rather than the OrNull variant and cast to
            // GroupActor, then listed, made interactive and, outside view mode 4, handed to
            // motionTracker with snowEffect.
            DisplayObject neon = (GroupActor) lightGroup.getChildByName("neon_mc");
            neons.add(neon);
            neon.setInteractive(true);
            if (getContext2().viewMode != 4) motionTracker.attach(neon, snowEffect);
            DisplayObject light = lightGroup.getChildByNameOrNull("lights_mc");
            // lights_mc is collected even without body_mc, while snow_mc is taken only when
            // body_mc exists.
            if (light != null) lights.add(light);
            layer = lightGroup.getChildByNameOrNull("body_mc");
            if (layer != null) {
                light = lightGroup.getChildByNameOrNull("snow_mc");
                if (light != null) snows.add(light);
            }
        }
        // As for b5, a missing body stops attach here; the neon tracking and list entries made
        // above stay in place.
        if (layer == null) {
            Checks.fail("Required value was null.");
            return;
        }
        sc = getView().scale;
        fine = new SunTwilightController(438);
        fine.setName("Downtown 4");
        fine.sunSprite.setName(fine.getName());
        fine.quality = 2;
        ee = new BuildingEntry(layer, fine);
        // topX is used as the window width (4.45) and topW as its height (4.65), while x3 is the
        // position each row advances.
        float topX = sc * 4.45f;
        float topW = sc * 4.65f;
        float x3 = 20.45f * sc;
        // Each of the 23 rows holds nine pairs and one single, 19 windows in 10 rooms; pairs from
        // 2.7 to 49.35 use a 5.85 gap, those from 59.45 to 91.5 a 5.15 gap.
        for (int li = 0; li < 23; li++) {
            fine.sunSprite.roomCount++;
            int cellGrp = Haptic.nextId();
            float xx = sc * 2.7f;
            fine.sunSprite.addWindow(xx, x3, topX, topW, cellGrp);
            float gap = 5.85f * sc;
            fine.sunSprite.addWindow(gap + xx, x3, topX, topW, cellGrp);
            fine.sunSprite.roomCount++;
            cellGrp = Haptic.nextId();
            xx = sc * 14.4f;
            fine.sunSprite.addWindow(xx, x3, topX, topW, cellGrp);
            fine.sunSprite.addWindow(gap + xx, x3, topX, topW, cellGrp);
            fine.sunSprite.roomCount++;
            cellGrp = Haptic.nextId();
            xx = sc * 26.05f;
            fine.sunSprite.addWindow(xx, x3, topX, topW, cellGrp);
            fine.sunSprite.addWindow(gap + xx, x3, topX, topW, cellGrp);
            fine.sunSprite.roomCount++;
            cellGrp = Haptic.nextId();
            xx = sc * 37.7f;
            fine.sunSprite.addWindow(xx, x3, topX, topW, cellGrp);
            fine.sunSprite.addWindow(gap + xx, x3, topX, topW, cellGrp);
            fine.sunSprite.roomCount++;
            cellGrp = Haptic.nextId();
            xx = sc * 49.35f;
            fine.sunSprite.addWindow(xx, x3, topX, topW, cellGrp);
            // This pair's second window is narrowed to 2.65.
            fine.sunSprite.addWindow(gap + xx, x3, sc * 2.65f, topW, cellGrp);
            fine.sunSprite.roomCount++;
            cellGrp = Haptic.nextId();
            xx = sc * 59.45f;
            fine.sunSprite.addWindow(xx, x3, topX, topW, cellGrp);
            float gap2 = 5.15f * sc;
            fine.sunSprite.addWindow(gap2 + xx, x3, topX, topW, cellGrp);
            fine.sunSprite.roomCount++;
            cellGrp = Haptic.nextId();
            xx = sc * 70.1f;
            fine.sunSprite.addWindow(xx, x3, topX, topW, cellGrp);
            fine.sunSprite.addWindow(gap2 + xx, x3, topX, topW, cellGrp);
            fine.sunSprite.roomCount++;
            cellGrp = Haptic.nextId();
            xx = sc * 80.8f;
            fine.sunSprite.addWindow(xx, x3, topX, topW, cellGrp);
            fine.sunSprite.addWindow(gap2 + xx, x3, topX, topW, cellGrp);
            fine.sunSprite.roomCount++;
            cellGrp = Haptic.nextId();
            xx = sc * 91.5f;
            fine.sunSprite.addWindow(xx, x3, topX, topW, cellGrp);
            fine.sunSprite.addWindow(gap2 + xx, x3, topX, topW, cellGrp);
            fine.sunSprite.roomCount++;
            fine.sunSprite.addWindow(sc * 102.15f, x3, topX, topW, Haptic.nextId());
            // Rows step by 8.55, but after rows 19 and 21 by only 7.05: row 19 sits at 20.45 + 19
            // * 8.55 = 182.9 and row 20 at 182.9 - 1.5 + 8.55 = 189.95.
            if (li == 19 || li == 21) x3 -= 1.5f * sc;
            x3 = 8.55f * sc + x3;
        }
        addEntry(ee);

        // --- b6_mc ---
        layer = getContainer2().getChildByName("b6_mc");
        // If b6_mc is not a group or lacks body_mc, the b6_mc node itself becomes the body; this
        // building collects only snow_mc, no lights_mc.
        if (layer instanceof GroupActor) {
            GroupActor lightGroup = (GroupActor) layer;
            DisplayObject buildingBody = lightGroup.getChildByNameOrNull("body_mc");
            if (buildingBody != null) {
                DisplayObject light = lightGroup.getChildByNameOrNull("snow_mc");
                if (light != null) snows.add(light);
                layer = buildingBody;
            }
        }
        sc = getView().scale;
        fine = new SunTwilightController(129);
        fine.setName("Downtown 6");
        fine.sunSprite.setName(fine.getName());
        fine.quality = 2;
        ee = new BuildingEntry(layer, fine);
        narrowW = sc * 2.9f;
        wideW = 4.05f * sc;
        float tallH = 9.4f * sc;
        rowH = sc * 4.65f;
        topY = 7.05f * sc;
        // Row 0 is 9.4 high and leaves out the four windows from 141.9 on; later rows are 4.65
        // high.
        for (int ri = 0; ri < 11; ri++) {
            float h = ri == 0 ? tallH : rowH;
            fine.sunSprite.roomCount++;
            // This building draws group ids from Haptic.nextId2 instead of nextId.
            int pairGrp = Haptic.nextId2();
            fine.sunSprite.addWindow(sc * 4.45f, topY, narrowW, h, pairGrp);
            fine.sunSprite.addWindow(sc * 11.1f, topY, narrowW, h, pairGrp);
            fine.sunSprite.roomCount++;
            fine.sunSprite.addWindow(sc * 18.45f, topY, narrowW, h, Haptic.nextId2());
            fine.sunSprite.roomCount++;
            // Windows at 31.05, 76.35 and 170.75 in every row all take Haptic.fixedIds[0] as their
            // group, yet each one bumps roomCount as a separate room.
            int[] shared = Haptic.fixedIds;
            fine.sunSprite.addWindow(sc * 31.05f, topY, narrowW, h, shared[0]);
            fine.sunSprite.roomCount++;
            fine.sunSprite.addWindow(sc * 76.35f, topY, wideW, h, shared[0]);
            fine.sunSprite.roomCount++;
            fine.sunSprite.addWindow(sc * 93.95f, topY, wideW, h, Haptic.nextId2());
            fine.sunSprite.roomCount++;
            pairGrp = Haptic.nextId2();
            fine.sunSprite.addWindow(sc * 104.25f, topY, wideW, h, pairGrp);
            fine.sunSprite.addWindow(sc * 113.55f, topY, wideW, h, pairGrp);
            if (ri != 0) {
                fine.sunSprite.roomCount++;
                fine.sunSprite.addWindow(sc * 141.9f, topY, wideW, h, Haptic.nextId2());
                fine.sunSprite.roomCount++;
                pairGrp = Haptic.nextId2();
                fine.sunSprite.addWindow(sc * 151.0f, topY, wideW, h, pairGrp);
                fine.sunSprite.addWindow(sc * 159.25f, topY, wideW, h, pairGrp);
                fine.sunSprite.roomCount++;
                fine.sunSprite.addWindow(sc * 170.75f, topY, wideW, h, shared[0]);
            }
            topY = 9.95f * sc + topY;
            // After row 0 topY is forced to 21.65 instead of 7.05 + 9.95 = 17; later rows step
            // 9.95, so row 2 sits at 31.6 (scaled).
            if (ri == 0) topY = 21.65f * sc;
        }
        addEntry(ee);

        // --- b7_mc ---
        layer = getContainer2().getChildByName("b7_mc");
        if (layer instanceof GroupActor) {
            GroupActor lightGroup = (GroupActor) layer;
            DisplayObject buildingBody = lightGroup.getChildByNameOrNull("body_mc");
            if (buildingBody != null) {
                DisplayObject light = lightGroup.getChildByNameOrNull("lights_mc");
                if (light != null) lights.add(light);
                light = lightGroup.getChildByNameOrNull("snow_mc");
                if (light != null) snows.add(light);
                layer = buildingBody;
            }
        }
        sc = getView().scale;
        fine = new SunTwilightController(254);
        fine.setName("Downtown 7");
        fine.sunSprite.setName(fine.getName());
        fine.quality = 2;
        ee = new BuildingEntry(layer, fine);
        wideW = sc * 6.05f;
        narrowW = sc * 5.7f;
        winH = sc * 4.0f;
        topY = 14.3f * sc;
        // 23 rows stepping 7 from 14.3; each has four 5.7-wide windows from 3.45 stepping 10.2 and
        // seven 6.05-wide ones from 49.75 stepping 10.85, each its own room, for 253 windows.
        for (int ri = 0; ri < 23; ri++) {
            float xx = 3.45f * sc;
            for (float cj = 0; cj < 4.0f; cj += 1.0f) {
                fine.sunSprite.roomCount++;
                fine.sunSprite.addWindow(xx, topY, narrowW, winH, Haptic.nextId());
                xx += 10.2f * sc;
            }
            xx = 49.75f * sc;
            for (float cj = 0; cj < 7.0f; cj += 1.0f) {
                fine.sunSprite.roomCount++;
                fine.sunSprite.addWindow(xx, topY, wideW, winH, Haptic.nextId());
                xx += 10.849998f * sc;
            }
            topY += sc * 7.0f;
        }
        addEntry(ee);

        // Reached only when the b5 and b4 bodies were found; pushes controller state again and
        // applies the first colors.
        refreshEntries();
    }

    @Override
    public final void onDetachHook() {
        // Both lookups are cast, so they expect b4_mc and its neon_mc child to still be present.
        GroupActor layerGroup = (GroupActor) getContainer2().getChildByName("b4_mc");
        GroupActor neon = (GroupActor) layerGroup.getChildByName("neon_mc");
        if (getContext2().viewMode != 4) {
            motionTracker.detach();
        }
        // Each window controller is removed from its body's parent and disposed; bodies and the
        // light, neon and snow nodes stay in the container.
        for (int li = 0, len = entries.size(); li < len; li++) {
            BuildingEntry ee = (BuildingEntry) entries.get(li);
            GroupActor parent = ee.body.requireParent();
            DisplayObject light = ee.windows;
            parent.removeChild(light);
            light.dispose();
        }
        // Fresh lists are needed because onAttachShallow only appends; without them a second
        // attach would double every entry and keep tinting old nodes.
        entries = new ArrayList();
        lights = new ArrayList();
        neons = new ArrayList();
        snows = new ArrayList();
    }

    /**
     * Assigns room indices once the building's windows are all added, then sets the play flag,
     * time source and home location; refreshEntries repeats those three for every entry.
     */
    public final void addEntry(BuildingEntry entry) {
        entries.add(entry);
        SunTwilightController light = entry.windows;
        light.sunSprite.assignRoomIndices();
        light.setPlay(getPlayFlag());
        light.setLocation(getContext2().timeSource);
        light.setHomeLocation(getContext2().model.location.getLocation());
    }

    /**
     * Adds two rows of paired 8.5-wide windows 12.45 apart at y and y + 8, then rows of single
     * 22.8-wide windows from y + 15.3 stepping 7.3 (scaled): 4 + rows windows in 2 + rows rooms,
     * so rows = 23 gives 27 windows.
     */
    public final void addGrid(SunTwilightController light, float x, float y, int rows) {
        BuildingWindowSheet sp = light.sunSprite;
        float rw = getView().scale * 8.5f;
        float rh = getView().scale * 3.65f;
        float gap = getView().scale * 12.450001f;
        int grp = Haptic.nextId(); sp.roomCount++;
        sp.addWindow(x, y, rw, rh, grp);
        float right = x + gap;
        sp.addWindow(right, y, rw, rh, grp);
        float jx = y + getView().scale * 8.0f;
        grp = Haptic.nextId(); sp.roomCount++;
        sp.addWindow(x, jx, rw, rh, grp);
        sp.addWindow(right, jx, rw, rh, grp);
        float w = getView().scale * 22.8f;
        float topX = getView().scale * 7.2999954f;
        float rowY = jx + topX;
        for (int ri = 0; ri < rows; ri++) {
            grp = Haptic.nextId(); sp.roomCount++;
            sp.addWindow(x, rowY, w, rh, grp);
            rowY += topX;
        }
    }
}
