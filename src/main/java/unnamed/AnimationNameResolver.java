/*
 * Picks an animation name for a flying actor, branching on the kind fixed at construction. Kind 0
 * picks from UfoArena.FLY_FRAMES and any kind outside 0 to 3 picks from YagaActor.NAMES, both
 * calling Preconditions2.throwIllegalState if the pick is null. Kind 1 rolls weighted fly names,
 * kind 2 picks from LoopArena.LOOP_NAMES and kind 3 takes the next value from
 * BabaYagaActor.FLY_ANIMATIONS.
 */
package unnamed;

import java.util.Arrays;

public final class AnimationNameResolver extends FlyPathBehavior {
    public final int kind;

    public AnimationNameResolver(float f, int kind) {
        super(f);
        this.kind = kind;
    }

    @Override
    public final String defaultAnimationName() {
        String name = null;
        switch (this.kind) {
            case 0: {
                String[] frames = UfoArena.FLY_FRAMES;
                // ArrayUtil.pick receives a copy made by Arrays.copyOf, not the shared static
                // array itself.
                Object picked = ArrayUtil.pick(Arrays.copyOf(frames, frames.length));
                if (picked != null) {
                    name = (String) picked;
                } else {
                    Preconditions2.throwIllegalState("Required value was null.");
                }
                return name;
            }
            case 3: {
                return (String) BabaYagaActor.FLY_ANIMATIONS.next();
            }
            case 1: {
                DefaultRandom randomWrapper = RandomSource2.PROVIDER;
                // Two independent rolls: "fire" has a 10% chance. Otherwise "fly_2" takes 30% of
                // the remaining 90%, which is 27% overall, leaving 63% for "fly_1".
                if (randomWrapper.nextFloat() < 0.1f) {
                    return "fire";
                }
                if (randomWrapper.nextFloat() < 0.3f) {
                    return "fly_2";
                }
                return "fly_1";
            }
            case 2: {
                String[] loopNames = LoopArena.LOOP_NAMES;
                return (String) ArrayUtil2.pickAny(loopNames);
            }
            default: {
                String[] names = YagaActor.NAMES;
                Object picked = ArrayUtil.pick(Arrays.copyOf(names, names.length));
                if (picked != null) {
                    name = (String) picked;
                } else {
                    Preconditions2.throwIllegalState("Required value was null.");
                }
                return name;
            }
        }
    }

}
