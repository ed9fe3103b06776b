/*
 * Runs one of two scripted reactions of a dog character when invoked with a Script scope, chosen
 * by the kind field that each constructor fixes. Kind 0 turns the character around, moves it 180
 * units along its new facing and queues a run to the arena edge ahead. Any other kind queues a
 * "sosiska" line, sets the sausage mouth, turns the character and adds a parallel walk script with
 * the "run" gait. Both branches return UnitValue.INSTANCE.
 */
package unnamed;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class CharacterActionCallback implements ScopeInitializer {

    /**
     * The (host, commandSink) constructor sets 0 and the (commandSink, host) constructor sets 1;
     * the argument order alone picks the branch in invoke.
     */
    public final int kind;
    public final DogEatingAnimal host;
    public final ScriptArenaActor commandSink;

    public CharacterActionCallback(DogEatingAnimal host, ScriptArenaActor commandSink) {
        super();
        this.kind = 0;
        this.host = host;
        this.commandSink = commandSink;
    }

    @Override
    public final Object invoke(Object scope) {
        int kind = this.kind;
        UnitValue unit = UnitValue.INSTANCE;

        DogEatingAnimal host = this.host;
        ScriptArenaActor commandSink = this.commandSink;
        // The cast throws ClassCastException unless the scope is a Script, and the getClass calls
        // below throw NullPointerException on a null scope.
        Script scope2 = (Script) scope;

        switch (kind) {
            case 0: {
                scope2.getClass();
                DogPart character = host.view;
                character.setDirection(DirectionUtils.flipDirection(character.getDirection()));

                ProfileInstallerCallback gaitPool = SpineGaitActor.gaitPool;
                character.selectAnimation(0, 0, "");

                float worldX = character.getWorldX();
                // The shift is 180 scaled by directionSign of the already-flipped direction, so
                // the character steps toward where it now faces.
                worldX = worldX + AngleMath.directionSign(character.getDirection()) * 180.0f;
                character.setWorldX(worldX);

                // Computed after the flip and shift, so the run target is the edge in the new
                // facing, kept at the character's current z.
                float endX = ArenaActor.computeEdgeCoordinateDefault(character, character.getDirection(), 2);
                float z = character.getWorldZ();
                Vector2 end = new Vector2(endX, z);

                RunTracksTask runTask = new RunTracksTask(character, end);
                commandSink.addScript(runTask, null);

                return unit;
            }
            default: {
                scope2.getClass();
                commandSink.addScript(new SayCommand("sosiska"), null);
                DogPart character = host.view;
                character.mouthState = ShapeKind.SAUSAGE;
                character.setDirection(DirectionUtils.flipDirection(character.getDirection()));
                character.selectAnimation(0, 0, "");
                DogWalkScript walkScript = new DogWalkScript(new ScriptedLevel(14, (byte) 0));
                walkScript.gaitName = "run";
                // Unlike kind 0, which goes through addScript, this walk is added with
                // addParallelScript.
                commandSink.addParallelScript(walkScript, null);
                return unit;
            }
        }
    }

    /**
     * Builds kind 1, the sausage reaction.
     */
    public CharacterActionCallback(ScriptArenaActor commandSink, DogEatingAnimal host) {
        super();
        this.kind = 1;
        this.commandSink = commandSink;
        this.host = host;
    }
}
