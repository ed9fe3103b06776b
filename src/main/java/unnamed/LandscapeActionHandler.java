/*
 * Callback for a physics body whose action is chosen by kind. Kind 0 sets the body's scale from
 * the insect type passed in, and any other kind disposes of the body. It returns the unit value
 * either way.
 */
package unnamed;

public final class LandscapeActionHandler implements ScopeInitializer {
    public final int kind;
    public final PhysicsBodyActor actor;

    public LandscapeActionHandler(PhysicsBodyActor physicsBodyActor, int i) {
        this.kind = i;
        this.actor = physicsBodyActor;
    }

    @Override
    public final Object invoke(Object obj) {
        UnitValue unit = UnitValue.INSTANCE;
        Object it = obj;
        PhysicsBodyActor physicsBodyActor = this.actor;
        switch (this.kind) {
            case 0:
                // Fireflies get scale 0.04 and every other insect type gets 0.09. The argument
                // must be an InsectType, or the cast fails.
                physicsBodyActor.setScale((InsectType) it == InsectType.FIREFLY ? 0.04f : 0.09f);
                break;
            default:
                physicsBodyActor.dispose();
                break;
        }
        return unit;
    }
}
