/*
 * Builds the behavior an ArenaActor uses for one preset, picked by kind. Kinds 0 to 5 return a
 * stand or sit animation whose weight and priority are set right after construction. Any other
 * kind returns a ScriptWrapper for the actor. Each call creates a new object.
 */
package unnamed;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class AnimationFactory2 implements NoArgAction {
    public final int kind;
    public final ArenaActor owner;
    @Override
    public final Object invoke() {
        int kind = this.kind;
        ArenaActor owner = this.owner;
        switch(kind) {
            case 0:
                var behavior = new IdleStateAnimation(owner, "stand", 1, 0);
                behavior.weight = 0.2f;
                behavior.priority = 2;
                return behavior;
            case 1:
                var handler = new LifecycleStateHandler(owner, "stand", 2);
                handler.weight = 0.8f;
                handler.priority = 2;
                return handler;
            // Kinds 2 and 3 share weight 0.9 and priority 1 and differ only in the handler's third
            // constructor argument.
            case 2:
                var lifecycleStateHandler = new LifecycleStateHandler(owner, "stand", 3);
                lifecycleStateHandler.weight = 0.9f;
                lifecycleStateHandler.priority = 1;
                return lifecycleStateHandler;
            case 3:
                var handler1 = new LifecycleStateHandler(owner, "stand", 4);
                handler1.weight = 0.9f;
                handler1.priority = 1;
                return handler1;
            case 4:
                var lifecycleStateHandler3 = new LifecycleStateHandler(owner, "sit", 1);
                lifecycleStateHandler3.weight = 0.7f;
                lifecycleStateHandler3.priority = 1;
                return lifecycleStateHandler3;
            case 5:
                var animation = new IdleStateAnimation(owner, "sit", 2, 1);
                animation.weight = 0.5f;
                animation.priority = 1;
                return animation;
            // Any kind outside 0 to 5 lands here, including negative values.
            default:
                return new ScriptWrapper(owner);
        }
    }
    public AnimationFactory2(ArenaActor owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
