package unnamed;

/**
 * The plane layer's landing (PlaneLayer.wKeyAction, kind 19; key "w", a tap on an airport clip
 * other than the TV tower, and half of the spawn timer's picks). It is the third plane action
 * beside take-off (qKeyAction) and taxi (eKeyAction), built the way AirplaneAnimator builds those:
 * a random plane is spawned in the take-off container and given an AirplaneLandingScript in its
 * landing mode (mode 0: "flyIn", "landing" with touchdown at groundY, then "taxi"), whose finish
 * runs PlaneLayer's landing-finish callback (DelegatingFunction2 case 5: dispose the plane, restart
 * the spawn timer). Like take-off, the plane comes against the wind. The tree shows no body for
 * this kind: the ground height and bounds are the ones take-off uses, and the approach speed and
 * glide height below are plain values chosen so the plane touches down about mid-screen.
 */
public final class SharedAction implements Runnable {
    /** Approach speed in view units per second, before the view scale (take-off leaves at 595). */
    public static final float APPROACH_SPEED = 300.0f;
    /** Height above the runway at which the plane comes in, in pixels before the pixel ratio. */
    public static final float GLIDE_HEIGHT = 200.0f;

    public final PlaneLayer owner;
    public final int kind;

    public SharedAction(PlaneLayer owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void run() {
        PlaneLayer layer = this.owner;
        PlanePart planeActor = layer.spawnRandomPlane(layer.takeOffState);
        PhysicsBodyActor body = planeActor.getActor();
        LandscapeView2 view = layer.getView();

        // A positive wind speed makes the plane come from the right edge toward the left.
        boolean flipDirection = layer.getContext().getWindSpeed() > 0f;
        body.setScaleX(-1f);
        body.setFlipX(flipDirection);

        float leftBound = -body.getWidth() / 2f;
        float rightBound = view.getWidth() + body.getWidth() / 2f;
        float groundY = view.scale * 18f;
        float height = GLIDE_HEIGHT * view.pixelRatio;

        body.vx = view.scale * APPROACH_SPEED;
        body.setWorldX(leftBound);
        if (flipDirection) {
            body.setWorldX(rightBound);
            body.vx = -body.vx;
        }
        body.setWorldY(groundY - height);
        // Sinks the glide height while crossing from the edge to mid-screen.
        float glideDistance = view.getWidth() / 2f - leftBound;
        body.vy = height * Math.abs(body.vx) / glideDistance;

        planeActor.updateLights();

        AirplaneLandingScript landing = new AirplaneLandingScript();
        landing.host = planeActor;
        landing.state = "flyIn";
        // NaN: the taxi phase records its start on its first tick.
        landing.takeoffX = Float.NaN;
        landing.leftBound = leftBound;
        landing.rightBound = rightBound;
        landing.groundY = groundY;
        landing.setStateListener(new DelegatingFunction2(1, layer,
                PlaneLayer.class, "onLandingFinish",
                "onLandingFinish(Lrs/lib/mp/script/Script;)V", 0, 5));

        planeActor.setScript(landing);
    }
}
