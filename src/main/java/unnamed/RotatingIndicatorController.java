/*
 * Drives the pull indicator of a landscape screen. factor fades and turns the RefreshSwitch view
 * by pull distance, and move places it at targetX and at targetY plus offsetY. The constructor
 * registers the layout, visibility and stage listeners on the touch controller's fling, tap and
 * rebound gates. The y Tween and its listeners are created once and reused by every move.
 */
package unnamed;

public final class RotatingIndicatorController {
    public RefreshSwitch indicatorView;
    public Tween animation;
    public final LandscapeViewScreen host;
    public float currentY;
    public float currentX;
    public float targetX;
    public float targetY;
    public float offsetY;
    public float pullDistance;
    public final EventRouter layoutListener;
    public final ValueEventListener stageListener;
    public final ValueEventListener visibilityListener;
    public final TweenListener animationListener;
    public final ValueEventListener finishListener;

    public RotatingIndicatorController(LandscapeViewScreen host) {
        this.host = host;
        // NaN compares unequal to everything, so the first move always finds the position changed
        // and places the view.
        currentY = Float.NaN;
        currentX = Float.NaN;
        targetX = Float.NaN;
        targetY = Float.NaN;
        offsetY = Float.NaN;
        pullDistance = Float.NaN;
        layoutListener = new EventRouter(15);
        stageListener = new ValueEventListener(this, 1);
        visibilityListener = new ValueEventListener(this, 2);
        NestTouchController controller = getDisplayConfig();
        controller.flingGate.add(layoutListener);
        controller.tapGate.add(visibilityListener);
        controller.reboundGate.add(stageListener);
        animationListener = new TweenListener(this, 1);
        finishListener = new ValueEventListener(this, 0);
    }

    /** The screen controller whose location the pull reloads. */
    public final HudScreenBase getController() {
        return host.controller;
    }

    public final NestTouchController getDisplayConfig() {
        return host.controller.getLandscapeNest().touchController;
    }

    /**
     * Alpha is mapRange of distance from 5..60 onto 0..1. The icon uses 0..0.7 up to 60 and 1
     * beyond, times the theme's alpha. Rotation is distance times pi over 60, so 30 gives about
     * 1.571.
     */
    public final void factor(float distance) {
        float fullAlpha = 1.0F;
        float alpha = AnalyticsHolder.mapRange(distance, 5.0F, 60.0F, 0.0F, 1.0F);
        RefreshSwitch view = this.indicatorView;
        if (view == null) {
            return;
        }
        view.setAlpha(alpha);
        float iconAlpha = AnalyticsHolder.mapRange(distance, 5.0F, 60.0F, 0.0F, 0.7F);
        float iconFactor = !(distance > 60.0F) ? iconAlpha : fullAlpha;
        float styleAlpha = view.requireStage().getTheme().getFloat("alpha");
        view.getIcon().setAlpha(iconFactor * styleAlpha);
        // one full half-turn per 60 units of pull
        view.setRotation((float) (distance * 3.141592653589793 / 60.0));
    }

    public final void move() {
        RefreshSwitch view = this.indicatorView;
        if (view != null) {
            float x = this.targetX;
            float y = this.targetY + offsetY;
            // Nothing happens when the target equals the last placed position.
            if (currentX != x || currentY != y) {
                currentX = x;
                currentY = y;
                // With no pending tap and a visible view, x jumps and y is animated over 400 ms;
                // otherwise both jump at once.
                if (!getDisplayConfig().tapPending && view.getAlpha() != 0.0F) {
                    view.setX(x);
                    Tween animation = this.animation;
                    if (animation == null) {
                        animation = new Tween(view, new ViewPropertyAccessor2("y", 2));
                        animation.setDuration(400L);
                        this.animation = animation;
                        animation.addListener(animationListener);
                    }
                    animation.setTarget(y);
                    if (animation.isRunning()) {
                        // A running tween is cancelled before start, so only one run is active.
                        animation.cancel();
                    }
                    animation.start();
                    // finishListener joins the render delegate's clock, which must be set, else
                    // Checks.illegalState is called.
                    Signal clock = ((DelayedCallbackQueue) host.controller.getRenderDelegate()).clock;
                    if (clock != null) {
                        clock.add(finishListener);
                        return;
                    }
                    Checks.illegalState("Required value was null.");
                    return;
                }
                view.setX(currentX);
                view.setY(currentY);
                return;
            }
        }
    }
}
