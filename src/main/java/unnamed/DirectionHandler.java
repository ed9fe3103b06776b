package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Walks the script's actor along the arena's navigation graph to a node (plus an offset), or
 * through a list of nodes: the walk is laid out as one WalkLoop per node of the path, which run
 * next, before anything else queued. With immediate set, the actor is placed there at once.
 */
public final class DirectionHandler extends ScopedSceneTask {
    public final int nodeId;
    public final Vector2 offset;
    public Integer[] points;
    public boolean immediate;
    public boolean silent;
    public boolean interruptible = true;
    public boolean isStretchRequired;
    public boolean enabled = true;
    public boolean lockedPosition;
    /**
     * The side to face on arrival (1 or 2); 0 keeps the walking direction.
     */
    public int direction;

    public DirectionHandler(int nodeId, Vector2 offset) {
        this.nodeId = nodeId;
        this.offset = offset != null ? offset : new Vector2(0.0F);
    }

    /**
     * The form with the defaults: a null offset is none.
     */
    public DirectionHandler(int nodeId, Vector2 offset, int defaults) {
        this(nodeId, offset);
    }

    @Override
    public String describe() {
        return "goNode " + this.nodeId;
    }

    @Override
    public void onFinishing() {
        ScriptArenaActor script = (ScriptArenaActor) getScript2();
        Integer[] targets = this.points != null ? this.points : new Integer[]{this.nodeId};
        if (this.immediate) {
            int last = targets[targets.length - 1];
            if (last != -1) {
                script.teleportWithOffset(last, this.offset);
            }
            start2();
            return;
        }

        NavGraph graph = script.getNavGraph();
        ArrayList walks = new ArrayList();
        int from = NavGraph.findNearestNode(graph, script.getOffsetPosition());
        for (Integer target : targets) {
            int to = target;
            if (to == -1) {
                continue;
            }
            if (from != Integer.MAX_VALUE && from != to) {
                List path = graph.findPath(from, to);
                // The path starts at the node the actor stands on.
                for (int i = 1; i < path.size(); i++) {
                    walks.add(new WalkLoop(((Number) path.get(i)).intValue()));
                }
            }
            from = to;
        }
        if (from != Integer.MAX_VALUE && from != -1) {
            WalkLoop last = walks.isEmpty() ? null : (WalkLoop) walks.get(walks.size() - 1);
            if (last == null || last.destinationNode != from) {
                last = new WalkLoop(from);
                walks.add(last);
            }
            last.offsetOrt = this.offset;
        }
        if (this.direction != 0) {
            walks.add(new TurnCommand(this.direction));
        }

        // Laid in front of the deferred commands, which start2 moves to the head of the queue.
        CommandProcessor commands = script.getCommands();
        for (Object walk : walks) {
            ((ScriptAction) walk).script = script;
        }
        commands.deferred.addAll(0, walks);
        start2();
    }
}
