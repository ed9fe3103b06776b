package unnamed;

/**
 * A step a script queues between its actions, chosen by kind; the script queue invokes it with
 * the script. Kind 9 (DogUnderSnowScript): once the dog's end animation under the snow has
 * played, the dog is moved on by the distance that end animation covers (DogUnderSnowScript.keyTimes,
 * in unscaled units; the longest, 5408.7, is the room DogWalkBehavior checks before it runs the
 * script), along its facing and scaled like the dog; an end frame without an entry does not move it.
 * Kind 23 (UfoCatChaseScenario): once the first delay has passed, the cat, hidden while it waited,
 * is shown for its passes.
 */
public final class ScriptCallback implements ScopeInitializer {
    public final int kind;
    public final Object target;
    public final Object arg;

    public ScriptCallback(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    public ScriptCallback(Object target, int kind) {
        this(kind, target, null);
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.kind) {
            case 9: {
                DogUnderSnowScript script = (DogUnderSnowScript) this.target;
                Float distance = (Float) DogUnderSnowScript.keyTimes.get(this.arg);
                if (distance != null) {
                    PhysicsBodyActor actor = script.getActor();
                    actor.setWorldX(actor.getWorldX() + actor.getDirectionSign() * distance * actor.getScale());
                }
                return UnitValue.INSTANCE;
            }
            case 23:
                ((UfoCatChaseScenario) this.target).getActor().setVisible(true);
                return UnitValue.INSTANCE;
            default:
                throw new IllegalStateException("ScriptCallback: unknown kind " + this.kind);
        }
    }
}
