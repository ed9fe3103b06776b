/*
 * Moves an arena actor to an ArenaTarget, then runs the script the target resolves to.
 * onStartRequest either places the actor at the target at once (flag 1), or queues three steps: a
 * walk animation, a house exit when the actor is off stage or hidden, and a DirectionHandler that
 * walks to a nav-graph node plus an offset. The first onThink calls moveToTarget, which starts the
 * target's script as a child and finishes the action. onDispose resets the target if cancelled and
 * detaches the debug marker.
 */
package unnamed;

import java.util.List;

import rs.core.MpLogger;
import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class GoTargetHumanAction extends WalkActor {
    public final ArenaTarget target;
    /**
     * Set by the first onThink, so moveToTarget runs from there only once.
     */
    public boolean hasStarted;
    public final String walkType = "walk";
    /**
     * Copied into the DirectionHandler that onStartRequest queues.
     */
    public boolean isStretchRequired;
    public final boolean isDebugLogging;
    /**
     * Debug marker node. It is added to the actor's parent only when isDebugLogging is on, and
     * detached in onDispose.
     */
    public final Lazy markerHolder;

    public GoTargetHumanAction(ArenaTarget target) {
        super("goTargetHuman");
        this.target = target;
        this.isDebugLogging = MpLogger.INSTANCE.getRd();
        this.markerHolder = new Lazy(new ActorFunction(this, 29));
        interruptible = false;
    }

    /**
     * Brings an actor that is not in the scene (or not shown) out of the house: a detached actor is
     * put back into the arena first, as the direct placement in onStartRequest does, and then the
     * home exit (ActorAction's "homeOut", which shows the actor at node 2 and plays the home-out
     * and door animations) is queued with the given side, 1 or 2, as its home-out mode.
     */
    public final void addItemListeners(int side) {
        if (!((ArenaActor) getActor()).isOnStage()) {
            attachActor();
        }
        submitAction(new ActorAction(this, side), null);
    }

    /**
     * Both input hooks return PASS, so this action consumes no named actions or events.
     */
    @Override
    public final InputResult handleAction(String name) {
        return InputResult.PASS;
    }

    @Override
    public final InputResult handleEvent(LiteralMatcher event) {
        return InputResult.PASS;
    }

    /**
     * Runs the target's resolved script as a child and then finishes this action. A
     * ScriptArenaActor script also receives this action's flags. If the target is invalid, the
     * action finishes without running anything.
     */
    public final void moveToTarget() {
        ArenaTarget target = this.target;
        Script script = target.resolveTarget();
        if (!target.isValid()) {
            finish();
            return;
        }
        if (script instanceof ScriptArenaActor) ((ScriptArenaActor) script).flags = flags;
        if (script != null) {
            script.setStateListener(new ScriptCallback(this, 2));
            // An already active command counts as a failed check. The method then returns without
            // calling finish.
            if (getCommands().hasActiveCommand()) {
                Checks.checkFailed("Check failed.");
                return;
            }
            runChildScript(new ScriptRunTask(script,
                null));
        }
        finish();
    }

    @Override
    public final void onDispose() {
        // Only a cancelled run resets the target; a normal finish leaves the target's state as it
        // is.
        if (cancelled) {
            target.reset();
        }
        Lazy markerHolder = this.markerHolder;
        // The marker is removed only when it currently has a parent.
        if (((ActorNode)markerHolder.getValue()).parent != null) {
            GroupActor parent = ((ActorNode)markerHolder.getValue()).parent;
            parent.removeChild((ActorNode)markerHolder.getValue());
        }

    }

    @Override
    public final void onStartRequest() {
        Vector2 targetPosition;
        ArenaTarget target = this.target;
        // Cleared at the start of every request, before either path is taken.
        target.clearState();
        // Flag 1 skips walking: the actor is attached, shown and placed, then moveToTarget runs
        // immediately.
        if (hasFlag(1)) {
            if (!((ArenaActor) getActor()).isOnStage()) {
                attachActor();
            }
            if (!((ArenaActor) getActor()).isVisible()) {
                ((ArenaActor) getActor()).setVisible(true);
            }
            // Only the x of the resolved placement is used; z comes from the landscape through
            // resolveZFrom.
            targetPosition = (Vector2) target.resolvePlacement((ArenaActor) getActor()).first;
            getActor().setWorldX(targetPosition.components[0]);
            getActor().setWorldZ(target.resolveZFrom(getLandscape()));
            if (target.direction != 0) getActor().setDirection(target.direction);
            moveToTarget();
            return;
        }
        // Otherwise the walk animation task is queued first, ahead of the house exit and the
        // DirectionHandler.
        submitAction(new ActionTask(walkType),
            null);
        if (!((ArenaActor) getActor()).isOnStage() || !((ArenaActor) getActor()).isVisible()) {
            int index;
            HandTrackedArenaActor actor;
            int nodeId = target.nodeId;
            // Side 2 is the default. Side 1 is used when the path from node 2 to the target node
            // has a second node at smaller x. For example, node 2 at x=5 with the next node at x=3
            // gives side 1.
            index = 2;
            if (nodeId != -1) {
                List list = getNavGraph().findPath(index, target.nodeId);
                if (list.size() > 1 && getNavGraph().getNode(((Number) list.get(1)).intValue()).position.components[0] < getNavGraph().getNode(index).position.components[0]) {
                    index = 1;
                }
            }
            addItemListeners(index);
            // A Player also stretches while leaving the house, if its weatherState asks for it and
            // it is not carrying anything.
            if ((actor = (HandTrackedArenaActor) getActor()) instanceof Player) {
                if (((Player) actor).weatherState.shouldStretch() && !actor.isCarry()) {
                    ScriptArenaActor.runActionInstant(this, "stretch");
                }
            }
        }
        int nodeId = target.nodeId;
        float offsetX = target.offsetX;
        float offsetZ = target.offsetZ;
        // Without a target node, walk to the nearest node and keep the rest as an offset
        if (nodeId == -1) {
            float z = target.resolveZFrom(getLandscape());
            float targetX = target.targetX;
            // A NaN x or z leaves no usable position, so the requirement fails and no
            // DirectionHandler is queued.
            if (Float.isNaN(targetX) || Float.isNaN(z)) {
                Checks.requireFailed("Failed requirement.");
                return;
            }
            // Example: a target at (12, 4) whose nearest node sits at (10, 3) gives offsets (2,
            // 1).
            nodeId = NavGraph.findNearestNode(getNavGraph(), new Vector2(targetX, z));
            offsetX = target.targetX - getNavGraph().getNode(nodeId).position.components[0];
            offsetZ = z - getNavGraph().getNode(nodeId).position.components[1];
        }
        // The handler gets the node and offset, plus the target's enabled, lockedPosition and
        // direction settings and this action's isStretchRequired.
        DirectionHandler handler = new DirectionHandler(nodeId, new Vector2(offsetX, offsetZ));
        handler.isStretchRequired = isStretchRequired;
        handler.enabled = target.enabled;
        handler.lockedPosition = target.lockedPosition;
        handler.direction = target.direction;
        submitAction(handler, null);
        if (isDebugLogging) {
            // Debug marker at the walk target
            GroupActor parent = getActor().requireParent();
            parent.addChild((ActorNode)markerHolder.getValue());
            // With a node, the marker sits at the node plus offset, with z raised by 1. Without
            // one, it sits at the raw target x and the landscape z.
            if (target.nodeId != -1) {
                float[] nodePosition = getNavGraph().getNode(target.nodeId).position.components;
                targetPosition = new Vector2(nodePosition[0] + target.offsetX, nodePosition[1] + target.offsetZ + 1.0F);
            } else {
                targetPosition = new Vector2(target.targetX, target.resolveZFrom(getLandscape()));
            }

            ((ActorNode)markerHolder.getValue()).setWorldPositionXZ(targetPosition);
        }

    }

    @Override
    public final void onThink() {
        // onThink is expected only once; a second call reports a failed check instead of moving
        // again.
        if (!hasStarted) {
            hasStarted = true;
            moveToTarget();
        } else {
            Checks.checkFailed("thinking again");
        }
    }
}
