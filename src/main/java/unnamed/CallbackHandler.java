/*
 * A callback whose behaviour is picked by the mode passed at construction. Mode 0 detaches the
 * owner's target, cast to a gift landscape actor, from the landscape view's container and disposes
 * it. Any other mode treats the argument as a spine animation event name and plays the sound tied
 * to it. Both branches return the unit singleton.
 */
package unnamed;

import rs.core.MpLoggerKt;

public final class CallbackHandler implements ScopeInitializer {
    /**
     * Chooses the branch in invoke: 0 removes the gift actor, and every other value maps event
     * names to sounds.
     */
    public final int mode;
    public final GrandpaAnimationState owner;

    public CallbackHandler(GrandpaAnimationState grandpaAnimationState, int i2) {
        this.mode = i2;
        this.owner = grandpaAnimationState;
    }

    @Override
    public final Object invoke(Object value) {
        int mode = this.mode;
        UnitValue unit = UnitValue.INSTANCE;
        GrandpaAnimationState owner = this.owner;
        switch (mode) {
            case 0:
                {
                    GroupActor container = owner.getArena().landscapeHost.getLandscapeView().getContainer2();
                    // The cast assumes the owner's target is a gift landscape actor whenever mode
                    // 0 is used.
                    GiftLandscapeActor giftActor = (GiftLandscapeActor) owner.target;
                    container.removeChild(giftActor);
                    giftActor.dispose();
                    return unit;
                }
            default:
                {
                    // Sound cues keyed by spine animation event names
                    String eventName = (String) value;
                    int hashCode = eventName.hashCode();
                    // The hash checks only narrow the candidates, and each branch still confirms
                    // the name with equals. A different name with a matching hash plays nothing,
                    // and an unknown name also falls through silently.
                    if (hashCode != 119527) {
                        if (hashCode != 3540562) {
                            if (hashCode == 102131103 && eventName.equals("klats")) {
                                SpritePlacer.showSprite(owner.getSpritePlacer(), "village/jaw_click.ogg", 0.0f, 6);
                            }
                        } else if (eventName.equals("star")) {
                            SpritePlacer.showSprite(owner.getSpritePlacer(), "core/bike_bell_2", 0.0f, 6);
                        }
                    } else if (eventName.equals("yes")) {
                        MpLoggerKt.p("yess");
                        SpritePlacer spritePlacer = owner.getSpritePlacer();
                        SoundStream soundYess = (SoundStream) owner.currentTrack;
                        // If the owner's current track is null, the helper is called with the
                        // property name and the branch ends by throwing instead of playing.
                        if (soundYess == null) {
                            AppUtilsKt.throwUninitializedProperty("soundYess");
                            throw null;
                        }
                        SpritePlacer.play(spritePlacer, soundYess, 0.0f, 6);
                    }
                    return unit;
                }
        }
    }
}
