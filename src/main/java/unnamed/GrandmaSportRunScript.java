/*
 * Script that starts a grandma actor's sport run. On start it sets her walk speed, makes sure she
 * is active and applies the gait from the owning action. Unless shifted is set, it then moves her
 * back along her facing. Finally it queues a reversed go command.
 */
package unnamed;

public final class GrandmaSportRunScript extends ScriptArenaActor {

    public final GrandmaSportRunAction owner;
    public boolean shifted;

    public GrandmaSportRunScript(GrandmaSportRunAction action) {
        super("grandma_sport_run_session");
        this.owner = action;
        interruptible = true;
    }

    @Override
    public boolean isStaticTrack(String name) {
        // A null name fails here with NullPointerException; every other name is reported as not
        // static.
        name.getClass();
        return false;
    }

    @Override
    public void onDispose() {
    }

    @Override
    public void onTick(long time) {
    }

    @Override
    public void onStartRequest() {
        GrandmaCharacter grandma = (GrandmaCharacter) getActor();
        grandma.walkSpeed = 100.0f;
        if (!((GrandmaCharacter) getActor()).isStarted) {
            ((GrandmaCharacter) getActor()).activate();
        }
        GrandmaCharacter gradma = (GrandmaCharacter) getActor();
        SpriteMotion gait = owner.motion;
        if (gait == null) {
            throw null;
        }
        gradma.setGait(gait);
        GrandmaCharacter seq = (GrandmaCharacter) getActor();
        seq.updateWorldXForDirection();
        if (!shifted) {
            GrandmaCharacter motion = (GrandmaCharacter) getActor();
            float directionSign = ((GrandmaCharacter) getActor()).getDirectionSign();
            // The offset runs against her facing: with sign 1 and worldX 500 she ends at 400, and
            // with sign -1 at 600.
            float value = directionSign * 100.0f;
            motion.setWorldX(motion.getWorldX() - value);
        }
        // The reversed go command is submitted without a listener, then the queue is run.
        CommandGo command = new CommandGo();
        command.reverse = true;
        submitScript(command, null);
        runQueue();
    }
}
