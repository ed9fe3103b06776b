/*
 * Routes one property-change callback to a PhysicsBodyActor and picks the reaction by the kind
 * fixed at construction. Every call returns UnitValue.INSTANCE, so the handler acts only through
 * its effects on target.
 */
package unnamed;

public final class ActorEventHandler implements ScopeInitializer {
    public final PhysicsBodyActor target;
    public final int kind;

    public ActorEventHandler(PhysicsBodyActor actor, int kind) {
        this.kind = kind;
        this.target = actor;
    }

    @Override
    public final Object invoke(Object o) {
        PhysicsBodyActor actor = this.target;
        // Kinds 0 to 10 each have their own case. Kind 11 and any other value fall to the default,
        // which expects a Boolean.
        switch (this.kind) {
            case 0:
                ((Float) o).getClass();
                // The z order is rebuilt only when the actor reports that it needs an update.
                if (actor.isZOrderUpdate()) {
                    actor.updateZOrder();
                }
                return UnitValue.INSTANCE;
            case 1:
                ((Float) o).getClass();
                actor.updateScaleFromFlip();
                return UnitValue.INSTANCE;
            case 2:
                PhysicsBodyActor.applyFlipX(actor, (Boolean) o);
                return UnitValue.INSTANCE;
            case 3:
                PhysicsBodyActor.applyPlayChange(actor, (Boolean) o);
                return UnitValue.INSTANCE;
            case 4:
                PhysicsBodyActor.applyPlayState(actor, (Boolean) o);
                return UnitValue.INSTANCE;
            case 5:
                PhysicsBodyActor.clearDragScript(actor, (ScriptActorNode) o);
                return UnitValue.INSTANCE;
            case 6:
                PhysicsBodyActor.setBoundsHeight(actor, (Float) o);
                return UnitValue.INSTANCE;
            case 7:
                ((Integer) o).getClass();
                actor.updateScaleFromFlip();
                // Kind 7 also signals direction listeners after the scale is refreshed, while kind
                // 8 only refreshes the scale.
                actor.onDirectionChange.dispatch();
                return UnitValue.INSTANCE;
            case 8:
                ((Integer) o).getClass();
                actor.updateScaleFromFlip();
                return UnitValue.INSTANCE;
            case 9:
                PhysicsBodyActor.setBoundsWidth(actor, (Float) o);
                return UnitValue.INSTANCE;
            case 10:
                Vector2 point = (Vector2) o;
                actor.onPressChange.dispatch();
                return UnitValue.INSTANCE;
            default:
                ((Boolean) o).getClass();
                actor.updateHitRectView();
                return UnitValue.INSTANCE;
        }
    }
}
