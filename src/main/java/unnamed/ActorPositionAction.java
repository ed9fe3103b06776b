/*
 * Places a cat actor relative to a weather part when a Script runs, with actionId choosing one of
 * four placements. Case 0 resets the actor: it may detach it from the world model, sets its
 * directions and puts it at a scaled offset. Cases 1 and 2 move it to the part's point, and the
 * default case attaches it to the behind_trunk slot. Every placement reads the behavior's actor
 * and world model and the weather part's coords, where coords[0] feeds worldX and coords[1] feeds
 * worldZ.
 */
package unnamed;

public final class ActorPositionAction implements ScopeInitializer {
    public final int actionId;
    public final SitSadBehavior behavior;

    public ActorPositionAction(SitSadBehavior behavior, int actionId) {
        this.actionId = actionId;
        this.behavior = behavior;
    }

    @Override
    public final Object invoke(Object object) {
        int actionId = this.actionId;
        UnitValue unitValue = UnitValue.INSTANCE;
        SitSadBehavior behavior = this.behavior;
        Script script = (Script)object;
        switch (actionId) {
            case 0: {
                // getClass() only forces a NullPointerException when the script is null; every
                // branch then returns UnitValue.INSTANCE.
                script.getClass();
                // The actor is detached and idle is played on the world model only when the actor
                // is currently one of its children.
                if (behavior.getWorldModel().hasChild((CatActor)behavior.getActor())) {
                    behavior.getWorldModel().removeChild((CatActor)behavior.getActor());
                    SpineGaitActor.playAnimationDefault(behavior.getWorldModel(), "idle", false, 30);
                }
                ((CatActor)behavior.getActor()).setDirection(2);
                ((CatActor)behavior.getActor()).setIdleDirection(-1);
                ((CatActor)behavior.getActor()).setWorldX(((CatActor)behavior.getActor()).getScale() * 235.8F + (behavior.getWeatherPart().coords[0] + -132.0F));
                ((CatActor)behavior.getActor()).setWorldZ(behavior.getWeatherPart().coords[1]);
                return unitValue;
            }
            case 1: {
                script.getClass();
                ((CatActor)behavior.getActor()).setWorldX(behavior.getWeatherPart().coords[0] + -132.0F);
                ((CatActor)behavior.getActor()).setWorldZ(behavior.getWeatherPart().coords[1]);
                return unitValue;
            }
            case 2: {
                script.getClass();
                ((CatActor)behavior.getActor()).setWorldX(behavior.getWeatherPart().coords[0] + -132.0F);
                ((CatActor)behavior.getActor()).setWorldZ(behavior.getWeatherPart().coords[1]);
                ((CatActor)behavior.getActor()).setDirection(2);
                return unitValue;
            }
            default: {
                script.getClass();
                // The attach is skipped while hasAttachedSkeleton already reports the actor;
                // offsets -120 and 0 go with both behind_trunk names.
                if (!behavior.getWorldModel().hasAttachedSkeleton((CatActor)behavior.getActor())) {
                    behavior.getWorldModel().attachActor((CatActor)behavior.getActor(), "behind_trunk", "behind_trunk", -120.0f, 0.0f);
                }
                return unitValue;
            }
        }
    }
}
