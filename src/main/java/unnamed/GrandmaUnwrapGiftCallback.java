/*
 * One callback type whose mode picks the behaviour. Mode 0 takes a Script, removes the step's
 * character from its host container and disposes it. Mode 1 takes a spine track entry and
 * reapplies the actor's light transform. Any other mode treats the argument as an event name and
 * plays the matching sprite or sound through the step's sprite placer. Unknown names do nothing.
 */
package unnamed;

import rs.lib.mp.spine.SpineTrackEntry;
import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class GrandmaUnwrapGiftCallback implements Callback2 {
    /**
     * Selects the branch in invoke, fixed at construction.
     */
    public final int mode;
    public final GrandmaUnwrapGiftStep step;

    public GrandmaUnwrapGiftCallback(GrandmaUnwrapGiftStep step, int i) {
        this.mode = i;
        this.step = step;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.mode;
        UnitValue unitValue = UnitValue.INSTANCE;
        GrandmaUnwrapGiftStep grandmaUnwrapGiftStep = this.step;
        switch (i) {
            case 0: {
                ((Script) obj).getClass();
                GiftLandscapeActor characterView = grandmaUnwrapGiftStep.character;
                // The character leaves the container before it is disposed.
                characterView.landscapeHost.getContainer().removeChild(characterView);
                characterView.dispose();
                return unitValue;
            }
            case 1: {
                ((SpineTrackEntry) obj).getClass();
                ((ArenaActor) grandmaUnwrapGiftStep.getActor()).applyLightTransform();
                return unitValue;
            }
            default: {
                String it2 = (String) obj;
                it2.getClass();
                switch (it2) {
                    case "tap": {
                        // "tap" plays the tap sound at once and posts the long tone on the main
                        // scheduler 500 ms later.
                        SpritePlacer.showSprite(grandmaUnwrapGiftStep.getSpritePlacer(), "village/feature_phone_tap", 0.0f, 6);
                        SpritePlacer placer = grandmaUnwrapGiftStep.getSpritePlacer();
                        placer.getClass();
                        CallbackScheduler scheduler = EngineLocator.main();
                        if (scheduler != null) {
                            // the long tone follows the tap after half a second
                            scheduler.postDelayed(new ModelActionJob(placer, "village/phone_long_tone", 1.0f, 1), 500L);
                            break;
                        }
                        // With no main scheduler, the illegal-state helper is reached and null is
                        // returned instead of the unit value.
                        Preconditions2.throwIllegalState("Required value was null.");
                        unitValue = null;
                        break;
                    }
                    case "clap": {
                        SpritePlacer placer = grandmaUnwrapGiftStep.getSpritePlacer();
                        String[] strArr = GrandmaUnwrapGiftStep.softClapSounds;
                        DefaultRandom defaultRandom = RandomGenerator.DEFAULT_INSTANCE;
                        // Picks one of softClapSounds at random for each clap.
                        SpritePlacer.showSprite(placer, (String) ArrayUtil.randomElement(strArr), 0.0f, 6);
                        break;
                    }
                    case "meow":
                        SpritePlacer.showSprite(grandmaUnwrapGiftStep.getSpritePlacer(), "village/meow_mi_1", 0.0f, 6);
                        break;
                    case "hello":
                        // The translated-voice setting chooses between the two greeting clips.
                        SpritePlacer.showSprite(grandmaUnwrapGiftStep.getSpritePlacer(),
                                grandmaUnwrapGiftStep.getLandscape().getContext().locale.voiceSettings.hasTranslatedVoice
                                        ? "village/grandma_hello_mi_1" : "village/grandma_kisonka",
                                0.0f, 6);
                        break;
                    default:
                        break;
                }
                return unitValue;
            }
        }
    }
}
