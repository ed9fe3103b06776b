/*
 * Script callbacks for a RoofFallScene that place its CatActor for successive stages, picked by
 * kind. Kind 0 puts the cat idle in the backyard at the roof's X with a random facing. Kind 1
 * moves it to the roof X at bench depth. Kind 2 switches it to the bench level, shifts it 350
 * along X and starts a DogBehavior script. Kind 3 sets its pseudo-Z to NaN. Any other kind resets
 * it idle at the bench and sends it walking toward a point beside its home.
 */
package unnamed;

public final class ActorStateFunction implements ScopeInitializer {
    public final int kind;
    public final RoofFallScene actor;

    public ActorStateFunction(RoofFallScene actor, int kind) {
        this.kind = kind;
        this.actor = actor;
    }

    @Override
    public final Object invoke(Object script) {
        switch (kind) {
            case 0: {
                ((CatActor) actor.getActor()).setAnimationFrame(0, 0, "idle/default");
                ((CatActor) actor.getActor()).setLevelId(PlaceType.BACKYARD);
                ((CatActor) actor.getActor()).setWorldX(actor.getRoofX());
                ((CatActor) actor.getActor()).setWorldZ(actor.getLandscape().landscapeTracker.backyardLevel.z);
                // A coin flip picks facing 1 or 2, so either direction is possible on each run.
                boolean heads = RandomGenerator.PROVIDER.nextBoolean();
                byte direction;
                if (heads) {
                    direction = 1;
                } else {
                    direction = 2;
                }
                ((CatActor) actor.getActor()).setDirection(direction);
                return Unit.INSTANCE;
            }
            case 1: {
                ((CatActor) actor.getActor()).setWorldX(actor.getRoofX());
                ((CatActor) actor.getActor()).setWorldZ(actor.getLandscape().landscapeTracker.benchLevel.z);
                return Unit.INSTANCE;
            }
            case 2: {
                ((CatActor) actor.getActor()).setLevelId(PlaceType.BENCH);
                CatActor cat = (CatActor) actor.getActor();
                // The shift is relative to the current X, so running this kind twice moves the cat
                // 700 in total.
                cat.setWorldX(cat.getWorldX() + 350.0F);
                ((CatActor) actor.getActor()).setDirection(2);
                ((CatActor) actor.getActor()).setAnimationFrame(0, 0, "idle/default");
                actor.runScript(new DogBehavior(4), null);
                return Unit.INSTANCE;
            }
            case 3: {
                ((CatActor) actor.getActor()).setPseudoZ(Float.NaN);
                return Unit.INSTANCE;
            }
            default: {
                ((CatActor) actor.getActor()).setAnimationFrame(0, 0, "idle/default");
                ((CatActor) actor.getActor()).setLevelId(PlaceType.BENCH);
                ((CatActor) actor.getActor()).setWorldX(15.0F);
                ((CatActor) actor.getActor()).setWorldZ(actor.getLandscape().landscapeTracker.benchLevel.z);
                ((CatActor) actor.getActor()).setDirection(2);
                ((CatActor) actor.getActor()).trackNames[0] = "";
                ((CatActor) actor.getActor()).setGaitName("walk");
                // The target is computed from the home point at call time; e.g. home (40, 0) gives
                // (140, 0).
                actor.runScript(new CommandGo(actor.getHomePoint().plus(new Vector2(100.0F, 0.0F))), null);
                return Unit.INSTANCE;
            }
        }
    }
}
