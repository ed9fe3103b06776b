package unnamed;

import java.util.Arrays;

/**
 * State named "head_graze" that plays one randomly chosen eat animation from the shared
 * CattleHeadScript.
 */
public final class HeadGrazeState extends AbstractNamedItem {
    public final CattleHeadScript grazeState;

    public HeadGrazeState(CattleHeadScript grazeState) {
        super("head_graze");
        this.grazeState = grazeState;
        this.visible = true;
    }

    @Override
    public final void onDispose() {
        // Clears the shared grazing flag whenever this state finishes.
        grazeState.grazing = false;
    }

    @Override
    public final void onStartRequest() {

        // animGrazeHeadEat must be set before this state begins, otherwise it throws.
        String[] animations = grazeState.animGrazeHeadEat;
        if (animations == null) {
            AppUtilsKt.throwUninitialized("animGrazeHeadEat");
            throw null;
        }

        Object randomAnimation = ListUtils.randomElementOfVarargs(Arrays.copyOf(animations, animations.length));
        if (randomAnimation != null) {
            String animationName = (String) randomAnimation;
            submitAction(new CrouchIdleAnimation(1, animationName), null);
        } else {
            ThrowHelpers.throwIllegalState("Required value was null.");
        }
    }
}
