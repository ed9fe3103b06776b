/*
 * Links a physics-body actor to a landscape view, so that the actor plays only while the landscape
 * allows it. While on stage, the actor listens to the context's play-change signal and takes the
 * engine ticker. On leaving the stage, it drops both again. updatePlayState is called on stage
 * changes, on play-change signals and from the play-simulation callback. Two lazy delegates hold
 * an optional projector and a play-simulation flag.
 */
package yo.lib.mp.gl.landscape.actor;

import unnamed.ReflectedProperty;
import unnamed.ComposeValueConverter;
import unnamed.SharedTileLayer;
import unnamed.PhysicsBodyActor;
import unnamed.KProperty;
import unnamed.UnitCallbackAdapter;
import unnamed.IdentityScale;
import unnamed.LandscapeContext;
import unnamed.WeatherInfo2;
import unnamed.CallbackAdapter2;
import unnamed.EventListener2;
import unnamed.UnitValue;
import unnamed.LandscapeView2;
import unnamed.LazyImpl;
import unnamed.BaseScene;
import unnamed.ActionCategories;
import unnamed.DisplayObject;

import yo.lib.mp.model.landscape.LandscapeInfo;

public class LandscapeActor extends PhysicsBodyActor {
    /**
     * Holds a projector only once setProjector stores one; it starts as null, and getProjector
     * falls back to the overlay until then.
     */
    private final SharedTileLayer _projector$delegate;
    private boolean isInsideStageAdded;
    /**
     * Index 0 is passed by set_projector and index 1 by setPlaySimulation, so this order must
     * match those setters.
     */
    static final KProperty[] $$delegatedProperties = {
            new ReflectedProperty(LandscapeActor.class, "_projector", "get_projector()Lrs/lib/mp/gl/actor/ActorProjector;", 0),
            new ReflectedProperty(LandscapeActor.class, "isPlaySimulation", "isPlaySimulation()Z", 0)
    };

    public LandscapeView2 landscapeView;
    /**
     * One listener instance is kept so that removeListener in doStageRemoved removes exactly what
     * doStageAdded added.
     */
    private final EventListener2 onStagePlayChange;
    private final SharedTileLayer isPlaySimulation$delegate;

    public LandscapeActor(LandscapeView2 landscapeView, DisplayObject content2) {
        super(content2);
        this.landscapeView = landscapeView;
        this._projector$delegate = new LazyImpl(12, null, new UnitCallbackAdapter(0, new ComposeValueConverter(9)));
        this.isPlaySimulation$delegate = new LazyImpl(12, Boolean.FALSE, new UnitCallbackAdapter(0, new CallbackAdapter2(this, 10)));
        this.onStagePlayChange = new EventListener2() {
            @Override
            public void onEvent(Object ev) {
                // Signals that arrive after disposal are dropped, so a disposed actor never
                // recomputes its play state.
                if (isDisposed()) return;
                handleStagePlayChange();
            }
        };
    }

    private final IdentityScale get_projector() {
        LazyImpl lazy = (LazyImpl) _projector$delegate;
        return (IdentityScale) lazy.value;
    }

    private final void handleStagePlayChange() {
        updatePlayState();
    }

    /**
     * Recomputes the play state when the simulation flag changes; the flag value itself is not
     * used, since updatePlayState reads isPlaySimulation again.
     */
    private static final UnitValue isPlaySimulation_delegate$lambda$0(LandscapeActor actor, boolean n) {
        actor.updatePlayState();
        return UnitValue.INSTANCE;
    }

    public static UnitValue playSimulationChanged(LandscapeActor actor, boolean n) {
        return isPlaySimulation_delegate$lambda$0(actor, n);
    }

    private final void set_projector(IdentityScale g) {
        SharedTileLayer delegate = _projector$delegate;
        KProperty kProperty = $$delegatedProperties[0];
        ((LazyImpl) delegate).setValue(kProperty, g);
    }

    @Override
    public void doStageAdded() {
        super.doStageAdded();
        // Runs after super.doStageAdded, so the stage check in updatePlayState sees the state that
        // the super call leaves.
        updatePlayState();

        LandscapeContext context = landscapeView.getContext2();

        context.playChangeSignal.addListener(onStagePlayChange);

        setTicker(context.engine.ticker);
    }

    @Override
    public void doStageRemoved() {
        BaseScene scene = landscapeView;
        // Runs before the listener and ticker are dropped and before super.doStageRemoved, which
        // reverses the order of doStageAdded.
        updatePlayState();

        LandscapeContext context = scene.getContext2();
        context.playChangeSignal.removeListener(onStagePlayChange);

        setTicker(null);
        super.doStageRemoved();
    }

    public final LandscapeContext getContext() {
        return landscapeView.getContext2();
    }

    @Override
    public float getDistanceMeters() {
        // A NaN distance falls back to depth over focal length: worldZ 500 with focal length 250
        // gives 2. This path needs an overlay, because requireOverlay is called.
        if (Float.isNaN(super.getDistanceMeters())) {
            return getWorldZ() / landscapeView.requireOverlay().focalLength;
        }
        return super.getDistanceMeters();
    }

    public final ActionCategories getLandscape() {
        return landscapeView.getLandscape();
    }

    public final LandscapeInfo getLandscapeInfo() {
        return getLandscape().getInfo();
    }

    public final float getLandscapeVectorScale() {
        return landscapeView.pixelScale;
    }

    @Override
    public IdentityScale getProjector() {
        IdentityScale g = get_projector();
        // With no stored projector, each call builds a new IdentityScale from the overlay instead
        // of caching it. Without an overlay, the result is null.
        if (g == null) {
            if (landscapeView.hasOverlay()) {
                return new IdentityScale(landscapeView.requireOverlay());
            }
            return null;
        }
        return g;
    }

    public WeatherInfo2 getWeather() {
        return landscapeView.getContext2().model.weather;
    }

    @Override
    public boolean isPlaySimulation() {
        LazyImpl lazy = (LazyImpl) isPlaySimulation$delegate;
        return (Boolean) lazy.value;
    }

    @Override
    public void setDistanceMeters(float value) {
        super.setDistanceMeters(value);
    }

    public void setPlaySimulation(boolean p) {
        SharedTileLayer delegate = isPlaySimulation$delegate;
        KProperty kProperty = $$delegatedProperties[1];
        Boolean value = p;
        ((LazyImpl) delegate).setValue(kProperty, value);
    }

    @Override
    public void setProjector(IdentityScale g) {
        set_projector(g);
    }

    @Override
    public void updatePlayState() {
        // All four must hold: on stage, play flag on, context playing and not simulating. With the
        // simulation flag on, the actor stays paused even while the context is playing.
        setPlayState(getStage() != null && isPlay() && landscapeView.getContext2().isPlaying && !isPlaySimulation());
    }
}
