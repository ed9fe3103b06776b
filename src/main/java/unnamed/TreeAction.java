/*
 * A scene task that plays a named tree animation once on track 0 when it finishes. For three exact
 * names, it also sets tree state. On each update it advances through animateAndCheck with a
 * completion task bound to the owner.
 */
package unnamed;

public final class TreeAction extends ScopedSceneTask {
    public final TreeScriptActor owner;
    public final String actionName;
    public final String label;

    public TreeAction(TreeScriptActor owner, String actionName) {
        this.owner = owner;
        this.actionName = actionName;
        this.label = StringJoin.concat("action(", actionName, ")");
    }

    @Override
    public final void onFinishing() {
        TreeScriptActor owner = this.owner;
        owner.getLazySpineController().playAnimation(0, new AnimationRequest(actionName, false,
                        false, false, 0f, 0f, 0f, false, 252));

        // The hash picks a branch and equals confirms the exact name. "scene/tree/up" shows the
        // arena, "idle" marks the owner standing, and "down" clears standing. Any other name only
        // plays.
        int hashCode = actionName.hashCode();
        if (hashCode != -1253100880) {
            if (hashCode != -1252962846) {
                if (hashCode == 642271273 && actionName.equals("scene/tree/up")) {
                    getArena().setVisible(true);
                }
            } else if (actionName.equals("scene/tree/idle")) {
                owner.setStanding(true);
            }
        } else if (actionName.equals("scene/tree/down")) {
            owner.setStanding(false);
        }
    }


    @Override
    public final String describe() {
        return this.label;
    }


    @Override
    public final void update2(float dt) {
        // A fresh completion callback tied to owner and this task is built on every update and
        // handed to animateAndCheck.
        DispatchingTask onDone = new DispatchingTask(6, owner, this);
        animateAndCheck(dt, new SwitchTask2(27, this, onDone));
    }


}
