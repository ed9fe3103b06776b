/*
 * Script callback that changes the owning scene's cat actor by kind: kind 0 reverses the cat's
 * direction, and any other kind moves the cat along X and sets its idle direction to -1. The
 * script argument is only null-checked; every value read or written belongs to the actor held by
 * the scene.
 */
package unnamed;

public final class ActorActionSupplier implements ScopeInitializer {
    public final int kind;
    public final CatInBootsScene owner;

    public ActorActionSupplier(CatInBootsScene owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        UnitValue unitValue = UnitValue.INSTANCE;
        CatInBootsScene catInBootsScene = this.owner;
        Script script = (Script) obj;
        switch (this.kind) {
            case 0:
                script.getClass();
                ((CatActor) catInBootsScene.getActor()).setDirection(AngleMath.flipDirection(((CatActor) catInBootsScene.getActor()).getDirection()));
                return unitValue;
            default:
                script.getClass();
                PhysicsBodyActor physicsBodyActor = (CatActor) catInBootsScene.getActor();
                float worldX = physicsBodyActor.getWorldX();
                // The step is 378 times the direction sign times the speed, added to the current
                // X, so each call moves the cat further and the sign picks the side.
                physicsBodyActor.setWorldX((378.0f * AngleMath.directionSign(((CatActor) catInBootsScene.getActor()).getDirection()) * ((CatActor) catInBootsScene.getActor()).getSpeed()) + worldX);
                ((CatActor) catInBootsScene.getActor()).setIdleDirection(-1);
                return unitValue;
        }
    }
}
