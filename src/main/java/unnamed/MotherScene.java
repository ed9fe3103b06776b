/*
 * Scripts the mother stork's visit to the nest. onStartRequest places the actor at flyOffset plus
 * a shifted side offset and moves it forward in whole steps of 162.5 toward an arena edge. It then
 * queues a looping fly sound for that many steps, a callback, the nest "fly_in" animation and an
 * after-fly-in action. onThink queues a random number of idle actions, then the fly-out animation,
 * a flight toward the edge given by computeEdgeCoordinateDefault(actor, 1, 2), and finally
 * GoneState. Both arrays and the offset are built once when the class loads.
 */
package unnamed;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class MotherScene extends StorkActor2 {
    public static final String[] idleNames;
    public final StorksPart landscape;

    public MotherScene(StorksPart landscape2) {
        landscape2.getClass();
        this.landscape = landscape2;
    }

    /**
     * Start position built from ChicksActor.WORLD_POSITION: x is set to -30, y is lowered by 35,
     * and z is raised by 1.
     */
    public static final Vector3 flyOffset;

    static {
        int count = 4;
        String[] names = new String[count];
        for (int i = 0; i < count; i++) {
            // Builds four action names by appending the numbers 1 to 4 to the "mother/idle_"
            // prefix.
            names[i] = StringUtil.appendNumber(i + 1, "mother/idle_");
        }
        idleNames = names;
        Vector3 r3 = ChicksActor.WORLD_POSITION.copy();
        float[] fArr = r3.values;
        fArr[0] = -30.0f;
        fArr[1] = fArr[1] - 35.0f;
        fArr[2] = fArr[2] + 1.0f;
        flyOffset = r3;
    }

    @Override
    public final void onStartRequest() {
        StorkFatherActor mother = (StorkFatherActor) getActor();
        mother.setName("mother");
        mother.prepare();
        mother.setDirection(1);
        getActor().setWorldPosition(flyOffset.copy());
        PhysicsBodyActor actor = getActor();
        Vector2 r3 = StorkActor2.LEFT_OFFSET.times(0.8f);
        float direction = AngleMath.directionSign(mother.getDirection());
        // Adds LEFT_OFFSET scaled by 0.8, with x multiplied by the sign of the actor's direction,
        // to the start position.
        actor.setWorldPositionXY(actor.getWorldPositionXY().plus(r3.timesComponents(new Vector2(direction * 1.0f, 1.0f))));
        // The number of 162.5-unit steps to the edge, truncated and plus one: a distance of 400
        // gives 2+1 = 3, and the next line moves x by 3*162.5 = 487.5.
        int durationTicks = (int) ((ArenaActor.computeEdgeCoordinateDefault((ArenaActor) getActor(), 2, 2) - getActor().getWorldX()) / 162.5f) + 1;
        PhysicsBodyActor body = getActor();
        body.setWorldX(durationTicks * 162.5f + body.getWorldX());
        runScript(new FlyLoopSound(this, durationTicks), null);
        runCode(new MotherCallback(this, 1));
        runScript(new AnimationCommand(this, this.landscape.getNest(), "fly_in"), null);
        ScriptArenaActor.runActionInstant(this, "mother/after_fly_in");
    }

    @Override
    public final void onThink() {
        // The number of idle actions comes from nextIntBounded with a bound of 8, and each one is
        // drawn at random from the four idleNames.
        int count = RandomGenerator.PROVIDER.nextIntBounded(8);
        for (int i = 0; i < count; i++) {
            DefaultRandom randomWrapper = RandomGenerator.DEFAULT_INSTANCE;
            String str = idleNames[RandomGenerator.PROVIDER.nextIntBounded(idleNames.length)];
            ScriptArenaActor.runActionInstant(this, str);
        }
        ScriptArenaActor.runActionInstant(this, "mother/before_fly_out");
        runScript(new AnimationCommand(this, this.landscape.getNest(), "fly_out"), null);
        runCode(new MotherCallback(this, 0));
        // Built with -1 instead of a step count; targetX is set to the edge coordinate for side 1.
        MoveAction2 action = new FlyLoopSound(this, -1);
        action.targetX = ArenaActor.computeEdgeCoordinateDefault((ArenaActor) getActor(), 1, 2);
        runScript(action, null);
        runScript(new GoneState(), null);
    }
}
