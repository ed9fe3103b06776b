/*
 * Plays a looping crickets sound at night under cloudy skies, with its loudness following the
 * sun's altitude around sunrise and sunset. The constructor builds one looping SoundEffect and
 * adds it to the animators of the base class's soundContext. Each update call then reads the
 * current snapshot and works out a level, or NaN for silence. It starts or stops the sound from
 * that result and, while playing, sets the volume.
 */
package unnamed;

public final class AmbientCricketsSound extends SoundManagerBase {
    public final SoundEffect cricketsSound;

    public AmbientCricketsSound(ModelSnapshot modelSnapshot) {
        super(modelSnapshot);
        String str = "assets://sound/core/crickets_loop_1";
        // getClass() is used only as a null check, so a null snapshot throws here before any sound
        // is built.
        modelSnapshot.getClass();
        // An asset path without an extension gets the explicit .mp3 path.
        SoundEffect soundEffect = new SoundEffect(modelSnapshot.sceneHost, JsonUtils.getFileExtension(str) == null ? "assets://sound/core/crickets_loop_1.mp3" : str);
        soundEffect.player.setLooping(true);
        this.cricketsSound = soundEffect;
        ModelSnapshot modelSnapshot2 = this.soundContext;
        modelSnapshot2.getClass();
        modelSnapshot2.animators.add(this.cricketsSound);
    }

    public final void update() {
        ModelSnapshot modelSnapshot = this.soundContext;
        if (modelSnapshot.sceneState != null) {
            float f = Float.NaN;
            // Crickets are allowed only when the scene is not winter-like, not daytime and has no
            // precipitation text, the sky is not clear, and precipitation is unknown (NaN) or
            // above 5.
            if (!(modelSnapshot.isWinterLike() || modelSnapshot.isDaytime || modelSnapshot.precipitationText != null) && !modelSnapshot.sceneState.sky.isClear() && (Float.isNaN(modelSnapshot.precipitation) || modelSnapshot.precipitation > 5.0f)) {
                double altitude = modelSnapshot.solarAltitude;
                // Altitudes above 10 degrees, or unknown, leave the level at NaN and so silence
                // the sound.
                if (!Double.isNaN(altitude) && !(altitude > 10.0d)) {
                    if (altitude > 0.0d) {
                        // Between 10 and 0 degrees the arguments map 10 to 0 and 0 to 1, so the
                        // level rises as the sun sinks toward the horizon.
                        f = AnalyticsHolder.mapRange((float) altitude, 10.0f, 0.0f, 0.0f, 1.0f);
                    } else {
                        // Below the horizon the arguments map 0 to 1 and -10 to 0, so the level
                        // fades again as night deepens.
                        f = AnalyticsHolder.mapRange((float) altitude, 0.0f, -10.0f, 1.0f, 0.0f);
                    }
                }
            }
            boolean isNaN = Float.isNaN(f);
            SoundEffect cricketsPlayer = this.cricketsSound;
            cricketsPlayer.setPlaying(!isNaN);
            if (!isNaN) {
                // The level is scaled so the loudest crickets volume is 0.08.
                cricketsPlayer.setVolume(f * 0.08f);
            }
            return;
        }
        // Reached only when the snapshot has no scene state yet.
        StateChecks.fail("Required value was null.");
    }
}
