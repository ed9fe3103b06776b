/*
 * Plays one bench action of the grandpa bench scenario as a spine animation and drives the music
 * that goes with it. A start action schedules the scenario's "music_play" timer. A guitar or
 * balalaika action loads its looping clip into the scenario's shared musicHandle only while that
 * handle is null. A finish action removes the timer and stops the handle. update2 then advances
 * the animation and the scenario's pose each frame.
 */
package unnamed;

public final class PlayBenchAnimation extends BaseScript {
    public final String action;
    public final String description;
    public final GrandpaBenchScenario scenario;

    public PlayBenchAnimation(GrandpaBenchScenario grandpaBenchScenario, String str) {
        this.scenario = grandpaBenchScenario;
        // getClass() throws NullPointerException on a null action, so a null name fails here at
        // construction.
        str.getClass();
        this.action = str;
        // For the action "guitar/guitar" this gives "action(guitar/guitar)".
        this.description = StringUtils.concat("action(", str, ")");
    }

    @Override
    public final String describe() {
        return this.description;
    }

    @Override
    public final void onResume() {
        String str = this.action;
        boolean c = ObjectChecks.equalsNullSafe(str, "balalayika/balalayka_start");
        GrandpaBenchScenario grandpaBenchScenario = this.scenario;
        if (c || ObjectChecks.equalsNullSafe(str, "guitar/guitar_start")) {
            // Both start actions schedule the timer under the name "music_play", which is the name
            // the finish branch removes it by.
            grandpaBenchScenario.getLandscape().timers.schedule(new LabelSpec("music_play", grandpaBenchScenario, 0, 20), 0);
        }
        // Either guitar clip starts the loop only when no loop is already playing,
        // so the handle is never replaced.
        if ((grandpaBenchScenario).musicHandle == null && (ObjectChecks.equalsNullSafe(str, "guitar/guitar") || ObjectChecks.equalsNullSafe(str, "guitar/guitar2"))) {
            grandpaBenchScenario.musicHandle = grandpaBenchScenario.getSoundPlayer().loadVillageSprite(2.0f, "village_guitar_loop.ogg", true);
        } else if ((grandpaBenchScenario).musicHandle == null && ObjectChecks.equalsNullSafe(str, "balalayika/balalayka")) {
            grandpaBenchScenario.musicHandle = grandpaBenchScenario.getSoundPlayer().loadVillageSprite(2.0f, "balalaika.ogg", true);
        } else if (ObjectChecks.equalsNullSafe(str, "guitar/guitar_finish") || ObjectChecks.equalsNullSafe(str, "balalayika/balalayka_finish")) {
                grandpaBenchScenario.getLandscape().timers.remove("music_play");
                SoundStream soundTrack = grandpaBenchScenario.musicHandle;
                if (soundTrack != null) {
                    soundTrack.stop();
                }
        }
        // Every action, whether or not it touches music, plays under its own name on track 0.
        grandpaBenchScenario.getLazySpineController().playAnimation(0, new AnimationRequest(this.action, false, false, false, 0.0f, 0.0f, 0.0f, false, 220));
    }

    @Override
    public final void update2(float f) {
        animateAndThen(f, new DefaultProviderFactory(9));
        String[] strArr = GrandpaBenchScenario.IDLE_ANIMATIONS;
        this.scenario.updatePose(f);
    }
}
