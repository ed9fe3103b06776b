/*
 * Animates the fir trees of a landscape: on shallow attach it wraps three named child actors in
 * Fir objects, then keeps their lighting, play state and wind speed in step with the landscape.
 * Lighting is recomputed into three reused color arrays whenever an update flags all, weather or
 * light changes. A listener on the wind model's change signal is added on attach and removed on
 * detach, where every Fir is disposed. firs is created only in onAttachShallow, so the other
 * callbacks rely on attach having run first.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Objects;

import yo.lib.gl.effect.fir.Fir;

public final class FirTreesLayer extends LandscapePart {

    /**
     * Child display-object names, looked up in this order and each cast to GroupActor.
     */
    public static final String[] TREE_NAMES = {"treeSmall", "treeMedium", "treeBig"};
    public ArrayList<Fir> firs;
    /**
     * Reused buffers refilled by updateLights: this one untagged, the next two tagged "light" and
     * "snow".
     */
    public final float[] anyLight = Constants2.createColorArray(0.0f, 3);
    public final float[] lightLight = Constants2.createColorArray(0.0f, 3);
    public final float[] snowLight = Constants2.createColorArray(0.0f, 3);
    /**
     * Added to the wind model's change signal on attach and removed on detach.
     */
    public final EventDispatcher2 lightListener = new EventDispatcher2(this, 21);

    public FirTreesLayer() {
        super("firs", 2);
    }

    @Override
    public final void onLandscapeUpdate(WeatherChangeFlags delta) {
        if (delta.allChanged || delta.weatherChanged || delta.lightChanged) {
            updateLights();
        }
    }

    @Override
    public final void onVisibilityChanged(final boolean value) {
        int count = firs.size();
        for (int i = 0; i < count; i++) {
            Object obj = firs.get(i);
            ((Fir) obj).setPlay(value);
        }
    }

    @Override
    public final void onAttachShallow() {
        firs = new ArrayList<>();
        // Read once per attach and passed to each Fir's constructor.
        final boolean winter = Objects.equals(this.getContext2().model.season.getSeasonId(), "winter");
        for (int i = 0; i < 3; i++) {
            String s = FirTreesLayer.TREE_NAMES[i];
            DisplayObject tree = this.getContainer2().getChildByName(s);
            final GroupActor o = (GroupActor) tree;
            final Fir fir = new Fir(o, this.getContext2().host.ticker, winter, getContext2().halloweenState);
            firs.add(fir);
            // Firs start playing only if the layer already has a landscape.
            fir.setPlay(this.hasLandscape());
        }
        // Lights and wind are applied once here, so the firs are set before any update event
        // arrives.
        updateLights();
        ((ValleyLandscape) getLandscape()).getWindModel().changeSignal.addListener(lightListener);
        updateWindSpeed();
    }

    @Override
    public final void onDetachHook() {
        ((ValleyLandscape) getLandscape()).getWindModel().changeSignal.removeListener(lightListener);
        int count = firs.size();
        for (int i = 0; i < count; i++) {
            Object obj = firs.get(i);
            ((Fir) obj).dispose();
        }
    }

    public final void updateLights() {
        LandscapeContext context = getContext2();
        LandscapeContext.fillLightValues(context, this.anyLight, 50.0f, null, 12);
        LandscapeContext lightContext = getContext2();
        LandscapeContext.fillLightValues(lightContext, this.lightLight, 50.0f, "light", 8);
        LandscapeContext snowContext = getContext2();
        LandscapeContext.fillLightValues(snowContext, this.snowLight, 50.0f, "snow", 8);
        // Every Fir gets the same three arrays and the rig's dark flag.
        final boolean dark = getContext2().lightRig.isDark();
        int count = firs.size();
        for (int i = 0; i < count; i++) {
            Object obj = firs.get(i);
            ((Fir) obj).updateLight(this.anyLight, this.snowLight, this.lightLight, dark);
        }
    }

    public final void updateWindSpeed() {
        WindModel windModel = ((ValleyLandscape) this.getLandscape()).getWindModel();
        for (int i = 0, count = this.firs.size(); i < count; ++i) {
            Fir fir = this.firs.get(i);
            // Each Fir gets the wind model's current speed, passed as metres per second.
            fir.setWindSpeedMs(windModel.speed.value);
        }
    }
}
