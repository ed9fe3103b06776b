/*
 * Builds one shared ModelSnapshot and hands it to the ambient, wind, bird and cricket sound parts,
 * then keeps them in step with the landscape model. start() registers a change listener on the
 * context's fogVisible signal and refreshes once. After that, each accepted event runs
 * reflectModel(), which refreshes the snapshot before the wind, bird and cricket parts read it.
 * setPlay() only toggles the snapshot's active flag. dispose() drops the listener before disposing
 * the parts, so no refresh can reach a disposed part.
 */
package yo.lib.sound.station;

import unnamed.AmbientCricketsSound;
import unnamed.ChangeEvent;
import unnamed.Event;
import unnamed.EventListener2;
import unnamed.LandscapeContext;
import unnamed.WeatherChangeFlags;
import unnamed.ShowFlags;
import unnamed.MultiTweetScheduler;
import unnamed.ModelSnapshot;
import unnamed.SoundQueue;
import unnamed.WindModel;
import unnamed.WindSoundController;

public final class StationSoundController {
    private final LandscapeContext context;
    /**
     * Last sun elevation that caused a refresh. It starts as NaN, and NaN compares unequal to
     * every value, so the first astro-only event always triggers a refresh.
     */
    private double currentSunElevation;
    private ModelSnapshot soundContext;
    private StationAmbientSoundController ambientController;
    private WindSoundController windController;
    private final MultiTweetScheduler birdMultiController;
    private final AmbientCricketsSound cricketController;
    private final EventListener2 onLandscapeContextChange;

    public StationSoundController(LandscapeContext context, WindModel windModel) {
        this.context = context;
        this.currentSunElevation = Double.NaN;
        this.soundContext = new ModelSnapshot(context.owner, context);
        this.ambientController = new StationAmbientSoundController(this.soundContext);
        this.windController = new WindSoundController(this.soundContext, windModel);
        this.birdMultiController = new MultiTweetScheduler(this.soundContext);
        this.cricketController = new AmbientCricketsSound(this.soundContext);
        ModelSnapshot soundContext = this.soundContext;
        // The overlay queue is attached to the same snapshot the sound parts already hold, so they
        // all see it.
        soundContext.overlayEffect = new SoundQueue();
        this.onLandscapeContextChange = new EventListener2() {
            public void onEvent(Event event) {
                WeatherChangeFlags delta = (WeatherChangeFlags) event.data;
                // A full or "other" change always refreshes. A partial change refreshes only if
                // its moment delta reports an astro change.
                if (!delta.allChanged && !delta.otherChanged) {
                    // Partial change: only react when the sun elevation actually moved
                    ShowFlags modelDelta = delta.momentDelta;
                    if (modelDelta != null) {
                        StationSoundController controller = StationSoundController.this;
                        if (modelDelta.astro) {
                            double elevation = controller.context.model.astro.getSunMoonState().sun.elevation;
                            // For example, elevation 12.5 followed by 12.5 does nothing, while
                            // 12.5 followed by 12.6 stores 12.6 and refreshes.
                            if (controller.currentSunElevation != elevation) {
                                controller.currentSunElevation = elevation;
                                controller.reflectModel();
                            }
                        }
                    }
                    return;
                }
                StationSoundController controller = StationSoundController.this;
                // The elevation is stored on a full refresh too, so a later astro-only event with
                // the same elevation is skipped.
                controller.currentSunElevation = controller.context.model.astro.getSunMoonState().sun.elevation;
                StationSoundController.this.reflectModel();
            }

            // Untyped entry point; it casts the payload to Event and delegates to the typed
            // overload, so non-Event payloads throw ClassCastException.
            @Override
            public void onEvent(Object o) {
                onEvent((Event) o);
            }
        };
    }

    /**
     * The snapshot must be refreshed first because the wind, bird and cricket parts share it and
     * read the new values. The ambient controller is not touched here.
     */
    private final void reflectModel() {
        this.soundContext.refreshFromModel();
        this.windController.updateVolume();
        this.birdMultiController.update();
        this.cricketController.update();
    }

    public final void dispose() {
        this.context.fogVisible.removeListener(this.onLandscapeContextChange);
        this.ambientController.dispose();
        this.windController.dispose();
        this.soundContext.dispose();
    }

    public final void setPlay(boolean z) {
        this.soundContext.setActive(z);
    }

    public final void start() {
        // Registering first and then refreshing makes the sound match the model before any change
        // event arrives.
        this.context.fogVisible.addListener(this.onLandscapeContextChange);
        reflectModel();
    }
}
