/*
 * Builds a valley landscape in doInit. It creates a view and a root actor, then adds layered parts
 * to the root: named gates, fir trees, sheep, a river, birds, hills, mountains, balloons, an
 * airplane spawner and decorations, each with its own fog density. It also owns a WindModel and a
 * ValleySoundController, both created in doInit. onPlayChanged keeps them in step with the playing
 * flag and doDispose releases them, so doInit must run before either of those methods.
 */
package unnamed;

import yo.lib.sound.ValleySoundController;

public final class ValleyLandscape extends ActionCategories {
    /**
     * Created near the end of doInit because its constructor takes the wind model; it is null
     * until then.
     */
    public ValleySoundController soundController;
    /**
     * Null before doInit; getWindModel's callers in doDispose and onPlayChanged use it without a
     * null check.
     */
    public WindModel windModel;

    public final WindModel getWindModel() {
        return windModel;
    }

    @Override
    public void doDispose() {
        // Both objects are created only in doInit, so calling doDispose on a landscape that was
        // never initialised throws NullPointerException.
        getWindModel().dispose();
        soundController.dispose();
        super.doDispose();
    }

    @Override
    public void doInit() {
        // The view gets this landscape and a camera distance of 1200; every part below goes into
        // landscapeRoot, which hangs under the view's landActor.
        LandscapeView2 landscapeView = new LandscapeView2(this);
        landscapeView.setCameraDistance(1200.0f);
        addPart(landscapeView);
        LandscapeRoot landscapeRoot = new LandscapeRoot();
        landscapeRoot.setLandscape(this);
        landscapeView.landActor.add(landscapeRoot);
        // The wind model is attached to the landscape context and starts in the current playing
        // state rather than waiting for onPlayChanged.
        this.windModel = new WindModel();
        getWindModel().attach(getContext());
        getWindModel().setPlay(playing);
        Gate gate = new Gate("front", 50.0f);
        gate.enabled = true;
        gate.setFogDensity(1000.0f);
        landscapeRoot.add(gate);
        BaseScene firTreesLayer = new FirTreesLayer();
        firTreesLayer.setFogDensity(1000.0f);
        landscapeRoot.add(firTreesLayer);
        Gate gate2 = new Gate("stump", 50.0f);
        gate2.enabled = true;
        gate2.setFogDensity(1000.0f);
        landscapeRoot.add(gate2);
        Gate gate3 = new Gate("hillLeft", 400.0f);
        gate3.enabled = true;
        gate3.setFogDensity(1200.0f);
        landscapeRoot.add(gate3);
        // gate4 to gate7 (haystacks, fence and barn) never set enabled = true, unlike most gates
        // here.
        Gate gate4 = new Gate("haystack1", 300.0f);
        landscapeRoot.add(gate4);
        gate4.setFogDensity(1200.0f);
        Gate gate5 = new Gate("haystack2", 300.0f);
        landscapeRoot.add(gate5);
        gate5.setFogDensity(1200.0f);
        Gate gate6 = new Gate("fence", 250.0f);
        landscapeRoot.add(gate6);
        gate6.setFogDensity(1200.0f);
        SheepFlockPart sheepFlockPart = new SheepFlockPart("sheep", 2);
        landscapeRoot.add(sheepFlockPart);
        sheepFlockPart.setFogDensity(1500.0f);
        Gate gate7 = new Gate("barn", 350.0f);
        landscapeRoot.add(gate7);
        gate7.setFogDensity(1200.0f);
        SupportPart supportPart2 = new SupportPart(1);
        landscapeRoot.add(supportPart2);
        supportPart2.setFogDensity(1200.0f);
        Gate gate8 = new Gate("bridge", 1500.0f);
        gate8.enabled = true;
        landscapeRoot.add(gate8);
        gate8.setFogDensity(1200.0f);
        Gate gate9 = new Gate("bridgeShadow", 1500.0f);
        // The bridge shadow reuses the bridge's value of 1500 and is drawn at half alpha.
        gate9.alpha = 0.5f;
        gate9.enabled = true;
        landscapeRoot.add(gate9);
        gate9.setFogDensity(1200.0f);
        ScalingPanel riverPart = new ScalingPanel("river/waterPart_mc", null);
        // This curve is built but not kept; the river uses LookupCurve.DEFAULT_CURVE.
        new CurveFunction(new CurvePoint[]{new CurvePoint(0.0f, 0.002f), new CurvePoint(8.0f, 0.008f), new CurvePoint(15.0f, 0.001f)}, 0);
        riverPart.colorScale = LookupCurve.DEFAULT_CURVE;
        landscapeRoot.add(riverPart);
        riverPart.setFogDensity(1200.0f);
        Gate gate10 = new Gate("riverBushRight", 300.0f);
        gate10.enabled = true;
        gate10.setFogDensity(1200.0f);
        landscapeRoot.add(gate10);
        Gate gate11 = new Gate("riverBushLeft", 1000.0f);
        gate11.enabled = true;
        gate11.setFogDensity(1200.0f);
        landscapeRoot.add(gate11);
        // The birds layer names the hillLeft part and uses the same value, 400, as the hillLeft
        // gate.
        BirdsNestActor birdsLayer2 = new BirdsNestActor("birds", "hillLeft", 400.0f);
        landscapeRoot.add(birdsLayer2);
        // The birds layer gets its own fog, set after it is added.
        birdsLayer2.setFogDensity(1500.0f);
        birdsLayer2.setParallaxDistance(500.0f);
        Gate gate12 = new Gate("villageHill", 1500.0f);
        gate12.enabled = true;
        gate12.setFogDensity(1500.0f);
        landscapeRoot.add(gate12);
        LightsScene hillLayer2 = new LightsScene(1);
        hillLayer2.setFogDensity(1500.0f);
        landscapeRoot.add(hillLayer2);
        Gate gate13 = new Gate("woodland", 2000.0f);
        gate13.enabled = true;
        gate13.setFogDensity(1500.0f);
        landscapeRoot.add(gate13);
        Gate gate14 = new Gate("hillRight", 1000.0f);
        gate14.enabled = true;
        gate14.setFogDensity(1200.0f);
        landscapeRoot.add(gate14);
        Gate gate15 = new Gate("hillRightFrontForest", 1000.0f);
        gate15.enabled = true;
        gate15.setFogDensity(1200.0f);
        landscapeRoot.add(gate15);
        Gate gate16 = new Gate("hillRightBackForest", 1800.0f);
        gate16.enabled = true;
        gate16.setFogDensity(1200.0f);
        landscapeRoot.add(gate16);
        // Ten gates named fir0 to fir9 go into one group; gate i takes its value from
        // EggHuntDecoration.delays[i], so that array needs at least 10 entries.
        EggHuntDecoration eggHuntDecoration3 = new EggHuntDecoration(null, 3, 1);
        for (int i = 0; i < 10; i++) {
            float f4 = (float) EggHuntDecoration.delays[i];
            Gate gate17 = new Gate(StringConcat.appendInt(i, "fir"), f4);
            gate17.enabled = true;
            eggHuntDecoration3.add(gate17);
        }
        eggHuntDecoration3.setFogDensity(1200.0f);
        landscapeRoot.add(eggHuntDecoration3);
        BaseScene pumpkinToWidgetSlot = new SnowmanWidget(null);
        pumpkinToWidgetSlot.setVectorX(380.0f);
        pumpkinToWidgetSlot.setVectorY(510.0f);
        pumpkinToWidgetSlot.setFogDensity(1000.0f);
        landscapeRoot.add(pumpkinToWidgetSlot);
        AirplaneSpawnerScript airplaneSpawnerScript = new AirplaneSpawnerScript();
        airplaneSpawnerScript.speed = 1000.0f;
        airplaneSpawnerScript.scale = 0.1f;
        airplaneSpawnerScript.altitudeRange = new FloatRange(-40.0f, 380.0f);
        airplaneSpawnerScript.distanceRange = new FloatRange(350.0f, 1100.0f);
        landscapeRoot.add(airplaneSpawnerScript);
        BalloonSpawnerScene balloonsPart = new BalloonSpawnerScene("balloons", "hillRight");
        // The balloon spawn timer depends on the landscape view, and the wind is scaled by the
        // view's scale; for example, a scale of 2 gives a wind of 900.
        balloonsPart.spawnTimer = new ResponsiveWidthProvider(balloonsPart, landscapeView);
        balloonsPart.setWind(landscapeView.scale * 450.0f);
        balloonsPart.setFogDensity(1500.0f);
        landscapeRoot.add(balloonsPart);
        int i2 = 0;
        EggHuntDecoration eggHuntDecoration4 = new EggHuntDecoration(null, 3, 5);
        // i2 is incremented before the name is built, so the gates are named mountain1 to
        // mountain4 while their values come from priceLevels[0] to priceLevels[3].
        while (i2 < 4) {
            float f5 = (float) EggHuntDecoration.priceLevels[i2];
            i2++;
            Gate gate18 = new Gate(StringConcat.appendInt(i2, "mountain"), f5);
            gate18.enabled = true;
            eggHuntDecoration4.add(gate18);
        }
        landscapeRoot.add(eggHuntDecoration4);
        eggHuntDecoration4.setFogDensity(2000.0f);
        PumpkinDecoration pumpkinDecoration = new PumpkinDecoration(-50.0f);
        pumpkinDecoration.setFogDensity(1000.0f);
        pumpkinDecoration.posX = 312.0f;
        pumpkinDecoration.posY = 508.0f;
        pumpkinDecoration.scale = 0.1f;
        pumpkinDecoration.sizeFactor = 1.0f;
        landscapeRoot.add(pumpkinDecoration);
        LandscapeContext context = getContext();
        // The egg hunt scene is added only when the context's eggHunt feature is enabled, and it
        // is the last part added.
        if (context.eggHunt.isEnabled()) {
            landscapeRoot.add(new EggHuntScene(null, 3, 6));
        }
        LandscapeContext landscapeContext = getContext();
        // The sound controller is built after all parts and shares the wind model; it takes the
        // current playing state before start() is called.
        ValleySoundController valleySoundController = new ValleySoundController(landscapeContext, getWindModel());
        valleySoundController.setPlay(playing);
        this.soundController = valleySoundController;
        soundController.start();
    }

    @Override
    public void onPlayChanged(boolean playing) {
        // The wind model and the sound controller both follow the playing flag, so they stay in
        // step.
        getWindModel().setPlay(playing);
        soundController.setPlay(playing);
    }
}
