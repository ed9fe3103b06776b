/*
 * Runs a cat's drink-milk scene around a milk bowl. onStartRequest must come first: it places the
 * actor at the bowl's depth, clears the bowl's visible flag and stamps the visit log with the
 * current time. onPrepare needs that cleared flag, else it fails its check; it sets the flag again
 * and queues the opening animations. onThink then keeps submitting a random loop animation until
 * the bowl stops being shown or its fraction runs out, and finishes the scene.
 */
package unnamed;

public final class CatDrinkMilkScene extends CatBase {
    /**
     * Three loop animation names, built from the same prefix with the numbers 1, 2 and 3 by
     * StringConcat.appendInt.
     */
    public static final String[] loopAnimations;

    static {
        String[] animationArray = new String[3];
        int i = 0;
        do {
            animationArray[i] = StringConcat.appendInt(i + 1, "scene/drink_milk/loop");
        } while (++i < 3);
        loopAnimations = animationArray;
    }

    public final int layer;

    public CatDrinkMilkScene() {
        super("CatDrinkMilk");
        this.layer = 10;
    }

    @Override
    public final void onStartRequest() {
        // Depth comes from component 1 of navigation node 2's position plus BOWL_Y_OFFSET;
        // onPrepare repeats the same formula.
        this.getActor().setWorldZ(getNavigation().getNode(2).position.values[1] + MilkBowlController.BOWL_Y_OFFSET);
        this.getLandscape().milkBowl.visible = false;
        VillageArena sceneState1 = this.getLandscape();
        sceneState1.getVisitLog().lastMilkBowlTime = Clock2.getCurrentTime();
    }

    @Override
    public final void onPrepare() {
        if (!getLandscape().milkBowl.visible) {
            this.getLandscape().milkBowl.visible = true;
            this.getActor().setWorldZ(getNavigation().getNode(2).position.values[1] + MilkBowlController.BOWL_Y_OFFSET);
            // Clears every track with a zero mix duration so the queued actions start from an
            // empty pose.
            getSpineObject().getState().setEmptyAnimations(0.0F);
            // With the bowl not shown the whole start, end and look sequence is queued at once;
            // otherwise only the start, leaving the loop to onThink.
            if (!getLandscape().milkBowl.isShown()) {
                ScriptArenaActor.runActionInstant(this, "scene/drink_milk/start");
                ScriptArenaActor.runActionInstant(this, "scene/drink_milk/end");
                // nextFloat2 below 0.5 picks look_face, otherwise look_around, so each is chosen
                // about half the time.
                ScriptArenaActor.runActionInstant(this, RandomGenerator.PROVIDER.nextFloat2() < 0.5F ?
                        "walk/tracks/look_face" : "walk/tracks/look_around");
            } else {
                ScriptArenaActor.runActionInstant(this, "scene/drink_milk/start");
            }

        } else
            ThrowHelpers.throwIllegalState("Check failed.");
    }

    @Override
    public final void onThink() {
        // A bowl that is no longer shown ends the scene with no closing animation; one shown with
        // fraction at or below zero plays the end animation first.
        if (!getLandscape().milkBowl.isShown()) {
            this.finish();
        } else if (getLandscape().milkBowl.fraction <= 0.0F) {
            ScriptArenaActor.runActionInstant(this, "scene/drink_milk/end");
            this.finish();
        } else {
            DefaultRandom randomProvider = RandomGenerator.DEFAULT_INSTANCE;
            String[] loopAnimations1 = loopAnimations;
            // Picks index 0, 1 or 2; the flag given to TrackProgressTask is false only for index
            // 1, the second loop name.
            int index = RandomGenerator.PROVIDER.nextIntBounded(loopAnimations1.length);
            submitAction(new TrackProgressTask(this, loopAnimations1[index], index != 1), null);
        }
    }
}
