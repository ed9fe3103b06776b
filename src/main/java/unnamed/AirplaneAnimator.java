/*
 * Spawns a random plane on the owner PlaneLayer and attaches a motion script to it. Mode 0 starts
 * a plane in the layer's takeOffState at one horizontal edge, with its direction set by the sign
 * of the wind speed. It attaches an AirplaneLandingScript whose state listener calls the layer's
 * onTakeoffFinish. Any other mode starts a two-thirds-size plane in taxiState, with a random
 * direction and a TaxiScript that calls onTaxiFinish when done. Every position and speed is a
 * multiple of the view scale, so the motion keeps its proportions on any screen.
 */
package unnamed;

public final class AirplaneAnimator implements Runnable {
    public final int mode;
    public final PlaneLayer owner;

    public AirplaneAnimator(PlaneLayer owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: { // Takeoff
                PlaneLayer layer = owner;

                PlanePart planeActor = layer.spawnRandomPlane(layer.takeOffState);
                PhysicsBodyActor flyerBody = planeActor.getActor();

                // Only a strictly positive wind flips the plane; zero or negative wind keeps the
                // left-to-right start.
                boolean flipDirection = layer.getContext().getWindSpeed() > 0f;

                flyerBody.setScaleX(-1f);
                // The unflipped start is half the body width left of x = 0; a body 200 wide starts
                // at -100.
                flyerBody.setWorldX(-flyerBody.getWidth() / 2f);
                flyerBody.setWorldY(layer.getView().scale * 18f);

                flyerBody.setFlipX(flipDirection);
                // The horizontal speed scales with the view; at scale 2 it is 1190, and the plane
                // keeps its height because vy is 0.
                flyerBody.vx = layer.getView().scale * 595f;
                flyerBody.vy = 0f;
                // A flipped plane starts mirrored, half a width past the right edge, and moves
                // left with the same speed negated.
                if (flipDirection) {
                    flyerBody.setWorldX(layer.getView().getWidth() + flyerBody.getWidth() / 2f);
                    flyerBody.vx = -flyerBody.vx;
                }

                planeActor.updateLights();

                AirplaneLandingScript landing = new AirplaneLandingScript(planeActor);
                landing.loop.setDelay(10L);
                // These bounds are the two start positions, so the script's track runs exactly
                // from one start point to the other.
                landing.leftBound = -flyerBody.getWidth() / 2f;
                landing.rightBound = layer.getView().getWidth() + flyerBody.getWidth() / 2f;

                float scale = layer.getView().scale;
                landing.setStateListener(new DelegatingFunction2(1, layer,
                        PlaneLayer.class, "onTakeoffFinish",
                        "onTakeoffFinish(Lrs/lib/mp/script/Script;)V", 0, 7));

                // The script is attached last, after position, velocity, flip and lights are set.
                planeActor.setScript(landing);
                break;
            }
            default: { // Taxi
                PlaneLayer layer = owner;

                PlanePart planeActor = layer.spawnRandomPlane(layer.taxiState);
                PhysicsBodyActor taxiBody = planeActor.getActor();

                // Same mirrored X scale as takeoff, at two thirds of the size in both axes.
                taxiBody.setScaleX(-0.6666667f);
                taxiBody.setScaleY(0.6666667f);

                // Each direction has an even 50% chance.
                boolean flipDirection = RandomGenerator.PROVIDER.nextFloat() < 0.5f;
                // Extra distance past each edge, 100 view units; at scale 2 it is 200.
                float agapeParam = layer.getView().scale * 100f;

                // Bounds of the taxi track
                TaxiScript perch = new TaxiScript(taxiBody);
                // With view width 1000, body width 60 and scale 1, the track runs from -130 to
                // 1130, so the plane starts and ends fully off-screen.
                perch.startX = -taxiBody.getWidth() / 2f - agapeParam;
                perch.endX = layer.getView().getWidth() + taxiBody.getWidth() / 2f + agapeParam;
                perch.trackWidth = layer.getView().getWidth();
                perch.margin = agapeParam;

                // Start at the left or right edge depending on direction
                taxiBody.setWorldX(perch.startX);
                taxiBody.vx = layer.getView().scale * 80f;

                if (flipDirection) {
                    taxiBody.setWorldX(perch.endX);
                    taxiBody.vx = -taxiBody.vx;
                }

                // Lights are updated once after direction and speed are set, then again below
                // after the final height and flip.
                planeActor.updateLights();

                taxiBody.setWorldY(layer.getView().scale * 5f);
                taxiBody.setFlipX(flipDirection);

                planeActor.updateLights();

                // The finish callback is set before the script is attached, so a finished taxi
                // always reaches the layer's onTaxiFinish.
                perch.onFinish = new DelegatingFunction2(1, layer,
                        PlaneLayer.class, "onTaxiFinish",
                        "onTaxiFinish(Lrs/lib/mp/script/Script;)V", 0, 6);

                planeActor.setScript(perch);
                break;
            }
        }
    }
}
