package unnamed;

/**
 * The walk target of one grandparent for the snow angels (SnowAngelsBehavior), as SwitchableTask,
 * StickPlayTaskFactory, SpecFactory, ScriptStateFactory and DelayedTaskFactory are for the other
 * shared activities (ArenaActivityAction builds them): node 54 of the navigation graph, where
 * SnowAngelsBehavior.onBind lays the snow angel sprite, facing the behaviour's facing, which
 * onBind gives both actors. Variant 0 is grandma's side (GrandmaScript "grandma-snow-angels"),
 * any other grandpa's (GrandpaActivity "grandpa-snow-angels").
 */
public final class SnowAngelsTarget extends ArenaTarget {
    public final int variant;
    public final SnowAngelsBehavior owner;

    public SnowAngelsTarget(SnowAngelsBehavior owner, int variant) {
        this.variant = variant;
        this.owner = owner;
        this.nodeId = 54;
        this.direction = owner.facing;
        this.lockedPosition = true;
    }

    @Override
    public final Script createDefaultTarget() {
        switch (this.variant) {
            case 0:
                return new GrandmaScript(this.owner);
            default:
                return new GrandpaActivity(this.owner);
        }
    }
}
