/*
 * One handler class covers four steps of a rocket-launch scene, chosen by caseIndex. Cases 0 and 1
 * start or receive a Spine track and register a new instance of this class on that track's event
 * signal, using case 3 or case 2. Cases 2 and 3 then react to track events of type 5 by event
 * name, passing a sound name to SpritePlacer.showSprite with the owner's sound context. Every case
 * returns the unit value.
 */
package unnamed;

import rs.lib.mp.spine.SpineTrackEntry;
import rs.lib.mp.spine.TrackEvent;

public final class SceneEventHandler4 implements ScopeInitializer {
    public final int caseIndex;
    public final PigRocketLaunchScene owner;

    public SceneEventHandler4(PigRocketLaunchScene owner, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
    }

    @Override
    public Object invoke(Object value) {
        int caseIndex = this.caseIndex;
        String sound = null;
        UnitValue unit = UnitValue.INSTANCE;
        PigRocketLaunchScene owner = this.owner;
        switch (caseIndex) {
            case 0: {
                KennelScene kennel = owner.getLandscape().kennelPart;
                // Without a kennel part there is no house to animate, so this case fails through
                // throwUninitialized.
                if (kennel == null) {
                    AppUtilsKt.throwUninitialized("house");
                    throw null;
                }
                // Plays the cosmonaut action on the house without looping; the events of that
                // track entry are handled by a case-3 instance.
                SignalDispatcher onEvent = SpineGaitActor.playAnimationDefault(kennel.getHouse(), "scene/cosmonaut/action_3", false, 30).getOnEvent();
                SceneEventHandler4 handler = new SceneEventHandler4(owner, 3);
                onEvent.add(handler);
                return unit;
            }
            case 1: {
                SpineTrackEntry entry = (SpineTrackEntry) value;
                // The entry is stored on the owner first, and then a case-2 handler is subscribed
                // to its events.
                owner.spineTrack = entry;
                SignalDispatcher onEvent = entry.getOnEvent();
                SceneEventHandler4 handler = new SceneEventHandler4(owner, 2);
                onEvent.add(handler);
                return unit;
            }
            case 2: {
                TrackEvent event = (TrackEvent) value;
                // Only events of type 5 are examined. Any other type, or any name except
                // crane_fall, plays nothing.
                if (event.getType() == 5) {
                    if (AppUtilsKt.equalsNullSafe(event.getName(), "crane_fall")) {
                        sound = "village/snowball_hit_hard";
                    }

                    if (sound != null) {
                        SpritePlacer.showSprite(owner.getSoundContext(), sound, 1.0F, 2);
                    }
                }

                return unit;
            }
            default: {
                TrackEvent event = (TrackEvent) value;
                // The names countdown and chimney are checked in that order, and any other name
                // plays nothing.
                if (event.getType() == 5) {
                    if (AppUtilsKt.equalsNullSafe(event.getName(), "countdown")) {
                        SpritePlacer.showSprite(owner.getSoundContext(), "village/countdown-beep", 1.0F, 2);
                    } else if (AppUtilsKt.equalsNullSafe(event.getName(), "chimney")) {
                        SpritePlacer.showSprite(owner.getSoundContext(), "village/door_open_2.ogg", 1.0F, 2);
                    }
                }

                return unit;
            }
        }
    }
}
