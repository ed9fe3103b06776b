package unnamed;

import java.util.Arrays;

/**
 * The sitting dog's idle picks (DogBehavior kind 11, onThink: weighted 0.7, 0.3 and 0.1 by
 * GradientBuilder). They are the dog's three sit animation sets, as the lying dog (kind 10) picks
 * from DogPart.LIE_IDLE_ANIMS: kind 0 plays one of DogPart.SIT_IDLE_ANIMS ("sit/idle_1".."5"),
 * kind 1 one of DogPart.SIT_SCRATCH_ANIMS ("sit/scratching_1".."3"), and kind 2 runs the howl
 * (DogHowlSound, one of "sit/howls_1".."4"). Like the cat's picks (SpawnEffectAction,
 * DefaultStateAction), each keeps the pose the behaviour set.
 */
public final class SniffAction implements NoArgAction {
    public final DogBehavior target;
    public final int kind;

    public SniffAction(DogBehavior behavior, int kind) {
        this.kind = kind;
        this.target = behavior;
    }

    @Override
    public final Object invoke() {
        DogBehavior behavior = this.target;
        String[] anims;
        switch (this.kind) {
            case 0:
                anims = DogPart.SIT_IDLE_ANIMS;
                break;
            case 1:
                anims = DogPart.SIT_SCRATCH_ANIMS;
                break;
            default:
                behavior.submitScript(new DogHowlSound(), null);
                return UnitValue.INSTANCE;
        }
        String anim = (String) ArrayUtil.pickOne(Arrays.copyOf(anims, anims.length));
        if (anim != null) {
            ScriptArenaActor.runActionInstant(behavior, anim);
        } else {
            Checks.throwIllegalState("Required value was null.");
        }
        return UnitValue.INSTANCE;
    }
}
