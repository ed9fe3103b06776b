/*
 * Arena target whose integer `variant` selects the script that createDefaultTarget builds. Each
 * constructor sets its own variant and placement (x, level, direction, offsets, locking) for one
 * scene. Variants not handled in the switch, including 1, 9, 10, 11 and 14, fall back to the
 * parent's default target.
 */
package unnamed;

import java.util.Map;

public final class ScriptedLevel extends ArenaTarget {
    public final int variant;

    @Override
    public Script createDefaultTarget() {
        int variant2 = this.variant;
        boolean z = true;
        switch (variant2) {
            case 2:
                return new IdleScript();
            case 3:
                return new IdleScript();
            case 4:
                return new CatInBootsScene("CatInBoots");
            case 5:
                RoofFallScene target6 = new RoofFallScene("CatRoofLife");
                target6.fallType = FallLocation.BACKYARD_FALL;
                return target6;
            case 6:
                return new FlyThroughScene("random walk", 5);
            case 7:
                BenchKnittingScene target = new BenchKnittingScene("grandma_knit");
                target.knitLimit = 10;
                // fatal is true when nextDouble is below 0.5, so about half of the knitting scenes
                // are fatal.
                target.fatal = !(RandomGenerator.PROVIDER.nextDouble() < 0.5) ? false : z;
                return target;
            case 8:
                return new GrandmaSnowballScene("ScriptGrandmaWateringCan", 3);
            case 9:
            case 10:
            case 11:
            default:
                return super.createDefaultTarget();
            case 12:
                ScriptArenaActor target3 = new FootballScene("ScriptPigWatchingFootball");
                target3.saveable = true;
                return target3;
            case 13:
                return new ArenaScene("goHouse");
        }
    }

    /**
     * Sets only the variant and leaves placement at the parent's defaults.
     */
    public ScriptedLevel(int variant2, char c) {
        this.variant = variant2;
    }

    public ScriptedLevel(DogEatingAnimal dog) {
        super(dog.getOffsetX() + DirectionUtils.directionSign(dog.variant) * dog.scale, dog.place);
        this.variant = 1;
        this.direction = AngleMath.mapTypeCode(dog.variant);
        this.lockedPosition = true;
        this.enabled = true;
        // Construction fails if the dog's view level id equals Constants2.DEFAULT_SHAPE.
        if (AppUtilsKt.equalsNullSafe(dog.view.getLevelId(), Constants2.DEFAULT_SHAPE)) {
            ErrorUtils.error("dog.levelId is undef");
            throw null;
        }
        // Places the target one unit below the z of the dog's level.
        this.targetZ = dog.landscape.arena.landscapeTracker.requireLevel(dog.place).z - 1.0f;
    }

    public ScriptedLevel(VillageArena ba) {
        this.variant = 5;
        this.levelId = PlaceType.BACKYARD;
        // Puts x 95 units to the left of the x position of graph node 2.
        setTargetX(ba.navigation.getGraph().getNode(2).position.values[0] + -95.0f);
        this.lockedPosition = false;
    }

    public ScriptedLevel(ActorModel br) {
        this.variant = 12;
        this.direction = RandomGenerator.PROVIDER.nextBoolean() ? 1 : 2;
        this.levelId = DeviceQuirks.isActive() ? PlaceType.BELOW_ROAD : PlaceType.ABOVE_ROAD;
        // x is first set 250 units beyond the level's edge in the chosen direction; if
        // DeviceQuirks is inactive, it is then replaced by a fixed 150 (direction 1) or -450.
        float mx = br.computeEdgeCoordinate(br.landscapeHost.landscapeTracker.requireLevel(this.levelId).z, DirectionUtils.mapTypeCode(this.direction));
        setTargetX(AngleMath.directionSign(this.direction) * 250.0f + mx);
        if (!DeviceQuirks.isActive()) {
            setTargetX(this.direction == 1 ? 150.0f : -450.0f);
        }
        this.lockedPosition = true;
    }

    public ScriptedLevel(int direction) {
        this.variant = 4;
        this.levelId = PlaceType.BACKYARD;
        Map map = CatInBootsScene.positionsByIndex;
        // Looks up x in positionsByIndex using the direction as the key.
        setTargetX(((Number) CollectionUtils4.getValue(direction, CatInBootsScene.positionsByIndex)).floatValue());
        this.direction = direction;
        this.lockedPosition = true;
    }

    public ScriptedLevel(float x, Labeled level) {
        super(x, level);
        this.variant = 6;
    }

    public ScriptedLevel(int variant2, byte b) {
        // Variant 3 starts at x -450 on BENCH; every other variant starts at x -600 on the second
        // PlaceType value.
        super(variant2 == 3 ? -450.0f : -600.0f, variant2 == 3 ? PlaceType.BENCH : PlaceType.values()[1]);
        this.variant = variant2;
        switch (variant2) {
            case 3:
                this.direction = 1;
                this.lockedPosition = true;
                return;
            case 7:
                // The grandma scene uses node 34, the GRANDMA x offset from CharacterOffsets, and
                // a z offset of 65.
                this.nodeId = 34;
                Map map = CharacterOffsets.offsets;
                Map map2 = CharacterOffsets.offsets;
                this.offsetX = ((Number) CollectionUtils4.getValue(PetOwner.GRANDMA, map2)).floatValue();
                this.offsetZ = 65.0f;
                this.lockedPosition = true;
                return;
            case 13:
                this.nodeId = 2;
                this.direction = 1;
                return;
            case 14:
                this.useDirectPlacement = true;
                return;
            default:
                this.direction = 2;
                this.lockedPosition = true;
                return;
        }
    }
}
