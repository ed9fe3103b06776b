/*
 * Resets the horse, places it 400 units behind its facing direction and unfreezes it. It then
 * sends the horse toward x -200 with a go command that stops and restarts.
 */
package unnamed;

public final class GrandpaRunScene extends HorseAnimationController {
    @Override
    public final void onDispose() {
    }

    @Override
    public final void onStartRequest() {
        resetHorse();
        getHorse().setIdleDirection(-1);
        setGaitIndex(2);

        // For example, a direction sign of 1 puts the horse at x -400, at the source location's y.
        Vector2 position = new Vector2(DirectionUtils.directionSign(getHorse().getDirection()) * -400.0F, getHorseSource().settings.location.y);
        getHorse().setWorldPositionXZ(position);
        getHorse().setFrozen(false);

        CommandGo command = new CommandGo(new Vector2(-200.0f, getActor().getWorldZ()));
        command.withStop = true;
        command.restartOnStop = true;
        submit(command, null);
    }

    @Override
    public final void onThink() {
    }
}
