package unnamed;

/**
 * The step after a walk to a partner. Kind 28 is the grandpa's arrival at the dog (GrandpaActivity
 * kind 0): his script takes the pair behaviour as its AI, which starts it, as his other pair
 * activities do on arrival (ActionLambda2 kinds 1 to 9).
 */
public final class GoCallback implements ScopeInitializer {
    public final int kind;
    public final Behavior behavior;
    public final ScriptArenaActor script;

    public GoCallback(int kind, Behavior behavior, ScriptArenaActor script) {
        this.kind = kind;
        this.behavior = behavior;
        this.script = script;
    }

    @Override
    public final Object invoke(Object arg) {
        this.script.setAiBehavior(this.behavior);
        return UnitValue.INSTANCE;
    }
}
