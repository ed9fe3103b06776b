/*
 * Runs one step of a turn command, chosen by kind, and logs each step. Kind 0 registers a kind-1
 * action on the stage's signal. Kind 1 sets the idle direction from the current facing and
 * completes the command. Any other kind flips the facing, clears the idle direction to -1 and
 * completes.
 */
package unnamed;

import rs.core.MpLoggerKt;

public final class HumanTurnAction implements NoArgAction {
    public final int kind;
    public final TurnCommand controller;

    public HumanTurnAction(TurnCommand turnCommand, int i) {
        this.kind = i;
        this.controller = turnCommand;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        TurnCommand turnCommand = this.controller;
        switch (i) {
            case 0:
                // This step only schedules the next one: the kind-1 action runs later, when the
                // stage's signal dispatches.
                MpLoggerKt.p("humanTurn, e");
                ((HandTrackedArenaActor) turnCommand.getArena()).requireStage().signal.add(new HumanTurnAction(turnCommand, 1));
                return unit;
            case 1: {
                MpLoggerKt.p("humanTurn, f");
                SpineGaitActor gaitActor = (HandTrackedArenaActor) turnCommand.getArena();
                Vector2[] directionVectors = DirectionUtils.DIRECTION_VECTORS;
                // A facing of 2 gives idle direction 0, and any other facing gives 180.
                gaitActor.setIdleDirection(turnCommand.getArena().getDirection() == 2 ? 0 : 180);
                turnCommand.complete();
                return unit;
            }
            default: {
                turnCommand.getArena().setDirection(DirectionUtils.flipDirection(turnCommand.getArena().getDirection()));
                SpineGaitActor gaitActor = (HandTrackedArenaActor) turnCommand.getArena();
                gaitActor.setIdleDirection(-1);
                MpLoggerKt.p("humanTurn, c");
                turnCommand.complete();
                return unit;
            }
        }
    }
}
