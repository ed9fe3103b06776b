/*
 * Turns wind speed into a wind sock's tilt and swing. updateAngle copies windSpeed into angle, and
 * updateTween retargets the SmoothValue tweener. updateRotation turns the tweener's current value
 * into the view's rotation and the swing clip's frame rate, pausing the clip while the tweener is
 * active. The constructor puts sockView where the stage's "sock_mc" child was.
 */
package unnamed;

public final class SockController {
    public final MovieClipPlayer swingController;
    public final FrameCycler sockView;
    public final SmoothValue tweener;
    public final EventDispatcher4 tweenListener = new EventDispatcher4(this, 7);
    public float angle;
    /** The signed wind speed that drives the sock; updateAngle turns it into the angle. */
    public float windSpeed;

    public SockController(GroupActor stage, FrameCycler sockView) {
        super();
        this.sockView = sockView;
        this.tweener = new SmoothValue();
        this.tweener.setFrameRate(25.0F);
        this.tweener.listeners.add(this.tweenListener);
        DisplayObject mc = stage.getChildByNameOrNull("sock_mc");
        if (mc != null) {
            // The index is read before removal so that sockView takes the same stacking position.
            int insertAt = stage.getChildren().indexOf(mc);
            stage.removeChild(mc);
            stage.addChildAt(sockView, insertAt);
            sockView.setName("sock_mc");
        }

        this.swingController = new MovieClipPlayer(this.sockView);
        this.swingController.pingPong = true;
        boolean debugLogged = AnalyticsAsserts.debugLogged;
        this.swingController.setFps(20);
        this.updateTween();
        this.updateRotation();
        this.swingController.setPaused(this.tweener.active);
    }

    public final void updateAngle() {
        this.angle = this.windSpeed;
        this.updateTween();
    }

    public final void updateRotation() {
        float speed = this.tweener.value;
        float fix = Math.min(90.0F, speed * speed * 1.7F);
        // Tilt in degrees, measured from 90: speed 5 gives 5*5*1.7 = 42.5, so 47.5 degrees (about
        // 0.829 rad), and speed -5 gives 132.5. The cap at 90 keeps the result within 0..180.
        float ad = 90.0F - (speed < 0.0F ? -fix : fix);
        float angle = (float) (ad * Math.PI / (double) 180.0F);
        this.sockView.setRotation(angle);
        int fps = (int) AnalyticsHolder.mapRange(Math.abs(this.angle), 2.0F, 12.0F, 0.0F, 100.0F);
        // A zero rate leaves the previous frame rate in place.
        if (fps != 0) {
            boolean debugLogged = AnalyticsAsserts.debugLogged;
            this.swingController.setFps((int) ((float) fps / 1.0F));
        }
        this.swingController.setPaused(this.tweener.active);
    }

    public final void updateTween() {
        float absTarget = Math.abs(this.angle);
        float target = this.angle;
        this.tweener.setTarget(target);
        float speed = absTarget / 5.0F;
        this.tweener.setSpeed(speed);
        float sum = absTarget + 5.0F;
        // An angle of 10 gives speed 2 and k = 15/10 = 1.5, so FlingModel(0.375, 1.5); an angle of
        // -10 gives the same.
        float k = Math.abs(sum / 10.0F);
        this.tweener.motion = new FlingModel(k / 4.0F, k);
    }

}
