package unnamed;

/**
 * The tractor's stay at its station (the grandpa wander's restart of the arena's tractor, run
 * inside an ArenaStaticScript): the tractor is shown where it stands and rests there for the
 * cattle's random pause (MultiModeAdapter, as PauseTask does), then the script ends.
 */
public final class Station extends ScriptArenaActor {
    public Station() {
        super("station");
    }

    /** Whether the station holds its actor idle: it always does. */
    public final boolean isIdle() {
        return true;
    }

    @Override
    public void onStartRequest() {
        getActor().setVisible(true);
        delay(MultiModeAdapter.nextRandomDelay());
    }
}
