/*
 * Maps each of the arena's two characters to a fixed horizontal offset: the grandpa body gets -40
 * and the grandma body 33, found by comparing the given body with the arena's current grandpa and
 * grandma.
 */
package unnamed;

import java.util.Map;

public final class CharacterOffsets {
    public static final Map<PetOwner, Number> offsets;
    public final SeasonalLandscapeScreen actor;

    static {
        Float grandpaOffset = -40f;
        Float grandmaOffset = 33f;
        offsets = MapFactory.of(
                new ObjectPair2(PetOwner.GRANDPA, grandpaOffset),
                new ObjectPair2(PetOwner.GRANDMA, grandmaOffset)
        );
    }

    public CharacterOffsets(LandscapeView2 landscapeView) {
        // The landscape must be a SeasonalLandscapeScreen, or this cast throws ClassCastException.
        this.actor = (SeasonalLandscapeScreen) landscapeView.getLandscape();
    }

    public final float getOffset(PhysicsBodyActor physicsBody) {
        VillageArena arena = this.actor.landscapeModel;

        if (physicsBody.equals(arena.getGrandpa())) {
            return ((Number) MapFactory.getValue(PetOwner.GRANDPA, offsets)).floatValue();
        } else if (physicsBody.equals(arena.getGrandma())) {
            return ((Number) MapFactory.getValue(PetOwner.GRANDMA, offsets)).floatValue();
        } else {
            ThrowHelpers.throwIllegalState("Unexpected actor");
        }
        // Reached only if the throw helper returns.
        return 0.0f;
    }
}
