package unnamed;

import java.util.Arrays;

/**
 * TaggedCall's own spine event callback: the dog's dig animations ("scene/digs/...") play a
 * random dig sound at each "snd" event through the running script's sound player, as the other
 * dig callbacks (ActionHandler's dino-skull case, ChestScene's) do.
 */
public final class DigSoundCallback implements ScopeInitializer {
    public final SpineAnimationAction action;

    public DigSoundCallback(SpineAnimationAction action) {
        this.action = action;
    }

    @Override
    public final Object invoke(Object object) {
        String name = (String) object;
        if (name.equals("snd")) {
            SpritePlacer player = ((ScriptArenaActor) this.action.getScript2()).getSoundPlayer();
            String[] sounds = DogPart.DIG_SOUNDS;
            Object sound = RandomPicks.pickRandom(Arrays.copyOf(sounds, sounds.length));
            if (sound == null) {
                ThrowHelpers.throwIllegalState("Required value was null.");
                return null;
            }
            SpritePlacer.showSprite(player, sound + ".ogg", 0.0f, 6);
        }
        return UnitValue.INSTANCE;
    }
}
