package unnamed;

import rs.lib.mp.spine.TrackEvent;

/**
 * The cow's listeners, by kind: 0 and 1 observe the body and bell skin properties (CowActor's
 * bodySkinProperty/bellSkinProperty) and rebuild the composite "body, bell" skin when either
 * changes; 3 listens to the events of a walk track entry (StepHolder kind 0) and plays a hoof
 * sound on each "snd" event, as the horse's SoundTrackListener does for its walk.
 */
public final class TractorEventHandler implements ScopeInitializer {
    public final CowActor cow;
    public final int kind;

    public TractorEventHandler(CowActor cow, int kind) {
        this.cow = cow;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (this.kind) {
            case 0:
            case 1:
                this.cow.applySkins();
                break;
            default: {
                TrackEvent event = (TrackEvent) value;
                // The cow's step sounds are the hoof set the horse and the football knock
                // use; only type-5 events named "snd" sound, as in SoundTrackListener.
                if (event.getType() == 5 && "snd".equals(event.getName())) {
                    String soundSet = (String) ArrayUtil.randomElement(HorseActor.HOOF_PREFIXES);
                    this.cow.eventHandler.loadSprite(soundSet + ".ogg", 1.0f);
                }
                break;
            }
        }
        return UnitValue.INSTANCE;
    }
}
