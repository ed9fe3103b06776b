package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * The walk target of an animal going to its gift (a gift waiting to be unwrapped, found by the
 * animal's name in the arena's gift group): the gift's x on the gift's level. isActive is the
 * condition the caller sets for the walk; canStart answers it.
 */
public final class FollowTarget extends ArenaTarget {
    public final GiftLandscapeActor gift;
    public Function0<Boolean> isActive;
    /** The gift's x when the target was made; offsets are taken from it. */
    public final float originX;

    public FollowTarget(GiftLandscapeActor gift) {
        this.gift = gift;
        this.targetX = gift.getWorldX();
        this.originX = this.targetX;
        this.levelId = gift.getLevelId();
    }

    @Override
    public boolean isValid() {
        return this.isActive.invoke();
    }

    public final boolean canStart() {
        return isReady();
    }
}
