/*
 * Sways an actor about a pivot while it moves vertically toward baseY and drifts with the wind,
 * finishing once it reaches baseY. onStartRequest saves the rotation, installs a custom transform
 * and plays the default animation; each onTick advances the sway, rebuilds the transform and moves
 * the actor; onDispose clears the transform and restores the saved rotation.
 */
package unnamed;

public final class SpinAnimation extends AbstractPanel {
    public final float baseY;
    public float accumulatedAngle;
    public float savedRotation;
    public float swayAngle;

    public SpinAnimation(AbstractLandscapeActor actor, float baseY) {
        super(actor);
        this.contentView = actor;
        this.baseY = baseY;
        this.savedRotation = Float.NaN;
    }

    public final void applyTransform() {
        AbstractLandscapeActor actor = this.contentView;
        // The pivot is the lifeCycle vector's y minus the pivot y; the matrix translates by it,
        // rotates by swayAngle, translates back, then moves to the screen position.
        float pivotOffsetY = ((Vector2) actor.lifeCycle.getValue()).data[1] - actor.getPivotY();
        float[] transform = actor.getCustomTransform();
        if (transform != null) {
            JsonUtils.setIdentityMatrix(transform);
            JsonUtils.scaleMatrix(transform, actor.getScaleX(), actor.getScaleY());
            JsonUtils.translateMatrix(transform, 0.0f, -pivotOffsetY);
            JsonUtils.rotateMatrix(transform, (float) Math.sin(this.swayAngle), (float) Math.cos(this.swayAngle));
            JsonUtils.translateMatrix(transform, 0.0f, pivotOffsetY);
            JsonUtils.translateMatrix(transform, actor.getScreenX(), actor.getScreenY());
            actor.customTransformUpdated();
            return;
        }
        ThrowHelpers.throwIllegalState("Required value was null.");
    }

    @Override
    public final void onDispose() {
        AbstractLandscapeActor actor = this.contentView;
        if (actor.ready) {
            actor.ready = false;
            actor.onReset();
        }
        actor.setCustomTransform(null);
        // savedRotation is still NaN if onStartRequest never ran.
        actor.setRotation(this.savedRotation);
    }

    @Override
    public final void onStartRequest() {
        AbstractLandscapeActor actor = this.contentView;
        AnimationTrackController body = actor.getBody();
        DisplayObjectGroup displayObject = body.current;
        if (displayObject != null) {
            ArmatureAnimator animator = displayObject.context;
            this.savedRotation = actor.getRotation();
            // The matrix must exist before applyTransform, which fails when getCustomTransform
            // returns null.
            actor.setCustomTransform(new float[]{1.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 1.0f});
            animator.play("default");
            if (!actor.ready) {
                actor.ready = true;
                actor.onReset();
            }
            applyTransform();
            return;
        }
        ThrowHelpers.throwIllegalState("Required value was null.");
    }

    @Override
    public final void onTick(long delta) {
        // The modulo caps each step, not the total: π radians per second, so a 16 ms tick adds
        // about 0.050 rad.
        this.accumulatedAngle += (float) (delta * 3.141592653589793 / 1000.0 % 3.141592653589793);
        // sway of up to 5 degrees, converted to radians
        this.swayAngle = (float) ((float) Math.sin(this.accumulatedAngle) * 5.0f * 3.141592653589793 / 180.0);
        applyTransform();
        AbstractLandscapeActor actor = this.contentView;
        float sign = actor.getProjector() != null ? -1.0f : 1.0f;
        float f = 160.0f * sign * actor.baseSize;
        float deltaF = delta;
        float y = actor.getWorldY() + f * deltaF / 1000.0f;
        boolean up = sign < 0.0f;
        // With sign -1 the limit hits once y drops below baseY, with sign +1 once y is at or above
        // it; the actor is then pinned to baseY and finish runs.
        boolean limit = up == (y < this.baseY);
        actor.setWorldY(limit ? this.baseY : y);
        if (actor.active) {
            float wind = actor.landscapeView.getContext2().getWindSpeed();
            // Drift grows with the wind's square and keeps its sign: wind -5 over a 100 ms tick
            // moves x by -1.0.
            float dx = wind * wind * 0.4f * deltaF / 1000.0f;
            if (wind < 0.0f) dx = -dx;
            actor.setWorldX(actor.getWorldX() + dx);
        }
        if (limit) {
            finish();
        }
    }
}
