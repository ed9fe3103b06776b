/*
 * Starts the father stork off the arena edge and flies it back in. startPosition copies
 * ChicksActor.WORLD_POSITION with coordinate 1 reduced by 35 and coordinate 2 increased by 1.
 * onStartRequest positions the actor and flies it a counted number of steps. onThink schedules an
 * action, flies to the other edge coordinate and ends in GoneState.
 */
package unnamed;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class ScriptStart extends StorkActor2 {
    public static final Vector3 startPosition;
    public final StorksPart worldScene;

    static {
        Vector3 vector3 = ChicksActor.WORLD_POSITION.copy();
        float[] coords = vector3.coords;
        coords[1] = coords[1] - 35.0f;
        coords[2] = coords[2] + 1.0f;
        startPosition = vector3;
    }

    @Override
    public final void onThink() {
        runCode(new ScheduleAction(this, 21));
        // This run is aimed at an explicit targetX instead of a step count.
        MoveAction2 storksAction = new FlyLoopSound(this, -1);
        storksAction.targetX = ArenaActor.computeEdgeCoordinateDefault((ArenaActor) getActor(), 2, 2);
        runScript(storksAction, null);
        runScript(new GoneState(), null);
    }

    @Override
    public final void onStartRequest() {
        StorkFatherActor storkFatherActor = (StorkFatherActor) getActor();
        storkFatherActor.prepare();
        storkFatherActor.setDirection(2);
        storkFatherActor.spineObject.setAttachment("mouth_slot", "worm");
        getActor().setWorldPosition(startPosition.copy());
        PhysicsBodyActor actor = getActor();
        // LEFT_OFFSET is added to the start position before the step count is computed.
        actor.setWorldPositionXY(actor.getWorldPositionXY().plus(StorkActor2.LEFT_OFFSET));
        float computeEdgeCoordinateDefault = ArenaActor.computeEdgeCoordinateDefault((ArenaActor) getActor(), 1, 2);
        // Counts whole 162.5 steps past the edge, plus one. With worldX 500 and edge 100: 400 /
        // 162.5 = 2.46, truncated to 2, plus 1 gives 3. Shifting by 487.5 puts x at 12.5, beyond
        // the edge.
        int stepCount = (int) ((getActor().getWorldX() - computeEdgeCoordinateDefault) / 162.5f) + 1;
        PhysicsBodyActor shiftedActor = getActor();
        // The actor moves back by exactly the steps that FlyLoopSound flies, so the flight ends
        // where the shifted start began.
        shiftedActor.setWorldX(shiftedActor.getWorldX() - stepCount * 162.5f);
        runScript(new FlyLoopSound(this, stepCount), null);
        runCode(new CallbackDispatcher2(1, this, storkFatherActor));
    }

    public ScriptStart(StorksPart storksPart) {
        this.worldScene = storksPart;
    }
}
