/*
 * Actor behaviour that, on each think step, runs the script action whose name it was given. Its
 * base name is "ScriptRandomRepeatAnimation".
 */
package unnamed;

public final class ScriptedRepeatAnimation extends ActorBehavior {

    public final String actionName;

    public ScriptedRepeatAnimation(String str) {
        super("ScriptRandomRepeatAnimation");
        this.actionName = str;
    }

    @Override // unnamed.ActorBehavior
    public final void onThink() {
        ScriptArenaActor.runAction(this, this.actionName);
    }
}
