package unnamed;

/**
 * A human's walk up to another actor's place (SceneNode): the grandpa going to the dog for their
 * pair activity (GrandpaActivity kind 0). It queues the human walk to the node's target
 * (GoTargetHumanAction), as the grandpa's other scripts go to a target.
 */
public final class NodeTarget extends ScriptArenaActor {
    public final SceneNode node;

    public NodeTarget(SceneNode node) {
        super("goNode");
        this.node = node;
    }

    @Override
    public void onStartRequest() {
        enqueue(new GoTargetHumanAction(this.node.toTarget()), null);
    }
}
