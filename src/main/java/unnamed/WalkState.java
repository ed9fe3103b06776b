/*
 * Drives a bystander walking along the x axis: each tick moves it by its velocity, eases its
 * currentX toward any pendingX, and can stop it at targetX by snapping and finishing. Starting
 * plays the "walk" track, hooks a loop-complete listener onto the "Profile" armature and registers
 * a loop callback, which dispose removes. The enabled flag decides whether the animation holder is
 * active.
 */
package unnamed;

public class WalkState extends AbstractPanel {
    public boolean clampEnabled;
    public final MultiPanelController loopHelper;
    /**
     * NaN means no target, so clamping and facing are skipped.
     */
    public float targetX;

    public WalkState(AbstractLandscapeActor bystander) {
        super(bystander);
        this.contentView = bystander;
        this.targetX = Float.NaN;
        this.loopHelper = new MultiPanelController(bystander, bystander.getBody());
    }

    public final void clampToTarget() {
        PhysicsBodyActor body = this.contentView;

        if (!Float.isNaN(this.targetX)) {
            // Direction 1 is set when the target lies at or below worldX, so overshooting means
            // dropping below the target; any other direction counts as moving toward larger x.
            if (body.getDirection() == 1) {
                if (body.getWorldX() < this.targetX) {
                    body.setWorldX(this.targetX);
                    this.finish();
                }
                return;
            }

            if (body.getWorldX() > this.targetX) {
                body.setWorldX(this.targetX);
                this.finish();
            }
        }
    }

    public final void faceTarget() {
        AbstractLandscapeActor body = this.contentView;
        if (!Float.isNaN(this.targetX)) {
            // When the target equals worldX, direction 1 is chosen.
            body.setDirection(this.targetX > body.getWorldX() ? 2 : 1);
            body.refresh();
        }
    }

    @Override
    public void onDispose() {
        MultiPanelController loopHelper = this.loopHelper;
        ((ActionDispatcher) loopHelper.first).removeTask(new MethodCallback(0, WalkState.this, WalkState.class, "onLoopComplete", "onLoopComplete()V", 0, 4));
        // A finished state leaves the animation holder's active flag untouched.
        // Finished means finished normally: a cancelled state still turns the holder off.
        if (this.isSuccess()) return;

        AnimationTrackController holder = (AnimationTrackController) loopHelper.second;
        holder.active = false;
    }

    @Override
    public final void onEnabledChanged(boolean enabled) {
        // A disposed bystander keeps its holder flag as it is.
        if (this.contentView.isDisposed()) return;
        AnimationTrackController holder = (AnimationTrackController) this.loopHelper.second;
        holder.active = enabled;
        if (enabled) faceTarget();
    }

    @Override
    public void onStartRequest() {
        MultiPanelController loopHelper = this.loopHelper;
        Object listener = loopHelper.fourth;
        AnimationTrackController holder = (AnimationTrackController) loopHelper.second;

        Behavior2 helper = (DisplayObjectGroup) loopHelper.helper;
        if (helper != null) {
            // Detach from the previously stored armature first, so a restart never leaves the
            // listener on an old armature.
            helper.removeEventListener("loopComplete", listener);
        }

        Behavior2 existing = holder.selectArmature("Profile");
        helper = null;
        if (existing != null) {
            existing.addEventListener("loopComplete", listener);
            helper = existing;
        }
        loopHelper.helper = helper;

        if (holder.trackName != "walk") {
            holder.trackName = "walk";
        }
        holder.play();

        this.faceTarget();
        // Active mirrors enabled, so a state started while disabled stays inactive until
        // onEnabledChanged turns it on.
        holder.active = this.enabled;
        ((ActionDispatcher) loopHelper.first).addTask(new MethodCallback(0, WalkState.this, WalkState.class, "onLoopComplete", "onLoopComplete()V", 0, 5));
    }

    @Override
    public final void onTick(long elapsedMillis) {
        AbstractLandscapeActor bystander = this.contentView;

        // Pressing a hold-on-press bystander freezes the whole tick, including the pendingX easing
        // and clamping.
        if (bystander.toHoldOnPress && bystander.isPressed()) return;
        float dt = (float) elapsedMillis;
        float prevX = bystander.getWorldX();
        // Velocity is per millisecond: a vx of 0.05 over a 20 ms tick moves 1 unit.
        float deltaX = bystander.vx * dt;
        bystander.setWorldX(prevX + deltaX);

        // Step currentX toward pendingX, snapping to it once the step would overshoot.
        if (!Float.isNaN(bystander.pendingX)) {
            float curX = bystander.currentX;
            float movement = (curX < bystander.pendingX ? bystander.stepSpeed : -bystander.stepSpeed) * dt;
            float newX = curX + movement;

            // A positive product means newX is still short of pendingX. For example, curX 9,
            // pendingX 10 and step 0.02 over 100 ms give movement 2, newX 11 and product -2, so it
            // snaps to 10 and clears pendingX.
            if ((bystander.pendingX - newX) * movement > 0.0f) {
                bystander.setCurrentX(newX);
            } else {
                bystander.setCurrentX(bystander.pendingX);
                bystander.pendingX = Float.NaN;
            }
            bystander.refresh();
        }

        // Clamping runs after the move, so an overshoot made in this tick is corrected at once.
        if (this.clampEnabled) this.clampToTarget();
    }
}
