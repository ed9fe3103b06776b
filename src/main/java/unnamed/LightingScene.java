/*
 * Builds a scene that draws lit building windows as rects on a BuildingWindowSheet owned by a
 * SunTwilightController, with variant choosing one of two fixed layouts. onAttachShallow creates
 * the controller, adds it to the scene container, fills its sheet with window rects and then runs
 * the matching init method. Later landscape updates rerun either that init or only the refresh,
 * and onDetachHook removes and disposes the controller. Each refresh tints the container (or its
 * snow and body children) and pushes a light array into the controller. This class assigns lights
 * only in onAttachShallow, so the other hooks expect that hook to have run first.
 */
package unnamed;

/**
 * Every override below is final and switches on variant, so both layouts share one class and one
 * pair of fields.
 */
public final class LightingScene extends BaseScene {

    /**
     * This is the controller created in onAttachShallow and the one object the detach hook removes
     * and disposes. This class assigns it nowhere else, so the update, visibility and detach hooks
     * need attach to come first.
     */
    public SunTwilightController lights;

    /**
     * Holds the same reference as lights.sunSprite, so the layout blocks can call addWindow and
     * bump roomCount directly on the sheet the controller owns.
     */
    public BuildingWindowSheet sheet;

    // 0 builds the Kupchino lights, any other value the Ozerki lights
    public final int variant;

    /**
     * variant is fixed here and read by every hook, so a scene cannot switch layouts after
     * construction; any value other than 0 takes the default branches.
     */
    public LightingScene(String name, int id, int variant) {
        super(name, id);
        this.variant = variant;
    }

    /**
     * Recomputes colours for the Kupchino layout without touching the time source or home
     * location, which initKupchino sets. It differs from refreshOzerki only in passing 1500
     * instead of 1000 to both the tint calls and the light call.
     */
    public void refreshKupchino() {
        // ground starts as the whole container, so a container with no body_mc child gets the
        // ground tint on itself, and snow_mc is never looked up.
        GroupActor container = getContainer2();
        DisplayObject ground = container;
        DisplayObject body = container.getChildByNameOrNull("body_mc");
        // When body_mc exists, the ground tint moves to that child, and snow_mc, if present, is
        // tinted on its own first. A missing snow_mc only skips the snow tint.
        if (body != null) {
            DisplayObject snow = container.getChildByNameOrNull("snow_mc");
            if (snow != null) {
                applyTint(1500.0F, snow, "snow");
            }
            ground = body;
        }
        applyTint(1500.0F, ground, "ground");
        // The stage's lightColors array goes to computeLight, and then the same array object goes
        // to setSpectrum. Whatever computeLight writes into it therefore reaches the controller,
        // and no array is allocated per call.
        float[] light = getStage2().lightColors;
        LandscapeContext.computeLight(getContext2(), light, 1500.0F, "light", 8);
        lights.setSpectrum(light);
    }

    /**
     * Runs the same steps as refreshKupchino with 1000 in place of 1500. Keep the two matched when
     * changing the tint or light logic, since onLandscapeUpdate picks one of them by variant.
     */
    public void refreshOzerki() {
        GroupActor container = getContainer2();
        DisplayObject ground = container;
        DisplayObject body = container.getChildByNameOrNull("body_mc");
        if (body != null) {
            DisplayObject snow = container.getChildByNameOrNull("snow_mc");
            if (snow != null) {
                applyTint(1000.0F, snow, "snow");
            }
            ground = body;
        }
        applyTint(1000.0F, ground, "ground");
        float[] light = getStage2().lightColors;
        LandscapeContext.computeLight(getContext2(), light, 1000.0F, "light", 8);
        lights.setSpectrum(light);
    }

    @Override
    public final void onLandscapeUpdate(WeatherChangeFlags landscapeEvent) {
        // allChanged is checked first, so an event with both flags set runs only the full init,
        // which itself ends in the refresh, and the refresh runs once. An event with neither flag
        // does nothing.
        switch (variant) {
            case 0:
                if (landscapeEvent.allChanged) {
                    initKupchino();
                } else if (landscapeEvent.lightChanged) {
                    refreshKupchino();
                }
                return;
            default:
                if (landscapeEvent.allChanged) {
                    initOzerki();
                } else if (landscapeEvent.lightChanged) {
                    refreshOzerki();
                }
                return;
        }
    }

    /**
     * Both cases forward play to the controller's setPlay, so visibility handling does not depend
     * on the variant.
     */
    @Override
    public final void onVisibilityChanged(boolean play) {
        switch (variant) {
            case 0:
                lights.setPlay(play);
                return;
            default:
                lights.setPlay(play);
                return;
        }
    }

    /**
     * Builds everything the other hooks rely on. Each branch creates the controller, attaches it
     * to the container and fills its sheet with window rects. It then calls assignRoomIndices once
     * after the last addWindow, and only after that runs init, which dereferences lights.
     */
    @Override
    public final void onAttachShallow() {
        switch (variant) {
            case 0:
                {
                    // Kupchino lights; the 2731 passed to SunTwilightController is kept as given. Each block
                    // below adds rows of rects to the shared sheet, and every block reads
                    // getView().scale again, so all coordinates are design units times the current
                    // view scale.
                    SunTwilightController group = new SunTwilightController(2731);
                    group.setName("Kupchino");
                    getContainer2().addChild(group);
                    // The sheet takes the controller's name, so both carry "Kupchino". The Ozerki
                    // branch names its sheet only after filling it.
                    String name = group.getName();
                    BuildingWindowSheet groupSheet = group.sunSprite;
                    groupSheet.setName(name);
                    // sheet must be set before the blocks below, since every addWindow and
                    // roomCount increment goes through this field.
                    sheet = groupSheet;
                    lights = group;
                    {
                        // This block shows the pattern used throughout: x resets to the block's
                        // left edge for each row, y starts at the block's top, and each row moves
                        // down by h + gap. At scale 1, rows start at 23 and step by 1.35 +
                        // 3.1999989, about 4.55, so the 20th row sits near 109.45.
                        float scale = getView().scale;
                        float w = scale * 22.0F;
                        float h = scale * 1.35F;
                        float gap = 3.1999989F * scale;
                        float y = 23.0F * scale;
                        for (int row = 0; row < 20; row++) {
                            // x is negative, so this column of rects starts left of x = 0.
                            float x = -10.0F * scale;
                            // Every Haptic.nextId call in this method is paired with exactly one
                            // roomCount increment. roomCount therefore rises by one per colour,
                            // and the one or two rects added under that colour count once.
                            int color = Haptic.nextId();
                            sheet.roomCount++;
                            sheet.addWindow(x, y, w, h, color);
                            // y = h + gap + y is the same row step as the y += h + gap form used
                            // in some later blocks.
                            y = h + gap + y;
                        }
                    }
                    {
                        // Adds eight single-rect rows at x = 111, starting near the top at y =
                        // 2.5, with the same row-step pattern and a slightly different gap.
                        float scale = getView().scale;
                        float w = scale * 18.75F;
                        float h = scale * 1.35F;
                        float gap = 3.2000003F * scale;
                        float y = scale * 2.5F;
                        for (int row = 0; row < 8; row++) {
                            float x = 111.0F * scale;
                            int color = Haptic.nextId();
                            sheet.roomCount++;
                            sheet.addWindow(x, y, w, h, color);
                            y = h + gap + y;
                        }
                    }
                    {
                        float scale = getView().scale;
                        float w = scale * 3.5F;
                        float h = scale * 2.0F;
                        float spacing = scale * 1.0F;
                        float gap = scale * 2.1F;
                        float y = 35.899998F * scale;
                        // Adds 21 rows of 3 colours. Columns 0 and 1 each add a pair of rects and
                        // column 2 adds only one, so this block adds 63 rooms and 21 × 5 = 105
                        // rects. Unlike most later blocks, w and h are passed without rounding up.
                        for (int row = 0; row < 21; row++) {
                            float x = scale * 308.9F;
                            for (int col = 0; col < 3; col++) {
                                int color = Haptic.nextId();
                                sheet.roomCount++;
                                sheet.addWindow(x, y, w, h, color);
                                // The second rect of a pair starts one spacing after the first
                                // rect's right edge. Skipping it on the last column leaves a
                                // single window at the row's end.
                                if (col != 2) {
                                    sheet.addWindow(x + w + spacing, y, w, h, color);
                                }
                                // The next column's x comes from LayoutMath.advance, given the
                                // unrounded w, the spacing, 2 and the current x. The same call
                                // drives every paired block below.
                                x = LayoutMath.advance(w, spacing, 2.0F, x);
                            }
                            // The row step uses the unrounded h, so rounding the drawn height
                            // never shifts later rows.
                            y = h + gap + y;
                        }
                    }
                    {
                        // From here on, most blocks pass Math.ceil of w and h, so drawn sizes
                        // round up after scaling while positions still use the unrounded values.
                        // At scale 1.5, w is 5.25 and draws as 6, while the pair's second rect
                        // starts 5.25 + 1.5 = 6.75 after the first, so the two rects still do not
                        // touch.
                        float scale = getView().scale;
                        float w = scale * 3.5F;
                        float h = scale * 1.5F;
                        float spacing = scale * 1.0F;
                        float gap = scale * 2.1F;
                        float y = 76.65F * scale;
                        // 12 rows of 3 colours, with the last column single, give 36 rooms and 60
                        // rects.
                        for (int row = 0; row < 12; row++) {
                            float x = 458.05F * scale;
                            for (int col = 0; col < 3; col++) {
                                sheet.roomCount++;
                                int color = Haptic.nextId();
                                sheet.addWindow(x, y, (float) Math.ceil(w), (float) Math.ceil(h), color);
                                if (col != 2) {
                                    sheet.addWindow(x + w + spacing, y, (float) Math.ceil(w), (float) Math.ceil(h), color);
                                }
                                x = LayoutMath.advance(w, spacing, 2.0F, x);
                            }
                            y = h + gap + y;
                        }
                    }
                    {
                        float scale = getView().scale;
                        float w = scale * 3.5F;
                        float h = scale * 1.5F;
                        float spacing = scale * 1.0F;
                        float gap = scale * 2.1F;
                        float y = 131.85F * scale;
                        // 5 rows of 6 colours, all paired, give 30 rooms and 60 rects. Here only h
                        // is rounded up, and w is passed as computed.
                        for (int row = 0; row < 5; row++) {
                            float x = 774.1F * scale;
                            for (int col = 0; col < 6; col++) {
                                int color = Haptic.nextId();
                                sheet.roomCount++;
                                sheet.addWindow(x, y, w, (float) Math.ceil(h), color);
                                sheet.addWindow(x + w + spacing, y, w, (float) Math.ceil(h), color);
                                x = LayoutMath.advance(w, spacing, 2.0F, x);
                            }
                            y += h + gap;
                        }
                    }
                    {
                        float scale = getView().scale;
                        float w = scale * 3.5F;
                        float h = scale * 1.5F;
                        float spacing = scale * 1.0F;
                        float gap = scale * 2.1F;
                        float y = 123.5F * scale;
                        // 18 rows × 2 colours, with column 1 single, give 36 rooms and 54 rects.
                        for (int row = 0; row < 18; row++) {
                            float x = 951.4F * scale;
                            for (int col = 0; col < 2; col++) {
                                int color = Haptic.nextId();
                                sheet.roomCount++;
                                sheet.addWindow(x, y, w, (float) Math.ceil(h), color);
                                if (col != 1) {
                                    sheet.addWindow(x + w + spacing, y, w, (float) Math.ceil(h), color);
                                }
                                x = LayoutMath.advance(w, spacing, 2.0F, x);
                            }
                            y += h + gap;
                        }
                    }
                    {
                        float scale = getView().scale;
                        float w = scale * 3.5F;
                        float h = scale * 1.5F;
                        float spacing = scale * 1.0F;
                        float gap = scale * 2.1F;
                        float y = scale * 114.55F;
                        // There is no inner loop: each of the 21 rows is one colour drawn as a
                        // single pair at a fixed x.
                        for (int row = 0; row < 21; row++) {
                            float x = scale * 965.6F;
                            int color = Haptic.nextId();
                            sheet.roomCount++;
                            sheet.addWindow(x, y, (float) Math.ceil(w), (float) Math.ceil(h), color);
                            sheet.addWindow(x + w + spacing, y, (float) Math.ceil(w), (float) Math.ceil(h), color);
                            y = h + gap + y;
                        }
                    }
                    {
                        float scale = getView().scale;
                        float w = scale * 3.5F;
                        float h = scale * 1.5F;
                        float spacing = scale * 1.0F;
                        float gap = scale * 2.1F;
                        float y = scale * 114.55F;
                        // 10 rows of 3 full pairs give 30 rooms and 60 rects. This block shares
                        // the previous block's starting y of 114.55 but starts 10.3 units further
                        // right.
                        for (int row = 0; row < 10; row++) {
                            float x = 975.9F * scale;
                            for (int col = 0; col < 3; col++) {
                                int color = Haptic.nextId();
                                sheet.roomCount++;
                                sheet.addWindow(x, y, (float) Math.ceil(w), (float) Math.ceil(h), color);
                                sheet.addWindow(x + w + spacing, y, (float) Math.ceil(w), (float) Math.ceil(h), color);
                                x = LayoutMath.advance(w, spacing, 2.0F, x);
                            }
                            y = h + gap + y;
                        }
                    }
                    {
                        float scale = getView().scale;
                        float w = scale * 3.5F;
                        float h = scale * 1.5F;
                        float spacing = scale * 1.0F;
                        float gap = scale * 2.1F;
                        float y = 152.0F * scale;
                        // 16 rows of 9 paired colours give 144 rooms and 288 rects. The next block
                        // repeats this grid further right at 1058.95 but drops the second rect on
                        // its last column, giving 144 rooms and 272 rects.
                        for (int row = 0; row < 16; row++) {
                            float x = 975.8F * scale;
                            for (int col = 0; col < 9; col++) {
                                int color = Haptic.nextId();
                                sheet.roomCount++;
                                sheet.addWindow(x, y, (float) Math.ceil(w), (float) Math.ceil(h), color);
                                sheet.addWindow(x + w + spacing, y, (float) Math.ceil(w), (float) Math.ceil(h), color);
                                x = LayoutMath.advance(w, spacing, 2.0F, x);
                            }
                            y = h + gap + y;
                        }
                    }
                    {
                        float scale = getView().scale;
                        float w = scale * 3.5F;
                        float h = scale * 1.5F;
                        float spacing = scale * 1.0F;
                        float gap = scale * 2.1F;
                        float y = 152.0F * scale;
                        for (int row = 0; row < 16; row++) {
                            float x = 1058.95F * scale;
                            for (int col = 0; col < 9; col++) {
                                int color = Haptic.nextId();
                                sheet.roomCount++;
                                sheet.addWindow(x, y, (float) Math.ceil(w), (float) Math.ceil(h), color);
                                if (col != 8) {
                                    sheet.addWindow(x + w + spacing, y, (float) Math.ceil(w), (float) Math.ceil(h), color);
                                }
                                x = LayoutMath.advance(w, spacing, 2.0F, x);
                            }
                            y = h + gap + y;
                        }
                    }
                    {
                        // Each row holds 5 full-size pairs followed by 5 narrow pairs whose width
                        // and spacing are 2/5 of the normal ones.
                        float scale = getView().scale;
                        float w = scale * 3.5F;
                        float h = scale * 1.5F;
                        // At scale 1, narrowW is 3.5 × 2 / 5 = 1.4 and draws as ceil 2, while
                        // narrowSpacing is 0.4.
                        float narrowW = w * 2.0F / 5.0F;
                        float spacing = 1.0F * scale;
                        float narrowSpacing = spacing * 2.0F / 5.0F;
                        float gap = scale * 2.1F;
                        float y = 24.55F * scale;
                        // 35 rows × 10 colours make this the largest block, with 350 rooms and 700
                        // rects.
                        for (int row = 0; row < 35; row++) {
                            float x = 1003.0F * scale;
                            for (float col = 0.0F; col < 5.0F; col += 1.0F) {
                                int color = Haptic.nextId();
                                sheet.roomCount++;
                                sheet.addWindow(x, y, (float) Math.ceil(w), (float) Math.ceil(h), color);
                                sheet.addWindow(x + w + spacing, y, (float) Math.ceil(w), (float) Math.ceil(h), color);
                                x = LayoutMath.advance(w, spacing, 2.0F, x);
                            }
                            // The narrow run starts one normal spacing after the x that
                            // LayoutMath.advance returned following the last full-size pair.
                            float narrowX = x + spacing;
                            // The loop counter is a float stepped by 1.0. It still runs exactly
                            // five times, since 0 through 4 are represented exactly.
                            for (float col = 0.0F; col < 5.0F; col += 1.0F) {
                                int color = Haptic.nextId();
                                sheet.roomCount++;
                                sheet.addWindow(narrowX, y, (float) Math.ceil(narrowW), (float) Math.ceil(h), color);
                                sheet.addWindow(narrowX + narrowW + narrowSpacing, y, (float) Math.ceil(narrowW), (float) Math.ceil(h), color);
                                narrowX = LayoutMath.advance(narrowW, narrowSpacing, 2.0F, narrowX);
                            }
                            y = h + gap + y;
                        }
                    }
                    {
                        float scale = getView().scale;
                        float w = scale * 3.5F;
                        float h = scale * 1.5F;
                        float spacing = scale * 1.0F;
                        float gap = scale * 2.1F;
                        float y = 160.0F * scale;
                        // 15 rows of 4 full pairs give 60 rooms and 120 rects.
                        for (int row = 0; row < 15; row++) {
                            float x = 1136.95F * scale;
                            for (int col = 0; col < 4; col++) {
                                int color = Haptic.nextId();
                                sheet.roomCount++;
                                sheet.addWindow(x, y, (float) Math.ceil(w), (float) Math.ceil(h), color);
                                sheet.addWindow(x + w + spacing, y, (float) Math.ceil(w), (float) Math.ceil(h), color);
                                x = LayoutMath.advance(w, spacing, 2.0F, x);
                            }
                            y = h + gap + y;
                        }
                    }
                    {
                        float scale = getView().scale;
                        float w = scale * 3.5F;
                        float h = scale * 1.5F;
                        float spacing = scale * 1.0F;
                        float gap = scale * 2.1F;
                        float y = 138.4F * scale;
                        // 22 rows of 6 colours, with column 5 single, give 132 rooms and 242
                        // rects.
                        for (int row = 0; row < 22; row++) {
                            float x = 1190.8F * scale;
                            for (int col = 0; col < 6; col++) {
                                int color = Haptic.nextId();
                                sheet.roomCount++;
                                sheet.addWindow(x, y, (float) Math.ceil(w), (float) Math.ceil(h), color);
                                if (col != 5) {
                                    sheet.addWindow(x + w + spacing, y, (float) Math.ceil(w), (float) Math.ceil(h), color);
                                }
                                x = LayoutMath.advance(w, spacing, 2.0F, x);
                            }
                            y = h + gap + y;
                        }
                    }
                    {
                        float scale = getView().scale;
                        float w = scale * 3.5F;
                        float h = scale * 1.5F;
                        float spacing = scale * 1.0F;
                        float gap = 2.1F * scale;
                        float y = 149.7F * scale;
                        // 21 rows of 2 full pairs give 42 rooms and 84 rects.
                        for (int row = 0; row < 21; row++) {
                            float x = 1245.15F * scale;
                            for (int col = 0; col < 2; col++) {
                                int color = Haptic.nextId();
                                sheet.roomCount++;
                                sheet.addWindow(x, y, (float) Math.ceil(w), (float) Math.ceil(h), color);
                                sheet.addWindow(x + w + spacing, y, (float) Math.ceil(w), (float) Math.ceil(h), color);
                                x = LayoutMath.advance(w, spacing, 2.0F, x);
                            }
                            y = h + gap + y;
                        }
                    }
                    {
                        float scale = getView().scale;
                        float w = scale * 3.5F;
                        float h = 1.75F * scale;
                        float spacing = scale * 1.0F;
                        // The row step is a fixed 4.25 × scale rather than h + gap. With h at 1.75
                        // × scale, that leaves 2.5 × scale between rows.
                        float step = 4.25F * scale;
                        float y = 129.0F * scale;
                        // 21 rows × 10 paired colours give 210 rooms and 420 rects.
                        for (int row = 0; row < 21; row++) {
                            float x = 1282.0F * scale;
                            for (int col = 0; col < 10; col++) {
                                int color = Haptic.nextId();
                                sheet.roomCount++;
                                sheet.addWindow(x, y, (float) Math.ceil(w), (float) Math.ceil(h), color);
                                sheet.addWindow(x + w + spacing, y, (float) Math.ceil(w), (float) Math.ceil(h), color);
                                x = LayoutMath.advance(w, spacing, 2.0F, x);
                            }
                            y += step;
                        }
                    }
                    {
                        // Each row has two single rects with separate colours and separate
                        // roomCount increments, so 22 rows add 44 rooms. Widths are fixed design
                        // values times scale, not derived from a shared w.
                        float scale = getView().scale;
                        float h = scale * 1.7F;
                        float step = scale * 4.200001F;
                        float y = 130.0F * scale;
                        for (int row = 0; row < 22; row++) {
                            int color = Haptic.nextId();
                            sheet.roomCount++;
                            sheet.addWindow(1389.0F * scale, y, 20.19F * scale, h, color);
                            int secondColor = Haptic.nextId();
                            sheet.roomCount++;
                            sheet.addWindow(1413.0F * scale, y, 29.15F * scale, h, secondColor);
                            y += step;
                        }
                    }
                    {
                        // Adds 21 single rects, 45 wide and stepping by 3. This block rereads
                        // getView().scale at each use instead of caching it, which matches the
                        // cached blocks as long as the scale is unchanged.
                        float x = getView().scale * 1445.0F;
                        float y = getView().scale * 162.0F;
                        float h = getView().scale * 1.25F;
                        float step = getView().scale * 3.0F;
                        for (int row = 0; row < 21; row++) {
                            int color = Haptic.nextId();
                            sheet.roomCount++;
                            float w = 45.0F * getView().scale;
                            sheet.addWindow(x, y, w, h, color);
                            y += step;
                        }
                    }
                    {
                        // Adds 22 single rects, 24 wide, at x = 1492, stepping by about 2.95 ×
                        // scale.
                        float x = getView().scale * 1492.0F;
                        float y = getView().scale * 153.0F;
                        float h = getView().scale * 1.2F;
                        float step = getView().scale * 2.9500008F;
                        for (int row = 0; row < 22; row++) {
                            int color = Haptic.nextId();
                            sheet.roomCount++;
                            float w = 24.0F * getView().scale;
                            sheet.addWindow(x, y, w, h, color);
                            y += step;
                        }
                    }
                    {
                        // Again two separately coloured rects per row, giving 44 rooms over 22
                        // rows.
                        float scale = getView().scale;
                        float h = scale * 1.7F;
                        float step = 4.200001F * scale;
                        float y = 126.0F * scale;
                        for (int row = 0; row < 22; row++) {
                            int color = Haptic.nextId();
                            sheet.roomCount++;
                            sheet.addWindow(1519.0F * scale, y, 14.4F * scale, h, color);
                            int secondColor = Haptic.nextId();
                            sheet.roomCount++;
                            sheet.addWindow(1536.0F * scale, y, 20.8F * scale, h, secondColor);
                            y += step;
                        }
                    }
                    {
                        // Last block: 19 single rects, 17 wide. After it, this branch has raised
                        // roomCount by 1476 in total.
                        float x = getView().scale * 1573.0F;
                        float y = getView().scale * 142.0F;
                        float h = getView().scale * 1.7F;
                        float step = getView().scale * 4.0999985F;
                        for (int row = 0; row < 19; row++) {
                            int color = Haptic.nextId();
                            sheet.roomCount++;
                            float w = getView().scale * 17.0F;
                            sheet.addWindow(x, y, w, h, color);
                            y += step;
                        }
                    }
                    // Called once, after the last addWindow and before initKupchino, so the sheet
                    // is complete when the first refresh runs.
                    sheet.assignRoomIndices();
                    // initKupchino dereferences lights, which is why it runs only after that field
                    // is set above.
                    initKupchino();
                    return;
                }
            default:
                {
                    // In the Ozerki branch, lights and sheet are set and the controller is added
                    // to the container before any window is drawn, so the blocks below write into
                    // the attached controller's sheet.
                    SunTwilightController group = new SunTwilightController(314);
                    lights = group;
                    sheet = group.sunSprite;
                    group.setName("Ozerki");
                    GroupActor container = getContainer2();
                    container.addChild(lights);
                    {
                        // Adds nine single rects at x = 1.5, each 21.6 wide. At scale 1, rows step
                        // by 2.6 + 6.200001 ≈ 8.8, running from 59.5 down to about 129.9.
                        float scale = getView().scale;
                        float w = scale * 21.6F;
                        float h = scale * 2.6F;
                        float gap = 6.200001F * scale;
                        float y = 59.5F * scale;
                        for (int row = 0; row < 9; row++) {
                            float x = scale * 1.5F;
                            int color = Haptic.nextId();
                            sheet.roomCount++;
                            sheet.addWindow(x, y, w, h, color);
                            y = h + gap + y;
                        }
                    }
                    {
                        // Adds three wide single rects, 70 units across, at x = 119.
                        float scale = getView().scale;
                        float w = scale * 70.0F;
                        float h = scale * 2.7F;
                        float gap = 6.500001F * scale;
                        float y = 12.0F * scale;
                        for (int row = 0; row < 3; row++) {
                            float x = scale * 119.0F;
                            int color = Haptic.nextId();
                            sheet.roomCount++;
                            sheet.addWindow(x, y, w, h, color);
                            y = h + gap + y;
                        }
                    }
                    {
                        // 12 rows of 2 full pairs start at the same left edge, 308.9, as
                        // Kupchino's 3-column block but use 4.5-wide windows, giving 24 rooms and
                        // 48 rects.
                        float scale = getView().scale;
                        float w = scale * 4.5F;
                        float h = scale * 2.5F;
                        float spacing = scale * 1.0F;
                        float gap = 2.4F * scale;
                        float y = 90.0F * scale;
                        for (int row = 0; row < 12; row++) {
                            float x = scale * 308.9F;
                            for (int col = 0; col < 2; col++) {
                                int color = Haptic.nextId();
                                sheet.roomCount++;
                                sheet.addWindow(x, y, (float) Math.ceil(w), (float) Math.ceil(h), color);
                                sheet.addWindow(x + w + spacing, y, (float) Math.ceil(w), (float) Math.ceil(h), color);
                                x = LayoutMath.advance(w, spacing, 2.0F, x);
                            }
                            y = h + gap + y;
                        }
                    }
                    {
                        // 8 rows of 3 full pairs give 24 rooms and 48 rects.
                        float scale = getView().scale;
                        float w = scale * 4.5F;
                        float h = scale * 2.7F;
                        float spacing = scale * 1.0F;
                        float gap = scale * 2.1F;
                        float y = 90.5F * scale;
                        for (int row = 0; row < 8; row++) {
                            float x = 453.95F * scale;
                            for (int col = 0; col < 3; col++) {
                                int color = Haptic.nextId();
                                sheet.roomCount++;
                                sheet.addWindow(x, y, (float) Math.ceil(w), (float) Math.ceil(h), color);
                                sheet.addWindow(x + w + spacing, y, (float) Math.ceil(w), (float) Math.ceil(h), color);
                                x = LayoutMath.advance(w, spacing, 2.0F, x);
                            }
                            y = h + gap + y;
                        }
                    }
                    {
                        float scale = getView().scale;
                        float w = scale * 4.5F;
                        float h = scale * 2.7F;
                        float spacing = scale * 1.0F;
                        float gap = scale * 2.1F;
                        float y = 36.6F * scale;
                        // 19 rows of 3 colours, with column 2 single, give 57 rooms and 95 rects.
                        for (int row = 0; row < 19; row++) {
                            float x = 496.0F * scale;
                            for (int col = 0; col < 3; col++) {
                                int color = Haptic.nextId();
                                sheet.roomCount++;
                                sheet.addWindow(x, y, (float) Math.ceil(w), (float) Math.ceil(h), color);
                                if (col != 2) {
                                    sheet.addWindow(x + w + spacing, y, (float) Math.ceil(w), (float) Math.ceil(h), color);
                                }
                                x = LayoutMath.advance(w, spacing, 2.0F, x);
                            }
                            y = h + gap + y;
                        }
                    }
                    {
                        float scale = getView().scale;
                        float w = scale * 4.5F;
                        float h = scale * 2.7F;
                        float spacing = scale * 1.0F;
                        float gap = 2.1F * scale;
                        float y = 116.6F * scale;
                        // 10 rows of 6 colours, with column 5 single, give 60 rooms and 110 rects.
                        // The Ozerki branch adds 177 rooms in all.
                        for (int row = 0; row < 10; row++) {
                            float x = 767.3F * scale;
                            for (int col = 0; col < 6; col++) {
                                int color = Haptic.nextId();
                                sheet.roomCount++;
                                sheet.addWindow(x, y, (float) Math.ceil(w), (float) Math.ceil(h), color);
                                if (col != 5) {
                                    sheet.addWindow(x + w + spacing, y, (float) Math.ceil(w), (float) Math.ceil(h), color);
                                }
                                x = LayoutMath.advance(w, spacing, 2.0F, x);
                            }
                            y += h + gap;
                        }
                    }
                    sheet.assignRoomIndices();
                    // Naming happens here, after the sheet is filled, the reverse of the Kupchino
                    // branch. Either way the sheet ends up with the controller's name, "Ozerki".
                    sheet.setName(lights.getName());
                    initOzerki();
                    return;
                }
        }
    }

    @Override
    public final void onDetachHook() {
        switch (variant) {
            case 0:
                // Removes the controller from the container before disposing it, reversing the
                // attach order. Both variants tear down in exactly the same way.
                getContainer2().removeChild(lights);
                lights.dispose();
                return;
            default:
                getContainer2().removeChild(lights);
                lights.dispose();
                return;
        }
    }

    public void initKupchino() {
        // The time source and home location (the twilight inputs, as LightsScene's full update
        // sets them) have to be set before refreshKupchino, because the refresh only recomputes
        // and applies the light values.
        lights.setLocation(getContext2().timeSource);
        // The home location comes from the context model's location. refreshKupchino then
        // recomputes tints and light with both inputs in place.
        lights.setHomeLocation(getContext2().model.location.getLocation());
        refreshKupchino();
    }

    /**
     * Follows the same order as initKupchino: time source, then home location, then refreshOzerki.
     * The attach hook and onLandscapeUpdate use it for every variant other than 0.
     */
    public void initOzerki() {
        lights.setLocation(getContext2().timeSource);
        LocationInfo preset = getContext2().model.location.getLocation();
        lights.setHomeLocation(preset);
        refreshOzerki();
    }
}
