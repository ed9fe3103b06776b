/*
 * A Callback2 bound to one GrandpaShamanPart, with mode choosing the reaction: mode 0 starts the
 * drum animation when a script arrives, and other modes play the part's sound when the string
 * "snd" arrives.
 */
package unnamed;

public final class SoundEventHandler3 implements Callback2 {
    public final int mode;
    public final GrandpaShamanPart part;

    public SoundEventHandler3(GrandpaShamanPart grandpaShamanPart, int i) {
        this.mode = i;
        this.part = grandpaShamanPart;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.mode;
        Unit unit = Unit.INSTANCE;
        final GrandpaShamanPart grandpaShamanPart = this.part;
        switch (i) {
            case 0:
                Script it = (Script) obj;
                grandpaShamanPart.startDrumAnimation(2);
                return unit;
            default:
                String it2 = (String) obj;
                // A null string throws NullPointerException here; any string other than "snd" is
                // ignored.
                it2.getClass();
                if (it2.equals("snd")) {
                    SpritePlacer sounds = grandpaShamanPart.getSoundPlayer();
                    SoundStream soundTrack = grandpaShamanPart.sound;
                    // Playing before the sound is assigned throws
                    // UninitializedPropertyAccessException.
                    if (soundTrack == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("sound");
                        throw null;
                    }
                    SpritePlacer.play(sounds, soundTrack, 0.0f, 6);
                }
                return unit;
        }
    }
}
