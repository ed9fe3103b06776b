/*
 * Drives the animal actor behind this arena actor, which getActor() returns and each method casts
 * to AnimalActor or ArenaActor. It submits poses and script switches, walks to a point after a
 * timed wait for the turn, and reports turn animations and transition costs to the base class.
 */
package unnamed;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

public abstract class LandscapeActor2 extends ScriptArenaActor {
    public boolean isBlocking;

    public LandscapeActor2(String name) {
        super(name);
    }

    /**
     * Walks the behavior's own actor to the point while keeping its current direction, with no
     * completion callback.
     */
    public static void walkToFacing(DogWalkBehavior behavior, Labeled point) {
        AnimalActor animalActor = (AnimalActor) behavior.getActor();
        behavior.walkTo(point, animalActor.getDirection(), null);
    }

    public final void goTo(CatPose catPose) {
        AnimalActor animalActor = (AnimalActor) getActor();
        submitAction(animalActor.getPose(catPose), null);
    }

    public final void switchTo(ScriptArenaActor scriptArenaActor2) {
        AnimalActor animalActor = (AnimalActor) getActor();
        animalActor.switchTarget = scriptArenaActor2;

        submitScript(scriptArenaActor2, new MultiActionFunction(this, 25));
    }

    /**
     * Waits for the actor's turn duration toward the point, then the DispatchingLambda runs the
     * MultiCaseTask, which holds the flipped direction, the point and onComplete. If
     * targetDirection equals the current direction, the box holds the flipped current direction
     * and the wait is the plain turn duration. Otherwise 30000 is added to the wait and the box
     * holds the flipped target direction.
     */
    public final void walkTo(Labeled point, int targetDirection, NoArgAction onComplete) {
        long turnDuration = ((AnimalActor) getActor()).getTurnDuration(point);
        int direction = ((AnimalActor) getActor()).getDirection();
        IntBox intBox = new IntBox();
        intBox.value = AngleMath.flipDirection(direction);
        if (targetDirection != direction) {
            turnDuration += 30000L;
            intBox.value = AngleMath.flipDirection(targetDirection);
        }

        MultiCaseTask multiCaseTask = new MultiCaseTask(this, intBox, point, onComplete, 5);

        WaitAction waitAction = new WaitAction(turnDuration);
        DispatchingLambda dispatchingLambda = new DispatchingLambda(0, this, multiCaseTask);
        waitAction.listeners.addListener(dispatchingLambda);
        submitAction(waitAction, null);
    }

    public final VillageArena getWalkState() {
        VillageArena arenaModel = ((ArenaActor) getActor()).landscapeHost;
        return arenaModel;
    }

    public final Labeled getTargetPoint() {
        return ((AnimalActor) getActor()).getLevelId();
    }

    /**
     * The place the animal stands on: its actor's level id (a PlaceType in the village).
     */
    public final Labeled getPlaceType() {
        return this.getTargetPoint();
    }

    public final Labeled getLocation() {
        return this.getTargetPoint();
    }

    /**
     * Both names are ignored and exactly one animation is returned, built from the gait name, so a
     * gait "walk" yields "walk/turn".
     */
    @Override
    public final String[] getTurnAnimations(String name, String nextName) {
        AnimalActor animal1 = (AnimalActor) getActor();
        AnimalActor animal2 = (AnimalActor) getActor();
        return new String[] { StringConcat.concatStrings(((ArenaActor) getActor()).getGaitName(), "/turn") };
    }

    @Override
    public float getTransitionCost(String name, String nextName) {
        // Costs nothing when the part after the last "/" contains "turn" (for example "walk/turn")
        // or the name starts with "walk/transition/"; every other pair uses the base cost.
        if (StringSearch.contains(StringSearch.substringAfterLast(name, "/"), "turn") || StringUtil.startsWith(name, "walk/transition/", false)) {
            return 0.0F;
        }
        return super.getTransitionCost(name, nextName);
    }
}
