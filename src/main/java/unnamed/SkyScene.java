/*
 * Builds a landscape scene and places a plane in it on request. doInit creates the landscape view
 * with a sky mask, then stacks ground, trees, signs, beacons, lanterns, poles, wind sock, city,
 * terminal, runway item, birds and pumpkin on one actor layer, and adds an extra decoration when
 * the context's egg hunt is enabled. It also creates the sound controller and hooks it to the
 * context's fogVisible. invokeAction needs the world field set by doInit, and doDispose and
 * onPlayChanged need soundController; each throws if its field is unset.
 */
package unnamed;

public final class SkyScene extends ActionCategories {

    public SceneItemView world;
    public MultiPanelController soundController;

    /**
     * Creates a plane from the runway item's layer in its take-off state, positions it and only
     * then calls onPlaneReady, so the callback sees a fully configured plane and top light.
     */
    @Override
    public final void invokeAction(String key, DispatchTask onPlaneReady) {
        SceneItemView view = world;
        if (view == null) {
            AppUtilsKt.throwUninitialized("runaway");
            throw null;
        }
        PlaneLayer layer = (PlaneLayer)view.item;
        String planeName = "elParaguas";
        PlanePart worldPlane = layer.createPlane(layer.takeOffState, planeName);
        worldPlane.prepare();
        // Flip is applied before updateLights, and scaleX -1 below also mirrors the placed actor.
        worldPlane.getActor().setFlipX(true);
        worldPlane.updateLights();
        PhysicsBodyActor plane = worldPlane.getActor();
        plane.setName("screenshot-plane");
        // Places the plane 50 scaled units right of the view's horizontal centre, at world Y -200
        // scaled. With pixelScale 1.2625 and scaledWidth 800, xPos is 63.125 + 400 = 463.125 and
        // yPos is -252.5.
        float pixScale = this.getLandscapeView().pixelScale;
        float xPos = 50.0f * pixScale + this.getLandscapeView().scaledWidth / 2;
        float yPos = -200.0f * pixScale;
        plane.setWorldX(xPos);
        plane.setWorldY(yPos);
        plane.setRotation(0.17453292f);
        plane.setScaleX(-1.0f);
        // The plane's container is expected to have a child named topLight_mc, which is shown at
        // half opacity.
        DisplayObject topLight = plane.getContainer().getChildByName("topLight_mc");
        topLight.setVisible(true);
        topLight.setAlpha(0.5f);
        onPlaneReady.invoke();
    }

    @Override
    public final void doDispose() {
        MultiPanelController ctrl = soundController;
        if (ctrl == null) {
            AppUtilsKt.throwUninitialized("soundController");
            throw null;
        }

        ((ModelSnapshot)ctrl.holder).dispose();
        LandscapeContext context = (LandscapeContext)ctrl.host;
        context.fogVisible.removeListener((TaskEventHandler2)ctrl.target);
        super.doDispose();
    }

    @Override
    public final void doInit() {
        LandscapeView2 landscapeView = new LandscapeView2(this);
        // Scale and camera distance are set before attachScene hands the view to the scene.
        landscapeView.setPixelScale(1.2625f);
        landscapeView.setCameraDistance(200.0f);
        this.attachScene(landscapeView);

        // Outline points for the sky mask. x never decreases along the array, running from 0 to
        // 960, and neighbouring points with equal x form vertical steps.
        Vector2[] skyMask2D = {
                new Vector2(0.0f, 240.0f),
                new Vector2(150.0f, 240.0f),
                new Vector2(150.0f, 320.0f),
                new Vector2(225.0f, 320.0f),
                new Vector2(225.0f, 180.0f),
                new Vector2(328.0f, 180.0f),
                new Vector2(328.0f, 290.0f),
                new Vector2(390.0f, 290.0f),
                new Vector2(460.0f, 300.0f),
                new Vector2(460.0f, 340.0f),
                new Vector2(520.0f, 340.0f),
                new Vector2(520.0f, 260.0f),
                new Vector2(640.0f, 260.0f),
                new Vector2(640.0f, 330.0f),
                new Vector2(690.0f, 330.0f),
                new Vector2(690.0f, 230.0f),
                new Vector2(757.0f, 230.0f),
                new Vector2(757.0f, 360.0f),
                new Vector2(757.0f, 370.0f),
                new Vector2(960.0f, 370.0f),
        };
        landscapeView.skyMask = skyMask2D;

        // Every scene part below is added to this one layer, so the order of the addChild calls
        // sets the layer's child order.
        LandscapeRoot actorLayer = new LandscapeRoot();
        actorLayer.setLandscape(this);
        landscapeView.landActor.addChild(actorLayer);

        SeasonalImageTask ground = new SeasonalImageTask("ground_mc", 10.0f, 250.0f);
        ground.snowEnabled = true;
        actorLayer.addChild(ground);
        ground.setParallaxDistance(200.0f);

        BaseScene treesMc = new Gate("trees_mc", 400.0f);
        treesMc.setParallaxDistance(400.0f);
        actorLayer.addChild(treesMc);

        // Creates a sign part for each of the 8 offsets that is non-zero, named from sign, the
        // 1-based index and _mc. A zero offset skips its index, leaving a gap in the numbering.
        BaseScene signs = new EggHuntDecoration(null, 3, 9);
        for (int k = 0; k < 8; k++) {
            float distance = EggHuntDecoration.offsets[k];
            if (distance == 0.0f) {
                continue;
            }
            String signMcName = CommonUtils.joinIntStrings(k + 1, "sign", "_mc");
            Gate signPart = new Gate(signMcName, distance);
            signs.addChild2(signPart);
        }
        signs.setParallaxDistance(200.0f);
        actorLayer.addChild(signs);

        // Adds 11 beacons with distances from EggHuntDecoration.heights, all hidden; only the
        // first is marked lit.
        BaseScene beacons = new EggHuntDecoration(null, 3, 0);
        int nLights = 0;
        while (nLights < 11) {
            float distance = EggHuntDecoration.heights[nLights];
            String label = StringConcat.appendInt(nLights + 1, "beacon");
            StreetLightPart streetLamp = new StreetLightPart(distance, 0, label);
            if (nLights == 0) {
                streetLamp.lit = true;
            }
            streetLamp.setVisible(false);
            beacons.addChild2(streetLamp);
            nLights++;
        }
        beacons.setParallaxDistance(200.0f);
        actorLayer.addChild(beacons);

        // Eight lantern parts, each at distance 400, go under the lanterns_mc container.
        BaseScene lantersMc = new EggHuntDecoration("lanterns_mc", 2, 25);
        for (int j = 0; j < 8; j++) {
            String mcName = CommonUtils.joinIntStrings(j + 1, "lantern", "_mc");
            BaseScene lantersPart = new EggHuntDecoration(mcName, 2, 23);
            lantersPart.setDistance(400.0f);
            lantersMc.addChild2(lantersPart);
        }
        lantersMc.setParallaxDistance(250.0f);
        actorLayer.addChild(lantersMc);

        BaseScene polesMc = new EggHuntDecoration("poles_mc", 2, 28);
        // p runs from 1 to 4, so the pole names use the indices 2 to 5.
        for (int p = 1; p < 5; p++) {
            String mcName = CommonUtils.joinIntStrings(p + 1, "pole", "_mc");
            StreetLightPart polePart = new StreetLightPart(400.0f, 2, mcName);
            polesMc.addChild2(polePart);
        }
        polesMc.setParallaxDistance(250.0f);
        actorLayer.addChild(polesMc);

        BaseScene windSockMc = new SceneItemView("windSock_mc", 2, 12);
        windSockMc.setParallaxDistance(200.0f);
        actorLayer.addChild(windSockMc);

        BaseScene cityMc = new EggHuntDecoration("city_mc", 2, 13);
        CafeLightsClip tv = new CafeLightsClip("tvTower_mc");
        cityMc.addChild2(tv);
        CafeLightsClip radio = new CafeLightsClip("radioTower_mc");
        cityMc.addChild2(radio);
        SignPart sign = new SignPart(0);
        cityMc.addChild2(sign);
        DowntownMcLevel downtownMc = new DowntownMcLevel();
        cityMc.addChild2(downtownMc);
        BaseScene light1 = new LightingScene("ozerki_mc", 2, 1);
        light1.setParallaxDistance(1000.0f);
        cityMc.addChild2(light1);
        BaseScene light2 = new LightingScene("kupchino_mc", 2, 0);
        light2.setParallaxDistance(1500.0f);
        cityMc.addChild2(light2);
        actorLayer.addChild(cityMc);

        BaseScene airportMc = new StreetLightPart(280.0f, 3, "terminal_mc");
        airportMc.addChild2(new SceneItemView(null, 3, 6));
        airportMc.setParallaxDistance(280.0f);
        actorLayer.addChild(airportMc);

        // The runway item is kept in world, which invokeAction reads to create the plane.
        SceneItemView runaway = new SceneItemView(7);
        world = runaway;
        runaway.setParallaxDistance(250.0f);
        actorLayer.addChild(runaway);

        BirdsNestActor birds = new BirdsNestActor("birds", "ground_mc", 300.0f);
        birds.setParallaxDistance(300.0f);
        actorLayer.addChild(birds);
        birds.horizontalRatio = 1000.0f;

        PumpkinDecoration pumpkin = new PumpkinDecoration(200.0f);
        pumpkin.posX = 540.0f;
        pumpkin.posY = 500.0f;
        pumpkin.scale = 0.1f;
        pumpkin.sizeFactor = 0.8f;
        actorLayer.addChild(pumpkin);
        // The egg hunt flag is checked only here, when the scene is initialised.
        if (this.getContext().eggHunt.isEnabled()) {
            actorLayer.addChild(new EggHuntDecoration(null, 3, 10));
        }

        LandscapeContext ctx2 = this.getContext();
        int kind = 0;
        // The sound controller starts active or inactive according to the scene's current playing
        // flag; onPlayChanged keeps it in step after that.
        MultiPanelController controller = soundController = new MultiPanelController(ctx2, kind);
        Object holder = controller.holder;
        boolean soundEnabled = this.playing;
        ((ModelSnapshot) holder).setActive(soundEnabled);
        MultiPanelController current = soundController;
        if (current == null) {
            AppUtilsKt.throwUninitialized("soundController");
            throw null;
        }

        LandscapeContext host = (LandscapeContext) current.host;
        // doDispose removes the same target object from fogVisible; updateVolume runs once after
        // the wiring.
        host.fogVisible.addListener((TaskEventHandler2)current.target);
        current.updateVolume();
    }

    @Override
    public final void onPlayChanged(boolean enabled) {
        MultiPanelController ctrl = soundController;
        if (ctrl == null) {
            AppUtilsKt.throwUninitialized("soundController");
            throw null;
        }

        ((ModelSnapshot)ctrl.holder).setActive(enabled);
    }
}
