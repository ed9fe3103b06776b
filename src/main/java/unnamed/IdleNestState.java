/*
 * A script-driven arena actor that runs the "idle_nest" action whenever it goes idle.
 */
package unnamed;

public final class IdleNestState extends ScriptArenaActor {
    @Override
    public final void onIdle() {
        ScriptArenaActor.runAction(this, "idle_nest");
    }

    public IdleNestState(String script) {
        super(script);
    }
}
