/*
 * Scene task that plays a Spine animation and moves the actor each frame by a scaled bone offset,
 * turning the bone's vertical motion into a move toward a target depth. onFinishing checks the
 * actor and animation, plays the animation on track 0 and derives a scale from the bone's final
 * offset and the projected start-to-end distance. It then connects pre- and post-update listeners.
 * update2 applies the scaled offset until the track completes, then may flip the facing and calls
 * start2, which disconnects those listeners.
 */
package unnamed;

import rs.lib.mp.spine.SpineTrackEntry;
import yo.lib.mp.gl.landscape.arena.ArenaActor;

public class ZTransitionAction extends ScopedSceneTask {
    public final String boneName;
    public final boolean flip;
    public final boolean staticMode;
    /**
     * Fixed at -1 by the constructor, so the end point always comes from zOffset.
     */
    public final int nodeIndex;
    public String animationName;
    public float zOffset;
    /**
     * Actor's world X and Z at animation start: components[0] is X, components[1] is Z.
     */
    public Vector2 startPosition;
    public Vector2 targetPosition;
    /**
     * Set by onFinishing and required to be finite; it maps the bone offset (already multiplied by
     * actor scale) to world movement.
     */
    public float scale;
    /**
     * Negated facing sign set in onFinishing; it mirrors X offsets in update2.
     */
    public float direction;

    public ZTransitionAction(String animationName, String boneName, float zOffset, boolean flip, boolean staticMode) {
        this.animationName = animationName;
        this.boneName = boneName;
        this.zOffset = zOffset;
        this.flip = flip;
        this.staticMode = staticMode;
        startPosition = new Vector2();
        targetPosition = new Vector2();
        nodeIndex = -1;
        direction = +1;
    }

    @Override
    public final void start2() {
        // The pre-update signal is dispatched once by hand, unless the actor is disposed, before
        // its listeners are cleared.
        if (!getTarget().getActor().isDisposed()) {
            getTarget().getSpineObject().getOnPreUpdate().dispatch(getTarget().getSpineObject());
        }

        getTarget().getSpineObject().getOnPostUpdate().clearListeners();
        getTarget().getSpineObject().getOnPreUpdate().clearListeners();
        super.start2();
    }

    @Override
    public String describe() {
        String boneName = this.boneName;
        int nodeIndex = this.nodeIndex;
        // Three formats: static mode omits z, otherwise z is shown, and a node index replaces z.
        if (nodeIndex == -1) {
            String animationName = this.animationName;
            if (this.staticMode) {
                return "zTransition(" + animationName + ", bone=" + boneName + ", staticMode=true, flip=" + this.flip + ")";
            }
            StringBuilder builder = new StringBuilder("zTransition(").append(animationName).append(", bone=").append(boneName).append(", z=");
            String zText = String.valueOf(this.zOffset);
            builder = builder.append(zText).append(", flip=");
            boolean flip = this.flip;
            return builder.append(flip).append(")").toString();
        } else {
            boolean flip = this.flip;
            return "zTransition(" + this.animationName + ", bone=" + boneName + ", node=" + nodeIndex + ", flip=" + flip + ")";
        }
    }

    @Override
    public void onFinishing() {
        String actorName;
        // The actor must be on stage and own the animation; either failure throws
        // IllegalArgumentException naming the actor.
        if (!(getTarget().getActor().isOnStage())) {
            actorName = getTarget().getActor().getName();
            throw new IllegalArgumentException("Actor " + actorName + " is not spawned");
        } else if (!getTarget().getSpineObject().getState().hasAnimation(this.animationName)) {
            actorName = getTarget().getActor().getName();
            throw new IllegalArgumentException("Actor " + actorName + " has no animation " + this.animationName);
        } else {
            getTarget().getActor().setVisible(true);
            // Track 0 is also the entry update2 reads from trackEntries[0].
            SpineTrackEntry trackEntry = getTarget().getLazySpineController().playAnimation(0, new AnimationRequest(this.animationName, false, false, false, 0.0F, 0.0F, 0.0F, false, 252));
            if (trackEntry != null) {
                Vector2 point;
                this.startPosition = getTarget().getActor().getWorldPositionXZ();
                Vector2 screenStartPoint = getTarget().worldToScreen(this.startPosition);
                String boneName;
                // In static mode zOffset is recomputed from the bone position at the end of the
                // track, mirrored by facing and projected to 3D.
                if (this.staticMode) {
                    boneName = this.boneName;
                    point = getTarget().getSpineObject().getBonePosition(boneName, trackEntry.getTrackDuration());
                    float scale = 1.0F / getTarget().getActor().getScale();
                    PhysicsBodyActor actor = getTarget().getActor();
                    // Multiplying by the actor scale and then by its inverse cancels, e.g. ×2 then
                    // ×0.5, so only the X mirroring changes the point.
                    point = point.times(actor.getScale()).timesComponents(new Vector2((float) AngleMath.directionSign(actor.getDirection()), 1.0F)).times(scale);
                    Vector3 point3d = new Vector3(this.startPosition.components[0] - point.components[0], point.components[1], this.startPosition.components[1]);
                    Vector2 staticScreenPoint = getTarget().worldToScreen3D(point3d);
                    Vector3 staticPoint = getTarget().toPoint3D(staticScreenPoint);
                    this.zOffset = staticPoint.components[2];
                }

                // Without a node the end point is X 0 at depth zOffset, then converted to a screen
                // point.
                Vector2 screenEndPoint = this.nodeIndex == -1 ? new Vector2(0.0F, this.zOffset) : getTarget().getNavigation().getNode(this.nodeIndex).position;
                screenEndPoint = getTarget().worldToScreen(screenEndPoint);
                boneName = this.boneName;
                point = getTarget().getSpineObject().getBonePosition(boneName, trackEntry.getTrackDuration());
                // A bone Y near zero would make the scale divide by zero, so its magnitude must
                // exceed 1e-6.
                if (!(Math.abs(point.components[1]) > 1.0E-6F)) {
                    throw new IllegalStateException(("inspect the \"" + boneName + "\" bone position: " + point).toString());
                } else {
                    float y0 = getTarget().buildPoint3D(getTarget().getActor().getWorldZ(), screenStartPoint).components[1];
                    float y1 = getTarget().buildPoint3D(getTarget().getActor().getWorldZ(), screenEndPoint).components[1];
                    float deltaY = y1 - y0;
                    PhysicsBodyActor actor = getTarget().getActor();
                    float actorScale = actor.getScale();
                    // Example: deltaY 120, actor scale 2 and bone Y 30 give scale 2. The check
                    // below rejects infinity and NaN, since both fail the comparison.
                    this.scale = deltaY / (actorScale * point.components[1]);
                    if (!(Math.abs(this.scale) <= 3.4028235E38F)) {
                        throw new IllegalStateException("Check failed.");
                    } else {
                        this.direction = -((float) DirectionUtils.directionSign(getTarget().getActor().getFacing()));
                        SignalDispatcher onPreUpdate = getTarget().getSpineObject().getOnPreUpdate();
                        ZTransitionListener listener = new ZTransitionListener(this, 0);
                        // Listeners are connected only after all checks pass; start2 clears them
                        // again.
                        onPreUpdate.connect(listener);
                        SignalDispatcher onPostUpdate = getTarget().getSpineObject().getOnPostUpdate();
                        ZTransitionListener listener2 = new ZTransitionListener(this, 1);
                        onPostUpdate.connect(listener2);
                    }
                }
            } else {
                throw new IllegalStateException("Required value was null.");
            }
        }
    }

    @Override
    public final void update2(float timeDelta) {
        // The cast requires a SpineGaitActor, and the track 0 entry must be non-null.
        SpineTrackEntry trackEntry = ((SpineGaitActor) getTarget().getActor()).trackEntries[0];
        if (trackEntry != null) {
            if (trackEntry.isComplete()) {
                getTarget().getActor().onAnimationComplete();
                // On flip the facing is reversed and the velocity is reset to the arena speed
                // along it; e.g. speed 3, sign -1 and speedFactor 1.5 give X velocity -2.
                if (this.flip) {
                    getTarget().setArenaDirection(AngleMath.flipDirection(getTarget().getDirection2()));
                    float[] offsetComponents = getTarget().getLazyAnimator().velocity.components;
                    offsetComponents[0] = 0.0F;
                    offsetComponents[1] = 0.0F;
                    offsetComponents[2] = 0.0F;
                    float x = getArena().speed * (float) DirectionUtils.directionSign(getTarget().getDirection2()) / getTarget().getLazyAnimator().speedFactor;
                    getTarget().getLazyAnimator().velocity.components[0] = x;
                }

                start2();
            } else {
                PhysicsBodyActor actor = getTarget().getActor();
                Vector2 offset = this.targetPosition;
                // Offset × actor scale, mirrored by facing sign, × transition scale; e.g. (10, 5),
                // actor scale 1, sign -1 and scale 2 give (-20, 10).
                Vector2 point = offset.times(actor.getScale());
                float x = (float) AngleMath.directionSign(actor.getDirection());
                Vector2 n = new Vector2(x, 1.0F);
                point = point.timesComponents(n);
                Vector2 offset2 = point.times(this.scale);
                float direction = this.direction;
                // A single projection places the actor at start X minus the mirrored offset, with
                // the offset Y as height and start Z as depth.
                if (!this.staticMode) {
                    float[] offsetComponents = offset2.components;
                    Vector3 point3d = new Vector3(this.startPosition.components[0] - offset2.components[0] * direction, offsetComponents[1], this.startPosition.components[1]);
                    Vector2 screenPoint = getTarget().worldToScreen3D(point3d);
                    Vector3 worldPoint = getTarget().toPoint3D(screenPoint);
                    getTarget().getActor().setWorldPosition(worldPoint);
                } else {
                    float offsetX = offset2.components[0];
                    float[] offsetComponents = offset2.components;
                    Vector3 point3d = new Vector3(this.startPosition.components[0] - offsetX * direction, offsetComponents[1], this.startPosition.components[1]);

                    // Refine the point so that the bone offset projects back onto the start position.
                    for (int i = 0; i < 16; ++i) {
                        Vector2 screenPoint = getTarget().worldToScreen3D(point3d);
                        Vector3 worldPoint = getTarget().toPoint3D(screenPoint);
                        getTarget().getActor().setWorldPosition(worldPoint);
                        float origX = getTarget().getActor().getWorldX() + offset2.components[0] * direction;
                        // The height is negated, the inverse of the offset Y used to build
                        // point3d.
                        float origY = -offsetComponents[1];
                        float origZ = getTarget().getActor().getWorldZ();
                        Vector3 origin = new Vector3(origX, origY, origZ);
                        screenPoint = getTarget().worldToScreen3D(origin);
                        Vector3 originPoint = getTarget().toPoint3D(screenPoint);
                        float newX = originPoint.components[0];
                        float newZ = originPoint.components[2];
                        float deltaX = newX - startPosition.components[0];
                        float deltaZ = newZ - startPosition.components[1];
                        Vector2 delta = new Vector2(deltaX, deltaZ);
                        point3d.components[0] -= delta.components[0];
                        point3d.components[2] -= delta.components[1];
                    }
                }
            }
        } else {
            throw new IllegalStateException("Required value was null.");
        }
    }
}
