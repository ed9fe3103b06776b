/*
 * Describes where a cat or pet appears in the village scene, with one constructor for each kind of
 * owning script. Each constructor records a variant number and the source object, and then fills
 * in the inherited placement fields (level, node, offsets, direction, stops). isValid and
 * createDefaultTarget both switch on that variant and cast source back to the type its constructor
 * took, so the two fields must always be set together.
 */
package unnamed;

import java.util.Map;

public final class CatPetSpawner extends AbstractTargetScriptAnimal {
    /**
     * Constructors set these values: 0 knitting, 1 grandma task, 2 backyard scene, 3 cat base, 4
     * wander behaviour and 5 dog walk.
     */
    public final int variant;
    /**
     * Holds the constructor argument, which is cast back by variant in the switches below.
     */
    public final Object source;

    public CatPetSpawner(KnittingScript knittingScript) {
        variant = 0;
        source = knittingScript;
        PlaceType placeType = PlaceType.BENCH;
        this.levelId = placeType;
        this.nodeId = 34;
        Map offsets = CharacterOffsets.offsets;
        // Looks up the grandma's horizontal offset, which the shared default offset then shifts.
        float ownerOffset = ((Number) MapUtils.requireValue(PetOwner.GRANDMA, offsets)).floatValue();
        float[] defaultOffset = KnittingScript.DEFAULT_OFFSET.values;
        this.offsetX = ownerOffset + defaultOffset[0];
        // The default depth offset plus 65 gives the bench depth used by this placement.
        this.offsetZ = defaultOffset[1] + 65.0f;
        this.direction = 2;
        this.useRandomPlacement = true;
        this.isFacingRight = true;
    }

    public CatPetSpawner(CatWanderBehavior catWanderBehavior) {
        variant = 4;
        source = catWanderBehavior;
        PlaceType placeType = PlaceType.BENCH;
        this.levelId = placeType;
        this.nodeId = 34;
        this.offsetZ = 40.0f;
        // The two entries are the offsets applied to this target, as in the other constructors.
        this.offsets = new Float[]{Float.valueOf(0.0f), Float.valueOf(97.5f)};
        this.direction = 1;
        this.stops = new TransitionCondition[]{new TransitionCondition(1, 0)};
        this.useRandomPlacement = true;
        this.isFacingRight = true;
    }

    public CatPetSpawner(DogWalkBehavior dogWalkBehavior) {
        variant = 5;
        source = dogWalkBehavior;
        PlaceType placeType = PlaceType.BENCH;
        this.levelId = placeType;
        this.nodeId = 34;
        this.offsetZ = 50.0f;
        this.offsets = new Float[]{Float.valueOf(-180.0f), Float.valueOf(100.0f)};
        // Variant 5 is the only case that turns off random placement, so the fixed offsets are
        // always used.
        this.useRandomPlacement = false;
        this.isFacingRight = true;
    }

    public CatPetSpawner(GrandmaCatTask grandmaCatTask) {
        variant = 1;
        source = grandmaCatTask;
        PlaceType placeType = PlaceType.TREE;
        this.levelId = placeType;
        VillageArena arena = grandmaCatTask.landscape.landscapeModel;
        // Places the cat 100 units to the left of the first navigation node, at the depth of the
        // tree level.
        setTargetX(arena.navigation.getGraph().getNode(0).position.values[0] - 100.0f);
        arena = grandmaCatTask.landscape.landscapeModel;
        this.targetZ = arena.landscapeTracker.requireLevel(this.levelId).z;
        this.direction = 2;
        this.useRandomPlacement = true;
        this.isFacingRight = true;
    }

    public CatPetSpawner(CowScene backyardCatTask) {
        variant = 2;
        source = backyardCatTask;
        PlaceType placeType = PlaceType.BACKYARD;
        this.levelId = placeType;
        VillageArena arena = backyardCatTask.landscape.landscapeModel;
        // Places the cat 80 units to the right of navigation node 25, at that node's own depth.
        setTargetX(arena.navigation.getGraph().getNode(25).position.values[0] + 80.0f);
        arena = backyardCatTask.landscape.landscapeModel;
        this.targetZ = arena.navigation.getGraph().getNode(25).position.values[1];
        this.direction = 2;
        this.useRandomPlacement = true;
        this.isFacingRight = true;
    }

    public CatPetSpawner(CatBase catBase) {
        variant = 3;
        Float zero = 0.0f;
        source = catBase;
        PlaceType placeType = PlaceType.TREE;
        this.levelId = placeType;
        String seasonName = catBase.getSeasonId();
        // Winter seasons move the cat further in depth (-42 against -10) and 10 units less to the
        // left (-130 against -140).
        this.offsetZ = Checks.areEqual(seasonName, "winter") ? -42.0f : -10.0f;
        this.offsets = Checks.areEqual(seasonName, "winter") ? new Float[]{Float.valueOf(-130.0f), zero} : new Float[]{Float.valueOf(-140.0f), zero};
        this.nodeId = 18;
        this.direction = 2;
        this.stops = new TransitionCondition[]{new TransitionCondition(1, 0)};
        this.useRandomPlacement = true;
        this.isFacingRight = true;
    }

    @Override
    public boolean isValid() {
        int i = this.variant;
        Object obj = this.source;
        // Variants 3, 4 and 5 stay valid only while their named landscape timer runs, and all
        // other variants use the inherited check.
        switch (i) {
            case 3:
                return ((CatBase) obj).getLandscape().timers.has("fishing");
            case 4:
                return ((CatWanderBehavior) obj).getLandscape().timers.has("grandma_bench");
            case 5:
                return ((DogWalkBehavior) obj).getLandscape().timers.has("music_play");
            default:
                return super.isValid();
        }
    }

    @Override
    public final Script createDefaultTarget() {
        Object obj = this.source;
        // Variant 5 falls to the default case and gets an idle script. Only variants 0 to 2 pass
        // the source along: variant 0 gives the knitting script together with this spawner, and
        // variants 1 and 2 give their task or scene.
        switch (this.variant) {
            case 0:
                return new DisposableHolder((KnittingScript) obj, this);
            case 1:
                return new CatPlayState((GrandmaCatTask) obj);
            case 2:
                return new BackyardCatScript((CowScene) obj);
            case 3:
                return new GrandpaFisherBehavior("CatFishing");
            case 4:
                return new PeckInteraction("CatGrandmaPet");
            default:
                return new IdleScript(3);
        }
    }
}
