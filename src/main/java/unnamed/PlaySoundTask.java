/*
 * Scene task that plays a named sound at a set volume (1.0 by default) when it finishes. With no
 * delay it plays at once through the owner's helper. Otherwise it posts the play to the main
 * executor after delayMillis. In both cases it then calls start2.
 */
package unnamed;

public final class PlaySoundTask extends ScopedSceneTask {
    public final String soundName;
    public final String description;
    public float volume;
    public long delayMillis;
    
    public PlaySoundTask(String soundName) {
        super();
        this.soundName = soundName;
        this.volume = 1.0f;
        String desc = StringConcat.concat("playSound(", soundName, ")");
        this.description = desc;
    }
    
    @Override
    public final String describe() {
        return description;
    }
    
    @Override
    public final void onFinishing() {
        long delay = delayMillis;
        String sound = soundName;
        // A delay of 0 plays the sound at once through loadSprite.
        if (delay == 0L) {
            SpritePlacer helper = ((ScriptArenaActor) getOwner()).getLazyHelper();
            helper.loadSprite(sound, volume);
        } else {
            SpritePlacer helper2 = ((ScriptArenaActor) getOwner()).getLazyHelper();
            long delay2 = delayMillis;
            float vol = volume;
            int zero = NumberFormats.ZERO;
            CallbackScheduler executor = EngineLocator.main();
            // Throws IllegalStateException if there is no main executor to post the delayed play
            // to.
            if (executor == null) {
                ThrowHelpers.throwIllegalState("Required value was null.");
                return;
            }
            // The action captures the helper, name and volume as they are now, and runs
            // delayMillis milliseconds later.
            executor.postDelayed(new SoundPlayAction(helper2, sound, vol, 1), delay2);
        }
        start2();
    }
}
