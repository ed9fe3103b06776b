/*
 * Plays dog howl sounds in step with Spine animation events, with kind choosing the role. Kind 0
 * receives a SpineTrackEntry and adds a new kind 1 handler, sharing the same track controller and
 * sound delegate, to that entry's onEvent signal. Kind 1 receives each TrackEvent. For howl events
 * it plays the matching sound and schedules a dog_bark label on the controller's target.
 */
package unnamed;

import rs.lib.mp.spine.SpineTrackEntry;
import rs.lib.mp.spine.TrackEvent;

public final class SpineEventHandler3 implements kotlin.jvm.functions.Function1, ScopeInitializer {
    public final int kind;

    public final SpineTrackController dogTracks;

    public final DogHowlSound viewDelegate;

    public SpineEventHandler3(SpineTrackController dogTracks, DogHowlSound viewDelegate, int kind) {
        this.kind = kind;
        this.dogTracks = dogTracks;
        this.viewDelegate = viewDelegate;
    }

    @Override
    public final Object invoke(Object o) {
        switch (kind) {
            case 0: {
                SpineTrackEntry entry = (SpineTrackEntry) o;
                Signal onEvent = entry.getOnEvent();
                SpineEventHandler3 handler = new SpineEventHandler3(dogTracks, viewDelegate, 1);
                onEvent.add(handler);
                return UnitValue.INSTANCE;
            }
            default: {
                TrackEvent event = (TrackEvent) o;
                // Events of any other type are ignored, and so are type 5 events with unmatched
                // names.
                if (event.getType() == 5) {
                    String eventName = event.getName();
                    String soundName = null;
                    if ("howl_start".equals(eventName)) {
                        soundName = "dog_howl_start";
                    } else if ("howl_end".equals(eventName)) {
                        soundName = "dog_howl_end";
                    } else if (StringUtil.startsWith(eventName, "howl_loop", false)) {
                        soundName = "dog_howl_loop";
                    }

                    if (soundName != null) {
                        SpritePlacer.playFile(viewDelegate.getSoundPlayer(), soundName, 1.0f, 2);
                        // A bark label is scheduled with delay 0 each time any of the three sounds
                        // plays.
                        viewDelegate.getLandscape().timers.schedule(new LabelSpec("dog_bark", dogTracks.getTarget(), 0, 28), 0);
                    }
                }

                return UnitValue.INSTANCE;
            }
        }
    }
}
