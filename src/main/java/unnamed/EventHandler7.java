package unnamed;

import java.util.Arrays;

/**
 * The listeners a {@link BikeController} hangs on its actor and world: kind 0 re-tints the lamp
 * and headlight when the world's light changes, kind 1 unhooks all three listeners when the actor
 * is disposed, and kind 2 rings one of the bike's bells when the actor is tapped.
 */
public final class EventHandler7 implements SignalListener {
    public final BikeController owner;
    public final int kind;

    public EventHandler7(BikeController owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onEvent(Object event) {
        BikeController owner = this.owner;
        switch (this.kind) {
            case 0: {
                owner.updateLightColors();
                return;
            }
            case 1: {
                // The disposed actor must not keep the controller alive through its signals.
                Actor bike = owner.bike;
                bike.onTap.removeListener(owner.tapListener);
                bike.onDisposed.removeListener(this);
                LandscapeView2 world = owner.world;
                if (world != null) {
                    Signal lightChange = world.getContext2().fogVisible;
                    if (lightChange != null) {
                        lightChange.removeListener(owner.lightChangeListener);
                    }
                }
                return;
            }
            default: {
                Actor bike = owner.bike;
                String[] bells = bike.bellSounds;
                SoundEffect2 sound = bike.landscapeView.getContext2().soundPlayer;
                if (bells == null || bells.length == 0 || sound == null) {
                    return;
                }
                String bell = (String) RandomPicks.randomElementOfVarargs(Arrays.copyOf(bells, bells.length));
                // Panned by the actor's place on screen, as the actor's own sounds are.
                float pan = MathUtils.scaleThenShift(bike.getScreenX(), bike.landscapeView.scaledWidth, 2.0F, 1.0F);
                if (!(-1.0F < pan)) {
                    pan = -1.0F;
                }
                if (!(1.0F > pan)) {
                    pan = 1.0F;
                }
                sound.play("core/".concat(bell), 1.0F, pan, 0);
                return;
            }
        }
    }
}
