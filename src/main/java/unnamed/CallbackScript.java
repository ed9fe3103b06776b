package unnamed;

/**
 * A script that runs one action when it starts and ends with it (the arena's "swings" command for
 * the cat: the action settles the cat, set into the tree, on the tree level).
 */
public final class CallbackScript extends ScriptArenaActor {
    public final NoArgAction callback;

    public CallbackScript(NoArgAction callback) {
        super("callback");
        this.callback = callback;
    }

    @Override
    public final void onStartRequest() {
        this.callback.invoke();
        finish();
    }
}
