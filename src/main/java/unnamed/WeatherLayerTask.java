/*
 * Landscape task whose behavior is chosen by id. Id 2 queues two cow sounds while preparing. Ids 0
 * and 1 create interactions for a cat actor or a dog actor, and id 1 also sets a speed scaled and
 * signed by the actor before starting. Any other id falls back to the base class behavior.
 */
package unnamed;

import java.util.Arrays;
import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class WeatherLayerTask extends AbductionLandscape {
    public final int $id;

    public WeatherLayerTask(String name, int i) {
        super(name);
        this.$id = i;
    }

    @Override
    public void onPrepare3() {
        switch (this.$id) {
            case 2:
                {
                    String[] mooAnimations = CowActor.MOO_ANIMATIONS;
                    // One moo name is picked from a copy of the array; a null pick raises an
                    // illegal-state error, and no sound is queued.
                    Object picked = ArrayUtil.pickOne(Arrays.copyOf(mooAnimations, mooAnimations.length));
                    if (picked != null) {
                        String soundName = (String) picked;
                        PlaySoundTask sound = new PlaySoundTask(soundName);
                        sound.volume = 3.0F;
                        addTask(sound, null);
                        String baseSound = CowActor.BASE_SKIN;
                        PlaySoundTask delayedSound = new PlaySoundTask(baseSound);
                        delayedSound.volume = 4.0F;
                        // The base sound plays 4000 ms after the moo and louder, at volume 4
                        // against 3.
                        delayedSound.delayMillis = 4000L;
                        addTask(delayedSound, null);
                    } else {
                        Errors.illegalState("Required value was null.");
                    }
                    return;
                }
            default:
                return;
        }
    }

    @Override
    public ArenaInteraction createTask() {
        switch (this.$id) {
            case 0:
                return new AbductionSequence(this.getArenaState(), (CatActor) this.getActor());
            case 1:
                return new AbductionScript(this.getArenaState(), (DogPart) this.getActor());
            default:
                return super.createTask();
        }
    }

    @Override
    public void onBeforeStart() {
        switch (this.$id) {
            case 1:
                float directionSign = ((ArenaActor) this.getActor()).getDirectionSign();
                // Speed is 867.9 times the actor scale, signed by direction: scale 0.5 with sign
                // -1 gives -433.95.
                this.speed = ((ArenaActor) this.getActor()).getScale() * directionSign * 867.9F;
                super.onBeforeStart();
                return;
            default:
                super.onBeforeStart();
                return;
        }
    }
}
