/*
 * Runs sled actions on the captured GrandmaSnowballScene through ScriptArenaActor.runAction,
 * choosing them by kind. Kind 0 runs sled/tease and kind 1 runs sled/hello; any other kind runs
 * only sled/default.
 */
package unnamed;

public final class SledPageSelector implements NoArgAction {
    public final int kind;
    public final GrandmaSnowballScene navigator;

    public SledPageSelector(GrandmaSnowballScene navigator, int id) {
        this.kind = id;
        this.navigator = navigator;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            // Both numbered cases run sled/default right after their own action, so every path
            // ends with the same default action call.
            case 0: {
                GrandmaSnowballScene navigator = this.navigator;
                ScriptArenaActor.runAction(navigator, "sled/tease");
                ScriptArenaActor.runAction(navigator, "sled/default");
                return UnitValue.INSTANCE;
            }
            case 1: {
                GrandmaSnowballScene navigator = this.navigator;
                ScriptArenaActor.runAction(navigator, "sled/hello");
                ScriptArenaActor.runAction(navigator, "sled/default");
                return UnitValue.INSTANCE;
            }
            default:
                ScriptArenaActor.runAction(this.navigator, "sled/default");
                return UnitValue.INSTANCE;
        }
    }
}
