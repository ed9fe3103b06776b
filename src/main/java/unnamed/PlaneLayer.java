/*
 * Scene layer that launches planes at random intervals over the landscape and lets the q, w and e
 * keys trigger plane actions. Attaching registers tick listeners on two timers and starts them if
 * the layer is visible; visibility changes stop or restart them; detaching removes the listeners
 * and stops both. Planes come either from fantasy skins in a sprite library loaded by the preload
 * task, or from a fixed list of four named models. Key actions and skinned planes need
 * assetLibrary to be loaded; disposal releases it and the loader.
 */
package unnamed;

public final class PlaneLayer extends BaseScene {
    /**
     * spawnRandomPlane picks from this list by index 0 to 3, so its length must stay four.
     */
    public static final String[] planeNames = new String[]{"Aerobus1", "Aerobus2", "Aerobus3", "Boing1"};
    public final BaseScene taxiState = new BaseScene("taxi_mc", 2);
    public final BaseScene takeOffState = new BaseScene("take_off", 2);
    public SkinLoader aerialLoader;
    public final RsTimer spawnTimer = new RsTimer(1000L, 1);
    public final FadeEventListener spawnListener;
    public final RsTimer airshowTimer = new RsTimer(1000L, 1);
    public final FadeEventListener airshowListener;
    public SpriteTree assetLibrary;
    public final AirplaneAnimator qKeyAction;
    public final SharedAction wKeyAction;
    public final AirplaneAnimator eKeyAction;
    public final GradientBuilder planeChooser;

    public boolean firstSpawn = true;

    public PlaneLayer() {
        super(null, "planes", null);
        this.addChild2(this.taxiState);
        this.addChild2(this.takeOffState);
        this.spawnListener = new FadeEventListener(this, 0);
        this.qKeyAction = new AirplaneAnimator(this, 0);
        // Fantasy skins, weighted by how often each one is picked.
        Float common = 1.0F;
        Float uncommon = 0.5F;
        Float rare = 0.2F;
        // Six entries use the 1.0 weight, four use 0.5 and one uses 0.2.
        ObjectPair[] entries = {
                new ObjectPair(common, "elParaguas"),
                new ObjectPair(uncommon, "blablaAir"),
                new ObjectPair(common, "repaJet"),
                new ObjectPair(uncommon, "coronaAir"),
                new ObjectPair(common, "fairAir"),
                new ObjectPair(rare, "fairAir2"),
                new ObjectPair(uncommon, "oFloat"),
                new ObjectPair(uncommon, "gotHigh"),
                new ObjectPair(common, "hotWings"),
                new ObjectPair(common, "untitled"),
                new ObjectPair(common, "airAsia")};
        this.planeChooser = new GradientBuilder(entries);
        this.wKeyAction = new SharedAction(this, 19);
        this.airshowListener = new FadeEventListener(this, 1);
        this.eKeyAction = new AirplaneAnimator(this, 1);
    }

    @Override
    public final void onInitialize() {
        this.aerialLoader = new SkinLoader(this.getContext().owner, 3);
    }

    /**
     * Delays are drawn between 5 and 20 seconds; the first spawn after each attach is forced to 1
     * second so a plane appears soon.
     */
    public final void startSpawnTimer() {
        boolean flag = ClockFlags.enabled;
        long delay = (long) ArrayUtil.randomRange(5000.0f, 20000.0f, Float.NaN);
        if (this.firstSpawn) {
            this.firstSpawn = false;
            delay = 1000L;
        }
        this.spawnTimer.setDelay(delay);
        this.spawnTimer.start();
    }

    /**
     * Airshow delays are drawn between 30 and 120 seconds, with no shortened first run.
     */
    public final void startAirshowTimer() {
        boolean flag = ClockFlags.enabled;
        long delay = (long) ArrayUtil.randomRange(30000.0f, 120000.0f, Float.NaN);
        this.airshowTimer.setDelay(delay);
        this.airshowTimer.start();
    }

    public final PlanePart spawnRandomPlane(BaseScene parent) {
        DefaultRandom random = RandomSource2.PROVIDER;
        PlanePart plane;
        // About 60% of spawns use a fantasy skin; the rest pick a named model, e.g. nextDouble 0.7
        // gives floor(2.8) = 2, "Aerobus3".
        if (random.nextDouble() < 0.6) {
            plane = this.createPlane(parent, (String) this.planeChooser.pick());
        } else {
            int index = (int) Math.floor(random.nextDouble() * 4.0f);
            plane = new PlanePart(planeNames[index]);
            parent.addChild2(plane);
        }
        plane.launch();
        return plane;
    }

    /**
     * The plane is added to parent before the skin is resolved, and assetLibrary must already be
     * loaded, otherwise the precondition failure path is taken.
     */
    public final PlanePart createPlane(BaseScene parent, String skinName) {
        PlanePart plane = new PlanePart("FantasyAerobus");
        parent.addChild2(plane);
        GroupActor container = plane.getView().getContainer();
        SpriteTree assetLibrary = this.assetLibrary;
        if (assetLibrary != null) {
            GroupActor skin = assetLibrary.getChild(container, skinName);
            skin.setName("skin");
            DisplayObject turbine = skin.getChildByNameOrNull("turbine");
            Vector2 point = new Vector2();
            if (turbine != null) {
                // Move the turbine into the plane container, keeping its position on screen.
                turbine.localToGlobal(point, point);
                container.addChild(turbine);
                container.globalToLocal(point, point);
                float[] components = point.components;
                turbine.setX(components[0]);
                turbine.setY(components[1]);
                plane.turbine = turbine;
            }
            DisplayObject tailLabel = skin.getChildByNameOrNull("tailLabel");
            DisplayObject tailPaint = skin.getChildByNameOrNull("tailPaint");
            if (tailLabel != null && tailPaint != null) {
                // tailPaint masks tailLabel, so the label only shows within the painted tail area.
                tailLabel.mask = tailPaint;
            }
            return plane;
        }
        Preconditions2.fail("Required value was null.");
        return null;
    }

    /**
     * Actions are silently skipped until the sprite library is available.
     */
    public final void runIfAssetsLoaded(Runnable runnable) {
        if (this.assetLibrary == null) return;
        runnable.run();
    }

    @Override
    public final void onVisibilityChanged(boolean visible) {
        SkinLoader colorWeight = this.aerialLoader;
        if (colorWeight != null) {
            // The loader is active only while the layer is hidden.
            colorWeight.setActive(!visible);
        }
        // Hidden stops both timers; becoming visible restarts them with fresh random delays, and
        // only the first spawn after an attach gets the 1-second delay.
        if (!visible) {
            this.spawnTimer.stop();
            this.airshowTimer.stop();
            return;
        }
        this.startSpawnTimer();
        this.startAirshowTimer();
    }

    @Override
    public final boolean matchesPath(String key) {
        if (Intrinsics.areEqual(key, "q")) {
            this.runIfAssetsLoaded(this.qKeyAction);
            return true;
        }
        if (Intrinsics.areEqual(key, "w")) {
            this.runIfAssetsLoaded(this.wKeyAction);
            return true;
        }
        if (Intrinsics.areEqual(key, "e")) {
            this.runIfAssetsLoaded(this.eKeyAction);
            return true;
        }
        return false;
    }

    @Override
    public final void onStartShallow() {
        // empty method
    }

    @Override
    public final void onAttachShallow() {
        // Resetting here gives every new attach the short first spawn delay.
        this.firstSpawn = true;
        if (this.isVisible()) {
            this.startSpawnTimer();
            this.startAirshowTimer();
        }
        RsTimer gameTimer = this.spawnTimer;
        Signal signal = gameTimer.tickSignal;
        FadeEventListener listener2 = this.spawnListener;
        signal.add(listener2);
        gameTimer = this.airshowTimer;
        signal = gameTimer.tickSignal;
        listener2 = this.airshowListener;
        signal.add(listener2);
    }

    @Override
    public final Task4 createPreloadTask() {
        // PlanePart skins load from the planes folder under the current landscape directory.
        String path = StringConcat.concatStrings(this.getLandscape().getAssetsUrl(), "/planes");
        Renderer2 renderer = this.getLandscape().getRenderer();
        Task4 task = new SpriteTreeDiskLoadTask(renderer, path, 4);
        task.onFinishCallback = new LazyImpl(0, this, task);
        return task;
    }

    @Override
    public final void onDetachHook() {
        RsTimer gameTimer = this.spawnTimer;
        Signal signal = gameTimer.tickSignal;
        FadeEventListener listener2 = this.spawnListener;
        signal.remove(listener2);
        gameTimer = this.airshowTimer;
        signal = gameTimer.tickSignal;
        listener2 = this.airshowListener;
        signal.remove(listener2);
        gameTimer = this.spawnTimer;
        gameTimer.stop();
        gameTimer = this.airshowTimer;
        gameTimer.stop();
    }

    @Override
    public final void onDispose() {
        SkinLoader colorWeight = this.aerialLoader;
        if (colorWeight != null) {
            colorWeight.dispose();
        }
        this.aerialLoader = null;
        SpriteTree assetLibrary = this.assetLibrary;
        if (assetLibrary != null) {
            assetLibrary.dispose();
        }
        this.assetLibrary = null;
    }
}
