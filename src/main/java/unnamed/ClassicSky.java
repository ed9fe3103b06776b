/*
 * Builds a sky display group and adds its layers in a fixed order: color bands, sun, sky and
 * sunlight layers, a space container, a scaled plane holding a particle emitter, a lazily filled
 * group, a cloud weather layer, lightning and a rainbow actor. Size and scale come from the shared
 * SkyModel, both at construction and whenever the group becomes active. setActive adds or removes
 * stageListener on the model's ready signal. Motion events from the color bands reach
 * onSkySheetMotion only between stage added and stage removed. doDispose deactivates the sky, then
 * unhooks the model's listeners from the landscape view.
 */
package unnamed;

import java.util.Iterator;

public final class ClassicSky extends ValidatingBox {
    /**
     * Backing flag for isActive and setActive; setActive compares against it first, so
     * stageListener is never added to or removed from ready twice in a row.
     */
    public boolean active3;
    public final SkyModel settings;
    public final SunLayer sunLayer;
    public final LightningLayer moonLayer;
    public final SpaceContainer spaceContainer;
    public final LazyChildrenGroup starLayer;
    public final ParticleEmitter cloudLayer;
    public final ActionDispatcher3 stageListener;
    public final LandscapeView2 host;
    public final LandscapeColorBands motionLayer;
    public final TextureAtlasLoadTask environment;

    public ClassicSky(LandscapeView2 host, TextureAtlasLoadTask environment, TextureHolder mp) {
        super();
        SkyModel skyModel = new SkyModel(host.getLandscapeContext());
        settings = skyModel;
        // Created once here and shared; setActive attaches it to settings.ready only while the sky
        // is active.
        stageListener = new ActionDispatcher3(this, 15);
        this.host = host;
        this.environment = environment;
        setName("ClassicSky");
        LandscapeColorBands skySheet = new LandscapeColorBands(skyModel);
        motionLayer = skySheet;
        addChild(skySheet);
        SunLayer sky = new SunLayer(this);
        sunLayer = sky;
        addChild(sky);
        // Kept only as a child; onValidate later gives it the sky's full bounds because it is a
        // ValidatingBox.
        ValidatingBox land = new SkyLayer(this);
        addChild(land);
        land.setVisible(true);
        ValidatingBox sunlight = new SunlightLayer(this);
        addChild(sunlight);
        sunlight.setVisible(true);
        SpaceContainer spaceContainer = new SpaceContainer();
        spaceContainer.setName("spaceContainer");
        this.spaceContainer = spaceContainer;
        addChild(spaceContainer);
        PlaneScaleLayout clouds = new PlaneScaleLayout(this);
        addChild(clouds);
        ParticleEmitter particleEmitter = new ParticleEmitter(this);
        cloudLayer = particleEmitter;
        clouds.addChild(particleEmitter);
        LazyChildrenGroup starSheet = new LazyChildrenGroup(this, environment.getTexture());
        starLayer = starSheet;
        addChild(starSheet);
        // The initial visibility is read once from the model's isCloudsVisible value, which must
        // hold a Boolean or the cast fails.
        starSheet.setVisible((Boolean) settings.isCloudsVisible.value);
        CloudWeatherLayer cloudSheet = new CloudWeatherLayer(this, mp.getTexture());
        addChild(cloudSheet);
        LightningLayer moonSheet = new LightningLayer(this);
        moonLayer = moonSheet;
        addChild(moonSheet);
        addChild(new RainbowBoxActor(this));
        setScale(settings.getScale2());
        // Visibility follows host.autoRender as it is at construction; later changes to that flag
        // are not read here.
        setVisible(host.autoRender);
    }

    @Override
    public final void doDispose() {
        // Deactivating first takes stageListener off settings.ready before the landscape listeners
        // are detached.
        setActive(false);
        settings.landscapeView.onChange.remove(settings.changeListener);
        SpriteTree refresher = settings.refresher;
        // The refresher's listener is removed from the change signal of its owner's landscape
        // view, so the owner must be a SkyModel.
        SignalDispatcher listener = ((SkyModel) refresher.owner).landscapeView.onChange;
        ActionDispatcher3 nodes = (ActionDispatcher3) refresher.nodes;
        listener.removeListener(nodes);
        AlphaSource alphaSource = settings.whiteAlphaSource;
        // The alpha animation is cancelled only while it runs; a stopped source is left as is.
        if (alphaSource.isRunning()) {
            alphaSource.cancel();
        }
    }

    @Override
    public final void doStageAdded() {
        super.doStageAdded();
        // Connected on every stage add and disconnected on stage remove, so touches are handled
        // only while the sky is on a stage.
        motionLayer.getOnMotion().connect(new ReceiverCallback3(1, this, ClassicSky.class, "onSkySheetMotion", "onSkySheetMotion(Lrs/lib/mp/pixi/RsMotionEvent;)V", 0, 15));
    }

    @Override
    public final void doStageRemoved() {
        super.doStageRemoved();
        motionLayer.getOnMotion().disconnect(new ReceiverCallback3(1, this, ClassicSky.class, "onSkySheetMotion", "onSkySheetMotion(Lrs/lib/mp/pixi/RsMotionEvent;)V", 0, 16));
    }

    @Override
    public final void onActiveChanged(boolean z) {
        if (!z) {
            return;
        }
        SkyModel model = settings;
        // A width of -1 skips both the resize and the rescale, leaving the current bounds and
        // scale in place.
        if (model.width == -1.0f) {
            return;
        }
        setSize(model.width, model.height);
        setScale(model.getScale2());
    }

    @Override
    public final void onValidate() {
        // Only ValidatingBox children are resized, each to the sky's own box; for an 800 by 600
        // sky every such child gets bounds 0, 0, 800, 600.
        Iterator<DisplayObject> iterator = getChildren().iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            DisplayObject it = (DisplayObject) next;
            if (!(it instanceof ValidatingBox)) {
                continue;
            }
            ((ValidatingBox) it).setBounds(0.0f, 0.0f, width, height);
        }
    }

    @Override
    public final boolean isActive() {
        return active3;
    }

    @Override
    public final void setActive(boolean z) {
        // Returning on an unchanged value keeps super.setActive and the ready signal from running
        // for a no-op change.
        if (active3 == z) {
            return;
        }
        active3 = z;
        super.setActive(z);
        ActionDispatcher3 action = stageListener;
        SkyModel model = settings;
        if (z) {
            model.ready.add(action);
            return;
        }
        model.ready.remove(action);
    }

    /**
     * Every event is marked consumed. Events with a phase above 1, or with a modifier, are also
     * marked handled and go no further. On release the sun layer's task holder spawns a StarActor;
     * its fade action takes its position from the fade tween and then follows each tick until the
     * tween, started last, runs.
     */
    public final void onSkySheetMotion(TouchEvent touch) {
        touch.consumed = true;
        if (touch.getPhase() > 1 || touch.hasModifier()) {
            touch.handled = true;
            return;
        }
        if (touch.isUp()) {
            if (touch.hasModifier()) {
                return;
            }
            SunLayer sky = sunLayer;
            DisposableTaskHolder task = sky.taskHolder;
            StarActor star = new StarActor(task);
            ActionDispatcher3 fadeAction = star.fadeAction;
            RsTimer timer = star.fadeTween;
            fadeAction.updatePosition(timer);
            timer.tickSignal.add(fadeAction);
            timer.start();
        }
    }
}
