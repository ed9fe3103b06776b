/*
 * Caches values read from the landscape's live model and owns the scene's sound objects: an
 * optional overlay SoundQueue plus lists of SoundStreams, SoundEffects and KeyedItemRegistries.
 * start and invalidate both call refreshFromModel, which rewrites every cached value at once.
 * setActive pushes one flag to all owned objects, and dispose drains and disposes them and empties
 * the lists.
 */
package unnamed;

import java.util.ArrayList;

public final class ModelSnapshot {
    public final ArrayList cleanupHandlers;
    public final LandscapeContext gameModel;
    public final ArrayList observers;
    public SoundQueue overlayEffect;
    public final ArrayList animators;
    public WeatherInfo2 sceneState;
    public final SoundManager sceneHost;
    public double solarAltitude;
    public String seasonName;
    public float precipitation;
    public float fogDensity;
    public String precipitationText;
    public boolean isDaytime;

    public ModelSnapshot(SoundManager sceneHost, LandscapeContext landscapeContext) {
        this.sceneHost = sceneHost;
        this.gameModel = landscapeContext;
        this.cleanupHandlers = new ArrayList();
        this.animators = new ArrayList();
        this.observers = new ArrayList();
    }

    /**
     * Returns the overlay queue, or reports through Check.fail when none is assigned.
     */
    public final SoundQueue requireEffect() {
        SoundQueue timerQueue = this.overlayEffect;
        if (timerQueue != null) {
            return timerQueue;
        }
        Check.fail("Required value was null.");
        return null;
    }

    /**
     * The flag goes as is to the overlay's setPaused and to each effect's ready, and negated to
     * each stream's setPaused and each registry's setActive; setActive(true) pauses the overlay
     * but unpauses the streams.
     */
    public final void setActive(boolean z) {
        SoundQueue timerQueue = this.overlayEffect;
        if (timerQueue != null) {
            timerQueue.setPaused(z);
        }
        ArrayList arrayList = this.cleanupHandlers;
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            ((SoundStream) arrayList.get(i)).setPaused(!z);
        }
        ArrayList arrayList2 = this.animators;
        int size2 = arrayList2.size();
        for (int i2 = 0; i2 < size2; i2++) {
            SoundEffect soundEffect = (SoundEffect) arrayList2.get(i2);
            // updatePlayback is called only for effects whose ready state actually changes.
            if (soundEffect.ready != z) {
                soundEffect.ready = z;
                soundEffect.updatePlayback();
            }
        }
        ArrayList arrayList3 = this.observers;
        int size3 = arrayList3.size();
        for (int i3 = 0; i3 < size3; i3++) {
            ((KeyedItemRegistry) arrayList3.get(i3)).setActive(!z);
        }
    }

    public final void dispose() {
        SoundQueue timerQueue = this.overlayEffect;
        if (timerQueue != null) {
            timerQueue.drainEvents();
        }
        // overlayEffect is nulled after draining, so requireEffect fails afterwards.
        this.overlayEffect = null;
        ArrayList arrayList = this.cleanupHandlers;
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            ((SoundStream) arrayList.get(i)).dispose();
        }
        // Each list is cleared after its items are disposed, so a second dispose finds nothing to
        // dispose.
        arrayList.clear();
        ArrayList arrayList2 = this.animators;
        int size2 = arrayList2.size();
        for (int i2 = 0; i2 < size2; i2++) {
            ((SoundEffect) arrayList2.get(i2)).dispose();
        }
        arrayList2.clear();
        ArrayList arrayList3 = this.observers;
        int size3 = arrayList3.size();
        for (int i3 = 0; i3 < size3; i3++) {
            ((KeyedItemRegistry) arrayList3.get(i3)).dispose();
        }
        arrayList3.clear();
    }

    /**
     * Reads the model values once as the scene's sounds start, before anything reads them.
     */
    public final void start() {
        refreshFromModel();
    }

    public final boolean isWinterLike() {
        // Both the winter and naked season ids count as winter-like; a null seasonName gives
        // false.
        return "winter".equals(this.seasonName) || "naked".equals(this.seasonName);
    }

    /**
     * Marks the values stale after a weather change; they are read again from the model at once.
     */
    public final void invalidate() {
        refreshFromModel();
    }

    public final void refreshFromModel() {
        LandscapeContext landscapeContext = this.gameModel;
        LiveMomentModel liveMomentModel = landscapeContext.liveModel;
        this.solarAltitude = liveMomentModel.astronomy.getSunInfo().position.altitude;
        this.seasonName = liveMomentModel.season.getSeasonId();
        SunPosition sunPosition = liveMomentModel.astronomy.getState().sun.position;
        // Daytime means a sun azimuth below 180.
        this.isDaytime = sunPosition.azimuth < 180.0;
        landscapeContext.timeSource.tick();
        WeatherInfo2 weatherInfo2 = liveMomentModel.weather;
        this.sceneState = weatherInfo2;
        // precipitation receives the temperature value, and fogDensity receives the wind speed
        // value.
        this.precipitation = weatherInfo2.temperature.value;
        this.fogDensity = weatherInfo2.wind.speed.value;
        // Reset on every refresh, so it is non-null only for rain or hail, when it takes the
        // precipitation intensity.
        this.precipitationText = null;
        Precipitation precipitation = weatherInfo2.sky.precipitation;
        if (precipitation.isRain() || precipitation.isHail()) {
            this.precipitationText = precipitation.intensity;
        }
    }
}
