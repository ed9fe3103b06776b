/*
 * Assembles valley ambience around one ModelSnapshot: wind, birds, crickets and sheep are built on
 * it, and a chime scheduler is built from the landscape context. start subscribes to landscape
 * changes and applies the current model; after that, full, weather or astronomical changes re-run
 * reflectModel. setPlay pauses or resumes the sound, and dispose undoes start and releases the
 * wind, chime and snapshot.
 */
package yo.lib.sound;

import unnamed.AmbientCricketsSound;
import unnamed.ChangeEvent;
import unnamed.ChimeScheduler;
import unnamed.Event;
import unnamed.EventListener2;
import unnamed.LandscapeContext;
import unnamed.WeatherChangeFlags;
import unnamed.MultiTweetScheduler;
import unnamed.ModelSnapshot;
import unnamed.SoundQueue;
import unnamed.WindModel;
import unnamed.WindSoundController;

public final class ValleySoundController {
    private final LandscapeContext landscapeContext;
    private final ModelSnapshot soundContext;
    private final WindSoundController windController;
    private final MultiTweetScheduler birdMultiController;
    private final AmbientCricketsSound cricketController;
    private final ChimeScheduler clockController;
    private final SheepFlockSoundController sheepFlockController;
    private final EventListener2 onLandscapeContextChange;

    public ValleySoundController(final LandscapeContext landscapeContext, WindModel windModel) {
        this.landscapeContext = landscapeContext;

        var soundContext = new ModelSnapshot(landscapeContext.owner, landscapeContext);
        this.soundContext = soundContext;
        // Must be set before any controller update, because the sheep controller's scheduling
        // reports a failure when overlayEffect is null.
        this.soundContext.overlayEffect = new SoundQueue();
        this.windController = new WindSoundController(this.soundContext, windModel);
        this.birdMultiController = new MultiTweetScheduler(this.soundContext);
        this.cricketController = new AmbientCricketsSound(this.soundContext);
        this.clockController = new ChimeScheduler(landscapeContext.owner, landscapeContext);
        // Fixed settings: quiet chimes, and a sheep pan of 0.5.
        this.clockController.volume = 0.1f;

        this.sheepFlockController = new SheepFlockSoundController(this.soundContext);
        this.sheepFlockController.setPan(0.5f);
        this.onLandscapeContextChange = new EventListener2() {
            public void onEvent(Event e) {
                var event = (WeatherChangeFlags) e.data;

                // Re-reads the model on full or weather changes, or when the moment change has its
                // astro flag set; other moment changes are ignored.
                if (event.allChanged || event.weatherChanged) {
                    reflectModel();
                } else if (event.momentDelta != null && event.momentDelta.astro) {
                    reflectModel();
                }
            }

            @Override
            public void onEvent(Object o) {
                // Bridges the untyped overload to the typed one.
                onEvent((Event) o);
            }
        };
    }

    private void reflectModel() {
        // The snapshot is refreshed first, so each controller's update reads current values.
        this.soundContext.refreshFromModel();
        this.windController.start();
        this.birdMultiController.update();
        this.cricketController.update();
        this.sheepFlockController.update();
    }

    public final void dispose() {
        // Removes the listener added in start, so no change reaches the controllers after
        // disposal.
        this.landscapeContext.fogVisible.removeListener(this.onLandscapeContextChange);

        this.clockController.stop();
        this.windController.dispose();
        this.soundContext.dispose();
    }

    public final void setPlay(boolean value) {
        this.soundContext.setActive(value);

        ChimeScheduler clockController = this.clockController;
        // The chime scheduler does not run off the snapshot, so its active flag, timer, player
        // pause and current chime are switched here, and only when the value actually changes.
        if (clockController.active != value) {
            clockController.active = value;
            clockController.updateTimerState();
            clockController.soundPlayer.setPaused(!value);
            if (clockController.currentChime != null) {
                clockController.currentChime.setEnabled(clockController.active);
            }
        }
    }

    public final void start() {
        this.landscapeContext.fogVisible.addListener(this.onLandscapeContextChange);

        // Applies the current model at once instead of waiting for the first change event.
        reflectModel();
    }
}
