package unnamed;

import java.util.Map;

/**
 * The dog's walk target at the bench (DogWalkBehavior): the grandpa or the grandma sitting there,
 * whom the dog goes to lie beside. It stands on the bench level at the bench's nav node 34 (as the
 * pets' other bench targets, CatPetSpawner), shifted by the owner's seat offset
 * (CharacterOffsets). On arrival the dog runs PoseInteractionTask for that owner, which lies down,
 * asks for an interaction and may be petted (its onPrepare2 stamps the dog's timeMark, which
 * DogWalkBehavior reads before choosing this target again).
 */
public final class BenchMenuItem extends AbstractTargetScriptAnimal {
    public final PetOwner owner;
    public final DogWalkBehavior behavior;

    public BenchMenuItem(PetOwner owner, DogWalkBehavior behavior) {
        this.owner = owner;
        this.behavior = behavior;
        this.levelId = PlaceType.BENCH;
        this.nodeId = 34;
        Map offsets = CharacterOffsets.offsets;
        // requireValue fails when no seat offset is registered for the owner.
        this.offsetX = ((Number) MapUtils.requireValue(owner, offsets)).floatValue();
    }

    /**
     * Valid while the owner's bench scene still runs, the same event DogWalkBehavior checked when
     * it made this target ("grandpa_bench" or "grandma_bench").
     */
    @Override
    public boolean isValid() {
        String benchEvent;
        switch (this.owner) {
            case GRANDPA:
                benchEvent = "grandpa_bench";
                break;
            default:
                benchEvent = "grandma_bench";
                break;
        }
        return this.behavior.getLandscape().timers.has(benchEvent);
    }

    @Override
    public final Script createDefaultTarget() {
        return new PoseInteractionTask(this.owner);
    }
}
