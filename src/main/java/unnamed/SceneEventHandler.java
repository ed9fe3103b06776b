/*
 * A callback whose type selects the behaviour. Type 0 ignores the message and swaps the road actor
 * between ROAD and BACKYARD while reversing its direction. Any other type reads the message as a
 * spine TrackEvent and plays a ski sound for matching events.
 */
package unnamed;

import rs.lib.mp.spine.TrackEvent;

public final class SceneEventHandler implements Callback2 {
    public final int type;
    public final DogBehavior owner;

    public SceneEventHandler(DogBehavior behavior, int i) {
        this.type = i;
        this.owner = behavior;
    }

    @Override
    public final Object invoke(Object message) {
        int handle = this.type;
        Unit result = Unit.INSTANCE;
        DogBehavior b = this.owner;
        switch (handle) {
            case 0:
                // Any level other than ROAD becomes ROAD, so ROAD and BACKYARD alternate on each
                // call.
                b.getRoadActor().setLevelId(b.getRoadActor().getLevelId() == PlaceType.ROAD ? PlaceType.BACKYARD : PlaceType.ROAD);
                b.getRoadActor().setDirection(Engine.flipDirection(b.getRoadActor().getDirection()));
                return result;
            default:
                TrackEvent context = (TrackEvent) message;
                // Only track events of type 5 are looked at; other types return Unit with no
                // sound.
                if (context.getType() == 5) {

                    String name = context.getName();
                    String soundFile;
                    if (Intrinsics.areEqual(name, "ski_long")) {
                        soundFile = "village/ski_long.ogg";
                    } else if (Intrinsics.areEqual(name, "ski_short")) {
                        soundFile = "village/ski_short.ogg";
                    } else {
                        // Event names other than ski_long and ski_short return before any sound is
                        // played.
                        return result;
                    }
                    // Plays the file chosen above through the behaviour's sound context.
                    SpritePlacer.showSprite(b.getSoundContext(), soundFile, 1.0f, 2);
                }
                return result;
        }
    }

}
