/*
 * Script callback for an IceSkatingCowActor scene that positions its CowActor by kind: kind 0 sets
 * direction 1, kind 1 moves the cow to a point offset from the shared start position and then sets
 * direction 2, and any other kind puts its X back at that start.
 */
package unnamed;

public class ActorSceneFunction implements ScopeInitializer {
    public final int kind;
    public final IceSkatingCowActor actor;

    public ActorSceneFunction(IceSkatingCowActor actor, int kind) {
        this.kind = kind;
        this.actor = actor;
    }

    @Override
    public final Object invoke(Object script) {
        switch (kind) {
            case 0: {
                ((CowActor) actor.getActor()).setDirection(1);
                return Unit.INSTANCE;
            }
            case 1: {
                CowActor cow = (CowActor) actor.getActor();
                float startX = IceSkatingCowActor.startPosition.components[0];
                // The offset is speed × 2948 × direction sign, read before the direction changes
                // on the next line; e.g. speed 0.5 and sign 1 give startX + 1474.
                cow.setWorldX(((CowActor) actor.getActor()).getSpeed() * 2948.0F * ((CowActor) actor.getActor()).getDirectionSign() + startX);
                ((CowActor) actor.getActor()).setDirection(2);
                return Unit.INSTANCE;
            }
            default: {
                ((CowActor) actor.getActor()).setWorldX(IceSkatingCowActor.startPosition.components[0]);
                return Unit.INSTANCE;
            }
        }
    }
}
