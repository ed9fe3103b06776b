/*
 * Drives that drag from touch events once onStartRequest has recorded the actor's screen and world
 * positions and taken over its script slot. Touch-down refreshes the screen anchor and cancels any
 * running sub-script. A move either finishes the controller on a horizontal drag or, once a
 * vertical drag toward smaller Y has begun, repositions the actor. Release finishes at world Y 0
 * and otherwise runs a SpinAnimation. dragScreenPoint and oldWorldPoint must be set before moves
 * or releases arrive.
 */
package unnamed;

/**
 * Lets the user lift the actor vertically by dragging while it plays "walk". onStartRequest (the drag start) saves the
 * actor's script and animator state, and onFinishing puts them back.
 */
public final class WalkDragController extends AbstractPanel {
    /**
     * Actor's screen position at drag start or at the latest touch-down; each move adds the
     * pointer's travel to it.
     */
    public Vector2 dragScreenPoint;
    /**
     * Actor's world position at drag start; its Y is passed to SpinAnimation on a release above
     * world Y 0.
     */
    public Vector2 oldWorldPoint;
    /**
     * Set on the first move whose drag is vertical, not horizontal, and toward a smaller Y than
     * the start point; from then on horizontal drags no longer finish the controller.
     */
    public boolean verticalDragActive;
    public float savedSpeed;
    public String savedAnimation;
    public boolean savedHFlag;
    public boolean savedLoop;
    public Script savedScript;
    /**
     * Scratch vectors reused on every move, so the coordinate conversion allocates nothing.
     */
    public final Vector2 tempPointA;
    public final Vector2 tempPointB;

    public WalkDragController(AbstractLandscapeActor abstractLandscapeActor) {
        super(abstractLandscapeActor);
        this.contentView = abstractLandscapeActor;
        this.savedSpeed = 1.0f;
        this.tempPointA = new Vector2();
        this.tempPointB = new Vector2();
    }

    @Override
    public final void onFinishing() {
        AbstractLandscapeActor abstractLandscapeActor = this.contentView;
        // A cancelled start saved nothing, because onStartRequest cancels before recording any
        // state.
        if (this.cancelled) {
            return;
        }
        abstractLandscapeActor.getBody().active = this.savedHFlag;
        DisplayObjectGroup displayObjectGroup = abstractLandscapeActor.getBody().current;
        if (displayObjectGroup == null) {
            ThrowHelpers.throwIllegalState("Required value was null.");
            return;
        }
        ArmatureAnimator armatureAnimator = displayObjectGroup.context;
        armatureAnimator.setSpeed(this.savedSpeed);
        // Replays the saved animation by name, through startAnimation when savedLoop is set and
        // play otherwise; the saved script is reinstalled last.
        if (this.savedLoop) {
            armatureAnimator.startAnimation(0, this.savedAnimation);
        } else {
            armatureAnimator.play(this.savedAnimation);
        }
        abstractLandscapeActor.setScript(this.savedScript);
    }

    @Override
    public final void onStartRequest() {
        AbstractLandscapeActor abstractLandscapeActor = this.contentView;
        // A disabled actor is not dragged; cancel keeps onFinishing from restoring state that was
        // never saved.
        if (!abstractLandscapeActor.enabled) {
            cancel();
            return;
        }
        Script script = abstractLandscapeActor.getScript();
        this.savedScript = script;
        if (script != null) {
            // The actor's own script is paused rather than dropped and comes back in onFinishing;
            // meanwhile this controller acts as the actor's script.
            script.setEnabled(false);
        }
        abstractLandscapeActor.setScript(this);
        this.dragScreenPoint = new Vector2(abstractLandscapeActor.getScreenX(), abstractLandscapeActor.getScreenY());
        this.oldWorldPoint = new Vector2(abstractLandscapeActor.getWorldX(), abstractLandscapeActor.getWorldY());
        DisplayObjectGroup displayObjectGroup = abstractLandscapeActor.getBody().current;
        if (displayObjectGroup == null) {
            ThrowHelpers.throwIllegalState("Required value was null.");
            return;
        }
        ArmatureAnimator armatureAnimator = displayObjectGroup.context;
        this.savedSpeed = armatureAnimator.speed;
        TimelinePlayer timelinePlayer = armatureAnimator.animation;
        this.savedAnimation = timelinePlayer != null ? timelinePlayer.animationName : null;
        this.savedHFlag = abstractLandscapeActor.getBody().active;
        TimelinePlayer timelinePlayer2 = armatureAnimator.animation;
        this.savedLoop = timelinePlayer2 != null && timelinePlayer2.completed;
        AnimationTrackController body = abstractLandscapeActor.getBody();
        if (body.trackName != "walk") {
            body.trackName = "walk";
        }
        abstractLandscapeActor.getBody().play();
        // The body's active flag follows this controller's enabled state, here and in
        // onEnabledChanged.
        abstractLandscapeActor.getBody().active = this.enabled;
    }

    @Override
    public final void onTouchDown(TouchEvent touchEvent) {
        AbstractLandscapeActor abstractLandscapeActor = this.contentView;
        float f = touchEvent.positionY;
        // The event is marked consumed only until the vertical lift starts.
        touchEvent.consumed = !this.verticalDragActive;
        if (touchEvent.isDown()) {
            float screenX = abstractLandscapeActor.getScreenX();
            float screenY = abstractLandscapeActor.getScreenY();
            Vector2 vector2 = new Vector2(screenX, screenY);
            this.dragScreenPoint = vector2;
            // A new touch-down stops a sub-script, such as the SpinAnimation from an earlier
            // release, that is still running.
            Script script = this.subScript;
            if (script != null) {
                script.cancel();
                return;
            }
            return;
        }
        if (!touchEvent.isMove()) {
            if (!touchEvent.isUp()) {
                return;
            }
            if (abstractLandscapeActor.getWorldY() == 0.0f) {
                finish();
                return;
            }
            Vector2 vector22 = this.oldWorldPoint;
            if (vector22 == null) {
                AppUtilsKt.throwUninitialized("oldWorldPoint");
                return;
            }
            Script s = new SpinAnimation(abstractLandscapeActor, vector22.components[1]);
            s.setStateListener(new CallbackDispatcher5(this, 3));
            runSubScript(s, null);
            return;
        }
        Vector2 dragStartPoint = getActor().getDragStartPoint();
        if (dragStartPoint == null) {
            return;
        }
        float[] fArr = dragStartPoint.components;
        if (getActor().isHorizontalDragged() && !this.verticalDragActive) {
            finish();
            return;
        }
        if (getActor().isVerticalDragged() && !getActor().isHorizontalDragged() && f - fArr[1] < 0.0f) {
            this.verticalDragActive = true;
        }
        if (this.verticalDragActive) {
            // Start and current pointer positions are converted into the parent's local space and
            // their difference is added to dragScreenPoint: local start (100, 200), current (110,
            // 150) and anchor (300, 400) give (310, 350).
            float[] pointA = this.tempPointA.components;
            pointA[0] = fArr[0];
            pointA[1] = fArr[1];
            float[] pointB = this.tempPointB.components;
            pointB[0] = touchEvent.positionX;
            pointB[1] = f;
            DisplayObject displayObject = abstractLandscapeActor.parent;
            if (displayObject == null) {
                ThrowHelpers.throwIllegalState("Required value was null.");
                return;
            }
            displayObject.globalToLocal(this.tempPointA, this.tempPointA);
            displayObject.globalToLocal(this.tempPointB, this.tempPointB);
            Vector2 vector23 = this.dragScreenPoint;
            if (vector23 == null) {
                AppUtilsKt.throwUninitialized("dragScreenPoint");
                return;
            }
            float f2 = (this.tempPointB.components[0] - this.tempPointA.components[0]) + vector23.components[0];
            float y = (this.tempPointB.components[1] - this.tempPointA.components[1]) + vector23.components[1];
            IdentityScale identityScale = abstractLandscapeActor.getProjector();
            // With a projector, the point is mapped to world coordinates at the actor's current
            // depth; without one it is used as is.
            if (identityScale != null) {
                StageProjector stageProjector = identityScale.mapper;
                f2 = stageProjector.toWorldX(f2, abstractLandscapeActor.getWorldZ());
                y = stageProjector.toWorldY(y, abstractLandscapeActor.getWorldZ());
            }
            // World Y is clamped at 0, the height at which a release finishes the drag.
            if (y < 0.0f) {
                y = 0.0f;
            }
            // X follows the pointer only while the actor is active; Y always does.
            if (abstractLandscapeActor.active) {
                abstractLandscapeActor.setWorldX(f2);
            }
            abstractLandscapeActor.setWorldY(y);
            DisplayObjectGroup displayObjectGroup = abstractLandscapeActor.getBody().current;
            if (displayObjectGroup == null) {
                ThrowHelpers.throwIllegalState("Required value was null.");
            } else {
                // The animation runs at double speed while lifted; onFinishing restores the saved
                // speed.
                displayObjectGroup.context.setSpeed(2.0f);
            }
        }
    }

    @Override
    public final void onEnabledChanged(boolean z) {
        this.contentView.getBody().active = z;
    }
}
