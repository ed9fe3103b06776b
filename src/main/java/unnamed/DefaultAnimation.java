package unnamed;

/**
 * The walk target of the human side of a paired scene, one constructor per scene (as CatPetSpawner
 * is the animal side's); the variant picks the placement and the script the actor runs on arrival.
 * Variant 0, grandma's side of the cat play (GrandmaCatTask), which happens in the tree: like
 * grandma's other paired-scene targets (SpecFactory, ScriptStateFactory) it is node 51 of the
 * navigation graph, the node they take for the tree level, one unit in front of that level's
 * depth; she faces left, towards the cat that CatPetSpawner puts on her left facing right, and
 * plays with it there (GrandmaScript "goCatPlay").
 */
public final class DefaultAnimation extends ArenaTarget {
    public final int variant;
    public final Object source;

    public DefaultAnimation(GrandmaCatTask grandmaCatTask) {
        this.variant = 0;
        this.source = grandmaCatTask;
        VillageArena arena = grandmaCatTask.landscape.landscapeModel;
        this.nodeId = 51;
        this.offsetZ = arena.landscapeTracker.requireLevel(PlaceType.TREE).z - arena.navigationProvider.getGraph().getNode(this.nodeId).position.values[1] + 1;
        this.direction = 1;
        this.lockedPosition = true;
    }

    /**
     * Variant 1, grandma on the bench (GrandmaBenchScript): her bench seat, marker 34 with her bench
     * offset and depth 65, as her knitting on the bench takes it (ScriptedLevel variant 7).
     */
    public DefaultAnimation(GrandmaBenchScript script) {
        this.variant = 1;
        this.source = script;
        this.nodeId = 34;
        this.offsetX = ((Number) CollectionUtils4.getValue(PetOwner.GRANDMA, CharacterOffsets.offsets)).floatValue();
        this.offsetZ = 65.0f;
        this.lockedPosition = true;
    }

    /**
     * Variant 2, grandpa on the bench (GrandpaBenchScenario): his seat beside hers, marker 34 with
     * his bench offset and the other seat's depth, 66 (CoffeeBreakActor's two sitters).
     */
    public DefaultAnimation(GrandpaBenchScenario scenario) {
        this.variant = 2;
        this.source = scenario;
        this.nodeId = 34;
        this.offsetX = ((Number) CollectionUtils4.getValue(PetOwner.GRANDPA, CharacterOffsets.offsets)).floatValue();
        this.offsetZ = 66.0f;
        this.lockedPosition = true;
    }

    /**
     * Variant 3, grandpa sunbathing (GrandpaSunbatheScene): his spot on the lawn, x -230 at the
     * ground level's depth plus 50, where the "village_summer" screenshot preset lays him out sunbathing
     * (SceneStepTask). The scene picks his facing itself when it starts.
     */
    public DefaultAnimation(GrandpaSunbatheScene scene) {
        super(-230.0f, scene.getLandscape().landscapeTracker.groundLevel.z + 50.0f);
        this.variant = 3;
        this.source = scene;
        this.lockedPosition = true;
    }

    /**
     * Variant 4, grandpa's football (FootballScript): the same lawn spot as his sunbathing, the one
     * open place on the ground level where the tree puts him for a scene of his own.
     */
    public DefaultAnimation(FootballScript script) {
        super(-230.0f, script.getLandscape().landscapeTracker.groundLevel.z + 50.0f);
        this.variant = 4;
        this.source = script;
        this.lockedPosition = true;
    }

    /**
     * Variant 5, grandma sunbathing (GrandmaSunbatheBehavior): the lawn spot of grandpa's
     * sunbathing, x -230 at the ground level's depth plus 50.
     */
    public DefaultAnimation(GrandmaSunbatheBehavior script) {
        super(-230.0f, script.getLandscape().landscapeTracker.groundLevel.z + 50.0f);
        this.variant = 5;
        this.source = script;
        this.lockedPosition = true;
    }

    /**
     * Variant 6, grandpa chopping wood (GrandpaWoodcutterAction): the chopping block, marker 35,
     * whose depth the scene's "collect" step puts him just in front of (ActionTask mode 9).
     */
    public DefaultAnimation(GrandpaWoodcutterAction script) {
        this.variant = 6;
        this.source = script;
        this.nodeId = 35;
        this.lockedPosition = true;
    }

    /**
     * Variant 7, grandpa's workout (GrandpaWorkoutScene, whose default plan this is): like his
     * football and sunbathing, a scene of his own, so the same lawn spot, x -230 at the ground
     * level's depth plus 50. The workout script runs itself once he is there.
     */
    public DefaultAnimation(GrandpaWorkoutScene script) {
        super(-230.0f, script.getLandscape().landscapeTracker.groundLevel.z + 50.0f);
        this.variant = 7;
        this.source = script;
        this.lockedPosition = true;
    }

    /**
     * Variant 8, grandma's side of the milking (CowScene, GrandmaMilkingScript): the milking place in
     * the backyard, slot 25 of the current layout, whose x the cow takes 80 units to her right
     * (CatPetSpawner's CowScene variant); she faces right, towards the cow.
     */
    public DefaultAnimation(CowScene scene) {
        this.variant = 8;
        this.source = scene;
        this.levelId = PlaceType.BACKYARD;
        VillageArena arena = scene.landscape.landscapeModel;
        setTargetX(arena.navigation.getGraph().getNode(25).position.values[0]);
        this.targetZ = arena.navigation.getGraph().getNode(25).position.values[1];
        this.direction = 2;
        this.lockedPosition = true;
    }

    /**
     * Variant 9, grandpa at the apple tree (ScriptStatic, whose default plan this is): the tree's
     * marker, node 8 of the navigation graph, the node the script's actions hold him at while he
     * shakes the tree (ActorAction kind 3). The script runs itself once he is there.
     */
    public DefaultAnimation(ScriptStatic script) {
        this.variant = 9;
        this.source = script;
        this.nodeId = 8;
        this.lockedPosition = true;
    }

    /**
     * Variant 10, grandpa's pull-ups (GrandpaActivity kind 7, whose default plan this is): they
     * are done at the apple tree (the "pullups" command runs on the tree), so his place is the
     * tree's marker, node 8, as at his tree shaking (variant 9). The script runs itself once he
     * is there.
     */
    public DefaultAnimation(GrandpaActivity script) {
        this.variant = 10;
        this.source = script;
        this.nodeId = 8;
        this.lockedPosition = true;
    }

    /**
     * Variant 11, the pig's puddle fun (PigPuddleScript, whose default plan this is): the pig
     * goes to the backyard (its wander takes the level from here); the puddle's own spot is not
     * kept, so it is the lawn spot of the grandpas' own scenes, x -230. The script runs itself
     * once the pig is there.
     */
    public DefaultAnimation(PigPuddleScript script) {
        super(-230.0f, PlaceType.BACKYARD);
        this.variant = 11;
        this.source = script;
    }

    @Override
    public final Script createDefaultTarget() {
        switch (this.variant) {
            case 8:
                // The milking script goes on by itself once she is there; the scene starts when
                // the cow is ready (GrandmaMilkingScript.onTargetReady).
                return super.createDefaultTarget();
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 9:
            case 10:
            case 11:
                // The bench, football and sunbathe scripts run themselves once their actor is there.
                return (Script) this.source;
            default:
                return new GrandmaScript((GrandmaCatTask) this.source);
        }
    }
}
